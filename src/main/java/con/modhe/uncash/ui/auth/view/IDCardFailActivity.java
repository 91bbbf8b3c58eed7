/*
 * Shows a failure screen whose retry button and back arrow both just close it, returning to the
 * previous screen.
 */
package con.modhe.uncash.ui.auth.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import con.modhe.uncash.R;

public class IDCardFailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    @BindView(R.id.loading_layout_againWarrantyBtn)
    public Button loadingLayoutAgainWarrantyBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_fail);
        ButterKnife.bind(this);

    }

    /**
     * Takes no View argument because both ids lead to the same finish() call.
     */
    @OnClick({R.id.loading_layout_againWarrantyBtn, R.id.img_back})
    public void onViewClicked() {
        finish();
    }
}
