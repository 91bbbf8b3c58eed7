/*
 * Screen with a toolbar that, each time it is created, shows a fixed toast and then a two-button
 * update dialog.
 */
package con.modhe.uncash.ui.profile.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;

import con.modhe.uncash.R;

import app.ui.BaseActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class UserCenterActivity extends BaseActivity {


    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        // findViews has to run first, because initToolbar receives the toolbar field, which is
        // null until findViews sets it.
        findViews();
        initToolbar(toolbar);
        showToast("123123123");

        showUpdateDialog();

    }

    private void findViews() {
        toolbar = findViewById(R.id.toolbar);


    }


    private void showUpdateDialog() {

        Log.d("okhttp", "-----------------------5555---->>>>");

        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        // The title announces a new version; the first button reads "update now" and the second
        // "update later".
        builder.setTitle("发现新版本--v");
        builder.setMessage("123123123");
        builder.addAction("立即更新", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) { }

        });
        builder.addAction("稍后更新", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Only this second action closes the dialog, by calling dismiss in its own
                // listener.
                dialog.dismiss();
            }

        });
        builder.show();
    }

}
