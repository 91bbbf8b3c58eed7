/*
 * Shows the extensions recorded for one order. onCreate reads the order id from the launching
 * intent, hands an empty list to the adapter and then calls loadExtendList, whose success callback
 * refills that same list and shows or hides the empty-state text. A progress overlay covers the
 * request from its start until completion or error. The id is read before loadExtendList runs
 * because the request sends it.
 */
package con.modhe.uncash.ui.repayment.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ApiCallback;

import com.zhouyou.http.exception.ApiException;

import app.ui.BaseActivity;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.data.model.repayment.ExtendOrderDetail;
import con.modhe.uncash.ui.repayment.adapter.ExtendedRepaymentAdapter;
import con.modhe.uncash.utils.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

/**
 * Lists the extensions of one order (order/extendList), one ExtendedRepaymentAdapter row each.
 */
public class ExtendedRepaymentActivity extends BaseActivity {

    public TextView tbTvTitile;
    public RecyclerView rvExtendList;
    /**
     * Made visible only when a successful load leaves the list empty, and hidden after a non-empty
     * load; an error leaves it as it was.
     */
    public TextView tvEmpty;

    /**
     * Refilled in place, because the adapter holds this list.
     */
    public List<ExtendOrderDetail> extendOrders;
    public ExtendedRepaymentAdapter adapter;
    /**
     * Null when the intent had no "orderId" extra; the request then sends an empty string in its
     * place.
     */
    public String orderId;

    /**
     * Opens the extension list of the given order; the id travels under the "orderId" extra.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ExtendedRepaymentActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extended_repayment);
        tbTvTitile = findViewById(R.id.tb_tv_titile);
        rvExtendList = findViewById(R.id.rv_extend_list);
        tvEmpty = findViewById(R.id.tv_empty);
        tbTvTitile.setText(R.string.extendedRepaymentTitle);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderId = getIntent().getStringExtra("orderId");
        extendOrders = new ArrayList<>();
        // The adapter gets this exact list object, so the clear and addAll in onSuccess are what
        // it displays; assigning a new list to extendOrders would leave the adapter showing the
        // old one.
        adapter = new ExtendedRepaymentAdapter(extendOrders);
        rvExtendList.setLayoutManager(new LinearLayoutManager(this));
        rvExtendList.setAdapter(adapter);
        loadExtendList();
    }

    /**
     * Posts order/extendList with the login token both as a header and as a parameter, together
     * with the user id and order id.
     */
    private void loadExtendList() {
        User user = getLoginUser();
        HttpManager.post("order/extendList")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("userId", user.getUserId())
                .params("orderId", orderId == null ? "" : orderId)
                .execute(new ApiCallback<List<ExtendOrderDetail>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onSuccess(List<ExtendOrderDetail> result) {
                        // Clearing before adding replaces the rows instead of appending, so a
                        // second load does not duplicate them; a null result ends as an empty
                        // list.
                        extendOrders.clear();
                        if (result != null) {
                            extendOrders.addAll(result);
                        }
                        // Needed because the list was changed in place and the adapter is not told
                        // of it any other way.
                        adapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(extendOrders.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgress();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The overlay is hidden here as well and the server message shown as a
                        // toast; the rows already listed stay.
                        dismissProgress();
                        showToast(e.getMessage());
                    }
                });
    }
}
