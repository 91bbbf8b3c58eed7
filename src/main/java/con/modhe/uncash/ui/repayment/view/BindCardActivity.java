/*
 * Collects a bank account from the logged-in user and submits it to the server. onCreate prefills
 * the holder's full name from the customer profile. Tapping the bank name loads the "bank"
 * app-config list into an action sheet, and the picked entry sets bankCode and the shown name.
 * Tapping next requires a non-empty name, bank and account number, then posts them with the IFSC
 * code. On success it records operation "4", then, unless the stored SubmitOrder's action type is
 * "02", opens ApplyLoanActivity when the check result is "1" or otherwise shows a not-verified
 * toast; the screen closes after every successful response.
 */
package con.modhe.uncash.ui.repayment.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.zhouyou.http.exception.ApiException;

import app.ui.BaseActivity;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.SubmitOrder;
import con.modhe.uncash.data.model.profile.CustInfo;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.data.model.repayment.AppConfig;
import con.modhe.uncash.data.model.repayment.CheckResult;
import con.modhe.uncash.utils.SubmitOrderHelper;
import con.modhe.uncash.utils.UserManager;
import con.modhe.uncash.utils.http.HttpManager;
import con.modhe.uncash.widget.MultiFunctionEditText;
import con.modhe.uncash.widget.actionSheet.ActionSheetHelper;
import con.modhe.uncash.widget.actionSheet.ActionSheetPlus;

import java.util.ArrayList;
import java.util.List;

public class BindCardActivity extends BaseActivity {
  @BindView(R.id.tv_next) public TextView tvNext;
  @BindView(R.id.img_back) public ImageView imgBack;
  @BindView(R.id.tb_tv_titile) public TextView tbTvTitile;
  @BindView(R.id.et_fullName) public EditText etFullName;
  @BindView(R.id.txt_bankName) public TextView txtBankName;
  @BindView(R.id.et_IFSCCODE) public MultiFunctionEditText etIFSCCODE;
  @BindView(R.id.et_bankAccount_number) public MultiFunctionEditText etBankAccountNumber;

  public SubmitOrderHelper submitOrderHelper;
  public ActionSheetHelper actionSheetHelper;
  /**
   * bankCode is set only by a pick in the bank sheet and is sent unchanged as the bankCode
   * parameter, so it stays null until the user picks a bank.
   */
  public String bankCode, bankName;
  /**
   * Read once in onCreate; after a successful submit, its action type decides whether the flow
   * moves on to the loan application.
   */
  public SubmitOrder submitOrder;
  public int lastCheckStatus;
  public String bankAccountNo;
  public int selectedIndex = -1;

