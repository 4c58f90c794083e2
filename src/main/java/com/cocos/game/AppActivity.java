/*
 * Bridges a Cocos game's JavaScript layer to several native SDKs: QuickSDK for account, payment
 * and exit, MobclickAgent for event reporting, GDTAction for conversion events, and RewardVideoAD
 * for rewarded video. Calls from JS arrive at static methods, which reach the Activity through the
 * static instance and usually hop to the Android UI thread before calling an SDK. SDK results
 * travel back by building a JS call string and running it with
 * CocosJavascriptJavaBridge.evalString on the game thread. The lifecycle overrides forward each
 * event to SDKWrapper and, for most of them, to the QuickSDK Sdk object. The QuickSDK notifiers
 * are registered only in initQuickSdk, so login, logout and payment results reach JS only after it
 * has run.
 */
package com.cocos.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.service.SDKWrapper;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.qq.gdt.action.GDTAction;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends CocosActivity {
    /**
     * Replaced by every loadVideo call; the listener's onADClose and onError reload through this
     * field, so they act on whichever ad object was created last.
     */
    public static RewardVideoAD rewardVideoAD;//激励视频广告
    /**
     * Set true by onADLoad; playVideo uses it to tell whether any ad has loaded before checking
     * hasShown and isValid on the current object.
     */
    public static boolean adLoaded;
    /**
     * Set in onCreate; every static bridge method dereferences it, so none of them may run before
     * onCreate.
     */
    public static AppActivity instance;
    public static String TAG = "TestAppActivity";
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * Set only by shiMingOk on the UI thread and read in onResume on the same thread; starts false
     * so unboxing in onResume is safe.
     */
    public Boolean isShiMing = false;
    public Boolean isInit = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before the SDK setup below so that static bridge methods called from here on can
        // reach this Activity.
        instance = this;

        // DO OTHER INITIALIZATION BELOW
        SDKWrapper.shared().init(this);

        // The argument is not read by setParams, so true or false gives the same result.
        setParams(false);
        
    }
    /**
     * Builds a map that denies the ad library reading mac_address, android_id and device_id, then
     * also turns off its separate Android ID and device ID switches; isCTCC is ignored, so every
     * call applies the same settings.
     */
    public static void setParams(Boolean isCTCC) {
        Map<String, Boolean> map = new HashMap<>();
        Boolean agree = false;
        map.put("mac_address", agree);
        map.put("android_id", agree);
        map.put("device_id", agree);
        GlobalSetting.setAgreeReadPrivacyInfo(map);
        GlobalSetting.setAgreeReadAndroidId(false);
        GlobalSetting.setAgreeReadDeviceId(false);
    }

    /**
     * Reports START_APP once now and sets the flag, so onResume reports START_APP again on each
     * later resume; both run on the UI thread.
     */
    public static void shiMingOk(){
        instance.runOnUiThread(()->{
            instance.isShiMing = true;
            GDTAction.logAction("START_APP");
        });
    }
    /**
     * Order matters: orientation is set and the notifiers are registered before init, so the
     * InitNotifier is already in place when init reports its result; the Sdk lifecycle onCreate
     * follows init.
     */
    public static void initQuickSdk(){
        instance.runOnUiThread(()->{
            //竖屏，如果游戏不适合竖屏，注意修改
            QuickSDK.getInstance().setIsLandScape(false);
            //初始化状态回调
            instance.initQkNotifiers();
            //初始化sdk,(必须调用，否则出错)
            Sdk.getInstance().init(AppActivity.instance, "YOUR_QUICKSDK_PRODUCT_CODE", "YOUR_QUICKSDK_PRODUCT_KEY");
            //生命周期接口声明(必须调用，否则出错)
            Sdk.getInstance().onCreate(AppActivity.instance);
        });
    }

    /**
     * Called from onLogin right after the login request, not from the InitNotifier, so JS gets
     * sdkInitOkEvent before any login result arrives.
     */
    public static void qucinSdkInitOKEvent(){
        CocosHelper.runOnGameThread(() -> {
            CocosJavascriptJavaBridge.evalString("window.DataManager.sdkInitOkEvent()");
            Log.i(TAG, "友盟上传调用sdk登录事件");
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.shared().onResume();
        Sdk.getInstance().onResume(this);  //声明周期方法,必须调用
        // After shiMingOk has run, every resume reports another START_APP event.
        if(instance.isShiMing){
            GDTAction.logAction("START_APP");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.shared().onPause();
        Sdk.getInstance().onPause(this);  //声明周期方法,必须调用
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only the Activity at the root of its task tears down SDKWrapper and Sdk; other instances
        // return after super.onDestroy.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.shared().onDestroy();
        Sdk.getInstance().onDestroy(this);  //声明周期方法,必须调用
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
        // Results are passed to both SDKs so either can handle activity results it started itself.
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
        Sdk.getInstance().onStop(this);
    }

    /**
     * SDKWrapper sees the back press before super, which may finish the Activity.
     */
    @Override
    public void onBackPressed() {
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * SDKWrapper is told before super.onStart, while Sdk is told after it.
     */
    @Override
    protected void onStart() {
        SDKWrapper.shared().onStart();
        super.onStart();
        Sdk.getInstance().onStart(this);
    }



    @Override
    public void onLowMemory() {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }

    /**
     * 快速登陆初始化成功
     */
    public static void quickSDKInitSuccess(){
        // Invoked from the InitNotifier's onSuccess; the JS call is posted to the game thread
        // instead of running on the callback's thread.
        CocosHelper.runOnGameThread(() -> {
            CocosJavascriptJavaBridge.evalString("window.DataManager.quickSdkInitOK()");
        });
    }

    /**
     * Registers six notifiers (init, login, logout, switch account, pay, exit) on the QuickSDK
     * singleton; each turns an SDK outcome into a log line and, for most outcomes, a JS call
     * through the static helpers below. Called only from initQuickSdk on the UI thread.
     */
    private void initQkNotifiers() {
        Log.d(TAG, "初始化");

        //初始化消息回调,参数为初始化消息的回调接口
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                //初始化成功回调
                AppActivity.quickSDKInitSuccess();
                Log.d(TAG,"初始化成功");
            }

            @Override
            public void onFailed(String code, String msg) {
                // Init is requested again with the same product code and key, so a later success
                // still arrives through onSuccess above.
                Log.d(TAG, "初始化失败:"+code);
                //初始化失败回调，重新初始化
                Sdk.getInstance().init(AppActivity.instance, "YOUR_QUICKSDK_PRODUCT_CODE", "YOUR_QUICKSDK_PRODUCT_KEY");
            }
        });

        //登陆消息回调，不接登陆功能，可忽略
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onCancel() {
                //取消登陆
                Log.d(TAG, "取消登陆");
                 // Cancel and failure both reach JS through faildQuickLogin and differ only in the
                 // tip text passed.
                 AppActivity._faildLogin("取消登陆");
            }

            @Override
            public void onFailed(String code, String msg) {
                //登陆失败
                Log.d(TAG, "登陆失败:"+code+","+msg);
                AppActivity._faildLogin("登陆失败");
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                //登陆成功
                if (userInfo != null) {
                    Log.d(TAG, "登陆成功" +
                            "\n\rUserID:  " + userInfo.getUID() +
                            "\n\rUserName:  " + userInfo.getUserName());
                    // Fields are joined with commas as uid,name,token; for example UID 1001, name
                    // abc and token t9 give "1001,abc,t9". A null userInfo sends nothing to JS.
                    String info = userInfo.getUID()+","+userInfo.getUserName()+","+userInfo.getToken();
                    AppActivity._getLoginInfo(info);
                }
            }
        });

        //登出消息回调
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            // A successful logout sends JS onBackLogin; a failed one is only logged.
            @Override
            public void onSuccess() {
                //注销成功
                AppActivity._onBackLogin();
                Log.d(TAG, "注销成功");
            }

            @Override
            public void onFailed(String code, String msg) {
                //注销失败
                Log.d(TAG, "注销失败:"+code);
            }
        });

        //切换账号消息回调
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // JS gets the same onBackLogin call as after a logout; the new account's details
                // are logged but not passed to JS.
                if (userInfo != null) {
                    //切换账户成功
                    AppActivity._onBackLogin();
                    Log.d(TAG, "切换账号成功" +
                            "\n\rUserID:  " + userInfo.getUID() +
                            "\n\rUserName:  " + userInfo.getUserName());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                //切换账号失败回调
                Log.d(TAG, "切换账号失败:"+code);
            }

            @Override
            public void onCancel() {
                //切换账号取消
                Log.d(TAG, "取消切换账号");
            }
        });
        //支付消息回调，不接支付功能，可忽略
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onCancel(String cpOrderID) {
                //支付取消
                Log.d(TAG, "支付取消，cpOrderID:"+cpOrderID);
                AppActivity._onPayCencel();
            }

            @Override
            public void onFailed(String cpOrderID, String msg, String extraMsg) {
                //支付失败
                Log.d(TAG, "支付失败:pay failed,cpOrderID:"+cpOrderID+",message:"+msg);
                AppActivity._onPayFailed();
            }

            // Success is only logged; of the three pay outcomes, only cancel and failure send a
            // call to JS.
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extraMsg) {
                //支付成功
                Log.d(TAG, "支付成功，sdkOrderID:"+sdkOrderID+",cpOrderID:"+cpOrderID);

            }
        });

        //接入退出功能后设置此回调
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            // finish() here is this Activity's, since the notifier is created inside an instance
            // method.
            @Override
            public void onSuccess() {
                // The player confirmed the exit, so the game closes.
                finish();
            }

            @Override
            public void onFailed(String code, String msg) {//当点击exit后，未选退出游戏，取消弹出退出对话框

                Log.d(TAG, "退出失败："+code);
                //失败回调，暂时未用到
            }
        });


    }

    // 转义后放入JS字符串字面量
    private static String escapeJs(String value) {
        // Backslashes are escaped first so the backslashes added for quotes and line breaks are
        // not doubled again; for example a"b\ becomes a\"b\\, safe inside a double-quoted JS
        // literal. String.valueOf turns null into the text "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * 账号信息缓存，cp自行实现
     */
    public static void _getLoginInfo(String info){
        // The whole comma-joined string is passed to JS as one quoted argument; splitting it is
        // left to the JS side.
        CocosHelper.runOnGameThread(() -> {
            Log.d(TAG, "获取登录成功后的info");
            CocosJavascriptJavaBridge.evalString("window.NativeManager.getQuickLoginInfo(\""+escapeJs(info)+"\")");
        });
    }

    /**
     * uid信息，cp自行实现
     */
    public static void _getUID(String uid){
        // Same pattern as _getLoginInfo: escape the value, wrap it in a JS string literal and
        // evaluate on the game thread.
        CocosHelper.runOnGameThread(() -> {
            Log.d(TAG, "获取登录成功后的uid:"+uid);
            CocosJavascriptJavaBridge.evalString("window.NativeManager.getQuickUID(\""+escapeJs(uid)+"\")");
        });
    }

    /**
     * 账号名字信息，cp自行实现
     */
    public static void _getUserName(String name){
        CocosHelper.runOnGameThread(() -> {
            Log.d(TAG, "获取登录成功后的name:"+name);
            CocosJavascriptJavaBridge.evalString("window.NativeManager.getQuickName(\""+escapeJs(name)+"\")");
        });
    }

    /**
     * 获取token信息，cp自行实现
     */
    public static void _getToken(String token){
        CocosHelper.runOnGameThread(() -> {
            Log.d(TAG, "获取登录成功后的Token");
            CocosJavascriptJavaBridge.evalString("window.NativeManager.getQuickToken(\""+escapeJs(token)+"\")");
        });
    }

    /**
     * 快速登陆取消或者登陆失败的提示，cp自行实现
     */
    public static void _faildLogin(String tip){
        CocosHelper.runOnGameThread(() -> {
            Log.d(TAG, "取消登录或者登录失败的提示:"+tip);
            CocosJavascriptJavaBridge.evalString("window.NativeManager.faildQuickLogin(\""+escapeJs(tip)+"\")");
        });
    }

    /**
     * 从js直接调用sdk登录，无需转发
     */
    public static void onLogin(){
        // The login request is started on the UI thread and sdkInitOkEvent is sent at once; the
        // login outcome comes later through the LoginNotifier.
        Log.d(TAG, "调用sdk登录方法");
        instance.runOnUiThread(() -> {
            User.getInstance().login(instance);
            AppActivity.qucinSdkInitOKEvent();
        });
    }

    public static void onSetUserInfo(String info){
        Log.d(TAG, "调用sdk上报角色信息方法："+info);
        // Hops to the UI thread because setUserInfo must run on the main thread, as its own
        // comment says.
        instance.runOnUiThread(() -> {

            AppActivity.setUserInfo(info);
        });
    }

    public static void setUserInfo(String userInfo){
        // Expects roleName,roleID,level; "Tom,42,7" gives name Tom, ID 42, level 7 and extra
        // fields are ignored. split drops trailing empty fields, so "Tom,42," yields two elements
        // and strings[2] throws ArrayIndexOutOfBoundsException on the UI thread.
        String[] strings = userInfo.split(",");
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID("1"); //游戏区服ID,如果没有游戏区服，可以传入和创建角色角色id一样的参数
        gameRoleInfo.setServerName("luying");//游戏区服名称，如果没有游戏区服，可以传入和创建角色角色名字一样的参数
        gameRoleInfo.setGameRoleName(strings[0]);//角色名字
        gameRoleInfo.setGameRoleID(strings[1]);//角色ID
        gameRoleInfo.setGameUserLevel(strings[2]);//游戏等级
        gameRoleInfo.setVipLevel("0");//vip等级 没有 默认传0
        gameRoleInfo.setGameBalance("0");//角色游戏内货币余额 ？？？ 怎么叫角色游戏货币余额
        gameRoleInfo.setPartyName("无");//仙盟名字 角色所在仙盟 没有数据 默认传无
        gameRoleInfo.setRoleCreateTime("123456789");//角色创建时间 用户首次创建的时间戳 可以直接传123456 或当前时间戳
        gameRoleInfo.setPartyId("123");//仙盟ID 没有就默认传123
        gameRoleInfo.setGameRoleGender("无");//角色性别 随机生成,游戏中没有区分，默认传“无”
        gameRoleInfo.setGameRolePower("1");//战力没有默认传1 这个是啥 ？？？当前角色的战力值 没有默认1
        gameRoleInfo.setPartyRoleId("1");//仙盟角色ID 默认传1
        gameRoleInfo.setPartyRoleName("无");//无
        gameRoleInfo.setProfessionId("1");//默认传1
        gameRoleInfo.setProfession("无");//默认传无
        gameRoleInfo.setFriendlist("无");//默认传无
        //一定要放到主线程中进行setGameRoleInfo
        User.getInstance().setGameRoleInfo(instance, gameRoleInfo, true);
    }

    /**
     * 从JS直接调用sdk支付，无需转发
     */
    public static void onSetPayInfo(String info){
        // Like onSetUserInfo, pay is run on the UI thread.
        Log.d(TAG, "调用sdk上报购买信息方法："+info);
        instance.runOnUiThread(() -> {
            AppActivity.pay(info);
        });
    }

    public static void pay(String data){
        // Expects eight comma-separated fields:
        // roleName,roleID,level,balance,cpOrderID,productKey,count,amount. For example
        // "Tom,42,7,100,ord1,pack_2zuanshi,1,6" sends order ord1 with count 1 and amount 6.0;
        // fewer fields throw ArrayIndexOutOfBoundsException.
        String[] strings = data.split(",");
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID("1"); //游戏区服ID,如果没有游戏区服，可以传入和创建角色角色id一样的参数
        gameRoleInfo.setServerName("1");//游戏区服名称，如果没有游戏区服，可以传入和创建角色角色名字一样的参数
        gameRoleInfo.setGameRoleName(strings[0]);//角色名字
        gameRoleInfo.setGameRoleID(strings[1]);//角色ID
        gameRoleInfo.setGameUserLevel(strings[2]);//游戏等级
        gameRoleInfo.setVipLevel("1");//vip等级
        gameRoleInfo.setGameBalance(strings[3]);//角色游戏内货币余额 ？？？ 怎么叫角色游戏货币余额
        gameRoleInfo.setPartyName("");//仙盟名字
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(strings[4]);//CP订单号
        // Stays empty when no key below matches. Keys are tested as substrings in the listed order
        // and the first hit wins, so a product field containing several keys takes the earliest
        // one.
        String goodsName = "";
        // 根据商品标识确定商品名称
        if(strings[5].indexOf("0zuanshi") != -1){
            goodsName = "50宝石";
        } else if(strings[5].indexOf("1zuanshi") != -1){
            goodsName = "260宝石";
        } else if(strings[5].indexOf("2zuanshi") != -1){
            goodsName = "580宝石";
        } else if(strings[5].indexOf("3zuanshi") != -1){
            goodsName = "1250宝石";
        } else if(strings[5].indexOf("4zuanshi") != -1){
            goodsName = "3400宝石";
        } else if(strings[5].indexOf("5zuanshi") != -1){
            goodsName = "7500宝石";
        } else if(strings[5].indexOf("libao0") != -1){
            goodsName = "工具礼包";
        } else if(strings[5].indexOf("libao1") != -1){
            goodsName = "美食礼包";
        } else if(strings[5].indexOf("libao2") != -1){
            goodsName = "烧烤礼包";
        } else if(strings[5].indexOf("libao3") != -1){
            goodsName = "木材礼包";
        } else if(strings[5].indexOf("libao4") != -1){
            goodsName = "餐具礼包";
        } else if(strings[5].indexOf("zhouka") != -1){
            goodsName = "周卡";
        } else if(strings[5].indexOf("yueka") != -1){
            goodsName = "月卡";
        }
        orderInfo.setGoodsName(goodsName);//商品名称
        // Count must be an integer and amount a float; other text throws NumberFormatException
        // before pay is reached.
        orderInfo.setCount(Integer.parseInt(strings[6]));// 购买数量
        orderInfo.setAmount(Float.parseFloat(strings[7]));//货币金额
        // Goods ID and extras are the same fixed values for every product; only name, count and
        // amount vary.
        orderInfo.setGoodsID("1");
        orderInfo.setExtrasParams("透传参数");
        Payment.getInstance().pay(AppActivity.instance, orderInfo, gameRoleInfo);
    }

    /**
     * Called from the PayNotifier's onCancel; the JS function name is spelled as the JS side
     * defines it.
     */
    public static void _onPayCencel(){
        CocosHelper.runOnGameThread(() -> {
            Log.d(TAG, "取消支付");
            CocosJavascriptJavaBridge.evalString("window.NativeManager.onPayCencel()");
        });
    }



    /**
     * Called from the PayNotifier's onFailed; neither the order ID nor the message is passed to
     * JS.
     */
    public static void _onPayFailed(){
        CocosHelper.runOnGameThread(() -> {
            Log.d(TAG, "支付失败");
            CocosJavascriptJavaBridge.evalString("window.NativeManager.onPayFailed()");
        });
    }

    /**
     * Shared by logout success and account switch success.
     */
    public static void _onBackLogin(){
        CocosHelper.runOnGameThread(() -> {
            Log.d(TAG, "调用sdk退出登录接口");
            CocosJavascriptJavaBridge.evalString("window.NativeManager.onBackLogin()");
        });
    }


    /**
     * Runs on the calling thread. When the SDK shows its own exit dialog, the result comes back
     * through the ExitNotifier; otherwise JS is sent onBackGame and the game keeps running.
     */
    public static void onExit(){
        if (QuickSDK.getInstance().isShowExitDialog()) {
            //展示退出功能，调用SDK退出接口
            Sdk.getInstance().exit(AppActivity.instance);
        } else {
            //未开启退出功能,返回游戏
            _onBackGame();
        }
    }

    /**
     * Unlike onExit, this always asks the SDK to exit on the UI thread without checking
     * isShowExitDialog.
     */
    public static void _onExit(){
        Log.d(TAG, "调用sdk退出方法");
        instance.runOnUiThread(() -> {
            Sdk.getInstance().exit(AppActivity.instance);
        });
    }

    public static void _onBackGame(){
        CocosHelper.runOnGameThread(() -> {
            Log.d(TAG, "调用sdk退出登录接口");
            CocosJavascriptJavaBridge.evalString("window.NativeManager.onBackGame()");
        });
    }

    /**
     * 扩展数据接口函数，角色进入服务器时调用   在角色创建，新区开服  等也需要调用（自已判断，适当调用）
     */
    public static void onExtend(String node , String roleData){
        // Passes node and roleData to Extend.uploadNode unchanged, on the calling thread.
        Extend.getInstance().uploadNode(AppActivity.instance, node, roleData);
    }

    /**
     * 友盟打点
     */
    public static void youMeng_0(String gameNode){
        // Reports a plain MobclickAgent event with the given ID from the UI thread.
        instance.runOnUiThread(() -> {
            MobclickAgent.onEvent(instance,gameNode);
            Log.d(TAG,"友盟打点上报:" + gameNode);
        });
    }

    /**
     * 友盟带参打点
     */
    public static void youMeng_1(String gameNode,String gameNodeDes){
        instance.runOnUiThread(() -> {
            // Accepts "k1,v1" or "k1,v1,k2,v2" as event attributes; for example "level,3" gives
            // {level=3}, while "a,b,c" matches neither count and the event is sent with an empty
            // map.
            String[] strings = gameNodeDes.split(",");
            Map<String,String> map = new HashMap<>();
            if (strings.length == 2){
                map.put(strings[0],strings[1]);
            }else if (strings.length == 4){
                map.put(strings[0],strings[1]);
                map.put(strings[2],strings[3]);
            }

            MobclickAgent.onEvent(instance,gameNode,map);
            Log.d(TAG,"友盟自定义参数：" + map);
        });
    }

    public static void GDT_Pay_Action(String goodsName){
    }

    public static void GDT_Pay_Event(String payInfo){
        instance.runOnUiThread(() -> {
            // value：购买的数额；name：购买的内容描述
            Log.d(TAG, "GDT支付上报事件：" + payInfo);
            // The last field becomes the integer value and the first the name; "pack,30" gives
            // value 30 and name pack. A non-integer last field throws NumberFormatException, which
            // the JSONException catch does not cover, so PURCHASE is not logged.
            String[] strings = payInfo.split(",");
            JSONObject payValue = new JSONObject();
            try {
                payValue.put("value", Integer.parseInt(strings[strings.length-1]));
                payValue.put("name",strings[0]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GDTAction.logAction("PURCHASE",payValue);
            Log.d(TAG, "GDT支付上报事件111：" + payValue);
        });
    }

    /**
     * Initializes UMConfigure with the application context, enables its logging and automatic page
     * collection, reports an init event, then starts the first ad load that playVideo depends on.
     */
    public static void initSDK(){
        instance.runOnUiThread(() -> {
            //友盟初始化sdk
            UMConfigure.init(instance.getApplication(),"YOUR_UMENG_APP_KEY","ANDROID",UMConfigure.DEVICE_TYPE_PHONE,"");
            UMConfigure.setLogEnabled(true);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            AppActivity.youMeng_0("youMengInit_Success");
            Log.i("MyApplication","初始化SDK"+UMConfigure.getInitStatus());

            instance.loadVideo();   //拉取激励视频补充广告
        });
    }


    /**
     * Each call builds a new RewardVideoAD and overwrites the static field before loading it.
     */
    public void loadVideo(){
        rewardVideoAD = new RewardVideoAD(this, "YOUR_GDT_REWARD_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                //广告载入成功
                adLoaded = true;
                Log.i("MyApplication", "onADLoad");
            }

            @Override
            public void onVideoCached() {
                //广告素材缓存成功
                Log.i("MyApplication", "onVideoCached");
            }

            @Override
            public void onADShow() {
                Log.i("MyApplication", "onADShow");
            }

            @Override
            public void onADExpose() {
                Log.i("MyApplication", "onADExpose");
            }

            //激励视频奖励已发放
            @Override
            public void onReward(Map<String, Object> map) {
                // The game grants the reward from this callback through videoDoneCall, not from
                // onADClose.
                AppActivity.reward();
                Log.i("MyApplication", "onReward");
            }

            @Override
            public void onADClick() {
                Log.i("MyApplication", "onADClick");
            }

            @Override
            public void onVideoComplete() {
                Log.i("MyApplication", "onVideoComplete");
            }

            //广告关闭
            @Override
            public void onADClose() {
                // Starts loading the next ad right after close so a later playVideo may find one
                // ready.
                rewardVideoAD.loadAD();
                Log.i("MyApplication", "onADClose");
            }

            @Override
            public void onError(AdError adError) {
                String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        adError.getErrorCode(),
                        adError.getErrorMsg());
                // A failed load or play requests a new load at once and logs the error code and
                // message.
                rewardVideoAD.loadAD();
                Log.i("MyApplication", msg);
            }
        });
        rewardVideoAD.loadAD();
    }

    public static void playVideo(){
        instance.runOnUiThread(() -> {
            // Only a loaded ad that has not been shown and is still valid is shown and reported to
            // JS through GDT_VideoStart. Each other case starts a new load and sends JS
            // videoErrorTip; for example, a second call right after an ad was shown finds hasShown
            // true and gets the tip.
            if (adLoaded) {
                if (rewardVideoAD.hasShown()) { //判断广告上次展示是否已被使用过
                    instance.loadVideo();
                    AppActivity.videoErrorTip();
                    Log.i("MyApplication", "loadVideo2" + rewardVideoAD);
                } else if (rewardVideoAD.isValid()) { //判断广告是否已经过期
                    rewardVideoAD.showAD();
                    AppActivity.GDT_VideoStart();
                } else {
                    instance.loadVideo();
                    AppActivity.videoErrorTip();
                    Log.i("MyApplication", "loadVideo3" + rewardVideoAD);
                }
            } else {
                instance.loadVideo();
                AppActivity.videoErrorTip();
                Log.i("MyApplication", "loadVideo1" + rewardVideoAD);
            }
        });
    }

    /**
     * Reached from onReward; runs JS videoDoneCall on the game thread.
     */
    public static void reward() {
        CocosHelper.runOnGameThread(() -> {
            CocosJavascriptJavaBridge.evalString("window.DataManager.videoDoneCall()");
            Log.i("MyApplication","发放奖励");
        });
    }

    /**
     * Called right after showAD, so JS learns that playback has begun.
     */
    public static void GDT_VideoStart(){
        Log.i("MyApplication", "reward");
        CocosHelper.runOnGameThread(() -> {
            CocosJavascriptJavaBridge.evalString("window.DataManager.GDT_VideoStart()");
            Log.i("MyApplication","友盟打点上报视频拉取成功");
        });
    }


    /**
     * Sent by playVideo whenever no ad is ready to show.
     */
    public static void videoErrorTip(){
        CocosHelper.runOnGameThread(() -> {
            CocosJavascriptJavaBridge.evalString("window.DataManager.videoErrorTip()");
            Log.i(TAG, "无广告提示");
        });
    }

}
