/*
 * Shows the details of one payment handed over as a PayMent extra and lets the user copy its VA
 * number. launch stores the object under the key "PayMent", and onCreate reads it back after
 * ButterKnife has filled the view fields. onCreate also keeps the object in the payment field,
 * which the copy handler reads, so tapping the transaction code does nothing until a non-null
 * payment has arrived. The bus-name and method-name rows start hidden and appear only when their
 * values are non-empty.
 */
package con.modhe.uncash.ui.repayment.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.PayMent;
import con.modhe.uncash.utils.GsonUtil;

import java.io.Serializable;

public class PayDetailsActivity extends BaseActivity {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;

    @BindView(R.id.txt_transaction_code)
    public TextView txtTransactionCode;
    @BindView(R.id.txt_transfer_object)
    public TextView txtTransferObject;
    @BindView(R.id.txt_repayment_channel)
    public TextView txtRepaymentChannel;
    @BindView(R.id.layout_repayment_channel)
    public LinearLayout layoutRepaymentChannel;
    @BindView(R.id.txt_pay_time_out)
    public TextView txtPayTimeOut;
    @BindView(R.id.txt_transfer_operation_process)
    public TextView txtTransferOperationProcess;
    @BindView(R.id.layout_transfer_operation_process)
    public LinearLayout layoutTransferOperationProcess;
    @BindView(R.id.txt_transaction_amount)
    public TextView txtTransactionAmount;
    @BindView(R.id.txt_payAmount)
    public TextView txtPayAmount;
    @BindView(R.id.txt_methodName)
    public TextView txtMethodName;
    @BindView(R.id.layout_methodName)
    public LinearLayout layoutMethodName;
    @BindView(R.id.txt_busNname)
    public TextView txtBusNname;
    @BindView(R.id.layout_busNname)
    public LinearLayout layoutBusNname;

    /**
     * Set only by onCreate when the intent carries a payment, and null otherwise, which
     * copyVaNumber checks before using it.
     */
    public PayMent payment;

    /**
     * The extra key "PayMent" must match the one onCreate passes to getSerializableExtra, or the
     * screen opens with no data.
     */
    public static void launch(Context context, PayMent payment) {
        Intent intent = new Intent(context, PayDetailsActivity.class);
        intent.putExtra("PayMent", payment);
        context.startActivity(intent);
    }

    /**
     * Puts the VA number on the clipboard as a URI clip with an empty label, then confirms with a
     * toast. With no payment or an empty number, nothing is copied and no toast appears.
     */
    private void copyVaNumber() {
        if (payment != null && !TextUtils.isEmpty(payment.getVaNumber())) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newRawUri("", Uri.parse(payment.getVaNumber())));
            showToast(getString(R.string.copy_success));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_details);
        ButterKnife.bind(this);
        // Null when the activity was started without the extra; every view then keeps its layout
        // default.
        Serializable serialObj = getIntent().getSerializableExtra("PayMent");

        // Hidden first so that a payment lacking these values leaves the rows out; the checks
        // below show them again only for non-empty values.
        layoutBusNname.setVisibility(View.GONE);
        layoutMethodName.setVisibility(View.GONE);

        Log.d("okhttp", "=======================>>>>>" + GsonUtil.createGsonString(serialObj));

        if (serialObj != null) {
            PayMent payment = (PayMent) serialObj;
            this.payment = payment;
            // Each text is set only when non-empty, so a missing value leaves whatever the layout
            // already shows.
            if (!TextUtils.isEmpty(payment.getPayAmount())) {
                txtTransactionAmount.setText(payment.getPayAmount());
            }
            if (!TextUtils.isEmpty(payment.getVaNumber())) {
                txtTransactionCode.setText(payment.getVaNumber());
            }
            if (!TextUtils.isEmpty(payment.getTransferObj())) {
                txtTransferObject.setText(payment.getTransferObj());
            }
            if (!TextUtils.isEmpty(payment.getExpiryTime())) {
                txtPayTimeOut.setText(payment.getExpiryTime());
            }

            // The pay amount is shown a second time, here with the unit string in front. An amount
            // of "150000" reads as that string followed by 150000.
            if (!TextUtils.isEmpty(payment.getPayAmount())) {
                txtPayAmount.setText(getString(R.string.unit) + payment.getPayAmount());
            }
            if (!TextUtils.isEmpty(payment.getBusName())) {
                layoutBusNname.setVisibility(View.VISIBLE);
                txtBusNname.setText(payment.getBusName());
            }

            if (!TextUtils.isEmpty(payment.getMethodName())) {
                layoutMethodName.setVisibility(View.VISIBLE);
                txtMethodName.setText(payment.getMethodName());
            }
        }
    }

    /**
     * The back button closes the screen, and tapping the transaction code copies the VA number.
     */
    @OnClick({R.id.layout_transfer_operation_process, R.id.img_back, R.id.txt_transaction_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_transaction_code:
                copyVaNumber();
                break;
        }
    }

}
