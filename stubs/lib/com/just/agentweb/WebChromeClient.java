package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebChromeClient (a small stand-in): the chrome client an app gives
 * AgentWeb; it is the platform android.webkit.WebChromeClient.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
