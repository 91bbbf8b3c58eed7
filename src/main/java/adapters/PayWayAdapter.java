/*
 * Builds the grid cells for a list of payment methods and tracks which one is selected. getView
 * reuses a recycled TextView when it gets one, or creates and sizes a new cell, then sets the text
 * from the AppConfig at that position and restyles the cell. The cell at selectedIndex gets the
 * primary colour for its text and a 2dp border in the same colour; every other cell gets dark text
 * and a 1dp light grey border. setSelectedIndex only stores the index, so the caller must call
 * notifyDataSetChanged for the highlight to move.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.repayment.AppConfig;

/**
 * Grid cells for the payment methods, one per AppConfig, showing its value. The list is the
 * caller's own instance, so refilling it and calling notifyDataSetChanged redraws the grid. The
 * first method starts selected; the selected cell is drawn in the primary colour.
 */
public class PayWayAdapter extends BaseAdapter {
    public Context context;
    public List<AppConfig> appConfigs;
    /**
     * Starts at 0, so the first cell is drawn selected. Nothing checks it against getCount: an
     * index that is negative or past the end matches no position, and no cell is highlighted.
     */
    public int selectedIndex = 0;

    public PayWayAdapter(Context context, List<AppConfig> appConfigs) {
        this.context = context;
        this.appConfigs = appConfigs;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only stores the index. The grid keeps the old highlight until notifyDataSetChanged makes it
     * call getView again.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return appConfigs.size();
    }

    @Override
    public AppConfig getItem(int position) {
        return appConfigs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        // Size, padding and layout params are set only when a new cell is made. A recycled cell
        // already has them, so only its text and colours are reset below.
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            cell.setMinHeight(dp(48));
            cell.setPadding(dp(8), dp(8), dp(8), dp(8));
            // AbsListView.LayoutParams because the cell is placed directly in the adapter view.
            // The cell fills the column width, and its height follows the text with a 48dp
            // minimum.
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        AppConfig appConfig = appConfigs.get(position);
        cell.setText(appConfig.getValue());
        boolean selected = position == selectedIndex;
        int color = ContextCompat.getColor(context, selected ? R.color.colorPrimary : R.color.color333);
        cell.setTextColor(color);
        // A new drawable for each bind, so the border width and colour set below belong to this
        // cell alone.
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.white));
        background.setCornerRadius(dp(4));
        background.setStroke(dp(selected ? 2 : 1), selected ? color : Color.LTGRAY);
        cell.setBackground(background);
        return cell;
    }

    /**
     * Converts dp to pixels with the display density and rounds to the nearest pixel. For example,
     * 48dp at density 2.0 gives 96px, and 4dp at density 1.5 gives 6px.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
