/*
 * Shows a list of address strings in a RecyclerView, one item_address row per entry, and reports
 * row taps to an optional listener along with the row's position. onCreateViewHolder inflates the
 * row and lets ButterKnife fill the ViewHolder fields; onBindViewHolder then writes the text and
 * attaches the click handler. The constructor keeps the caller's list by reference, so later
 * changes to that list show up only after the adapter is notified.
 */
package con.modhe.uncash.ui.comm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import con.modhe.uncash.R;
import con.modhe.uncash.utils.MyItemClickListener;

import java.util.List;

import androidx.annotation.NonNull;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> addresses;
    public Context context;
    public MyItemClickListener itemClickListener;

    public AddressAdapter(List<String> addresses) {
        this.addresses = addresses;
    }

    /**
     * Takes effect only for rows bound after this call, because onBindViewHolder reads the field
     * at the moment it attaches the handler.
     */
    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        // Clearing first stops a recycled row from keeping the previous address when this entry is
        // null or empty.
        vh.tvName.setText("");
        if (!TextUtils.isEmpty(addresses.get(position))) {
            vh.tvName.setText(addresses.get(position));
        }
        if (itemClickListener != null) {
            vh.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when the row was bound, not one looked up at
                    // tap time.
                    itemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.root_layout)
        public RelativeLayout rootLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
