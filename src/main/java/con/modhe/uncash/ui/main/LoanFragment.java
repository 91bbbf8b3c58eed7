/*
 * Drives the loan home tab by fetching an index record for the current user and switching between
 * an apply view and a repay view. A logged-out user gets an empty User, so the index request still
 * goes out. When the index carries an order id, a payment code is requested with pay type "00",
 * then "01" if the first gives no virtual account number. The loaded index and payment code are
 * kept in fields that the click handlers read later. Taps are gated on login and lead to order
 * detail, the identification steps, copying or reloading the account number, or a sticky
 * tab-switch event.
 */
package con.modhe.uncash.ui.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.R;
import con.modhe.uncash.data.MessageEvent;
import con.modhe.uncash.data.model.PayMent;
import con.modhe.uncash.data.model.SubmitOrder;
import con.modhe.uncash.data.model.loan.IndexModel;
import con.modhe.uncash.data.model.profile.CashProduct;
import con.modhe.uncash.data.model.profile.IdentificationResult;
import con.modhe.uncash.data.model.profile.Prodetail;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.data.model.repayment.CashBill;
import con.modhe.uncash.data.model.repayment.Order;
import con.modhe.uncash.ui.auth.view.CompleteInformationActivity;
import con.modhe.uncash.ui.auth.view.ContactsActivity;
import con.modhe.uncash.ui.auth.view.IDCardActivity;
import con.modhe.uncash.ui.auth.view.LivingRecognitionActivity;
import con.modhe.uncash.ui.repayment.view.ApplyLoanActivity;
import con.modhe.uncash.ui.repayment.view.BindCardActivity;
import con.modhe.uncash.ui.repayment.view.OrderDetailActivity;
import con.modhe.uncash.ui.repayment.view.PayWayActivity;
import con.modhe.uncash.utils.ChannelUtil;
import con.modhe.uncash.utils.StringUtils;
import con.modhe.uncash.utils.SubmitOrderHelper;
import con.modhe.uncash.utils.UserManager;
import con.modhe.uncash.utils.http.HttpManager;
import con.modhe.uncash.widget.MyScrollView;

import request.HttpRequest;

import java.math.BigDecimal;
import java.util.List;

import app.ui.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Reloads the index on resume, on swipe-to-refresh and whenever the fragment is shown again after
 * being hidden, so the visible view always follows the latest server response.
 */
public class LoanFragment extends BaseFragment {

