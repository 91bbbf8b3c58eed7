package con.modhe.uncash.ui.profile.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;

import con.modhe.uncash.R;

import app.ui.BaseActivity;

import n5.DialogListeners;
import n5.MessageDialog;

public class UserCenterActivity extends BaseActivity {


    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        // Must run before initToolbar, since it assigns toolbar from the layout; otherwise
        // initToolbar would get null.
        checkSignAndFinish();
        initToolbar(toolbar);
        showToast("123123123");

        uploadMobile();

    }

    private void checkSignAndFinish() {
        toolbar = findViewById(R.id.toolbar);


    }


    private void uploadMobile() {

        Log.d("okhttp", "-----------------------5555---->>>>");

        // Only the second action dismisses the dialog; the first action's handler does nothing.
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(this);
        builder.setTitle("发现新版本--v");
        builder.setMessage("123123123");
        builder.addAction("立即更新", new DialogListeners.OnButtonClickListener() {
            @Override
            public void onClick(MessageDialog dialog, int index) { }

        });
        builder.addAction("稍后更新", new DialogListeners.OnButtonClickListener() {
            @Override
            public void onClick(MessageDialog dialog, int index) {
                dialog.dismiss();
            }

        });
        builder.show();
    }

}
