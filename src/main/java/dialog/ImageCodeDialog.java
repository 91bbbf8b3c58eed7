package dialog;

/**
 * The picture-code check before an SMS code is sent; a matching entry is reported to the
 * OnVerifiedListener.
 */
public class ImageCodeDialog extends VerifyDialog {
    public OnVerifiedListener onVerifiedListener;

    public void setOnVerifiedListener(OnVerifiedListener onVerifiedListener) {
        this.onVerifiedListener = onVerifiedListener;
    }

    @Override
    protected void onVerified() {
        if (onVerifiedListener != null) {
            onVerifiedListener.onVerified();
        }
    }

    public interface OnVerifiedListener {
        void onVerified();
    }
}
