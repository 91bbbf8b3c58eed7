/*
 * Robolectric tests for the base classes callers extend. PageFragment is a minimal BaseWebFragment
 * subclass hosted in a started activity: the test checks that the base loads getUrl into a WebView
 * placed under getWebParent, forwards page titles, and shows an error view that a tap clears. The
 * other tests check BasePresenter's attach and detach rules, that EmptyRefreshListener's methods
 * do nothing unless overridden, and sample inputs and outputs of the RegularUtil helpers.
 */
package con.modhe.uncash;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.refresh.EmptyRefreshListener;
import app.refresh.RefreshListener;
import app.ui.BaseWebFragment;
import con.modhe.uncash.mvp.BasePresenter;
import con.modhe.uncash.ui.auth.view.CreditAuthActivity;
import con.modhe.uncash.utils.RegularUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Job 24: the base pieces that callers build on. */
@RunWith(RobolectricTestRunner.class)
public class BasePiecesTest extends AppTestSupport {

    /** A page as a caller would write one: its own parent view and URL. */
    public static class PageFragment extends BaseWebFragment {
        /**
         * Each title the base fragment forwards, in arrival order.
         */
        final List<String> titles = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare FrameLayout as the fragment's root; getWebParent hands it to the base class
            // as the WebView's container.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public ViewGroup getWebParent() {
            // getView returns the frame only once onCreateView has returned.
            return (ViewGroup) getView();
        }

        @Override
        public String getUrl() {
            return server.origin() + "/api/app/about";
        }

        @Override
        public void onWebTitleReceived(WebView webView, String title) {
            titles.add(title);
        }
    }

    /**
     * Depth-first search returning the first WebView under view, or null.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void webFragmentSubclassLoadsItsUrlAndShowsDefaultErrorPage() {
        // The activity only serves as a host; the fragment goes into its content view.
        CreditAuthActivity host = start(CreditAuthActivity.class, new Intent());
        PageFragment page = new PageFragment();
        // commitNow runs the transaction synchronously, so the view and its WebView exist for the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        WebView web = findWebView(page.getView());
        assertEquals(page.getUrl(), shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the chrome client's title callback is called by
        // hand.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "About us");
        assertEquals("About us", page.titles.get(0));

        String errorText = host.getString(R.string.web_error);
        assertFalse(visibleTexts(page.getView()).contains(errorText));
        // Error code -2 with a DNS failure message goes through the four-argument onReceivedError,
        // and afterwards the error text appears in the page.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", page.getUrl());
        assertTrue(visibleTexts(page.getView()).contains(errorText));
        ViewGroup frame = (ViewGroup) web.getParent();
        // The error view is the last child of the WebView's parent, and tapping it hides the error
        // text again.
        frame.getChildAt(frame.getChildCount() - 1).performClick();
        assertFalse(visibleTexts(page.getView()).contains(errorText));
    }

    @Test
    public void presenterChecksAttachedViewAndRefreshListenerIsNoOp() {
        CreditAuthActivity view = start(CreditAuthActivity.class, new Intent());
        // A new presenter has no view, so checkViewAttached throws.
        BasePresenter<CreditAuthActivity> presenter = new BasePresenter<>();
        try {
            presenter.checkViewAttached();
            fail("no view attached");
        } catch (BasePresenter.MvpViewNotAttachedException expected) {
            // expected
        }
        presenter.attachView(view);
        presenter.checkViewAttached();
        // getView returns the attached view itself, and null after detachView.
        assertSame(view, presenter.getView());
        presenter.detachView();
        assertNull(presenter.getView());
        try {
            presenter.checkViewAttached();
            fail("view detached");
        } catch (BasePresenter.MvpViewNotAttachedException expected) {
            // expected
        }

        final List<RefreshState> states = new ArrayList<>();
        // Only onStateChanged is overridden, so every other call below, even with a null layout,
        // must neither throw nor record anything, which leaves exactly one state.
        RefreshListener listener = new EmptyRefreshListener() {
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                states.add(newState);
            }
        };
        listener.onHeaderMoving(null, 0.5f, 10, 100, 200);
        listener.onHeaderReleased(null, 100, 200);
        listener.onHeaderFinish(null, true);
        listener.onFooterMoving(null, 0.5f, 10, 100, 200);
        listener.onFooterReleased(null, 100, 200);
        listener.onFooterFinish(null, false);
        listener.onHeaderStartAnimator(null, 1f, 100, 100, 200);
        listener.onFooterStartAnimator(null, 1f, 100, 100, 200);
        listener.onLoadStart(null);
        listener.onRefreshCompleted(null);
        listener.onStateChanged(null, RefreshState.None, RefreshState.Refreshing);
        assertEquals(1, states.size());
        assertEquals(RefreshState.Refreshing, states.get(0));
    }

    @Test
    public void regularUtilHelpersGiveTheResultsTheirCommentsState() {
        // In these examples trimTelNum keeps the last eleven digits: 1259313800138000 and "+86
        // 138-0013-8000" (digits 8613800138000) both give 13800138000, and an empty string gives
        // null.
        assertEquals("13800138000", RegularUtil.trimTelNum("1259313800138000"));
        assertEquals("13800138000", RegularUtil.trimTelNum("+86 138-0013-8000"));
        assertNull(RegularUtil.trimTelNum(""));
        // A 16-digit number keeps its first and last four digits with eight stars between, and an
        // 8-digit one comes back unchanged.
        assertEquals("6222********7890", RegularUtil.hideCardNo("6222021234567890"));
        assertEquals("12345678", RegularUtil.hideCardNo("12345678"));
        // Always two decimals: 2.675 gives "2.68" and 5 gives "5.00".
        assertEquals("2.68", RegularUtil.MoneyDecimalFormat(2.675));
        assertEquals("5.00", RegularUtil.MoneyDecimalFormat(5));
        // Start index and length: from index 5 of 1259313800138000, three characters give "138";
        // from index 14 only two remain, giving "" rather than an exception, as does a start past
        // the end of "abc".
        assertEquals("138", RegularUtil.substring("1259313800138000", 5, 3));
        assertEquals("", RegularUtil.substring("1259313800138000", 14, 3));
        assertEquals("", RegularUtil.substring("abc", 4));
    }
}
