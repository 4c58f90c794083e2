// Stand-in for Umeng's analytics: it logs the page mode and each event with its map.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "setPageCollectionMode " + mode);
    }

    public static void onEvent(Context context, String event) {
        Log.i("MobclickAgent", "onEvent " + event);
    }

    public static void onEvent(Context context, String event, Map<String, String> map) {
        Log.i("MobclickAgent", "onEvent " + event + " " + new TreeMap<>(map));
    }
}
