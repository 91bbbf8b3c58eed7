/*
 * Builds the sheet in code: onCreate lays out a scrollable column of item rows, a separate cancel
 * row and a bottom-anchored full-width window. Taps on items go to the listener's
 * onOtherButtonClick. Every way of closing, whether item, cancel, back or outside tap, ends in the
 * single dismiss listener, which reports isCancel. The isCancel flag is the state shared between
 * the row click handlers and that dismiss listener.
 */
package con.modhe.uncash.widget.actionSheet;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import con.modhe.uncash.R;

/**
 * A sheet at the bottom of the screen: one row per item, then a cancel row. Tapping an item
 * reports it and closes the sheet; cancel, back or a tap outside close it as cancelled.
 */
public class ActionSheetPlus extends AppCompatDialog {
    public List<String> items;
    public ActionSheetHelper.ActionSheetListener listener;
    /**
     * Starts true and is cleared only by an item tap, so the cancel row, back and outside taps all
     * reach onDismiss as cancelled.
     */
    public boolean isCancel = true;

    public ActionSheetPlus(Context context, List<String> items, ActionSheetHelper.ActionSheetListener listener) {
        super(context);
        // A null list becomes empty, so the sheet then shows only the cancel row.
        this.items = items == null ? new ArrayList<String>() : items;
        this.listener = listener;
        // The window feature has to be requested before onCreate calls setContentView, which is
        // why it sits in the constructor.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        // This listener fires for every dismissal path; after an item tap the listener hears
        // onOtherButtonClick first, then onDismiss with false.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (ActionSheetPlus.this.listener != null) {
                    ActionSheetPlus.this.listener.onDismiss(ActionSheetPlus.this, isCancel);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int white = ContextCompat.getColor(context, R.color.white);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(white);
        for (int i = 0; i < items.size(); i++) {
            // A final copy of the index for the click handler; each row reports its own position.
            final int pos = i;
            TextView row = row(context, items.get(i));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before dismiss() so that the dismiss listener, run during dismissal,
                    // already sees false.
                    isCancel = false;
                    if (listener != null) {
                        listener.onOtherButtonClick(ActionSheetPlus.this, v, pos);
                    }
                    dismiss();
                }
            });
            // A divider goes before every row except the first, so n items give n-1 one-pixel
            // lines.
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.LTGRAY);
                list.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        // Long lists scroll inside at most two thirds of the screen.
        int maxHeight = context.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        // Estimates the list height from the 48dp minimum row height plus a 1px divider per row.
        // At density 3 a row counts 145px, so 20 items give 2900px; on a 2400px-high screen the
        // cap is 1600px, and the scroll view is fixed at that height.
        int rowsHeight = items.size() * (dp(48) + 1);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                rowsHeight > maxHeight ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT));

        // The label comes from the platform's own cancel string.
        TextView cancel = row(context, context.getString(android.R.string.cancel));
        cancel.setBackgroundColor(white);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The gap shows through to the dim background, because root has no colour and the window
        // is made transparent.
        cancelParams.topMargin = dp(8);
        root.addView(cancel, cancelParams);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Only the white rows stay visible, with no default dialog frame around them.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Full width with wrapped height keeps the sheet at the bottom edge, as tall as its
            // content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView row(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setMinHeight(dp(48));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(ContextCompat.getColor(context, R.color.color333));
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Rounds to whole pixels; for example, 48dp at density 2.0 gives 96px.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics()));
    }
}
