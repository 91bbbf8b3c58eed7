package com.zhouyou.http.model;

import java.util.LinkedHashMap;

/**
 * Stand-in for RxEasyHttp's HttpHeaders (a small stand-in): request headers in the order they
 * were put. HttpManager reads {@link #headersMap}.
 */
public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    public String get(String key) {
        return headersMap.get(key);
    }
}
