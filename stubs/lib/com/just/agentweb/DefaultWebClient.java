package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's DefaultWebClient (a small stand-in): the client link AgentWeb puts
 * before the app's own client. Links that are not web pages go to the app that handles them
 * (asking first with {@link OpenOtherPageWays#ASK}); links no app handles are dropped when
 * unknown URLs are intercepted. A main-frame error shows AgentWeb's error page.
 */
public class DefaultWebClient extends MiddlewareWebClientBase {

    public enum OpenOtherPageWays {
        ASK
    }

    private final AgentWeb agentWeb;
    private final boolean interceptUnknownUrl;
    private final OpenOtherPageWays openOtherPageWays;
    private final AgentWebUIControllerImplBase uiController;
    private boolean mainFrameFailed;

    DefaultWebClient(AgentWeb agentWeb, boolean interceptUnknownUrl, OpenOtherPageWays openOtherPageWays,
                     AgentWebUIControllerImplBase uiController) {
        this.agentWeb = agentWeb;
        this.interceptUnknownUrl = interceptUnknownUrl;
        this.openOtherPageWays = openOtherPageWays;
        this.uiController = uiController;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleOtherApp(view, request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleOtherApp(view, url) || super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * True when the URL is not for the web view: it was handed to another app or dropped.
     */
    private boolean handleOtherApp(final WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("about")
                || scheme.equals("file") || scheme.equals("data") || scheme.equals("javascript")) {
            return false;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(view.getContext().getPackageManager()) == null) {
            return interceptUnknownUrl;
        }
        Runnable open = new Runnable() {
            @Override
            public void run() {
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // the handling app went away in between
                }
            }
        };
        if (openOtherPageWays == OpenOtherPageWays.ASK) {
            uiController.onOpenPagePrompt(view, url, open);
        } else {
            open.run();
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mainFrameFailed = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!mainFrameFailed) {
            agentWeb.hideErrorPage();
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mainFrameFailed = true;
            agentWeb.showErrorPage();
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mainFrameFailed = true;
        agentWeb.showErrorPage();
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
