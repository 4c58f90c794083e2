/*
 * Drives AppActivity under Robolectric and checks what it sends to the Cocos wrapper, the channel
 * SDK, the ad and analytics SDKs and the JavaScript side, by reading back the lines that the stub
 * classes log under their own tags. Each test starts with Start.launch, which builds the activity
 * from the manifest's launcher intent and brings it to resumed, so most SDK lists begin with the
 * launch calls. Scripts meant for JS are read from the tag that the stub bridge logs each script
 * under. AppActivity's ad fields and the quicksdk.account property outlive a test, so launch
 * resets the first before each test and clearAccount clears the second after it.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Controller of the launched activity; tests step its lifecycle through it and reach the live
     * activity with get().
     */
    private ActivityController<? extends AppActivity> app;

    @Before
    public void launch() throws Exception {
        // The ad state is static: no test may see another's.
        AppActivity.adLoaded = false;
        AppActivity.rewardVideoAD = null;
        // Launch comes after the reset, and Robolectric's setup() runs create, start, postCreate,
        // resume and visible, so every test begins with the activity resumed.
        app = Start.launch();
    }

    @After
    public void clearAccount() {
        // The stub User.login reads this property; left set, it would turn the next test's
        // cancelled login into a sign-in.
        System.clearProperty("quicksdk.account");
    }

    private static List<String> logs(String tag) {
        // Keeps only the message text of each entry under the tag, in the order it was logged, so
        // assertions compare plain strings.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static List<String> js() {
        return logs("CocosJavascriptJavaBridge");
    }

    // Job 1: launch.
    @Test
    public void launchInitsWrapperAndRefusesDeviceIds() {
        // Only the launch has run, so the wrapper saw exactly three calls. The GDT privacy answers
        // must all be false, and the stub prints the map sorted by key.
        assertEquals(List.of("init", "onStart", "onResume"), logs("SDKWrapper"));
        assertEquals(List.of("setAgreeReadPrivacyInfo {android_id=false, device_id=false, mac_address=false}",
                "setAgreeReadAndroidId false", "setAgreeReadDeviceId false"), logs("GlobalSetting"));
    }

    // Job 2: lifecycle.
    @Test
    public void lifecycleReachesWrapperAndChannel() {
        // Copies the current configuration so that the change handed to the activity differs only
        // in orientation.
        Configuration landscape = new Configuration(app.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // A full leave-and-return cycle; the wrapper must get each step once and in this order.
        app.configurationChange(landscape).newIntent(new Intent()).pause().saveInstanceState(new Bundle())
                .stop().restart().restoreInstanceState(new Bundle()).resume();
        Intent pick = new Intent(Intent.ACTION_PICK);
        // Request code 3 and result code 5 reappear in both logs as "onActivityResult 3 5".
        app.get().startActivityForResult(pick, 3);
        shadowOf(app.get()).receiveResult(pick, 5, null);
        app.get().onLowMemory();
        app.get().onBackPressed();
        app.pause().stop().destroy();
        assertEquals(List.of("init", "onStart", "onResume", "onConfigurationChanged", "onNewIntent", "onPause",
                "onSaveInstanceState", "onStop", "onRestart", "onStart", "onRestoreInstanceState", "onResume",
                "onActivityResult 3 5", "onLowMemory", "onBackPressed", "onPause", "onStop", "onDestroy"),
                logs("SDKWrapper"));
        // The channel Sdk gets only part of what the wrapper gets: no configuration change, state
        // save or restore, low memory or back press. No onCreate appears, because only
        // initQuickSdk causes that call.
        assertEquals(List.of("onStart", "onResume", "onNewIntent", "onPause", "onStop", "onRestart", "onStart",
                "onResume", "onActivityResult 3 5", "onPause", "onStop", "onDestroy"), logs("Sdk"));
    }

    @Test
    public void destroyOfNonRootLeavesSdksRunning() {
        // With the activity not the task root, destroy must skip onDestroy on both the wrapper and
        // the channel Sdk.
        shadowOf(app.get()).setIsTaskRoot(false);
        app.pause().stop().destroy();
        assertTrue(!logs("SDKWrapper").contains("onDestroy") && !logs("Sdk").contains("onDestroy"));
    }

    // Job 15: account info to JS.
    @Test
    public void accountInfoReachesJs() {
        // Each of these entry points hands one value to a NativeManager function as a quoted JS
        // string argument.
        AppActivity._getUID("u1");
        AppActivity._getUserName("Ann");
        AppActivity._getToken("tok");
        assertEquals(List.of("window.NativeManager.getQuickUID(\"u1\")", "window.NativeManager.getQuickName(\"Ann\")",
                "window.NativeManager.getQuickToken(\"tok\")"), js());
    }

    @Test
    public void accountInfoIsEscapedForJs() {
        // A quote, a backslash, a newline and a carriage return must each come out as a JS escape,
        // so the script keeps a single valid string literal.
        AppActivity._getUserName("a\"b\\c\nd\re");
        assertEquals(List.of("window.NativeManager.getQuickName(\"a\\\"b\\\\c\\nd\\re\")"), js());
    }

    // Job 4: channel SDK init.
    @Test
    public void initQuickSdkTellsJs() {
        // The stub channel finishes init at once, so the JS ready call is logged before
        // initQuickSdk returns. Sdk logs init with the product code, then onCreate.
        AppActivity.initQuickSdk();
        assertEquals(List.of("window.DataManager.quickSdkInitOK()"), js());
        assertEquals(List.of("onStart", "onResume", "init YOUR_QUICKSDK_PRODUCT_CODE", "onCreate"), logs("Sdk"));
    }

    // Job 5: login.
    @Test
    public void loginSendsAccountToJs() {
        // The stub splits this into uid, name and token. On success, JS gets the three joined back
        // with commas, followed by sdkInitOkEvent.
        System.setProperty("quicksdk.account", "u1,Ann,tok");
        AppActivity.initQuickSdk();
        AppActivity.onLogin();
        assertEquals(List.of("window.DataManager.quickSdkInitOK()", "window.NativeManager.getQuickLoginInfo(\"u1,Ann,tok\")",
                "window.DataManager.sdkInitOkEvent()"), js().subList(0, 3));
    }

    @Test
    public void cancelledAndFailedLoginsTellJsApart() {
        // The first login has no account, so the stub cancels it. The second has one field, so the
        // stub fails it. JS gets a different message for each, and each is followed by
        // sdkInitOkEvent.
        AppActivity.initQuickSdk();
        AppActivity.onLogin();
        System.setProperty("quicksdk.account", "u1");
        AppActivity.onLogin();
        assertEquals(List.of("window.DataManager.quickSdkInitOK()",
                "window.NativeManager.faildQuickLogin(\"取消登陆\")", "window.DataManager.sdkInitOkEvent()",
                "window.NativeManager.faildQuickLogin(\"登陆失败\")", "window.DataManager.sdkInitOkEvent()"), js());
    }

    // Job 6: logout and switch account, fired by the channel's own menu.
    @Test
    public void logoutAndSwitchAccountSendJsBackToLogin() {
        AppActivity.initQuickSdk();
        // These notifiers are the ones initQuickSdk registered. Three notifications yield only two
        // onBackLogin calls, so one of them must send nothing to JS.
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "Bob", "t2"));
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(null);
        assertEquals(List.of("window.DataManager.quickSdkInitOK()", "window.NativeManager.onBackLogin()",
                "window.NativeManager.onBackLogin()"), js());
    }

    // Job 7: role report.
    @Test
    public void roleReportKeepsNameIdAndLevel() {
        // Role data is "name,id,level", and the server is reported as 1. Fewer than three fields
        // throw before anything is logged, as the size check shows.
        AppActivity.onSetUserInfo("Ann,7,3");
        assertEquals(List.of("setGameRoleInfo name=Ann id=7 level=3 server=1"), logs("User"));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> AppActivity.onSetUserInfo("Ann,7"));
        assertEquals(1, logs("User").size());
    }

    // Job 8: payment.
    @Test
    public void unpaidAndCancelledPaymentsReachJs() {
        AppActivity.initQuickSdk();
        // The eight fields are name, id, level, a fourth value, cpOrder, product key, count and
        // amount. The stub Payment answers with onFailed, which JS gets as onPayFailed; this
        // test's onCancel reaches JS as onPayCencel.
        AppActivity.onSetPayInfo("Ann,7,3,100,ord1,p_2zuanshi,1,6.0");
        QuickSDK.getInstance().getPayNotifier().onCancel("ord1");
        assertEquals(List.of("pay goods=580宝石 count=1 amount=6.0 cpOrder=ord1"), logs("Payment"));
        assertEquals(List.of("window.DataManager.quickSdkInitOK()", "window.NativeManager.onPayFailed()",
                "window.NativeManager.onPayCencel()"), js());
    }

    @Test
    public void payNamesGoodsByProductKeyAndRejectsShortOrders() {
        // A known key is logged with its goods name and an unknown key with an empty name. The
        // amount "30" parses to 30.0. An order without the eighth field throws.
        AppActivity.pay("Ann,7,3,100,ord2,yueka,2,30");
        AppActivity.pay("Ann,7,3,100,ord3,unknown,1,1");
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> AppActivity.pay("Ann,7,3,100,ord4,yueka,1"));
        assertEquals(List.of("pay goods=月卡 count=2 amount=30.0 cpOrder=ord2", "pay goods= count=1 amount=1.0 cpOrder=ord3"),
                logs("Payment"));
    }

    // Job 9: exit.
    @Test
    public void exitReturnsJsToGameThenConfirmedExitCloses() {
        AppActivity.initQuickSdk();
        // onExit alone must not finish the activity. _onExit must reach Sdk.exit, send JS
        // onBackGame and finish the activity.
        AppActivity.onExit();
        assertFalse(app.get().isFinishing());
        AppActivity._onExit();
        assertEquals(List.of("window.DataManager.quickSdkInitOK()", "window.NativeManager.onBackGame()"), js());
        assertTrue(logs("Sdk").contains("exit"));
        assertTrue(app.get().isFinishing());
    }

    // Job 10: extend data.
    @Test
    public void extendUploadsNodeAndRoleData() {
        // The node name and the role JSON must reach the channel unchanged.
        AppActivity.onExtend("enterServer", "{\"id\":7}");
        assertEquals(List.of("uploadNode enterServer {\"id\":7}"), logs("Extend"));
    }

    // Job 3: real-name verified.
    @Test
    public void startAppIsLoggedAfterShiMingAndOnEachResume() {
        // Before shiMingOk, a resume reports nothing. After it, shiMingOk and the next resume each
        // add one START_APP.
        app.pause().resume();
        assertEquals(List.of(), logs("GDTAction"));
        AppActivity.shiMingOk();
        app.pause().resume();
        assertEquals(List.of("START_APP", "START_APP"), logs("GDTAction"));
    }

    // Job 11: analytics events.
    @Test
    public void umengEventsCarryTheirKeyValueMap() {
        // The second argument is read as alternating keys and values. lv4 has an odd number of
        // items, so it gets an empty map rather than a partial one.
        AppActivity.youMeng_0("lv1");
        AppActivity.youMeng_1("lv2", "k,v");
        AppActivity.youMeng_1("lv3", "a,1,b,2");
        AppActivity.youMeng_1("lv4", "a,1,b");
        assertEquals(List.of("onEvent lv1", "onEvent lv2 {k=v}", "onEvent lv3 {a=1, b=2}", "onEvent lv4 {}"),
                logs("MobclickAgent"));
    }

    // Job 12: purchase report.
    @Test
    public void purchaseReportCarriesValueAndName() {
        // Here the name is the first field and the value is the last field, parsed as a whole
        // number. A value that is not a number throws NumberFormatException and logs nothing.
        AppActivity.GDT_Pay_Event("Gem,x,6");
        assertThrows(NumberFormatException.class, () -> AppActivity.GDT_Pay_Event("Gem,six"));
        assertEquals(List.of("PURCHASE {\"value\":6,\"name\":\"Gem\"}"), logs("GDTAction"));
    }

    // Job 13: SDK init.
    @Test
    public void initSdkStartsUmengAndLoadsFirstAd() {
        // Umeng starts with the app key, channel ANDROID and device type 1, logs its success
        // event, and one reward ad is loaded right away.
        AppActivity.initSDK();
        assertEquals(List.of("init YOUR_UMENG_APP_KEY ANDROID 1", "setLogEnabled true"), logs("UMConfigure"));
        assertEquals(List.of("setPageCollectionMode AUTO", "onEvent youMengInit_Success"), logs("MobclickAgent"));
        assertEquals(List.of("loadAD YOUR_GDT_REWARD_POS_ID"), logs("RewardVideoAD"));
    }

    // Job 14: reward video.
    @Test
    public void playVideoWithoutAdLoadsOneAndTellsJs() {
        // With no ad loaded, JS gets the error tip and a fresh load starts.
        AppActivity.playVideo();
        assertEquals(List.of("window.DataManager.videoErrorTip()"), js());
        assertEquals(List.of("loadAD YOUR_GDT_REWARD_POS_ID"), logs("RewardVideoAD"));
    }

    @Test
    public void loadedAdPlaysRewardsAndReloads() {
        // initSDK loads an ad, and the first play shows it (GDT_VideoStart). The stub queues the
        // ad's callbacks on the main looper, so the first idle delivers videoDoneCall. The third
        // play shows the reloaded ad, and the last idle completes it.
        AppActivity.initSDK();
        AppActivity.playVideo();
        AppActivity.playVideo(); // the ad is in use: a new load and the no-ad tip
        shadowOf(Looper.getMainLooper()).idle();
        AppActivity.playVideo(); // the new ad plays
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("window.DataManager.GDT_VideoStart()", "window.DataManager.videoErrorTip()",
                "window.DataManager.videoDoneCall()", "window.DataManager.GDT_VideoStart()",
                "window.DataManager.videoDoneCall()"), js());
    }
}
