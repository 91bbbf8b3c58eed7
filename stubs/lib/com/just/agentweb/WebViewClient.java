package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebViewClient (a small stand-in): the page client an app gives
 * AgentWeb; it is the platform android.webkit.WebViewClient.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