  public static void start(Context context) {
    context.startActivity(new Intent(context, BindCardActivity.class));
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bind_card);
    ButterKnife.bind(this);
    tbTvTitile.setText(R.string.bankTitle);
    submitOrderHelper = new SubmitOrderHelper(this);
    actionSheetHelper = new ActionSheetHelper(this);
    submitOrder = UserManager.getSubmitOrder(this);
    prefillFullName();
  }

  private void loadBanks() {
    // The list is requested on each tap of the bank field, and the sheet opens only from the
    // helper's success callback; onCompleted does nothing here.
    submitOrderHelper.getAppConfig("bank", true, new SubmitOrderHelper.AppConfigCallBack() {
      @Override public void onCompleted() {
      }

      @Override public void onSuccess(List<AppConfig> appConfigList) {
        showBankList(appConfigList);
      }
    });
  }

  private void showBankList(final List<AppConfig> appConfigList) {
    try {
      List<String> bankList = new ArrayList<>();
      // The entries shown, in picker order, so that a picked position names the tapped bank.
      final List<AppConfig> shownList = new ArrayList<>();
      for (int i = 0; i < appConfigList.size(); i++) {
        // Example: config values "A", "" and "C" give bankList "A", "C", and shownList holds
        // entries 0 and 2, so picking position 1 resolves to the third entry; indexing
        // appConfigList by position would have returned the blank one.
        if (!TextUtils.isEmpty(appConfigList.get(i).getValue())) {
          bankList.add(appConfigList.get(i).getValue());
          shownList.add(appConfigList.get(i));
        }
      }

      actionSheetHelper.showActionSheetList(bankList, new ActionSheetHelper.ActionSheetListener() {
        @Override
        public void onDismiss(ActionSheetPlus actionSheet, boolean isCancel) {

        }

        @Override
        public void onOtherButtonClick(ActionSheetPlus actionSheet, View clickedView, int pos) {
          // Any exception while reading the picked entry is printed and the pick is ignored,
          // leaving the earlier bankCode and name in place.
          try {
            bankCode = shownList.get(pos).getCode();
            txtBankName.setText(shownList.get(pos).getValue());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  private void prefillFullName() {
      User user = getLoginUser();
      // A non-empty name in the profile replaces the field's text; a null profile or an empty name
      // leaves the field as it is.
      HttpManager.post("https://app.lender.example/api/app/cust/custInfoQuery")
          .headers("token",user.getToken())
          .params("token",user.getToken())
          .params("userId",user.getUserId())
          .execute(new ApiCallback<CustInfo>() {
        @Override public void onStart() {
          super.onStart();
          showProgress();
        }

        @Override public void onSuccess(CustInfo custInfo) {
          if(custInfo == null){
            return;
          }
          if(!TextUtils.isEmpty(custInfo.getUserName())){
            etFullName.setText(custInfo.getUserName());
          }
        }

        @Override public void onError(ApiException e) {
          dismissProgress();
          showToast(e.getMessage());
        }

        @Override public void onCompleted() {
          super.onCompleted();
          dismissProgress();
        }
      });
  }

  private void submitBankCard() {
    final String fullName = etFullName.getText().toString().trim();
    final String bankNumber = etBankAccountNumber.getTextWithoutSpace().trim();
    final String bankName = txtBankName.getText().toString().trim();
    final String ifscCode = etIFSCCODE.getTextWithoutSpace().trim();
    // The checks run in the order name, bank, account number, so only the first empty field gets a
    // toast and nothing is sent.
    if (TextUtils.isEmpty(fullName)) {
      showToast(R.string.cardHolderHint);
      return;
    }
    if (TextUtils.isEmpty(bankName)) {
      showToast(R.string.cardHolderHint);
      return;
    }
    if (TextUtils.isEmpty(bankNumber)) {
      showToast(R.string.bankCardNumHint);
      return;
    }
    User user = getLoginUser();
    HttpManager.post("https://app.lender.example/api/app/cust/addBankcard")
        .headers("token",user.getToken())
        .params("token",user.getToken())
        .params("userId",user.getUserId())
        .params("idName", fullName)
        .params("bankCode", bankCode)
        .params("bankNo", bankNumber)
        .params("ifscCode", ifscCode)
        .execute(new ApiCallback<CheckResult>() {
          @Override public void onStart() {
            super.onStart();
            showProgress();
          }

          @Override public void onSuccess(CheckResult result) {
            // Operation code "4" is recorded after every successful submit, whatever the check
            // result or action type.
            uploadOperationSafely("4");
            // With action type "02", a successful bind only closes the screen; otherwise the check
            // result picks the next step.
            if (!"02".equals(submitOrder.getActionType())) {
              // Only the string "1" counts as verified; any other value, including null, leads to
              // the not-verified toast.
              if ("1".equals(result.getCheckResult())){
                ApplyLoanActivity.start(BindCardActivity.this);
              }else {
                onCardNotVerified();
              }
            }
            // finish runs for every successful response, so this screen closes even when
            // verification failed.
            finish();
          }

          @Override public void onError(ApiException e) {
            dismissProgress();
            showToast(e.getMessage());
          }

          @Override public void onCompleted() {
            super.onCompleted();
            dismissProgress();
          }
        });
  }

  /** The server could not verify the account: the user is told so. */
  private void onCardNotVerified() {
    showToast(R.string.bankCardNotVerified);
  }

  /**
   * The three ids here match the listeners set up in the binding; a tap on the bank name refetches
   * the list each time.
   */
  @OnClick({ R.id.txt_bankName, R.id.tv_next, R.id.img_back }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.txt_bankName:
        loadBanks();
        break;
      case R.id.tv_next:
        submitBankCard();
        break;
      case R.id.img_back:
        finish();
        break;
    }
  }
}
