package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AgentWeb library (a small stand-in): puts a platform WebView (or the given
 * web layout) into a parent view, with a progress line on top, an error page for main-frame
 * failures, the app's clients behind middleware chains, and loads the URL.
 */
public class AgentWeb {

    public enum SecurityType {
        STRICT_CHECK
    }

    private final Activity activity;
    private final FrameLayout frame;
    private final WebView webView;
    private final ProgressBar indicator;
    private final int errorLayoutId;
    private final int reloadViewId;
    private final WebLifeCycle webLifeCycle = new WebLifeCycle();
    private View errorView;

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    private AgentWeb(AgentBuilder b) {
        activity = b.activity;
        errorLayoutId = b.errorLayoutId;
        reloadViewId = b.reloadViewId;
        frame = new FrameLayout(activity);
        if (b.webLayout != null) {
            webView = b.webLayout.getWebView();
            frame.addView(b.webLayout.getLayout(), new FrameLayout.LayoutParams(-1, -1));
        } else {
            webView = b.webView != null ? b.webView : new WebView(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        }
        if (b.indicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            if (b.indicatorColor != -1) {
                indicator.setProgressTintList(ColorStateList.valueOf(b.indicatorColor));
            }
            int height = b.indicatorHeight > 0 ? b.indicatorHeight
                    : Math.round(3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, height));
        } else {
            indicator = null;
        }
        b.parent.addView(frame, b.layoutParams);

        (b.settings != null ? b.settings : AbsAgentWebSettings.getInstance()).toSetting(webView);
        if (b.securityType == SecurityType.STRICT_CHECK) {
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }

        DefaultWebClient defaultClient = new DefaultWebClient(this, b.interceptUnknownUrl, b.openOtherPageWays,
                b.uiController != null ? b.uiController : new AgentWebUIControllerImplBase());
        defaultClient.setNext(b.webViewClient);
        android.webkit.WebViewClient client = defaultClient;
        for (int i = b.clientMiddlewares.size() - 1; i >= 0; i--) {
            b.clientMiddlewares.get(i).setNext(client);
            client = b.clientMiddlewares.get(i);
        }
        webView.setWebViewClient(client);

        MiddlewareWebChromeBase defaultChrome = new DefaultChromeClient(b.permissionInterceptor);
        defaultChrome.setNext(b.webChromeClient);
        android.webkit.WebChromeClient chrome = defaultChrome;
        for (int i = b.chromeMiddlewares.size() - 1; i >= 0; i--) {
            b.chromeMiddlewares.get(i).setNext(chrome);
            chrome = b.chromeMiddlewares.get(i);
        }
        webView.setWebChromeClient(chrome);
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    void showErrorPage() {
        if (errorLayoutId == 0) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayoutId, frame, false);
            View reload = reloadViewId != 0 ? errorView.findViewById(reloadViewId) : null;
            (reload != null ? reload : errorView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideErrorPage();
                    webView.reload();
                }
            });
            frame.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        }
        errorView.setVisibility(View.VISIBLE);
    }

    void hideErrorPage() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the host's lifecycle on to the web view.
     */
    public class WebLifeCycle {

        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            webView.stopLoading();
            ViewGroup parent = (ViewGroup) frame.getParent();
            if (parent != null) {
                parent.removeView(frame);
            }
            webView.destroy();
        }
    }

    /**
     * First link of the chrome chain: moves the progress line and asks the permission interceptor.
     */
    private class DefaultChromeClient extends MiddlewareWebChromeBase {

        private final PermissionInterceptor interceptor;

        DefaultChromeClient(PermissionInterceptor interceptor) {
            this.interceptor = interceptor;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (indicator != null) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (interceptor != null && interceptor.intercept(webView.getUrl(), request.getResources(), "onPermissionRequest")) {
                request.deny();
                return;
            }
            super.onPermissionRequest(request);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (interceptor != null && interceptor.intercept(webView.getUrl(),
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, "onGeolocationPermissionsShowPrompt")) {
                callback.invoke(origin, false, false);
                return;
            }
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    /**
     * Collects the pieces; {@link #createAgentWeb()} puts the web view in place.
     */
    public static class AgentBuilder {

        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private int indicatorColor = -1;
        private int indicatorHeight = -1;
        private WebView webView;
        private IWebLayout webLayout;
        private IAgentWebSettings settings;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private PermissionInterceptor permissionInterceptor;
        private boolean interceptUnknownUrl;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private SecurityType securityType;
        private AgentWebUIControllerImplBase uiController;
        private int errorLayoutId;
        private int reloadViewId;
        private final List<MiddlewareWebChromeBase> chromeMiddlewares = new ArrayList<>();
        private final List<MiddlewareWebClientBase> clientMiddlewares = new ArrayList<>();

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * A progress line on top of the page; -1 keeps the default colour or height (3dp).
         */
        public AgentBuilder useDefaultIndicator(int color, int heightPx) {
            this.indicator = true;
            this.indicatorColor = color;
            this.indicatorHeight = heightPx;
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            this.permissionInterceptor = permissionInterceptor;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public AgentBuilder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int errorLayoutId, int reloadViewId) {
            this.errorLayoutId = errorLayoutId;
            this.reloadViewId = reloadViewId;
            return this;
        }

        public AgentBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            chromeMiddlewares.add(middleware);
            return this;
        }

        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            clientMiddlewares.add(middleware);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /**
     * A built AgentWeb that has not loaded anything yet.
     */
    public static class PreAgentWeb {

        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Returns this without doing anything; in the AgentWeb library, ready() runs the setup and
         * go() calls it first, whereas this stub has already wired the web view, settings and
         * clients in the constructor.
         */
        public PreAgentWeb ready() {
            return this;
        }

        /**
         * Loads url, when there is one, and hands back the AgentWeb.
         */
        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
