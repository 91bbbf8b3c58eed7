/*
 * Shows a confirm dialog that displays a name and a card number above cancel and confirm buttons.
 * The fragment inflates its layout and binds the view fields; the code that opens the dialog reads
 * those fields to set text and click handling.
 */
package con.modhe.uncash.ui.auth.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import con.modhe.uncash.R;

/**
 * Dialog showing name, card number and cancel/confirm buttons. This class inflates and binds the
 * layout and wires no listeners itself.
 */
public class IDCardConfirmDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_card_number)
    public TextView tvCardNumber;
    @BindView(R.id.ll_id_card_info)
    public LinearLayout llIdCardInfo;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.ll_button)
    public LinearLayout llButton;
    @BindView(R.id.iv_close)
    public ImageView ivClose;

    /**
     * Inflates with attachToRoot false because the framework adds the returned view to the dialog,
     * then binds that view so the fields are set before onCreateView returns.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_id_card_confirm, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
