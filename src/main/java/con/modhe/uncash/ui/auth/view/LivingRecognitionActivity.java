/*
 * Runs the face liveness step and moves the user on once the server reports the face as verified.
 * onCreate caches the SubmitOrder and queries the identification result to show the stored face
 * image. Next checks the SDK keys and the camera permission, then opens the liveness screen.
 * onActivityResult uploads the livenessId, and a successful upload queries again with the
 * next-step load type. An unverified face repeats the check sequence, and a verified face leads on
 * to the next screen, which depends on the order's action type.
 */
package con.modhe.uncash.ui.auth.view;

import ai.advance.liveness.lib.LivenessResult;
import ai.advance.liveness.sdk.activity.LivenessActivity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.bumptech.glide.Glide;
import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.SubmitOrder;
import con.modhe.uncash.data.model.profile.Identification;
import con.modhe.uncash.data.model.profile.IdentificationParam;
import con.modhe.uncash.data.model.profile.IdentificationResult;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.utils.SubmitOrderHelper;
import con.modhe.uncash.utils.UserManager;
import con.modhe.uncash.utils.http.HttpManager;

import java.io.File;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;

import progress.ProgressCallback;

import androidx.appcompat.app.AlertDialog;


import request.HttpRequest;

public class LivingRecognitionActivity extends BaseActivity {
    /**
     * Request codes for the liveness screen; onActivityResult tells a first attempt from a retry
     * by these values, so they must differ.
     */
    public static final int REQUEST_LIVENESS = 1000;
    public static final int REQUEST_LIVENESS_RETRY = 1001;

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results that arrive
     * with any other code are ignored there.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 1;


    @BindView(R.id.img_back)
    public ImageView imgBack;

    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    @BindView(R.id.iv_face_info)
    public ImageView ivFaceInfo;
    @BindView(R.id.bt_next)
    public Button btNext;

    /**
     * Created in onCreate with this activity, and every identification result query goes through
     * it.
     */
    public SubmitOrderHelper submitOrderHelper;

    public SubmitOrder submitOrder;

    public static void start(Context context) {
        Intent intent = new Intent(context, LivingRecognitionActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_recognition);
        ButterKnife.bind(this);
        submitOrderHelper = new SubmitOrderHelper(this);
        // Read once here; the callbacks use this cached copy, so later changes held by
        // UserManager are not seen by this screen.
        this.submitOrder = UserManager.getSubmitOrder(this);
        // The init load only refreshes the face image, because the navigation branch in
        // queryIdentificationResult runs only for LOAD_TYPE_FOR_NEXT.
        queryIdentificationResult("LOAD_TYPE_FOR_INIT");
        tbTvTitile.setText(R.string.livingTitle);
    }

    /**
     * Called by the generated binding for both ids. Next uploads nothing by itself; it only starts
     * the config, permission and liveness sequence.
     */
    @OnClick({R.id.img_back, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.bt_next:
                checkLivenessConfig();
                break;
        }
    }

