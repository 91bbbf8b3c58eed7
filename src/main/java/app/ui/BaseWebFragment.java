/*
 * Abstract base for fragments that show a web page through AgentWeb. onViewCreated builds the
 * AgentWeb instance from overridable hooks (parent view, settings, clients, UI controller,
 * progress indicator, error page and middleware) and then loads getUrl(). A subclass must supply
 * getWebParent and overrides getUrl and whichever other hooks it needs; by default most of them
 * hand null or -1 to the builder. Once the instance exists, the fragment's pause, resume and
 * destroy are forwarded to AgentWeb's web lifecycle. Page titles reach the subclass through
 * onWebTitleReceived by way of the chrome middleware.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import con.modhe.uncash.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.ColorInt;

public abstract class BaseWebFragment extends BaseFragment {

    public MiddlewareWebChromeBase webChromeMiddleware;
    public MiddlewareWebClientBase webClientMiddleware;
    /**
     * Null until onViewCreated runs, which is why the lifecycle overrides check it before
     * forwarding.
     */
    public AgentWeb agentWeb;
    public AgentWebUIControllerImplBase uiController;
    /**
     * Created lazily by getErrorPageConfig; a subclass can assign or adjust it before
     * onViewCreated reads it.
     */
    public ErrorPageConfig errorPageConfig;

    /**
     * Must return a container from the created view, because onViewCreated calls it while building
     * AgentWeb.
     */
    public abstract ViewGroup getWebParent();

    @Nullable
    public IAgentWebSettings getWebSettings() {
        return AbsAgentWebSettings.getInstance();
    }

    @Nullable
    public AgentWebUIControllerImplBase getUiController() {
        return uiController;
    }

    /**
     * The page to load; unless a subclass overrides this, go() receives the empty string.
     */
    @Nullable
    public String getUrl() {
        return "";
    }

    /**
     * Creates the config on the first call and returns that same instance after, so changes made
     * on it before onViewCreated are what the builder uses.
     */
    @NonNull
    public ErrorPageConfig getErrorPageConfig() {
        if (errorPageConfig == null) {
            errorPageConfig = new ErrorPageConfig();
        }
        return errorPageConfig;
    }

    @Nullable
    public IWebLayout getWebLayout() {
        return null;
    }

    @Nullable
    public PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    @Nullable
    public WebView getWebView() {
        return null;
    }

    /**
     * Both indicator values default to -1 and go unchanged to useDefaultIndicator.
     */
    @ColorInt
    public int getIndicatorColor() {
        return -1;
    }

    public int getIndicatorHeight() {
        return -1;
    }

    @Nullable
    public WebViewClient getWebViewClient() {
        return null;
    }

    @Nullable
    public WebChromeClient getWebChromeClient() {
        return null;
    }

    /**
     * Builds a new middleware on every call and stores it in the field; onViewCreated calls it
     * once, so the stored one is the one attached. Its title callback keeps the base behaviour and
     * then passes the title to onWebTitleReceived.
     */
    @NonNull
    public MiddlewareWebChromeBase getWebChromeMiddleware() {
        webChromeMiddleware = new MiddlewareWebChromeBase() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                onWebTitleReceived(view, title);
            }

        };
        return webChromeMiddleware;
    }

    /**
     * The default adds no behaviour of its own; subclasses override this method to hook into the
     * web client chain.
     */
    @NonNull
    public MiddlewareWebClientBase getWebClientMiddleware() {
        webClientMiddleware = new MiddlewareWebClientBase() {

        };
        return webClientMiddleware;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * AgentWeb is told before super.onDestroy, and the null check covers a fragment whose view was
     * never created.
     */
    @Override
    public void onDestroy() {

        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * The web view is paused before the fragment's own pause step; nothing is forwarded if
     * AgentWeb was never built.
     */
    @Override
    public void onPause() {

        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    /**
     * The web view is resumed before super.onResume; nothing is forwarded if AgentWeb was never
     * built.
     */
    @Override
    public void onResume() {

        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    /**
     * Runs here because getWebParent needs the created view. The MATCH_PARENT params make the web
     * view fill the parent.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ErrorPageConfig errorPageConfig = getErrorPageConfig();

        // The chain ends with createAgentWeb, ready and go, so loading starts only after every
        // hook above has been applied. The error view ids are read from the config at this moment,
        // and reloadViewId is 0 unless a subclass set it.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getWebParent(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
                .setWebView(getWebView())
                .setWebLayout(getWebLayout())
                .setAgentWebWebSettings(getWebSettings())
                .setWebViewClient(getWebViewClient())
                .setPermissionInterceptor(getPermissionInterceptor())
                .setWebChromeClient(getWebChromeClient())
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(getUiController())
                .setMainFrameErrorView(ErrorPageConfig.getErrorLayoutId(errorPageConfig), ErrorPageConfig.getReloadViewId(errorPageConfig))
                .useMiddlewareWebChrome(getWebChromeMiddleware())
                .useMiddlewareWebClient(getWebClientMiddleware())
                .createAgentWeb()
                .ready()
                .go(getUrl())
        ;
    }

    /**
     * Empty hook that the chrome middleware calls with each received page title.
     */
    @SuppressWarnings("unused")
    public void onWebTitleReceived(WebView webView, String title) {

    }

    /**
     * Holds the error-page layout, which defaults to AgentWeb's error page, and the id of the view
     * inside it that triggers a reload; the static getters read both for the builder.
     */
    @SuppressWarnings("unused")
    public static class ErrorPageConfig {

        public int reloadViewId;
        public int errorLayoutId;

        /**
         * Only the layout gets a default; reloadViewId stays at Java's default of 0.
         */
        public ErrorPageConfig() {
            this.errorLayoutId = R.layout.agentweb_error_page;
        }

        public static int getErrorLayoutId(ErrorPageConfig errorPageConfig) {
            return errorPageConfig.errorLayoutId;
        }

        public static int getReloadViewId(ErrorPageConfig errorPageConfig) {
            return errorPageConfig.reloadViewId;
        }

        public void setErrorLayoutId(int errorLayoutId) {
            this.errorLayoutId = errorLayoutId;
        }

        public void setReloadViewId(int reloadViewId) {
            this.reloadViewId = reloadViewId;
        }
    }
}
