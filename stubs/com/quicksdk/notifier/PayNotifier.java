// Stand-in for the QuickSDK channel's Pay callback.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extraMsg);
    void onCancel(String cpOrderID);
    void onFailed(String cpOrderID, String msg, String extraMsg);
}
