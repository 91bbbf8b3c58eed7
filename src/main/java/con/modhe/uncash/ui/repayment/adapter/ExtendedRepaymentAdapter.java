/*
 * Shows one row per ExtendOrderDetail with five text fields: order id, apply date, repayment
 * amount, extend duration and extended end date. There is no footer or second view type, so
 * onCreateViewHolder always inflates the same row layout and every holder passed to
 * onBindViewHolder is a ViewHolder. Each bind copies only non-empty values into freshly cleared
 * views.
 */
package con.modhe.uncash.ui.repayment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.repayment.ExtendOrderDetail;

import java.util.List;

import androidx.annotation.NonNull;

public class ExtendedRepaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must not be null. Its size is the item count, so an empty list shows no rows.
     */
    public List<ExtendOrderDetail> items;
    public Context context;

    public ExtendedRepaymentAdapter(List<ExtendOrderDetail> items) {
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ExtendOrderDetail info = items.get(position);
        // All five fields are cleared before filling because recycled holders keep their old text.
        // A detail with an empty apply date then shows a blank date instead of another order's
        // date.
        viewHolder.txtOrderId.setText("");
        viewHolder.txtApplicationDate.setText("");
        viewHolder.txtRepaymentAmount.setText("");
        viewHolder.txtExtendsTimes.setText("");
        viewHolder.txtUpdatedDueDate.setText("");
        // Each value is shown as the string it arrives in, without formatting. A null or empty
        // value leaves its cleared field blank.
        if (!TextUtils.isEmpty(info.getOrderId())) {
            viewHolder.txtOrderId.setText(info.getOrderId());
        }
        if (!TextUtils.isEmpty(info.getApplyDate())) {
            viewHolder.txtApplicationDate.setText(info.getApplyDate());
        }
        if (!TextUtils.isEmpty(info.getRepaymentAmt())) {
            viewHolder.txtRepaymentAmount.setText(info.getRepaymentAmt());
        }
        if (!TextUtils.isEmpty(info.getExtendDuration())) {
            viewHolder.txtExtendsTimes.setText(info.getExtendDuration());
        }
        if (!TextUtils.isEmpty(info.getExtendEndDate())) {
            viewHolder.txtUpdatedDueDate.setText(info.getExtendEndDate());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored on every holder creation, so it always refers to the parent's most recent
        // context.
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_extendorder, parent, false);
        return new ViewHolder(itemView);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_orderId)
        public TextView txtOrderId;
        @BindView(R.id.txt_application_date)
        public TextView txtApplicationDate;
        @BindView(R.id.txt_repayment_amount)
        public TextView txtRepaymentAmount;
        @BindView(R.id.txt_extendsTimes)
        public TextView txtExtendsTimes;
        @BindView(R.id.txt_updated_due_date)
        public TextView txtUpdatedDueDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
