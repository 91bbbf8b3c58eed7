/*
 * Shows the application-success screen with a title taken from a string resource. The back icon,
 * the next button and the system back key all leave the same way: default back handling, then
 * openMainActivityLoggedIn, then finish.
 */
package con.modhe.uncash.ui.repayment.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.BaseActivity;

import con.modhe.uncash.R;

/**
 * 申请成功
 */
public class ApplySuccessActivity extends BaseActivity {
  @BindView(R.id.img_back) public ImageView imgBack;
  @BindView(R.id.tb_tv_titile) public TextView tbTvTitile;
  @BindView(R.id.tv_next) public TextView tvNext;

  /**
   * 申请成功
   */
  public static void start(Context context) {
    context.startActivity(new Intent(context, ApplySuccessActivity.class));
  }

  /**
   * Both click targets call this method, so any change to how the screen is left applies to all
   * three exits.
   */
  @Override public void onBackPressed() {
    super.onBackPressed();
    openMainActivityLoggedIn();
    finish();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_apply_success);
    ButterKnife.bind(this);
    tbTvTitile.setText(R.string.appleSuccessTitle);
  }

  /**
   * These ids are hooked up when ButterKnife.bind runs in onCreate; both branches do the same
   * thing.
   */
  @OnClick({ R.id.img_back, R.id.tv_next }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        onBackPressed();
        break;
      case R.id.tv_next:
        onBackPressed();
        break;
    }
  }
}
