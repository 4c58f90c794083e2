// Stand-in for the QuickSDK channel's extend-data upload: it logs the node and the role data.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

public class Extend {
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public void uploadNode(Activity activity, String node, String roleData) {
        Log.i("Extend", "uploadNode " + node + " " + roleData);
    }
}