    /**
     * Posts one identification step with the user's token (as a header and a parameter), the type
     * and the user id, then adds data by type. "02" sends the livenessId, "01" attaches the front
     * and back image files when their paths are non-empty, "00" attaches only the front image, and
     * any other type sends the common fields alone. Progress shows from onStart until onCompleted
     * or onError.
     */
    private void uploadIdentification(IdentificationParam param) {

        // getLoginUser must return a user here, because its token is read while the request is
        // built.
        final User user = getLoginUser();

        final String type = param.getType();

        final String livenessId = param.getLivenessId();

        final String frontImage = param.getFrontImage();

        final String backImage = param.getBackImage();

        HttpRequest request = HttpManager.post("https://app.lending.example/api/app/cust/identification")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("type", type)
                .params("userId", user.getUserId());
        if ("02".equals(type)) {
            Log.d("okhttp","===============================================================OCR_TYPE_LIVEING====1=====");
            request
                    .params("livenessId", livenessId);
        } else if ("01".equals(type)) {
            Log.d("okhttp","===============================================================OCR_TYPE_AADHAAR====1=====");
            if (!TextUtils.isEmpty(frontImage)) {

                // Sent under the "image" parameter with the file name frontImage.png; the progress
                // callback only logs the bytes written.
                request.params("image", new File(frontImage), "frontImage.png", new ProgressCallback() {
                    @Override
                    public void onProgress(long bytesWritten, long contentLength, boolean done) {
                        Log.d("okhttp", bytesWritten + "==bytesWritten=1=====" + contentLength + "==contentLength===" + done);
                    }
                });
            }

            if (!TextUtils.isEmpty(backImage)) {

                request.params("image", new File(backImage), "backImage.png", new ProgressCallback() {
                    @Override
                    public void onProgress(long bytesWritten, long contentLength, boolean done) {
                        Log.d("okhttp", bytesWritten + "==bytesWritten==2====" + contentLength + "==contentLength===" + done);
                    }
                });
            }

        } else if ("00".equals(type)) {
            Log.d("okhttp","===============================================================OCR_TYPE_PAN====1=====");
            if (!TextUtils.isEmpty(frontImage)) {
                Log.d("okhttp","=========================================================OCR_TYPE_PAN===2======");

                request.params("image", new File(frontImage), "frontImage.png", new ProgressCallback() {
                    @Override
                    public void onProgress(long bytesWritten, long contentLength, boolean done) {
                        Log.d("okhttp", bytesWritten + "==bytesWritten==3====" + contentLength + "==contentLength===" + done);
                    }
                });
            }
        }

        request
                .execute(new ApiCallback<Identification>(){

                    @Override
                    public void onSuccess(Identification identification) {

                        if (user == null) {
                            return;
                        }
                        // A successful upload does not choose the next screen itself; the
                        // follow-up query reads whether the server now marks the face as verified.
                        queryIdentificationResult("LOAD_TYPE_FOR_NEXT");
                    }



                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgress();
                    }

                    // The server message is shown and the user stays on this screen, where Next
                    // can start the sequence again.
                    @Override
                    public void onError(ApiException e) {
                        dismissProgress();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }
                });

    }

    /**
     * Fetches the identification result through submitOrderHelper. The loadType comes back in the
     * callback, and that is how an init load is told from a load after an upload.
     */
    private void queryIdentificationResult(final String loadType) {
        submitOrderHelper.getIdentificationResult(loadType, false, new SubmitOrderHelper.IdentificationResultCallBack() {
            @Override
            public void onSuccess(String loadType, IdentificationResult result) {
                // Shows the stored face image, with ic_live_01 shown while it loads and also if
                // the URL fails.
                Glide.with(LivingRecognitionActivity.this)
                        .load(result.getAfaceUrl())
                        .error(R.mipmap.ic_live_01)
                        .placeholder(R.mipmap.ic_live_01)
                        .into(ivFaceInfo);

                if ("LOAD_TYPE_FOR_NEXT".equals(loadType)) {
                    // Only the exact string "1" counts as verified; any other value, including
                    // null, starts the liveness check again.
                    if (!"1".equals(result.getFaceVerified())) {
                        checkLivenessConfig();
                    } else {

                        // face ok
                        uploadOperationSafely("1");

                        // Action type "02" goes to AuthenticationActivity with CLEAR_TOP, which
                        // removes the screens above an existing instance in the task, and this
                        // screen finishes. Any other type opens CompleteInformationActivity and
                        // leaves this screen on the stack.
                        if ("02".equals(submitOrder.getActionType())) {
                            Intent intent = new Intent(LivingRecognitionActivity.this, AuthenticationActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            CompleteInformationActivity.start(LivingRecognitionActivity.this);
                        }
                    }
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void goToCompleteInformation() {
        CompleteInformationActivity.start(this);
    }

    /**
     * Blocks liveness while either SDK key resource still holds its placeholder text: a dialog is
     * shown, and confirming it closes the screen. Otherwise the permission check runs.
     */
    private void checkLivenessConfig() {
        if (getString(R.string.LivenessAccessKey).equals("your accessKey")
                || getString(R.string.livenessSecretKey).equals("your secretKey")) {
            new AlertDialog.Builder(this)
                    .setMessage("请在项目根目录下配置 config.gradle 文件中的参数")
                    .setPositiveButton(getString(R.string.liveness_perform), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .create()
                    .show();
        } else {
            checkPermissionAndStart();
        }
    }

    /**
     * The result returns to onActivityResult under REQUEST_LIVENESS.
     */
    private void startLivenessActivity() {
        Intent intent = new Intent(LivingRecognitionActivity.this, LivenessActivity.class);
        startActivityForResult(intent, REQUEST_LIVENESS);
    }

    /**
     * Opens liveness directly when every permission from requiredPermissions is held. Otherwise it
     * asks for them, and the answer arrives in onRequestPermissionsResult.
     */
    public void checkPermissionAndStart() {
        // Take a live photo after obtaining the Camera permission.
        if (hasCameraPermission()) {
            onCameraReady();
        } else {
            ActivityCompat.requestPermissions(this, requiredPermissions(), REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * Returns false if any entry is not granted, or for an empty array (an interrupted request).
     */
    private boolean allGranted(int[] grantResults) {
        boolean flag = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                flag = false;
            }
        }
        return flag;
    }

    private boolean hasCameraPermission() {
        // Checks every entry from requiredPermissions, so a permission added there is covered by
        // both this check and the request. An empty list counts as granted.
        for (String permission : requiredPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a new array on each call. The check and the request both use it, so they always cover
     * the same set.
     */
    public String[] requiredPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (allGranted(grantResults)) {
                onCameraReady();
            } else {
                showCameraPermissionDenied();
            }
        }
    }

    public void onCameraReady() {
        startLivenessActivity();
    }

    /**
     * A denial closes the screen once the dialog is confirmed, and there is no retry from here.
     */
    public void showCameraPermissionDenied() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.liveness_no_camera_permission))
                .setPositiveButton(getString(R.string.liveness_perform), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LIVENESS:
                // A non-OK result does nothing, and this screen stays open.
                if (resultCode == RESULT_OK) {
                    // These values come from LivenessResult's static getters, not from the
                    // returned intent.
                    String livenessId = LivenessResult.getLivenessId();
                    LivenessResult.getLivenessBitmap();
                    String transactionId = LivenessResult.getTransactionId();
                    boolean isSuccess = LivenessResult.isSuccess();
                    String error = LivenessResult.getErrorMsg();

                    Log.d("okhttp","==============livenessId================"+livenessId);
                    Log.d("okhttp","==============transactionId================"+transactionId);
                    Log.d("okhttp","==============errorMsg================"+error);
                    Log.d("okhttp","==============success================"+isSuccess);

                    IdentificationParam identificationParam = new IdentificationParam("02");
                    identificationParam.setType("02");
                    identificationParam.setLivenessId(livenessId);
                    // An empty livenessId stops here with a retry message and nothing is uploaded.
                    // Only the livenessId is sent; the other values are just logged.
                    if (TextUtils.isEmpty(livenessId)) {
                        showToast(R.string.living_again);
                        return;
                    }
                    uploadIdentification(identificationParam);

                }
                break;
            case REQUEST_LIVENESS_RETRY:
                // On OK the liveness screen opens again directly, without repeating the key and
                // permission checks.
                if (resultCode == RESULT_OK) {
                    startLivenessActivity();
                }
                break;
        }
    }
}
