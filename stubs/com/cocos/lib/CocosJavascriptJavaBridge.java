// Stand-in for the Cocos Creator engine's Java-to-JavaScript bridge: there is no JS engine, so the
// script that it would run is logged.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
    }
}
