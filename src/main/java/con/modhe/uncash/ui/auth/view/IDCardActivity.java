/*
 * Runs the identity card capture screen: it shows the cards already on record, takes a new photo
 * of the tapped card and uploads it, and checks with the server before moving on. On create it
 * binds the views, asks SubmitOrderHelper for the stored identification result to fill both card
 * images, and requests camera and storage permissions. A tap on a card image stores its tag in
 * currentImageType and then opens the camera; onActivityResult passes the compressed photo to
 * uploadImage, which picks request type "00" or "01" from that tag for uploadIdentification. The
 * Next button fetches the result again and opens LivingRecognitionActivity only when both server
 * flags equal "1".
 */
package con.modhe.uncash.ui.auth.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.ImageModel;
import con.modhe.uncash.data.model.SubmitOrder;
import con.modhe.uncash.data.model.profile.Identification;
import con.modhe.uncash.data.model.profile.IdentificationParam;
import con.modhe.uncash.data.model.profile.IdentificationResult;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.utils.GlideEngine;
import con.modhe.uncash.utils.SubmitOrderHelper;
import con.modhe.uncash.utils.UserManager;
import con.modhe.uncash.utils.http.HttpManager;
import con.modhe.uncash.widget.AuthAlertDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import permission.PermissionHelper;

import progress.ProgressCallback;

import request.HttpRequest;

public class IDCardActivity extends BaseActivity {