    /**
     * Hidden as soon as the layout is bound.
     */
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    @BindView(R.id.iv_msg)
    public ImageView ivMsg;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_setting)
    public ImageView ivSetting;
    @BindView(R.id.tv_home)
    public TextView tvHome;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.txt_application)
    public TextView txtApplication;
    @BindView(R.id.txt_approvalStatusDesc)
    public TextView txtApprovalStatusDesc;
    @BindView(R.id.layout_home)
    public LinearLayout layoutHome;
    @BindView(R.id.tv_slogan)
    public TextView tvSlogan;
    @BindView(R.id.src_home)
    public MyScrollView srcHome;
    /**
     * Filled from the index credit amount by showRepayInfo, formatted when it parses as a float
     * and shown raw otherwise.
     */
    @BindView(R.id.txt_loan_amount)
    public TextView txtLoanAmount;
    /**
     * Set to the index duration followed by the localized days suffix.
     */
    @BindView(R.id.txt_loan_term)
    public TextView txtLoanTerm;
    /**
     * Each loading path makes this or layoutRepayview visible and hides the other.
     */
    @BindView(R.id.layout_applyview)
    public LinearLayout layoutApplyview;

    @BindView(R.id.tv_repay)
    public TextView tvRepay;
    @BindView(R.id.layout_repayview)
    public LinearLayout layoutRepayview;


    /**
     * Credit amount shown in the apply view when the index has no order id.
     */
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    /**
     * Shows the virtual account number; tapping it copies that number to the clipboard.
     */
    @BindView(R.id.txt_transaction_code)
    public TextView txtTransactionCode;
    @BindView(R.id.txt_transfer_object)
    public TextView txtTransferObject;
    @BindView(R.id.txt_pay_time_out)
    public TextView txtPayTimeOut;
    @BindView(R.id.txt_payAmount)
    public TextView txtPayAmount;
    /**
     * Tapping it requests the repay detail for the stored payment code and opens the pay-way
     * screen with it.
     */
    @BindView(R.id.tv_reload_vaNumber)
    public TextView tvReloadVaNumber;
    @BindView(R.id.layout_transfer_operation_process)
    public LinearLayout layoutTransferOperationProcess;
    @BindView(R.id.txt_transfer_operation_process)
    public TextView txtTransferOperationProcess;
    /**
     * Visible only while a payment code with a non-empty virtual account number is displayed.
     */
    @BindView(R.id.layout_paydetails)
    public LinearLayout layoutPaydetails;

    @BindView(R.id.txt_alert_desc)
    public TextView txtAlertDesc;
    /**
     * This row and layoutMethodName are hidden before every payment-code request and shown again
     * only when the response has a non-empty value.
     */
    @BindView(R.id.layout_busNname)
    public LinearLayout layoutBusNname;
    @BindView(R.id.txt_busNname)
    public TextView txtBusNname;
    @BindView(R.id.layout_methodName)
    public LinearLayout layoutMethodName;
    @BindView(R.id.txt_methodName)
    public TextView txtMethodName;


    /**
     * The date and overdue rows are each shown only when the matching index field is non-empty.
     */
    @BindView(R.id.layout_application_date)
    public LinearLayout layoutApplicationDate;
    @BindView(R.id.txt_application_date)
    public TextView txtApplicationDate;

    @BindView(R.id.layout_repayment_date)
    public LinearLayout layoutRepaymentDate;
    @BindView(R.id.txt_repayment_date)
    public TextView txtRepaymentDate;
    @BindView(R.id.layout_overdue_days)
    public LinearLayout layoutOverdueDays;
    @BindView(R.id.txt_overdue_days)
    public TextView txtOverdueDays;

    @BindView(R.id.layout_repayment_channel)
    public LinearLayout layoutRepaymentChannel;
    @BindView(R.id.txt_repayment_channel)
    public TextView txtRepaymentChannel;
    @BindView(R.id.layout_order)
    public LinearLayout layoutOrder;
    @BindView(R.id.txt_left_name)
    public TextView txtLeftName;

    @BindView(R.id.ll_default)
    public LinearLayout llDefault;
    @BindView(R.id.ll_defer)
    public LinearLayout llDefer;

    @BindView(R.id.layout_order_header)
    public LinearLayout layoutOrderHeader;
    /**
     * Pull-to-refresh reloads the index; it is enabled only while the scroll view sits at its top.
     */
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    /**
     * Created in onCreateView; goNext relies on it, so clicks must not arrive before the view is
     * created.
     */
    public SubmitOrderHelper orderHelper;
    /**
     * Last non-null index response. A later null or failed response does not clear it, so order
     * clicks and showRepayInfo keep using the earlier value.
     */
    public IndexModel indexModel;
    /**
     * Set only when a payment-code response has a non-empty virtual account number; reloadVaNumber
     * and copyVaNumber do nothing until then.
     */
    public PayMent payMent;

    public CashBill cashBill;

    /**
     * Counts message-icon taps for the lifetime of the fragment instance and is never reset.
     */
    public long clickCount = 0;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup container,
             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_loan, container, false);
        ButterKnife.bind(this, root);
        imgBack.setVisibility(View.GONE);
        // The helper is built with the host activity, so it must be created after the fragment is
        // attached.
        orderHelper = new SubmitOrderHelper(getActivity());

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each swipe starts a fresh index request; the spinner stops in that request's
                // onCompleted or onError.
                loadIndex();
            }
        });

        srcHome.setScrollViewListener(new MyScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Refresh is allowed only at y <= 0. Any downward pull while the content is
                // scrolled (for example y = 120) then scrolls the view instead of starting a
                // refresh.
                refreshLayout.setEnabled( y <= 0);
            }
        });

        // Apply view is the default until the first index response decides otherwise.
        layoutApplyview.setVisibility(View.VISIBLE);
        layoutRepayview.setVisibility(View.GONE);
        return root;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment is added, resumed and being shown. Hide/show tab switches
        // do not call onResume, so this keeps the data current in that case too.
        if (isAdded() && isResumed() && !hidden) {
            try {
                Log.d("okhttp", "==================onHiddenChanged======LoanFragment=========>>>>");
                loadIndex();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen triggers a new index request.
        loadIndex();
    }

    @OnClick({R.id.iv_msg, R.id.layout_order, R.id.txt_transaction_code, R.id.tv_next, R.id.tv_reload_vaNumber,R.id.tv_repay, R.id.layout_order_header})
    public void onViewClicked(View view) {
        // Every tap handled here, including the message icon, first requires a logged-in user;
        // otherwise the login screen opens and nothing else happens.
        if(!isLogin()){
            openLoginActivity();
            return;
        }
        switch (view.getId()) {
            case R.id.layout_order:
            case R.id.layout_order_header:
                // Nothing happens until an index response has been stored.
                if(indexModel != null ){
                    OrderDetailActivity.start(getActivity(), indexModel.getOrderId());
                }
                break;
            case R.id.iv_msg:
                showChannel();
                break;
            case R.id.tv_next:
                goNext();
                break;
            case R.id.txt_transaction_code:
                copyVaNumber();
                break;
            case R.id.tv_reload_vaNumber:
                reloadVaNumber();
                break;

            case R.id.tv_repay:
                // Posts a sticky event with key TAB_INDEX and data 1. Because it is sticky, a
                // subscriber that registers after the post still receives it.
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setKey("TAB_INDEX");
                messageEvent.setData(1);
                EventBus.getDefault().postSticky(messageEvent);
                break;


        }
    }

    // Shows the build channel once the message icon has been tapped more than seven times.
    private void showChannel(){
        try {
            // Taps one to seven do nothing; the eighth and every later tap show the toast, because
            // the count only grows. Any exception while reading the channel is printed and
            // ignored.
            clickCount = clickCount + 1;
            if(clickCount > 7){
                showToast("this channel is  " + ChannelUtil.getChannel(getActivity()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void reloadVaNumber() {
        // Reuses the pay type and order id that loadPayCode stored on the payment object, so the
        // detail requested matches the code on screen.
        if (payMent != null) {
            loadRepayDetail(payMent.getPayType(), payMent.getOrderId());
        }
    }

    private void goNext(){

        // Routes the user to the first unfinished identification step, or to the loan application
        // once all steps are done.
        orderHelper.getIdentificationResult("", false, new SubmitOrderHelper.IdentificationResultCallBack() {
            @Override
            public void onSuccess(String orderId, IdentificationResult identificationResult) {
                // A new SubmitOrder with "01" is saved before routing, replacing whatever submit
                // order was stored.
                UserManager.saveSubmitOrder(getActivity(), new SubmitOrder("01"));

                // Both front-image flags must be "1"; otherwise the ID card screen opens.
                // Comparing "1".equals(flag) treats null or any other value as not done.
                if("1".equals(identificationResult.getFrontImageFlag()) && "1".equals(identificationResult.getIdCardFrontFlag() )) {
                    // The remaining checks run in a fixed order: face, customer info, contacts,
                    // bank card. The first one not equal to "1" opens its screen and stops. For
                    // example, a face flag of "1" and a customer-info flag of "0" open the
                    // information screen, and the contacts flag is never looked at.
                    if (!"1".equals(identificationResult.getFaceVerified())) {
                        LivingRecognitionActivity.start(getActivity());
                        return;
                    }
                    if (!"1".equals(identificationResult.getCustInfoFlag())) {
                        CompleteInformationActivity.start(getActivity());
                        return;
                    }
                    if (!"1".equals(identificationResult.getRelationFlag())) {
                        ContactsActivity.start(getActivity());
                        return;
                    }
                    if (!"1".equals(identificationResult.getBankCardFlag())) {
                        // A bank-card flag of "2" only shows the server description and stays on
                        // this screen. Any other value that is not "1" shows the description if
                        // present and then opens card binding.
                        if("2".equals(identificationResult.getBankCardFlag() )){
                            showToast(identificationResult.getBankCardDesc());
                        }else {
                            if (!TextUtils.isEmpty(identificationResult.getBankCardDesc())) {
                                showToast(identificationResult.getBankCardDesc());
                            }
                            BindCardActivity.start(getActivity());
                        }
                        return;
                    }
                    // Reached only when all six flags equal "1".
                    ApplyLoanActivity.start(getActivity());
                }else {
                    IDCardActivity.start(getActivity());
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }
    private void copyVaNumber() {
        // Requires a stored payment code with a non-empty virtual account number; otherwise the
        // tap is ignored.
        if (payMent != null && !TextUtils.isEmpty(payMent.getVaNumber())) {
            String vaNumber = payMent.getVaNumber();
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The number is parsed into a Uri and copied as a raw URI clip.
            Uri uri = Uri.parse(vaNumber);
            ClipData mClipData = ClipData.newRawUri("", uri);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            showToast(getString(R.string.copy_success));
        }
    }

    private void loadProduct() {
        layoutApplyview.setVisibility(View.GONE);
        layoutRepayview.setVisibility(View.VISIBLE);
        tvRepay.setVisibility(View.GONE);
        User user = getUser();
        HttpRequest httpRequest = HttpManager.post("https://app.lender.example/api/app/product/queryProduct");
        httpRequest.headers("token", user.getToken());
        httpRequest.execute( new ApiCallback<CashProduct>() {
            @Override
            public void onSuccess(CashProduct cashProduct) {
                tvNext.setVisibility(View.VISIBLE);
                SubmitOrder submitOrder = new SubmitOrder("01");
                submitOrder.setProduct(cashProduct);
                UserManager.saveSubmitOrder(getActivity(), submitOrder);
                try {
                    List<Prodetail> prodetailList = cashProduct.getProdetailList();
                    if(prodetailList != null && prodetailList.size() > 0 ){
                        Prodetail prodetail = prodetailList.get(0);
                        BigDecimal max = prodetail.getMaxCreditAmount();
                        BigDecimal min = prodetail.getMinCreditAmount();
                        if(max.compareTo(min) == 1){

                            tvAmount.setText(max.toString());
                        }else {
                            tvAmount.setText(min.toString());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgress();
                refreshLayout.setRefreshing(false);
                loadOrderList();
            }

            @Override
            public void onError(ApiException throwable) {
                dismissProgress();
                showToast(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgress();
            }

        });
    }

    private void loadIndex() {
        User user = getUser();
        if(!isLogin()) {
            // A fresh User stands in for the logged-out case, so the anonymous index request is
            // still sent with that object's token and user id.
            user = new User();
        }
        HttpRequest httpRequest = HttpManager.post("https://app.lender.example/api/app/anon/index");
        // The token is sent both as a header and as a form parameter, along with a fixed appssid
        // of "01".
        httpRequest.headers("token", user.getToken());
        httpRequest.params("token", user.getToken());
        httpRequest.params("userId", user.getUserId());
        httpRequest.params("appssid", "01");
        httpRequest.execute( new ApiCallback<IndexModel>() {
            @Override
            public void onSuccess(IndexModel indexModel) {
                // A null index falls back to the apply view with payment details hidden, and
                // dismisses the progress started in onStart.
                if (indexModel == null) {
                    layoutApplyview.setVisibility(View.VISIBLE);
                    layoutRepayview.setVisibility(View.GONE);
                    layoutPaydetails.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    dismissProgress();
                    return;
                }
                // Stored before branching so showRepayInfo and the order-detail click can read it.
                LoanFragment.this.indexModel = indexModel;
                if (!TextUtils.isEmpty(indexModel.getOrderId())) {
                    // With an order, display continues in loadPayCode, which starts with pay type
                    // "00"; progress is dismissed by that request's callbacks.
                    loadPayCode("00",indexModel.getOrderId());
                } else {
                    dismissProgress();
                    layoutApplyview.setVisibility(View.VISIBLE);
                    layoutRepayview.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    try {
                        if (!TextUtils.isEmpty(indexModel.getCreditAmount())) {
                            // A value such as "1500000" is parsed to a float and formatted. If
                            // parsing throws, the catch block shows the raw string unchanged.
                            tvAmount.setText(StringUtils.formatAmount(Float.parseFloat(indexModel.getCreditAmount())));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (!TextUtils.isEmpty(indexModel.getCreditAmount())) {
                            tvAmount.setText(indexModel.getCreditAmount());
                        }
                    }
                    layoutApplyview.setVisibility(View.VISIBLE);
                    layoutRepayview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Only stops the refresh spinner; progress is dismissed in the success branches or
                // in onError.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(ApiException throwable) {
                dismissProgress();
                showToast(throwable.getMessage());

                // On failure the screen falls back to the apply view with payment details hidden,
                // the same as for a null response.
                layoutApplyview.setVisibility(View.VISIBLE);
                layoutRepayview.setVisibility(View.GONE);
                layoutPaydetails.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgress();
            }


        });
    }
    private void showRepayInfo(){

        // Reads the stored index and does nothing when no index has been stored yet.
        IndexModel indexModel = this.indexModel;
        if(indexModel == null ){
            return;
        }
        layoutApplyview.setVisibility(View.GONE);
        layoutRepayview.setVisibility(View.VISIBLE);
        tvRepay.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(indexModel.getDuration())) {
            // Duration text is the raw server value with the localized days suffix appended.
            txtLoanTerm.setText(indexModel.getDuration() + getString(R.string.days));
        }
        try {
            if (!TextUtils.isEmpty(indexModel.getCreditAmount())) {
                txtLoanAmount.setText(StringUtils.formatAmount(Float.parseFloat(indexModel.getCreditAmount())));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!TextUtils.isEmpty(indexModel.getCreditAmount())) {
                txtLoanAmount.setText(indexModel.getCreditAmount());
            }
        }

        // Empty order number or status description leave the previous text in place rather than
        // clearing it.
        if (!TextUtils.isEmpty(indexModel.getOrderNo())) {
            txtApplication.setText(indexModel.getOrderNo());
        }
        if (!TextUtils.isEmpty(indexModel.getApprovalStatusDesc())) {
            txtApprovalStatusDesc.setText(indexModel.getApprovalStatusDesc());
        }

        // This overrides the visibility set above: the repay button shows only when repayFlag is
        // "1". loadPayCode may hide it again once a virtual account number is shown.
        if ("1".equals(indexModel.getRepayFlag())) {
            tvRepay.setVisibility(View.VISIBLE);
        } else {
            tvRepay.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(indexModel.getApplyDate())) {
            layoutApplicationDate.setVisibility(View.VISIBLE);
            txtApplicationDate.setText(indexModel.getApplyDate());
        }else {
            layoutApplicationDate.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(indexModel.getRepaymentDate())) {
            layoutRepaymentDate.setVisibility(View.VISIBLE);
            txtRepaymentDate.setText(indexModel.getRepaymentDate());
        }else {
            layoutRepaymentDate.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(indexModel.getOverdueDays())) {
            layoutOverdueDays.setVisibility(View.VISIBLE);
            txtOverdueDays.setText(indexModel.getOverdueDays());
        }else {
            layoutOverdueDays.setVisibility(View.GONE);
        }
        // Cleared first so a description from an earlier index does not remain when the new one is
        // empty.
        txtAlertDesc.setText("");
        if(!TextUtils.isEmpty(indexModel.getDesc()) ){
            txtAlertDesc.setText(indexModel.getDesc());
        }
    }

    private void loadOrderList() {
        User user = getUser();
        HttpRequest httpRequest = HttpManager.post("https://app.lender.example/api/app/order/orderList");
        httpRequest.headers("token", user.getToken());
        httpRequest.params("token", user.getToken());
        httpRequest.params("userId", user.getUserId());
        httpRequest.execute(new ApiCallback<List<Order>>() {
            @Override
            public void onSuccess(List<Order> orders) {

                if (orders != null && orders.size() > 0) {
                    layoutApplyview.setVisibility(View.GONE);
                    layoutRepayview.setVisibility(View.VISIBLE);

                } else {
                    layoutApplyview.setVisibility(View.VISIBLE);
                    layoutRepayview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgress();
            }

            @Override
            public void onError(ApiException throwable) {
                dismissProgress();
                if (throwable != null) {
                    Log.d("okhttp", "" + throwable.getMessage());
                    showToast(throwable.getMessage());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgress();
            }
        });
    }


    // Loads the payment code; when pay type "00" yields nothing usable, retries once with "01".
    public void loadPayCode(String payType,  String orderId) {
        // Hidden up front so business and method names from a previous response do not linger on a
        // retry.
        layoutBusNname.setVisibility(View.GONE);
        layoutMethodName.setVisibility(View.GONE);
        User user = getUser();
        HttpRequest httpRequest = HttpManager.post("https://app.lender.example/api/app/order/getPayCode");
        httpRequest.headers("token", user.getToken());
        httpRequest.params("token", user.getToken());
        httpRequest.params("userId", user.getUserId());
        httpRequest.params("orderId", orderId);
        httpRequest.params("payType", payType);
        httpRequest.execute(new ApiCallback<PayMent>() {
            @Override
            public void onSuccess(PayMent payMent) {
                // Every success first hides payment details and redraws the repay info, so the
                // screen is correct even when no usable code comes back.
                layoutPaydetails.setVisibility(View.GONE);
                showRepayInfo();
                // A response counts as usable only when its virtual account number is non-empty.
                if (payMent != null  && !TextUtils.isEmpty(payMent.getVaNumber())) {
                    LoanFragment.this.payMent = payMent;
                    // Pay type and order id from this request are copied onto the response so
                    // reloadVaNumber can request the matching repay detail later.
                    payMent.setPayType(payType);
                    payMent.setOrderId(orderId);
                    // The repay button is hidden while a virtual account number is on screen.
                    tvRepay.setVisibility(View.GONE);
                    layoutPaydetails.setVisibility(View.VISIBLE);

                    if(!TextUtils.isEmpty(payMent.getVaNumber())){
                        txtTransactionCode.setText(payMent.getVaNumber());
                    }
                    if(!TextUtils.isEmpty(payMent.getPayAmount())){
                        // Amount is shown with the localized currency unit string prepended.
                        txtPayAmount.setText(getString(R.string.unit)+payMent.getPayAmount());
                    }
                    if(!TextUtils.isEmpty(payMent.getExpiryTime())){
                        txtPayTimeOut.setText(payMent.getExpiryTime());
                    }

                    if(!TextUtils.isEmpty(payMent.getBusName())){
                        layoutBusNname.setVisibility(View.VISIBLE);
                        txtBusNname.setText(payMent.getBusName());
                    }
                    if(!TextUtils.isEmpty(payMent.getMethodName())){
                        layoutMethodName.setVisibility(View.VISIBLE);
                        txtMethodName.setText(payMent.getMethodName());
                    }
                } else {
                    // Only a "00" request retries, and the retry uses "01". A failing "01" request
                    // ends the chain, so at most two requests are made per index load.
                    if("00".equals(payType)){
                        loadPayCode("01",  orderId);
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgress();
            }

            @Override
            public void onError(ApiException throwable) {
                // Errors take the same path as an unusable response: payment details hidden, repay
                // info redrawn, and one retry from "00" to "01".
                dismissProgress();
                layoutPaydetails.setVisibility(View.GONE);
                showRepayInfo();
                if("00".equals(payType)){
                    loadPayCode("01",  orderId);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgress();
            }
        });
    }

    private void loadRepayDetail(String payType, String orderId) {
        User user = getUser();
        HttpRequest httpRequest = HttpManager.post("https://app.lender.example/api/app/order/repayDetail");
        httpRequest.headers("token", user.getToken());
        httpRequest.params("token", user.getToken());
        httpRequest.params("userId", user.getUserId());
        httpRequest.params("orderId", orderId);
        httpRequest.params("payType", payType);
        httpRequest.execute(new ApiCallback<CashBill>() {
            @Override
            public void onSuccess(CashBill cashBill) {
                // A null bill is ignored; otherwise the pay-way screen opens with the bill as
                // returned.
                if (cashBill == null) {
                    return;
                }
                PayWayActivity.launchWithBill(getActivity(), cashBill);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgress();
            }

            @Override
            public void onError(ApiException throwable) {
                dismissProgress();
                // The error message is logged and shown only when an exception object is present.
                if (throwable != null) {
                    Log.d("okhttp", "" + throwable.getMessage());
                    showToast(throwable.getMessage());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgress();
            }
        });
    }

    private void loadCustInfo() {
        User user = getUser();
        HttpRequest httpRequest = HttpManager.post("https://app.lender.example/api/app/cust/custinfo");
        httpRequest.headers("token", user.getToken());
        httpRequest.execute(new ApiCallback<User>() {
            @Override
            public void onSuccess(User user) {
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgress();
            }

            @Override
            public void onError(ApiException throwable) {
                dismissProgress();
                showToast(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgress();
            }
        });
    }


    private void loadAppInfo( String appssid) {
        HttpRequest httpRequest = HttpManager.post("https://app.lender.example/api/app/getAppInfo");
        httpRequest.headers("appssid", appssid);
        httpRequest.execute(new ApiCallback<User>() {
            @Override
            public void onSuccess(User user) {
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgress();
            }

            @Override
            public void onError(ApiException throwable) {
                dismissProgress();
                showToast(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgress();
            }
        });
    }

    private void addBankCard() {
        User user = getUser();
        HttpRequest httpRequest = HttpManager.post("https://app.lender.example/api/app/cust/addBankcard");
        httpRequest.params("token", user.getToken());
        httpRequest.params("userId", user.getUserId());
        httpRequest.execute(new ApiCallback<User>() {
            @Override
            public void onSuccess(User user) {
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgress();
            }

            @Override
            public void onError(ApiException throwable) {
                dismissProgress();
                showToast(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgress();
            }
        });
    }
}
