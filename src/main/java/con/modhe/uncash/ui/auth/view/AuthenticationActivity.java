/*
 * Shows the user's progress through three verification steps: ID with face check, personal
 * information, and contacts. Each time the screen resumes, SubmitOrderHelper fetches the latest
 * IdentificationResult, and showAuthStatus redraws the status labels and progress bar from it. The
 * same result controls navigation: the personal information and contacts screens open only after
 * face verification, and the next button chooses between loan application and card binding based
 * on the bank card flag.
 */
package con.modhe.uncash.ui.auth.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.profile.IdentificationResult;
import con.modhe.uncash.ui.repayment.view.ApplyLoanActivity;
import con.modhe.uncash.ui.repayment.view.BindCardActivity;
import con.modhe.uncash.utils.SubmitOrderHelper;
import con.modhe.uncash.widget.AuthProgressbar;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class AuthenticationActivity extends BaseActivity {
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    @BindView(R.id.ll_id)
    public LinearLayout llId;
    @BindView(R.id.ll_personal_information)
    public LinearLayout llPersonalInformation;
    @BindView(R.id.ll_contacts)
    public LinearLayout llContacts;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_id_status)
    public TextView tvIdStatus;
    @BindView(R.id.tv_personal_information)
    public TextView tvPersonalInformation;
    @BindView(R.id.tv_contacts_status)
    public TextView tvContactsStatus;
    @BindView(R.id.tv_completeAuth)
    public TextView tvCompleteAuth;
    @BindView(R.id.pb_progress)
    public AuthProgressbar pbProgress;

    /**
     * Stays null until the first fetch succeeds, and click handlers treat null as not verified.
     */
    public IdentificationResult identificationResult;
    public SubmitOrderHelper submitOrderHelper;

    public static void start(Context context) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        submitOrderHelper = new SubmitOrderHelper(this);
        // Three nodes in this order, so indexes run from 0 (nothing done) to 3 (contacts done);
        // showAuthStatus relies on this order.
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.idAuth1));
        strings.add(getString(R.string.personal1));
        strings.add(getString(R.string.contact1));
        pbProgress.setNodeList(strings);
        pbProgress.setSelectIndex(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume means coming back from a step screen refreshes the statuses; the
        // load type string is echoed back to onSuccess as loadType.
        submitOrderHelper.getIdentificationResult("LOAD_TYPE_FOR_INIT", false, new SubmitOrderHelper.IdentificationResultCallBack() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(String loadType, IdentificationResult identificationResult) {
                showAuthStatus(identificationResult);
            }
        });
    }

    /**
     * All three labels and the bar are first reset to waiting, so a step that was earlier shown as
     * done does not stay shown as done if a newer result reports it not done.
     */
    public void showAuthStatus(IdentificationResult identificationResult) {
        this.identificationResult = identificationResult;
        tvIdStatus.setText(R.string.waitingAuth);
        tvIdStatus.setTextColor(getResources().getColor(R.color.color333));
        pbProgress.setSelectIndex(0);

        tvPersonalInformation.setText(R.string.waitingAuth);
        tvPersonalInformation.setTextColor(getResources().getColor(R.color.color333));

        tvContactsStatus.setText(R.string.waitingAuth);
        tvContactsStatus.setTextColor(getResources().getColor(R.color.color333));
        // Flags count as done only when they equal the string "1"; null or any other value leaves
        // the step waiting, and calling equals on the literal cannot throw on null.
        if ("1".equals(identificationResult.getFaceVerified())) {
            tvIdStatus.setText(R.string.authSucceed);
            tvIdStatus.setTextColor(getResources().getColor(R.color.colorCompleteAuth));
            pbProgress.setSelectIndex(1);
        }

        if ("1".equals(identificationResult.getCustInfoFlag())) {
            tvPersonalInformation.setText(R.string.authSucceed);
            tvPersonalInformation.setTextColor(getResources().getColor(R.color.colorCompleteAuth));
            // Later checks overwrite the index rather than requiring earlier steps: with face "1",
            // personal "0" and contacts "1", the bar goes 0, then 1, then 3.
            pbProgress.setSelectIndex(2);
        }


        if ("1".equals(identificationResult.getRelationFlag())) {
            pbProgress.setSelectIndex(3);
            tvContactsStatus.setText(R.string.authSucceed);
            tvContactsStatus.setTextColor(getResources().getColor(R.color.colorCompleteAuth));
        }
    }

    @OnClick({R.id.img_back, R.id.ll_id, R.id.ll_personal_information, R.id.ll_contacts, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_id:
                // The ID step is always reachable, as it is the first in the sequence.
                IDCardActivity.start(this);
                break;
            case R.id.ll_personal_information:
                // Before the first fetch returns, identificationResult is null and the user gets
                // the same face scan prompt as an unverified user.
                if (identificationResult != null && "1".equals(identificationResult.getFaceVerified())) {
                    CompleteInformationActivity.start(this);
                } else {
                    showToast(getString(R.string.plzScanFace));
                }
                break;
            case R.id.ll_contacts:
                if (identificationResult != null && "1".equals(identificationResult.getFaceVerified())) {
                    ContactsActivity.start(this);
                } else {
                    showToast(getString(R.string.plzScanFace));
                }
                break;
            case R.id.tv_next:
                // Only the bank card flag is checked here; the three verification steps are not
                // required before moving on.
                navigateAfterAuth(identificationResult != null && "1".equals(identificationResult.getBankCardFlag()));
                break;
        }
    }

    public void navigateAfterAuth(boolean isStartCashier) {
        if (isStartCashier) {
            Intent intent = new Intent(this, ApplyLoanActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, BindCardActivity.class);
            // Sends purpose 0 to the card binding screen.
            intent.putExtra("purpose", 0);
            startActivity(intent);
        }
    }
}
