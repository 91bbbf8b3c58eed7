/*
 * Lists the logged-in user's bank cards in a vertical RecyclerView. onCreate builds an empty list
 * and hands it to BankCardListAdapter. loadBankCards refills that same list from the server and
 * tells the adapter it changed. Loading runs on every onResume and on each swipe-to-refresh, and
 * the completion callback stops both the refresh spinner and the progress dialog.
 */
package con.modhe.uncash.ui.repayment.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.zhouyou.http.exception.ApiException;

import app.ui.BaseActivity;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.data.model.repayment.Bankcard;
import con.modhe.uncash.ui.repayment.adapter.BankCardListAdapter;
import con.modhe.uncash.utils.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public class BankCardListActivity extends BaseActivity {
  @BindView(R.id.img_back) public ImageView imgBack;
  @BindView(R.id.tb_tv_titile) public TextView tbTvTitile;
  @BindView(R.id.rv_card_list) public RecyclerView rvCardList;
  @BindView(R.id.refresh_layout) public SwipeRefreshLayout refreshLayout;

  /**
   * The adapter holds this same list by reference, so it is cleared and refilled in place;
   * assigning a new list would leave the adapter showing the old one.
   */
  public List<Bankcard> bankcards;
  public BankCardListAdapter adapter;

  public static void start(Context context) {
    context.startActivity(new Intent(context, BankCardListActivity.class));
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bank_card_list);
    ButterKnife.bind(this);
    tbTvTitile.setText(R.string.bankListAccount);
    bankcards = new ArrayList<>();
    adapter = new BankCardListAdapter(bankcards);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rvCardList.setLayoutManager(layoutManager);
    rvCardList.setAdapter(adapter);

    // A pull gesture reloads through the same request used by onResume.
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        loadBankCards();
      }
    });
  }

  /**
   * Fetches the current user's bank cards; getLoginUser must return a user, whose token goes both
   * as a header and as a parameter.
   */
  private void loadBankCards() {
    User user = getLoginUser();
    HttpManager.post("https://app.lender.example/api/app/cust/bankCardList")
        .headers("token",user.getToken())
        .params("token",user.getToken())
        .params("userId",user.getUserId())
        .execute(new ApiCallback<List<Bankcard>>() {
          @Override public void onStart() {
            super.onStart();
            showProgress();
          }

          @Override public void onSuccess(List<Bankcard> result) {
            // The list is cleared first, so a null result shows an empty list rather than the
            // previous cards.
            bankcards.clear();
            if (result != null){
              bankcards.addAll(result);
            }
            // A full refresh is signalled because the whole list may have changed.
            adapter.notifyDataSetChanged();
          }

          @Override public void onError(ApiException e) {
            dismissProgress();
            showToast(e.getMessage());
          }

          @Override public void onCompleted() {
            super.onCompleted();
            // Stops the swipe indicator started by a pull gesture; when the load came from
            // onResume, the indicator is already off.
            refreshLayout.setRefreshing(false);
            dismissProgress();
          }
        });
  }

  @Override public void onResume() {
    // onCreate does not fetch, so this call also performs the first load, and each return to the
    // screen reloads the cards.
    super.onResume();
    loadBankCards();
  }

  /**
   * Only the back icon is bound here, and it simply closes the screen.
   */
  @OnClick({ R.id.img_back }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
    }
  }
}
