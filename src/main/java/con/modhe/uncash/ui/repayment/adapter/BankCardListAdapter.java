/*
 * Lists bank cards in a RecyclerView, followed by one footer row whose text opens the bind-card
 * screen. Item count and view type both compare the position with items.size(). Every position
 * below that size is a card row, and the single position equal to it is the footer.
 * onBindViewHolder picks holders by the same rule, and onCreateViewHolder picks them by view type.
 * The context used for Glide and drawables is captured when a holder is created, which
 * RecyclerView does before binding it.
 */
package con.modhe.uncash.ui.repayment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.repayment.Bankcard;
import con.modhe.uncash.ui.repayment.view.BindCardActivity;

import java.util.List;

import androidx.annotation.NonNull;

public class BankCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every count, type and bind call, so it must not be null. An empty list still yields
     * the footer.
     */
    public List<Bankcard> items;
    public Context context;

    /**
     * Two distinct view types let RecyclerView keep separate pools for footer and card holders.
     */
    public final int footerViewType = 111;
    public final int itemViewType = 333;

    public BankCardListAdapter(List<Bankcard> items) {
        this.items = items;

    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so two cards give a count of 3.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with two cards: positions 0 and 1 return itemViewType, and position 2 returns
        // footerViewType.
        if (position < items.size()) {
            return itemViewType;
        }
        return footerViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < items.size()) {
            ViewHolder viewHolder = (ViewHolder) holder;
            Bankcard info = items.get(position);
            // Both texts are reset first because holders are reused. Otherwise a card without a
            // code or number would keep the previous card's text.
            viewHolder.tvCardNumber.setText("");
            viewHolder.tvBankName.setText("");
            Glide.with(context).load(info.getLogoUrl()).into(viewHolder.ivLogo);
            if (!TextUtils.isEmpty(info.getBankCode())) {
                viewHolder.tvBankName.setText(info.getBankCode());
            }
            if (!TextUtils.isEmpty(info.getCardNo())) {
                String cardNo = info.getCardNo();
                // Only the last four characters are shown, so "1234567890" becomes "**** **** ****
                // 7890". A number of five or fewer characters leaves the field blank.
                if (cardNo.length() > 5) {
                    viewHolder.tvCardNumber.setText("**** **** **** " + cardNo.substring(cardNo.length() - 4, cardNo.length()));
                }
            }
            // Every card row gets the same background drawable, whatever its bank.
            viewHolder.rlBankCard.setBackground(context.getResources().getDrawable(R.drawable.bg_cmb));
        } else {
            ViewFooterHolder viewFooterHolder = (ViewFooterHolder) holder;
            // The listener is set again on each bind, replacing the previous one. It starts the
            // screen with the clicked view's context.
            viewFooterHolder.txtChangeBank.setOnClickListener(
                    /**
                     * 切换银行卡
                     * */
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BindCardActivity.start(view.getContext());
                        }
                    }
            );
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for onBindViewHolder, which needs it for Glide and for resources.
        context = parent.getContext();
        if (viewType == footerViewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_bank_card_footer, parent, false);
            return new ViewFooterHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_bank_card, parent, false);
            return new ViewHolder(itemView);
        }
    }

    public class ViewFooterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_change_bank)
        public TextView txtChangeBank;

        public ViewFooterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        public ImageView ivLogo;
        @BindView(R.id.tv_bank_name)
        public TextView tvBankName;
        @BindView(R.id.card_type)
        public TextView cardType;
        @BindView(R.id.tv_card_number)
        public TextView tvCardNumber;
        @BindView(R.id.rl_bank_card)
        public RelativeLayout rlBankCard;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
