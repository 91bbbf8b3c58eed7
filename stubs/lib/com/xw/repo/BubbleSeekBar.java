/*
 * Draws no bubble: a platform SeekBar at positions 0..round(max - min) stands for the value min +
 * position, capped at max. A change made from code reports onProgressChanged, then
 * getProgressOnFinally, both with fromUser false. A drag reports onProgressChanged and, on
 * release, getProgressOnActionUp and getProgressOnFinally with true. The building flag mutes the
 * SeekBar's own callback while build() resets range and value, so build() reports only once.
 */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the BubbleSeekBar widget (a small stand-in): a float range min..max picked in
 * whole steps of 1 on a platform SeekBar. Set the range through getConfigBuilder()...build().
 */
public class BubbleSeekBar extends LinearLayout {

    private final SeekBar seekBar;
    private float min = 0f;
    private float max = 100f;
    private OnProgressChangedListener listener;
    private boolean building;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        seekBar.setMax(steps());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int step, boolean fromUser) {
                if (!building) notifyChanged(fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener == null) return;
                listener.getProgressOnActionUp(BubbleSeekBar.this, getProgress(), getProgressFloat());
                listener.getProgressOnFinally(BubbleSeekBar.this, getProgress(), getProgressFloat(), true);
            }
        });
    }

    private void notifyChanged(boolean fromUser) {
        if (listener == null) return;
        listener.onProgressChanged(this, getProgress(), getProgressFloat(), fromUser);
        if (!fromUser) {
            listener.getProgressOnFinally(this, getProgress(), getProgressFloat(), false);
        }
    }

    private int steps() {
        return Math.max(0, Math.round(max - min));
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    public void setProgress(float progress) {
        seekBar.setProgress(Math.round(Math.max(min, Math.min(max, progress)) - min));
    }

    public int getProgress() {
        return Math.round(getProgressFloat());
    }

    public float getProgressFloat() {
        return Math.min(max, min + seekBar.getProgress());
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Collects a range and a value; build() puts them on the bar.
     */
    public class ConfigBuilder {

        private float min = BubbleSeekBar.this.min;
        private float max = BubbleSeekBar.this.max;
        private float progress = getProgressFloat();

        public ConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public ConfigBuilder progress(float progress) {
            this.progress = progress;
            return this;
        }

        /**
         * Applies the range and value, then reports the value once (fromUser false).
         */
        public void build() {
            building = true;
            BubbleSeekBar.this.min = min;
            BubbleSeekBar.this.max = Math.max(min, max);
            seekBar.setMax(steps());
            setProgress(progress);
            building = false;
            notifyChanged(false);
        }
    }

    public interface OnProgressChangedListener {

        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /**
     * Empty implementations, so a caller overrides only what it needs.
     */
    public abstract static class OnProgressChangedListenerAdapter implements OnProgressChangedListener {

        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }
    }
}
