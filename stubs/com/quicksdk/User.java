// Stand-in for the QuickSDK channel's sign-in: login signs in the account named by the system
// property quicksdk.account ("uid,userName,token"); with none set the login is cancelled.
// Role reports are logged.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class User {
    private static final User INSTANCE = new User();

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        String account = System.getProperty("quicksdk.account");
        LoginNotifier notifier = QuickSDK.getInstance().getLoginNotifier();
        Log.i("User", "login " + (account == null ? "(no account)" : account));
        if (notifier == null) {
            return;
        }
        if (account == null) {
            notifier.onCancel();
            return;
        }
        String[] parts = account.split(",", 3);
        if (parts.length < 3) {
            notifier.onFailed("-1", "account needs uid,userName,token");
            return;
        }
        notifier.onSuccess(new UserInfo(parts[0], parts[1], parts[2]));
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreateRole) {
        Log.i("User", "setGameRoleInfo name=" + info.getGameRoleName() + " id=" + info.getGameRoleID()
                + " level=" + info.getGameUserLevel() + " server=" + info.getServerID());
    }
}
