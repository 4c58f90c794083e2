// Stand-in for the GDT ad SDK's global settings: it logs the privacy answers it is given.
package com.qq.e.comm.managers.setting;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class GlobalSetting {
    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        Log.i("GlobalSetting", "setAgreeReadPrivacyInfo " + new TreeMap<>(info));
    }

    public static void setAgreeReadAndroidId(boolean agree) {
        Log.i("GlobalSetting", "setAgreeReadAndroidId " + agree);
    }

    public static void setAgreeReadDeviceId(boolean agree) {
        Log.i("GlobalSetting", "setAgreeReadDeviceId " + agree);
    }
}
