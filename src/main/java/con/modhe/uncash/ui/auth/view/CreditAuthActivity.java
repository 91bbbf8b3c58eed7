/*
 * Shows a credit-check screen with two status rows, each with a text label and a progress bar,
 * plus a back button and a next button. onCreate sets the layout and then calls ButterKnife.bind,
 * which fills the public view fields and routes the four clickable ids to onViewClicked. Both the
 * back button and the next button close the screen.
 */
package con.modhe.uncash.ui.auth.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.BaseActivity;

import con.modhe.uncash.R;

import androidx.annotation.Nullable;

/**
 * @desc 信用认证
 */
public class CreditAuthActivity extends BaseActivity {

  /**
   * These fields are public so the binding class can assign them; they stay null before bind and
   * after unbind.
   */
  @BindView(R.id.img_back)
  public ImageView imgBack;
  @BindView(R.id.tb_tv_titile)
  public TextView tbTvTitile;
  @BindView(R.id.tv_zhima_status)
  public TextView tvZhimaStatus;
  @BindView(R.id.pb_zhima)
  public ProgressBar pbZhima;
  @BindView(R.id.ll_zhima)
  public LinearLayout llZhima;
  @BindView(R.id.tv_operator_status)
  public TextView tvOperatorStatus;
  @BindView(R.id.pb_authenticating)
  public ProgressBar pbAuthenticating;
  @BindView(R.id.ll_operator)
  public LinearLayout llOperator;
  @BindView(R.id.tv_next)
  public TextView tvNext;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before binding, because binding throws when a required view id cannot
    // be found.
    setContentView(R.layout.activity_credit_auth);
    ButterKnife.bind(this);
  }

  /**
   * Starts this screen from any context, with no extras in the intent.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, CreditAuthActivity.class);
    context.startActivity(intent);
  }

  @OnClick({
          R.id.img_back,
          R.id.ll_zhima,
          R.id.ll_operator,
          R.id.tv_next})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        // Back and next both call finish, returning to whatever screen is below this one.
        finish();
        break;
      case R.id.ll_zhima:
        break;
      case R.id.ll_operator:
        break;
      case R.id.tv_next:
        finish();
        break;
    }
  }
}
