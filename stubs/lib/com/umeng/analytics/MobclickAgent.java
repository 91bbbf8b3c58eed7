package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Umeng analytics SDK's MobclickAgent (a small stand-in): it records each
 * reported event in memory, in order, and sends nothing anywhere.
 */
public class MobclickAgent {

    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void onPageStart(String page) {
        events.add("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        events.add("pageEnd:" + page);
    }

    public static void onResume(Context context) {
        events.add("resume:" + context.getClass().getName());
    }

    public static void onPause(Context context) {
        events.add("pause:" + context.getClass().getName());
    }

    public static void onProfileSignIn(String id) {
        events.add("signIn:" + id);
    }
}
