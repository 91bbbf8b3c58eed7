package com.zhouyou.http.model;

import java.util.LinkedHashMap;

/**
 * Stand-in for RxEasyHttp's HttpParams (a small stand-in): request parameters in the order they
 * were put. HttpManager reads {@link #urlParamsMap}.
 */
public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public String get(String key) {
        return urlParamsMap.get(key);
    }
}
