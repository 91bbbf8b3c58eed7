/*
 * Runs a face liveness check. A tap on the liveness button first checks two key string resources,
 * then makes sure the camera permission is held (asking for it if not), and then opens the SDK's
 * LivenessActivity. A successful liveness run opens ResultActivity, and a successful result from
 * that starts liveness again. Request codes tie each callback to its step, and a denied permission
 * ends in a dialog that finishes the activity.
 */
package con.modhe.uncash.ui.information;

import ai.advance.liveness.sdk.activity.LivenessActivity;
import ai.advance.liveness.sdk.activity.ResultActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import con.modhe.uncash.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 实名认证
 */

public class RealNameActivity extends AppCompatActivity {

    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSION = 1;

    /**
     * Request codes for the two activities started for a result; onActivityResult switches on
     * them, so they must stay distinct from each other.
     */
    public static final int REQUEST_LIVENESS = 1000;

    public static final int REQUEST_RESULT = 1001;

    public static void start(Context context) {
        Intent intent = new Intent(context, RealNameActivity.class);

        context.startActivity(intent);

    }

    /**
     * An empty grantResults array (an interrupted request) yields false.
     */
    private boolean allGranted(int[] grantResults) {
        // Any entry that is not PERMISSION_GRANTED clears the flag, so {GRANTED, DENIED} gives
        // false while {GRANTED} gives true; the loop does not stop early.
        boolean ret = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Returns false at the first permission from requiredPermissions() that is not reported as
     * PERMISSION_GRANTED.
     */
    private boolean hasCameraPermission() {
        for (String permission : requiredPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void startLiveness() {
        Intent intent = new Intent(this, LivenessActivity.class);
        startActivityForResult(intent, REQUEST_LIVENESS);
    }

    /**
     * Called from the button after the key check. When the permission is already held it skips the
     * request; otherwise the outcome arrives in onRequestPermissionsResult under
     * REQUEST_PERMISSION.
     */
    public void checkPermissionAndStart() {
        if (hasCameraPermission()) {
            startLivenessCheck();
        } else {
            ActivityCompat.requestPermissions(this, requiredPermissions(), REQUEST_PERMISSION);
        }

    }


    /**
     * The single source of the permission list, used both to check and to request, so a permission
     * added here covers both paths.
     */
    public String[] requiredPermissions() {
        return new String[]{
                Manifest.permission.CAMERA
        };
    }


    public void startLivenessCheck() {
        startLiveness();
    }

    /**
     * The dialog's only button finishes the activity, so a denied camera permission ends this
     * screen.
     */
    public void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.liveness_no_camera_permission)).setPositiveButton(getString(R.string.liveness_perform), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).create().show();
    }

    /**
     * Chains the steps: an OK from LivenessActivity opens ResultActivity, and an OK from
     * ResultActivity opens LivenessActivity again. Any other result code, or an unknown request
     * code, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LIVENESS:
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = new Intent(this, ResultActivity.class);
                    startActivityForResult(intent, REQUEST_RESULT);
                }
                break;
            case REQUEST_RESULT:
                if (resultCode == Activity.RESULT_OK) { // 再次检测
                    startLiveness();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        findViewById(R.id.liveness_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either key resource equals the text compared here, a dialog with a fixed
                // message is shown and its button finishes the activity, so liveness never starts.
                if (getString(R.string.LivenessAccessKey).equals("your accessKey")
                        || getString(R.string.livenessSecretKey).equals("your secretKey")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RealNameActivity.this);
                    builder.setMessage("请在项目根目录下配置 config.gradle 文件中的参数").setPositiveButton(getString(R.string.liveness_perform), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create().show();
                } else {
                    checkPermissionAndStart();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only REQUEST_PERMISSION is handled, and the decision rests on grantResults alone; the
        // permissions array is not consulted.
        switch (requestCode) {
            case REQUEST_PERMISSION:
                if (allGranted(grantResults)) {
                    startLivenessCheck();
                } else {
                    showPermissionDeniedDialog();
                }
                break;
        }
    }

}
