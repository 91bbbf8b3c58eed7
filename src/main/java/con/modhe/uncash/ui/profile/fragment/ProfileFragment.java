/*
 * Shows the profile tab. After inflating and binding its views, it sets a fixed title and hides
 * the back arrow. It refreshes the phone line on every resume and sends taps on the profile rows
 * through one handler. Each tap first stores a new SubmitOrder through UserManager, then opens the
 * matching screen. The bank card row instead asks SubmitOrderHelper for the identification result
 * and picks a screen from its flags, so it works only after onCreateView has created the helper.
 */
package con.modhe.uncash.ui.profile.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.SubmitOrder;
import con.modhe.uncash.data.model.profile.IdentificationResult;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.ui.auth.view.AuthenticationActivity;
import con.modhe.uncash.ui.comm.WebActivity;
import con.modhe.uncash.ui.profile.activity.SettingActivity;
import con.modhe.uncash.ui.repayment.view.BankCardListActivity;
import con.modhe.uncash.ui.repayment.view.BindCardActivity;
import con.modhe.uncash.utils.StringUtils;
import con.modhe.uncash.utils.SubmitOrderHelper;
import con.modhe.uncash.utils.UserManager;

import app.ui.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dialog.VerifyDialog;

public class ProfileFragment extends BaseFragment {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.rl_auth_centre)
    public RelativeLayout rlAuthCentre;
    @BindView(R.id.rl_bank_card)
    public RelativeLayout rlBankCard;
    @BindView(R.id.ll_service)
    public LinearLayout llService;
    @BindView(R.id.ll_about_us)
    public LinearLayout llAboutUs;
    @BindView(R.id.ll_faq)
    public LinearLayout llFaq;
    @BindView(R.id.ll_setting)
    public LinearLayout llSetting;


    /**
     * Created in onCreateView with the host activity. checkBankCardBinding uses it, so it is null
     * until the view exists.
     */
    public SubmitOrderHelper submitOrderHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my, container, false);
        // Fills the @BindView fields from root. Any use of those fields before this line would
        // find them null.
        ButterKnife.bind(this, root);
        tbTvTitile.setText(R.string.authCentre);
        imgBack.setVisibility(View.GONE);
        submitOrderHelper = new SubmitOrderHelper(getActivity());
        Log.d("okhttp", "qweqewqweqweqwe");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so that a logged-out user, or one with an empty phone, never sees a number
        // left over from an earlier resume.
        tvPhone.setText("");
        if (isLogin()) {
            User user = getUser();
            // getUser() is called only once isLogin() holds. The phone is shown in whatever form
            // StringUtils.getPhoneText returns.
            if (!TextUtils.isEmpty(user.getPhone())) {
                tvPhone.setText(StringUtils.getPhoneText(user.getPhone()));
            }
        }

    }

    /**
     * One handler for all seven bound views. iv_head, ll_service and ll_faq have empty cases, so a
     * tap on them only saves the order below.
     */
    @OnClick({R.id.ll_about_us, R.id.ll_setting, R.id.rl_auth_centre, R.id.rl_bank_card, R.id.ll_faq, R.id.ll_service, R.id.iv_head})
    public void onViewClicked(View view) {
        // Runs before the switch, so the stored SubmitOrder is replaced on every tap, whichever
        // view was hit.
        UserManager.saveSubmitOrder(getActivity(), new SubmitOrder("02"));

        switch (view.getId()) {
            case R.id.iv_head:
                break;
            case R.id.rl_auth_centre:
                AuthenticationActivity.start(getActivity());
                break;
            case R.id.rl_bank_card:
                // Opens no screen directly; the target is chosen later, in the callback.
                checkBankCardBinding();
                break;
            case R.id.ll_service:
                break;
            case R.id.ll_about_us:
                WebActivity.start(getActivity(),"https://www.baidu.com");
                break;
            case R.id.ll_faq:
                break;
            case R.id.ll_setting:
                SettingActivity.start(getActivity());
                break;
        }
    }

    /**
     * Requests the identification result with an empty order id and false, then gates the bank
     * card screens on three flags in a fixed order: ID card front, then customer info, then bank
     * card. A flag counts as set only when it equals "1", so null or any other value fails the
     * check. Example: front "1" and info "0" shows the personal-information toast and stops, even
     * if the bank card flag is "1".
     */
    private void checkBankCardBinding() {

        submitOrderHelper.getIdentificationResult("", false, new SubmitOrderHelper.IdentificationResultCallBack() {
            // Nothing happens on completion; every decision is made in onSuccess.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(String orderId, IdentificationResult res) {
                if (!"1".equals(res.getIdCardFrontFlag())) {
                    showToast(R.string.authenticationBefore);
                    return;
                }
                if (!"1".equals(res.getCustInfoFlag())) {
                    showToast(R.string.personalInformationBefore);
                    return;
                }
                // With both earlier checks passed, an existing card leads to the card list and a
                // missing one leads to binding a new card.
                if ("1".equals(res.getBankCardFlag())) {
                    BankCardListActivity.start(getActivity());
                } else {
                    BindCardActivity.start(getActivity());
                }
            }
        });
    }


    private void showVerifyDialog() {
        showToast("showVerifyDialog");
        VerifyDialog verifyDialog = new VerifyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", "123123");
        verifyDialog.setArguments(bundle);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        verifyDialog.setCancelable(false);
        verifyDialog.show(fm, "");
    }

}
