package con.modhe.uncash.widget.actionSheet;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * Shows action sheets over one activity and keeps the sheet on screen, so that a new sheet
 * replaces the one before it.
 */
public class ActionSheetHelper {
    public Activity activity;
    public ActionSheetPlus actionSheet;

    public ActionSheetHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Lists the items; the listener hears the index of the tapped item in that list, then the
     * dismissal (isCancel true when the sheet closed without a choice).
     */
    public void showActionSheetList(List<String> items, ActionSheetListener listener) {
        if (activity.isFinishing()) {
            return;
        }
        if (actionSheet != null && actionSheet.isShowing()) {
            actionSheet.dismiss();
        }
        actionSheet = new ActionSheetPlus(activity, items, listener);
        actionSheet.show();
    }

    public interface ActionSheetListener {
        void onDismiss(ActionSheetPlus actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheetPlus actionSheet, View clickedView, int pos);
    }
}
