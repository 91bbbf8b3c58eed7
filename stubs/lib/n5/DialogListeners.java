package n5;

/**
 * Stand-in for a UI library's dialog-action listener (a small stand-in), used with
 * {@link MessageDialog}.
 */
public class DialogListeners {

    /**
     * Called when a dialog button is tapped; index is the button's place in the order the
     * actions were added. The dialog stays open unless the listener dismisses it.
     */
    public interface OnButtonClickListener {
        void onClick(MessageDialog dialog, int index);
    }
}
