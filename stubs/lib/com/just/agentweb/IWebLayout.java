package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's IWebLayout (a small stand-in): an app-made layout to put in the parent
 * instead of a bare WebView, and the WebView inside it.
 */
public interface IWebLayout {

    ViewGroup getLayout();

    WebView getWebView();
}
