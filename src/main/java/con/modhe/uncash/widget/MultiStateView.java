package con.modhe.uncash.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import con.modhe.uncash.R;

/**
 * Shows one of four states over the same area: the content (its child from the layout), an error
 * view, an empty view or a loading view. The last three come from the app's layouts error_view,
 * empty_view and loading_view. The content state shows first.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    public View contentView;
    public View errorView;
    public View emptyView;
    public View loadingView;
    public int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        errorView = inflater.inflate(R.layout.error_view, this, false);
        emptyView = inflater.inflate(R.layout.empty_view, this, false);
        loadingView = inflater.inflate(R.layout.loading_view, this, false);
        addView(errorView);
        addView(emptyView);
        addView(loadingView);
        setViewState(VIEW_STATE_CONTENT);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content is the child the layout file put inside this view.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != errorView && child != emptyView && child != loadingView) {
                contentView = child;
            }
        }
        setViewState(viewState);
    }

    public View getView(int state) {
        switch (state) {
            case VIEW_STATE_CONTENT:
                return contentView;
            case VIEW_STATE_ERROR:
                return errorView;
            case VIEW_STATE_EMPTY:
                return emptyView;
            case VIEW_STATE_LOADING:
                return loadingView;
            default:
                return null;
        }
    }

    /**
     * Answers for the content while it shows, so that a SwipeRefreshLayout around this view only
     * starts a refresh when the content is scrolled to its top.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        if (viewState == VIEW_STATE_CONTENT && contentView != null) {
            return contentView.canScrollVertically(direction);
        }
        return super.canScrollVertically(direction);
    }

    public void setViewState(int state) {
        viewState = state;
        for (int s = VIEW_STATE_CONTENT; s <= VIEW_STATE_LOADING; s++) {
            View view = getView(s);
            if (view != null) {
                view.setVisibility(s == state ? View.VISIBLE : View.GONE);
            }
        }
    }
}