    public static final int REQUEST_CODE_BACK = 1013;
    public static final int REQUEST_CODE_FRONT = 1012;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.img_pan_font)
    public ImageView imgPanFont;
    @BindView(R.id.img_aadhaar_font)
    public ImageView imgAadhaarFont;
    /**
     * Tag for every log line in this class, including the upload progress lines.
     */
    public String logTag = "okhttp";
    /**
     * The three tag strings are only compared with currentImageType, to choose the request type
     * and the ImageView that shows the result.
     */
    public String panFontType = "IMAGE_TYPE_PAN_FONT";
    public String aadhaarFontType = "IMAGE_TYPE_AADHAAR_FONT";
    public String aadhaarBackType = "IMAGE_TYPE_AADHAAR_BACK";
    /**
     * Set by onViewClicked before the camera opens and read later in uploadImage and in the upload
     * callback; while it stays empty, uploadImage returns without sending anything.
     */
    public String currentImageType = "";
    /**
     * Holds the last photo path taken for the Aadhaar card; it is written in uploadImage.
     */
    public String frontImagePath = "";
    public String backImagePath = "";

    /**
     * Created in onCreate before the first loadIdentificationResult call, which depends on it.
     */
    public SubmitOrderHelper submitOrderHelper;
    public SubmitOrder submitOrder;

    /**
     * Starts the screen with no extras, so all card state comes from the server load in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IDCardActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView and come before tbTvTitile is used; until
        // then the bound fields are null.
        setContentView(R.layout.activity_idcard);
        ButterKnife.bind(this);
        tbTvTitile.setText(R.string.idCardTitle);


        submitOrderHelper = new SubmitOrderHelper(this);
        submitOrder = UserManager.getSubmitOrder(this);
        // Any load type other than "LOAD_TYPE_FOR_NEXT" goes to showImages in the callback, so
        // this call only redraws the stored images.
        loadIdentificationResult("LOAD_TYPE_FOR_INIT");

        PermissionHelper helper = new PermissionHelper(this);
        helper.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) throws Exception {
                        // A denial only shows a dialog; a grant needs no action because the camera
                        // opens later, on a tap.
                        if (!isGranted) {
                            showPermissionDeniedDialog();
                        }
                    }
                });
    }


    /**
     * Builds a multipart POST that sends the login token as both a header and a param, plus type
     * and userId, then adds fields by type: "00" adds the front file, "01" adds the front and back
     * files, and "02" adds livenessId. The progress callbacks only log byte counts. onStart and
     * onCompleted show and hide the progress indicator. On success the just-uploaded local file is
     * drawn into the card view.
     */
    private void uploadIdentification(IdentificationParam identificationParam) {

        User user = getLoginUser();

        String type = identificationParam.getType();   //00 PAN OCR ; 01 adaar front upload
        String livenessId = identificationParam.getLivenessId();
        String frontImage = identificationParam.getFrontImage();
        String backImage = identificationParam.getBackImage();

        HttpRequest httpRequest = HttpManager.post("https://app.loanservice.example/api/app/cust/identification")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("type", type)
                .params("userId", user.getUserId());

        if ("00".equals(type)) {
            Log.d(logTag, "===============================================================OCR_TYPE_PAN====1=====");
            // An empty path adds no file part, so the request carries only the base params.
            if (!TextUtils.isEmpty(frontImage)) {
                httpRequest.params("image", new File(frontImage), "frontImage.png", new ProgressCallback() {
                    @Override
                    public void onProgress(long progress, long total, boolean done) {
                        Log.d(logTag, progress + "==bytesWritten==3====" + total + "==contentLength===" + done);
                    }
                });
            }
        } else if ("01".equals(type)) {
            if (!TextUtils.isEmpty(frontImage)) {
                httpRequest.params("image", new File(frontImage), "frontImage.png", new ProgressCallback() {
                    @Override
                    public void onProgress(long progress, long total, boolean done) {
                        Log.d(logTag, progress + "==bytesWritten=1=====" + total + "==contentLength===" + done);
                    }
                });
            }
            if (!TextUtils.isEmpty(backImage)) {
                httpRequest.params("image", new File(backImage), "backImage.png", new ProgressCallback() {
                    @Override
                    public void onProgress(long progress, long total, boolean done) {
                        Log.d(logTag, progress + "==bytesWritten==2====" + total + "==contentLength===" + done);

                    }
                });
            }
        } else if ("02".equals(type)) {
            httpRequest.params("livenessId", livenessId);
        }


        httpRequest.execute(new ApiCallback<Identification>() {

            @Override
            public void onStart() {
                super.onStart();
                showProgress();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgress();
            }

            @Override
            public void onSuccess(Identification identification) {

                if (user == null) {
                    return;
                }

                // currentImageType is read when the response arrives, not when the request was
                // built, so the image goes to the view for the card tapped last.
                if (currentImageType.equals(panFontType)) {
                    // Loads the local frontImage path rather than a server URL; the same drawable
                    // serves as placeholder and error image.
                    Glide.with(IDCardActivity.this)
                            .load(frontImage)
                            .error(R.mipmap.ic_idcard_front_tip_correct)
                            .placeholder(R.mipmap.ic_idcard_front_tip_correct)
                            .into(imgPanFont);
                } else if (currentImageType.equals(aadhaarFontType)) {
                    Glide.with(IDCardActivity.this)
                            .load(frontImage)
                            .error(R.mipmap.ic_idcard_hand_tip_correct)
                            .placeholder(R.mipmap.ic_idcard_hand_tip_correct)
                            .into(imgAadhaarFont);
                }

            }

            @Override
            public void onError(ApiException e) {
                // Hides the progress indicator on failure as well, then shows the server or
                // network message.
                dismissProgress();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Maps currentImageType to a request type: the PAN tag gives "00", the Aadhaar tag gives "01"
     * and also stores the path in frontImagePath, and any other value returns without a request.
     * For example, a tap on img_aadhaar_font and then a photo at path p sends type "01" with
     * frontImage p.
     */
    private void uploadImage(String imagePath, String pictureType) {
        IdentificationParam identificationParam = null;
        if (currentImageType.equals(panFontType)) {
            ImageModel imageModel = new ImageModel();
            imageModel.setPath(imagePath);
            identificationParam = new IdentificationParam("00");
        } else if (currentImageType.equals(aadhaarFontType)) {
            frontImagePath = imagePath;

            identificationParam = new IdentificationParam("01");
        }
        if (identificationParam != null) {
            identificationParam.setFrontImage(imagePath);
        } else {
            return;
        }
        uploadIdentification(identificationParam);
    }

    /**
     * The loadType string goes through SubmitOrderHelper and comes back in the callback, and that
     * selects the branch. For "LOAD_TYPE_FOR_NEXT" the checks run in order: idCardFrontFlag not
     * "1" shows the PAN toast, else frontImageFlag not "1" shows the Aadhaar toast, else the
     * liveness screen opens. The try block catches any exception here, such as a null result, and
     * logs it.
     */
    private void loadIdentificationResult(String loadType) {
        submitOrderHelper.getIdentificationResult(loadType, false, new SubmitOrderHelper.IdentificationResultCallBack() {
            @Override
            public void onSuccess(String loadType, IdentificationResult result) {

                try {
                    if ("LOAD_TYPE_FOR_NEXT".equals(loadType)) {
                        if (!"1".equals(result.getIdCardFrontFlag())) {
                            showToast(R.string.checkPanCard);
                        } else if (!"1".equals(result.getFrontImageFlag())) {
                            showToast(R.string.checkAadhaarBackCard);
                        } else {
                            LivingRecognitionActivity.start(IDCardActivity.this);
                        }

                    } else {
                        showImages(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCompleted() {

            }
        });

    }

    /**
     * A null result does nothing; each URL loads only when it is non-empty, so a card with no URL
     * keeps the image the layout set.
     */
    private void showImages(IdentificationResult result) {
        if (result == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(result.getIdCardFrontUrl())) {
                Glide.with(this)
                        .load(result.getIdCardFrontUrl())
                        .error(R.mipmap.ic_idcard_front_tip_correct)
                        .placeholder(R.mipmap.ic_idcard_front_tip_correct)
                        .into(imgPanFont);
            }

            if (!TextUtils.isEmpty(result.getFrontImageUrl())) {
                Glide.with(this)
                        .load(result.getFrontImageUrl())
                        .error(R.mipmap.ic_idcard_hand_tip_correct)
                        .placeholder(R.mipmap.ic_idcard_hand_tip_correct)
                        .into(imgAadhaarFont);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens a single-photo camera capture with compression on; the result comes back to
     * onActivityResult under request code 188, and that method uploads media.getCompressPath().
     */
    private void openCamera() {
        PictureSelector.create(IDCardActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .theme(R.style.picture_default_style)
                .forResult(188);
    }

    /**
     * Shows the same sample dialog as showPanExample. Its button dismisses the dialog and
     * opens the camera.
     */
    private void showExampleDialog() {
        new AuthAlertDialog.Builder().setTitle(getString(R.string.example_title))
                .setMessage(getString(R.string.example_desc))
                .setIcon_center(R.mipmap.ic_pan_01)
                .setIcon1(R.mipmap.ic_pan_04)
                .setIcon2(R.mipmap.ic_pan_03)
                .setIcon3(R.mipmap.ic_pan_02)
                .setTitle_1(getString(R.string.example_type_desc_01))
                .setTitle_2(getString(R.string.example_type_desc_02))
                .setTitle_3(getString(R.string.example_type_desc_03))
                .setButtonTitle(getString(R.string.ok))
                .setClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        IDCardActivity.this.openCamera();
                    }
                })
                .build(this)
                .show();
    }

    /**
     * The camera for the PAN card opens only after the user taps this sample dialog's button, so
     * currentImageType is already set when the photo returns.
     */
    private void showPanExample() {
        new AuthAlertDialog.Builder().setTitle(getString(R.string.example_title))
                .setMessage(getString(R.string.example_desc))
                .setIcon_center(R.mipmap.ic_pan_01)
                .setIcon1(R.mipmap.ic_pan_04)
                .setIcon2(R.mipmap.ic_pan_03)
                .setIcon3(R.mipmap.ic_pan_02)
                .setTitle_1(getString(R.string.example_type_desc_01))
                .setTitle_2(getString(R.string.example_type_desc_02))
                .setTitle_3(getString(R.string.example_type_desc_03))
                .setButtonTitle(getString(R.string.ok))
                .setClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        IDCardActivity.this.openCamera();
                    }
                })
                .build(this)
                .show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled captures and other request codes are ignored and leave the current images as
        // they are.
        if (resultCode == Activity.RESULT_OK) {
            // 188 is the request code used when opening the camera
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // maxSelectNum(1) limits the list to one photo, but each entry would still be
                // uploaded using the same currentImageType.
                for (LocalMedia media : selectList) {
                    Log.i(logTag, "压缩::" + media.getCompressPath());
                    Log.i(logTag, "原图::" + media.getPath());
                    Log.i(logTag, "裁剪::" + media.getCutPath());
                    Log.i(logTag, "是否开启原图::" + media.isOriginal());
                    Log.i(logTag, "原图路径::" + media.getOriginalPath());
                    Log.i(logTag, "Android Q 特有Path::" + media.getAndroidQToPath());

                    uploadImage(media.getCompressPath(), currentImageType);
                }

            }
        }

    }

    /**
     * Each card tap sets currentImageType before any camera call, which the later result handling
     * and the upload callback depend on. The PAN tap shows the sample dialog first, and the
     * Aadhaar tap opens the camera directly. Next does not check local state; it asks the server
     * again.
     */
    @OnClick({R.id.img_back, R.id.tv_next, R.id.img_pan_font, R.id.img_aadhaar_font})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_next:
                loadIdentificationResult("LOAD_TYPE_FOR_NEXT");
                break;
            case R.id.img_pan_font:
                currentImageType = panFontType;
                showPanExample();
                break;
            case R.id.img_aadhaar_font:
                currentImageType = aadhaarFontType;
                openCamera();
                break;
            default:
                break;
        }
    }
}
