package n5;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a UI library's message dialog (a small stand-in), built on androidx AlertDialog:
 * a title, a message and up to three actions shown left to right in the order added. Tapping an
 * action calls its listener only; the listener decides whether to dismiss.
 */
public class MessageDialog extends AlertDialog {

    private static final int[] BUTTONS = {BUTTON_NEUTRAL, BUTTON_NEGATIVE, BUTTON_POSITIVE};

    private final List<DialogListeners.OnButtonClickListener> listeners;

    protected MessageDialog(Context context, List<DialogListeners.OnButtonClickListener> listeners) {
        super(context);
        this.listeners = listeners;
    }

    /** The AlertDialog button that shows the action added at index. */
    static int buttonFor(int index, int count) {
        return BUTTONS[BUTTONS.length - count + index];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < listeners.size(); i++) {
            final int index = i;
            getButton(buttonFor(i, listeners.size())).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listeners.get(index).onClick(MessageDialog.this, index);
                }
            });
        }
    }

    public static class MessageDialogBuilder {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private final List<CharSequence> actionTexts = new ArrayList<>();
        private final List<DialogListeners.OnButtonClickListener> listeners = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(int resId) {
            return setTitle(context.getText(resId));
        }

        public MessageDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(int resId) {
            return setMessage(context.getText(resId));
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder addAction(int resId, DialogListeners.OnButtonClickListener listener) {
            return addAction(context.getText(resId), listener);
        }

        public MessageDialogBuilder addAction(CharSequence text, DialogListeners.OnButtonClickListener listener) {
            if (actionTexts.size() == BUTTONS.length) {
                throw new IllegalStateException("MessageDialog holds at most " + BUTTONS.length + " actions");
            }
            actionTexts.add(text);
            listeners.add(listener);
            return this;
        }

        public MessageDialog create() {
            MessageDialog dialog = new MessageDialog(context, new ArrayList<>(listeners));
            dialog.setTitle(title);
            dialog.setMessage(message);
            for (int i = 0; i < actionTexts.size(); i++) {
                dialog.setButton(buttonFor(i, actionTexts.size()), actionTexts.get(i),
                        (DialogInterface.OnClickListener) null);
            }
            return dialog;
        }

        public MessageDialog show() {
            MessageDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
