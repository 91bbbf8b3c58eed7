/*
 * Shows an animated success image in a dialog that cannot be dismissed by touch or back, then
 * after 4000 ms closes itself and returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which
 * finishes any activities above an existing MainActivity. The delayed step is posted on the shared
 * handler, and onDestroy removes it so the redirect cannot run after the dialog is destroyed.
 */
package con.modhe.uncash.ui.repayment.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import con.modhe.uncash.R;
import con.modhe.uncash.ui.main.MainActivity;

import app.ui.BaseDialogFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SubmitSuccessDialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_gif)
    public ImageView ivGif;
    /**
     * The no-argument Handler is tied to the looper of the thread that creates the fragment.
     */
    public Handler handler = new Handler();

    private void showSuccessAndRedirect() {
        // The transparent background leaves only the image visible. Turning off both cancel paths
        // makes the timed redirect the only way the dialog closes.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);

        Glide.with(this).load(R.mipmap.gif_jump_main).into(ivGif);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);
            }
        }, 4000);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_submit_success, container, false);
        ButterKnife.bind(this, view);

        // This runs after ButterKnife.bind, so ivGif is already set when Glide loads into it.
        showSuccessAndRedirect();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null as the token removes every pending callback and message, including the
        // redirect.
        handler.removeCallbacksAndMessages(null);
    }
}
