package con.modhe.uncash.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import con.modhe.uncash.R;

/**
 * A step indicator: one labelled node per step on a line. The first selectIndex nodes, and the
 * line between them, are drawn as done; selectIndex equal to the node count means every step is
 * done.
 */
public class AuthProgressbar extends View {
    public List<String> nodeList = new ArrayList<>();
    public int selectIndex;
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int doneColor;
    public int todoColor;
    public float nodeRadius;
    public float lineWidth;
    public float textGap;

    public AuthProgressbar(Context context) {
        this(context, null);
    }

    public AuthProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        doneColor = ContextCompat.getColor(context, R.color.colorCompleteAuth);
        todoColor = ContextCompat.getColor(context, R.color.color333);
        nodeRadius = dp(6);
        lineWidth = dp(2);
        textGap = dp(8);
        linePaint.setStrokeWidth(lineWidth);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setNodeList(List<String> nodeList) {
        this.nodeList = nodeList == null ? new ArrayList<String>() : nodeList;
        requestLayout();
        invalidate();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = Math.max(0, Math.min(selectIndex, nodeList.size()));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int height = (int) Math.ceil(getPaddingTop() + nodeRadius * 2 + textGap + (fm.descent - fm.ascent)
                + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = nodeList.size();
        if (count == 0) {
            return;
        }
        // Each node sits in the middle of an equal share of the width.
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float cy = getPaddingTop() + nodeRadius;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textBaseline = cy + nodeRadius + textGap - fm.ascent;
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + slot * i + slot / 2;
            boolean done = i < selectIndex;
            if (i < count - 1) {
                linePaint.setColor(i + 1 < selectIndex ? doneColor : todoColor);
                canvas.drawLine(cx, cy, cx + slot, cy, linePaint);
            }
            nodePaint.setColor(done ? doneColor : todoColor);
            canvas.drawCircle(cx, cy, nodeRadius, nodePaint);
            textPaint.setColor(done ? doneColor : todoColor);
            String label = nodeList.get(i) == null ? "" : nodeList.get(i);
            canvas.drawText(label, cx, textBaseline, textPaint);
        }
    }
}
