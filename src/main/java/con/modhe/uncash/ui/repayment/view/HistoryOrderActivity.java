/*
 * Shows the logged-in user's order history. onCreate builds an empty list shared with the nested
 * OrderAdapter, then loadOrderList posts order/orderList, and its success callback refills that
 * list in place, notifies the adapter and shows or hides the empty text. OrderAdapter binds each
 * row, adding the unit and day strings around the amount and term and choosing one status text out
 * of three. Tapping a row opens OrderDetailActivity with that order's id.
 */
package con.modhe.uncash.ui.repayment.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ApiCallback;

import com.zhouyou.http.exception.ApiException;

import app.ui.BaseActivity;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.data.model.repayment.Order;
import con.modhe.uncash.utils.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lists the user's orders (order/orderList); a row opens that order's detail.
 */
public class HistoryOrderActivity extends BaseActivity {

    public TextView tbTvTitile;
    public RecyclerView rvOrderList;
    /**
     * Visible only after a successful load returns no orders.
     */
    public TextView tvEmpty;

    /**
     * Refilled in place, because the adapter holds this list.
     */
    public List<Order> orders;
    public OrderAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HistoryOrderActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_order);
        tbTvTitile = findViewById(R.id.tb_tv_titile);
        rvOrderList = findViewById(R.id.rv_order_list);
        tvEmpty = findViewById(R.id.tv_empty);
        tbTvTitile.setText(R.string.historyOrderTitle);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orders = new ArrayList<>();
        // The adapter holds this same list object; onSuccess mutates it rather than replacing it
        // so the adapter sees the new rows.
        adapter = new OrderAdapter(orders);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.setAdapter(adapter);
        loadOrderList();
    }

    /**
     * Sends the token as header and parameter plus the user id; no page parameters are sent, so
     * one response carries the whole list.
     */
    private void loadOrderList() {
        User user = getLoginUser();
        HttpManager.post("order/orderList")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("userId", user.getUserId())
                .execute(new ApiCallback<List<Order>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onSuccess(List<Order> result) {
                        // Clearing first makes a repeated load replace rows instead of appending;
                        // a null result leaves the list empty and tvEmpty shown.
                        orders.clear();
                        if (result != null) {
                            orders.addAll(result);
                        }
                        // Redraws every row, which is required because the list the adapter reads
                        // was mutated in place.
                        adapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgress();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On error the overlay is hidden and the message toasted; rows from an
                        // earlier load stay on screen.
                        dismissProgress();
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * One row per order: id, date, amount, term and its status (settled, else loan, else approval
     * description).
     */
    public static class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

        /**
         * The activity's orders list itself, so getItemCount reads its current size on every call.
         */
        public List<Order> items;

        public OrderAdapter(List<Order> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order_history, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Declared final so the click listener created below captures this row's order.
            final Order order = items.get(position);
            Context context = holder.itemView.getContext();
            holder.txtOrderId.setText(order.getOrderId() == null ? "" : order.getOrderId());
            holder.txtApplyDate.setText(order.getApplyDate() == null ? "" : order.getApplyDate());
            // An empty or null amount shows nothing instead of a bare unit; otherwise the unit
            // string is put in front, e.g. "5000" shows as the unit followed by 5000, and the term
            // gets the days string after it.
            holder.txtLoanAmount.setText(TextUtils.isEmpty(order.getLoanAmount()) ? ""
                    : context.getString(R.string.unit) + order.getLoanAmount());
            holder.txtLoanTerm.setText(TextUtils.isEmpty(order.getApplyDuration()) ? ""
                    : order.getApplyDuration() + context.getString(R.string.days));
            // The first non-empty description wins, in the order settle, loan, approval: e.g.
            // settle "" and loan "Disbursed" shows "Disbursed" and the approval text is ignored;
            // if all are empty the status may be null, which is shown as "".
            String status = order.getSettleStatusDesc();
            if (TextUtils.isEmpty(status)) {
                status = order.getLoanStatusDesc();
            }
            if (TextUtils.isEmpty(status)) {
                status = order.getApprovalStatusDesc();
            }
            holder.txtStatus.setText(status == null ? "" : status);
            // A new listener is set on every bind so a recycled row opens the order it now shows,
            // not the one it was bound to before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetailActivity.start(v.getContext(), order.getOrderId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Holds the five text views looked up once per inflated row, so binding does not search
         * the view tree again.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public TextView txtOrderId;
            public TextView txtApplyDate;
            public TextView txtLoanAmount;
            public TextView txtLoanTerm;
            public TextView txtStatus;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                txtOrderId = itemView.findViewById(R.id.txt_order_id);
                txtApplyDate = itemView.findViewById(R.id.txt_apply_date);
                txtLoanAmount = itemView.findViewById(R.id.txt_loan_amount);
                txtLoanTerm = itemView.findViewById(R.id.txt_loan_term);
                txtStatus = itemView.findViewById(R.id.txt_status);
            }
        }
    }
}
