package com.just.agentweb;

/**
 * Stand-in for AgentWeb's PermissionInterceptor (a small stand-in): asked before a page gets a
 * permission (camera, microphone, location); returning true refuses it.
 */
public interface PermissionInterceptor {

    boolean intercept(String url, String[] permissions, String action);
}
