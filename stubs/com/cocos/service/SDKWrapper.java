// Stand-in for the Cocos Creator service SDK wrapper: it wraps no SDK and logs each call it gets.
package com.cocos.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

public class SDKWrapper {
    private static final SDKWrapper SHARED = new SDKWrapper();

    public static SDKWrapper shared() {
        return SHARED;
    }

    private static void log(String call) {
        Log.i("SDKWrapper", call);
    }

    public void init(Context context) { log("init"); }
    public void onStart() { log("onStart"); }
    public void onResume() { log("onResume"); }
    public void onPause() { log("onPause"); }
    public void onStop() { log("onStop"); }
    public void onRestart() { log("onRestart"); }
    public void onDestroy() { log("onDestroy"); }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { log("onActivityResult " + requestCode + " " + resultCode); }
    public void onNewIntent(Intent intent) { log("onNewIntent"); }
    public void onBackPressed() { log("onBackPressed"); }
    public void onConfigurationChanged(Configuration newConfig) { log("onConfigurationChanged"); }
    public void onRestoreInstanceState(Bundle savedInstanceState) { log("onRestoreInstanceState"); }
    public void onSaveInstanceState(Bundle outState) { log("onSaveInstanceState"); }
    public void onLowMemory() { log("onLowMemory"); }
}
