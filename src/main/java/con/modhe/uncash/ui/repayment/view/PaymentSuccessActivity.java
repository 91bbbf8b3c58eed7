/*
 * Shows the amount just repaid and takes the user to the main screen when they leave. start passes
 * the amount as a String under "repaymentAmount", and onCreate reads it back from that key. The
 * toolbar back button, the next button and the system back key all end in onBackPressed.
 */
package con.modhe.uncash.ui.repayment.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import con.modhe.uncash.R;

public class PaymentSuccessActivity extends BaseActivity {

    public static void start(Context context, String amount) {
        Intent intent = new Intent(context, PaymentSuccessActivity.class);
        intent.putExtra("repaymentAmount", amount);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        ButterKnife.bind(this);
        tbTvTitile.setText(R.string.ps_alert_title);
        // 还款成功金额
        String currAmt = getIntent().getStringExtra("repaymentAmount");
        // A missing or empty amount leaves the view with its layout text. "500" is shown as the
        // unit string followed by "500".
        if (!TextUtils.isEmpty(currAmt)) {
            txtRepaymentAmount.setText(getString(R.string.unit) + currAmt);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // openMainActivityLoggedIn runs after the default back handling, so leaving this screen by
        // any route goes through it.
        openMainActivityLoggedIn();
        finish();
    }

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    @BindView(R.id.txt_repayment_amount)
    public TextView txtRepaymentAmount;
    @BindView(R.id.tv_next)
    public Button tvNext;

    /**
     * Both ids share one path, so the next button and the toolbar back button behave like the
     * system back key.
     */
    @OnClick({R.id.tv_next, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
            case R.id.img_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
