// Stand-in for the QuickSDK channel's billing: it logs the order and answers unpaid through the
// pay notifier's onFailed. Nothing here pays; only a test's own call to the notifier does.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.i("Payment", "pay goods=" + order.getGoodsName() + " count=" + order.getCount()
                + " amount=" + order.getAmount() + " cpOrder=" + order.getCpOrderID());
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid", "");
        }
    }
}
