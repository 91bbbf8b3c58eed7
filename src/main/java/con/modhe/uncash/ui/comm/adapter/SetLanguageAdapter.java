/*
 * Lists LanguageType entries in a RecyclerView using item_set_language rows, showing each entry's
 * name and a marker image for entries whose isSeleted() is true. Row taps go to an optional
 * MyItemClickListener with the bound position. The adapter keeps no selection state of its own, so
 * a change of selection means updating the LanguageType flags and rebinding the rows.
 */
package con.modhe.uncash.ui.comm.adapter;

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

import con.modhe.uncash.R;
import con.modhe.uncash.utils.MyItemClickListener;
import con.modhe.uncash.utils.languagelib.LanguageType;

import java.util.List;

import androidx.annotation.NonNull;

public class SetLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<LanguageType> languageTypes;
    public Context context;
    public MyItemClickListener itemClickListener;


    public SetLanguageAdapter(List<LanguageType> languageTypes) {
        this.languageTypes = languageTypes;
    }

    /**
     * Read at bind time, so it affects only rows bound after it is set.
     */
    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return languageTypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        LanguageType languageType = languageTypes.get(position);
        // Each bind resets the marker and the name before applying this entry, because the holder
        // may be recycled from a row with other values. For example, a row that showed a selected
        // language and is reused for an unselected one would otherwise keep its marker visible.
        vh.ivLanguage.setVisibility(View.GONE);
        vh.tvLanguageName.setText("");
        if (languageType.isSeleted()) {
            vh.ivLanguage.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(languageType.getTypeName())) {
            vh.tvLanguageName.setText(languageType.getTypeName());
        }
        if (itemClickListener != null) {
            vh.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it to the parent; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_set_language, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_language_name)
        public TextView tvLanguageName;
        @BindView(R.id.iv_language)
        public ImageView ivLanguage;
        @BindView(R.id.rootLayout)
        public RelativeLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
