package con.modhe.uncash.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button that counts down after it is tapped (or after start()), one step a second. While
 * counting it shows the remaining seconds with the count-down text and ignores taps; at the end it
 * shows the finish text. A tap starts the count itself unless setStartAuto(false) was called; the
 * caller's click listener still runs first.
 */
public class CountDownButton extends AppCompatTextView {
    public static final int COUNT_SECONDS = 60;

    public String defaultText;
    public String finishText;
    public String countDownText;
    public boolean startAuto = true;
    public boolean counting;
    public int remaining;
    public Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining <= 0) {
                stop();
                return;
            }
            showRemaining();
            handler.postDelayed(this, 1000);
        }
    };

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
        if (!counting) {
            setText(defaultText);
        }
    }

    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    public void setCountDownText(String countDownText) {
        this.countDownText = countDownText;
    }

    public void setStartAuto(boolean startAuto) {
        this.startAuto = startAuto;
    }

    @Override
    public boolean performClick() {
        // Taps during a count are ignored, so the code is not requested again.
        if (counting) {
            return false;
        }
        boolean handled = super.performClick();
        if (startAuto) {
            start();
        }
        return handled;
    }

    public void start() {
        if (counting) {
            return;
        }
        counting = true;
        remaining = COUNT_SECONDS;
        setEnabled(false);
        showRemaining();
        handler.postDelayed(tick, 1000);
    }

    private void stop() {
        handler.removeCallbacks(tick);
        counting = false;
        setEnabled(true);
        setText(TextUtils.isEmpty(finishText) ? defaultText : finishText);
    }

    private void showRemaining() {
        String text = countDownText == null ? "" : countDownText;
        // A text holding %d is used as a format; any other text follows the number.
        setText(text.contains("%d") ? String.format(text, remaining) : remaining + text);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (counting) {
            stop();
        }
        super.onDetachedFromWindow();
    }
}
