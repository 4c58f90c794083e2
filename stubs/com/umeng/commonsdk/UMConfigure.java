// Stand-in for Umeng's common SDK: it keeps whether it was initialised and logs what it is told.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean initialised;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialised = true;
        Log.i("UMConfigure", "init " + appKey + " " + channel + " " + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i("UMConfigure", "setLogEnabled " + enabled);
    }

    public static boolean getInitStatus() {
        return initialised;
    }
}
