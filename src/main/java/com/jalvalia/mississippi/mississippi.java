/*
 * Hosts the Cocos2d-x game activity and links the native game layer to the QuickSDK login, payment
 * and exit services. Native code calls the NativeBridge methods (initSDK, showLogin, showPay,
 * setGameInfo, jsonFromCpp and others). These parse JSON strings and hand the work to SDK
 * singletons, mostly through the main or UI thread. SDK outcomes come back through the notifiers
 * registered in initQkNotifiers; most of them build a ResultData and push its toString() form to
 * native code through JniBridge. Lifecycle callbacks are forwarded to the SDK and also send
 * "signal" messages that pause or resume music. STATIC_REF and mIsInitSDK are shared state:
 * onCreate sets the reference, and showLogin only logs in after the init notifier has reported
 * success.
 */
package com.jalvalia.mississippi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;

import com.jalvalia.utilities.DotClass;
import com.jalvalia.utilities.JniBridge;
import com.jalvalia.utilities.NativeBridge;
import com.jalvalia.utilities.ResultData;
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

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class mississippi extends Cocos2dxActivity implements NativeBridge {

    /**
     * Set in onCreate only when this instance is the task root. getContext, showLogin, showLogout,
     * the exit path and openUrl all use it, so an instance that returned early from onCreate never
     * becomes the reference.
     */
    public static Cocos2dxActivity STATIC_REF;
    /**
     * Becomes true only in the InitNotifier's onSuccess and is never set back to false in this
     * class; showLogin checks it before calling login.
     */
    private boolean mIsInitSDK = false;

    static {
        // Both native libraries load once, when the class is first initialized, before any
        // instance method or bridge call runs.
        System.loadLibrary("fmod");
        System.loadLibrary("game");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If another task already hosts the game, onCreate stops right after super.onCreate. It
        // then skips setting STATIC_REF, the SDK onCreate and the JniBridge setup.
        if (!isTaskRoot())
        {
            return;
        }

        STATIC_REF = this;

        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        System.out.println("[mississippi] onCreate");

        // The SDK receives onCreate before the bridge is set up, matching the forwarding in every
        // other lifecycle method below.
        Sdk.getInstance().onCreate(this);

        // Runs after super.onCreate, which in Cocos2d-x builds the view through onCreateView. That
        // is why the static surface view instance is available to pass on the next line.
        JniBridge.init(this);
        JniBridge.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
        System.out.println("[mississippi] onCreate 222222");
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // A new view is built on each call; its EGL request has no alpha bits (fourth argument 0),
        // so the surface is opaque.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

        // RGB565, 16-bit depth, 8-bit stencil
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    /**
     * Returns the task-root instance stored by onCreate, or null if no such onCreate has run yet.
     */
    public static Context getContext()
    {
        return STATIC_REF;
    }

    /**
     * Registers six notifiers on the QuickSDK singleton with chained setters. initSDK calls this
     * before Sdk.init, so the init outcome reaches the InitNotifier below.
     */
    private void initQkNotifiers (){
        System.out.println("[mississippi] initQkNotifiers");
        /** SDK初始化监听器 */
        QuickSDK.getInstance()
                .setInitNotifier(new InitNotifier() {
                    /**
                     * 初始化成功
                     */
                    public void onSuccess() {
                        // The only place the init flag becomes true.
                        mIsInitSDK = true;
                        Log.d("initQkNotifiers ", "onSuccess");
                    }

                    /**
                     * 初始化失败
                     */
                    public void onFailed(String message, String trace) {
                        // On failure the SDK message is shown and the flag stays false, so the
                        // next showLogin calls initSDK again.
                        JniBridge.showToast(message);
                        Log.d("initQkNotifiers ", "onFailed");
                    }
                })
                /** 登录回调监听器 */
                .setLoginNotifier(new LoginNotifier() {
                    public void onSuccess(UserInfo userInfo) {
                        // Every login outcome sends a "login" result with channel "quick"; only
                        // the success branch fills in the user fields.
                        ResultData data = new ResultData();
                        data.setResultCommand("login");
                        data.setChannelID("quick");
                        Log.d("setLoginNotifier ", "onSuccess");

                        //SDK提供的用户信息
                        if(userInfo != null){
                            data.setSuccess(true);
                            int channelType = Extend.getInstance().getChannelType();
                            // The user name joins the SDK UID and the channel type with an
                            // underscore: UID "10086" on channel type 3 gives "10086_3".
                            data.setUserName(userInfo.getUID() + "_" + channelType);
                            data.setNickName(userInfo.getUserName());
                            data.setUserToken(userInfo.getToken());
                            JniBridge.jsonToCpp(data.toString());
                        }else {
                            // A success callback with no user info is reported to native code as a
                            // failed login.
                            data.setSuccess(false);
                            JniBridge.jsonToCpp(data.toString());
                        }

                    }

                    public void onCancel() {
                        // A cancelled login sends the same payload as a failed one, so native code
                        // cannot tell them apart.
                        ResultData data = new ResultData();
                        data.setResultCommand("login");
                        data.setChannelID("quick");
                        data.setSuccess(false);
                        JniBridge.jsonToCpp(data.toString());
                    }

                    public void onFailed(final String message, String trace) {
                        // The failure message and trace are only logged, not passed to native
                        // code.
                        Log.d("setLoginNotifier ", "onFailed");
                        ResultData data = new ResultData();
                        data.setResultCommand("login");
                        data.setChannelID("quick");
                        data.setSuccess(false);
                        JniBridge.jsonToCpp(data.toString());
                    }
                })
                /** 登出监听器 */
                .setLogoutNotifier(new LogoutNotifier() {
                    public void onSuccess() {
                        // The logout result carries only the command, with no channel or success
                        // flag. It goes out through onJsonToCpp, not the jsonToCpp used by login.
                        ResultData data = new ResultData();
                        data.setResultCommand("logout");
                        JniBridge.onJsonToCpp(data.toString());
                    }

                    // Logout failures send nothing to native code.
                    public void onFailed(String message, String trace) {
                    }
                })
                /** 切换用户监听器 */
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    // 切换账号成功
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // Account switching fills the same fields as login but under command
                        // "switch", using the same UID_channelType user name.
                        ResultData data = new ResultData();
                        data.setResultCommand("switch"); //通知游戏切换账号成功
                        data.setChannelID("quick");

                        //SDK提供的用户信息
                        if(userInfo != null){
                            data.setSuccess(true);
                            int channelType = Extend.getInstance().getChannelType();
                            data.setUserName(userInfo.getUID() + "_" + channelType);
                            data.setNickName(userInfo.getUserName());
                            data.setUserToken(userInfo.getToken());
                            JniBridge.jsonToCpp(data.toString());
                        } else {
                            data.setSuccess(false);
                            JniBridge.jsonToCpp(data.toString());
                        }
                    }

                    // Cancelled or failed switches send nothing to native code.
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFailed(String message, String trace) {

                    }

                })
                /** 支付监听器 ，支付结果会在此回调*/
                .setPayNotifier(new PayNotifier() {
                    // Success reports only the flag; sdkOrderID, cpOrderID and extrasParams are
                    // not passed on.
                    public void onSuccess(String sdkOrderID, String cpOrderID,
                                          String extrasParams) {
                        System.out.println("[mississippi] Pay onSuccess");
                        ResultData data = new ResultData();
                        data.setResultCommand("pay");
                        data.setChannelID("quick");
                        data.setSuccess(true);
                        JniBridge.onJsonToCpp(data.toString());

                    }

                    // Cancel sends a failed "pay" result, the same as onFailed but without a
                    // message, and also shows a toast.
                    public void onCancel(String cpOrderID) {
                        System.out.println("[mississippi] Pay onCancel");
                        ResultData data = new ResultData();
                        data.setResultCommand("pay");
                        data.setChannelID("quick");
                        data.setSuccess(false);
                        JniBridge.onJsonToCpp(data.toString());
                        JniBridge.showToast("支付取消。");
                    }

                    public void onFailed(String cpOrderID, String message, String trace) {
                        System.out.println("[mississippi] Pay onFailed");
                        ResultData data = new ResultData();
                        data.setResultCommand("pay");
                        data.setChannelID("quick");
                        data.setSuccess(false);
                        // Only the failure path attaches the SDK message to the pay result.
                        data.setMessage(message);
                        JniBridge.onJsonToCpp(data.toString());
                    }
                })
                /** 退出监听器 */
                .setExitNotifier(new ExitNotifier() {
                    public void onSuccess() {
                        // A confirmed exit sends "exit" through jsonToCpp; exit failures send
                        // nothing.
                        ResultData data = new ResultData();
                        data.setResultCommand("exit");
                        JniBridge.jsonToCpp(data.toString());
                    }

                    public void onFailed(String message, String trace) {
                    }
                });
    }

    @Override
    /** 初始化SDK */
    public void initSDK() {
        System.out.println("[mississippi] initSDK");
        //初始化Notifier
        initQkNotifiers();

        // The outcome of this call arrives through the InitNotifier registered just above, which
        // sets mIsInitSDK or shows the failure message.
        Sdk.getInstance().init(
                this,
                "YOUR_PRODUCT_CODE",
                "YOUR_PRODUCT_KEY");
    }

    //显示登录界面
    @Override
    public void showLogin() {
        // Runs on the UI thread. If init has not succeeded, it shows a toast and starts initSDK
        // again but does not log in afterwards, so native code has to call showLogin again.
        this.runOnUiThread(new Runnable() {
            public void run() {
                System.out.println("[mississippi] showLogin");
                if(mIsInitSDK){
                    System.out.println("[mississippi] showLogin ok");
                    /** 登录 */
                    User.getInstance().login(STATIC_REF);
                }else{
                    System.out.println("[mississippi] showLogin failed");
                    JniBridge.showToast("SDK未初始化或初始化失败。");
                    initSDK();
                }
            }
        });
    }

    @Override
    //登出
    public void showLogout() {
        // Logout runs on the main thread, and its result arrives at the LogoutNotifier.
        JniBridge.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                /** 登出 */
                User.getInstance().logout(STATIC_REF);
            }
        });
    }

    @Override
    //支付
    public void showPay(final String info) {
        // Every key read below except roleCreateTime is required. A missing key makes getString
        // throw JSONException, which is caught and printed, so no payment starts and no pay result
        // goes to native code.
        JniBridge.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("[mississippi] showPay");
                try {
                    System.out.println("[mississippi] showPay info: " + info);
                    JSONObject infoJson = new JSONObject(info);
                    String serverID = infoJson.getString("serverID");
                    String serverName = infoJson.getString("serverName");
                    String roleName = infoJson.getString("rname");
                    String roleID = infoJson.getString("rid");
                    String level = infoJson.getString("level");
                    String vipLv = infoJson.getString("vipLv");
                    String balance = infoJson.getString("balance");
                    String legionName = infoJson.getString("legionName");
                    String ext = infoJson.getString("ext");
                    String goodsName = infoJson.getString("goodsName");
                    String callback = infoJson.getString("callback");
                    String gold = infoJson.getString("gold");
                    String price = infoJson.getString("price");
                    String id = infoJson.getString("id"); //商品ID用于区分商品
                    String extraParam = infoJson.getString("extraParam");

                    // Role details go with the order so the SDK can tie the payment to a server
                    // and character.
                    GameRoleInfo roleInfo = new GameRoleInfo();
                    roleInfo.setServerID(serverID); //服务器ID
                    roleInfo.setServerName(serverName); //服务器名称
                    roleInfo.setGameRoleName(roleName); //角色名称
                    roleInfo.setGameRoleID(roleID); //角色ID
                    roleInfo.setGameUserLevel(level); //角色等级
                    roleInfo.setVipLevel(vipLv); //vip等级
                    roleInfo.setGameBalance(balance); //游戏币余额
                    roleInfo.setPartyName(legionName); //帮派名称

                    //可选参数
                    if(infoJson.has("roleCreateTime"))
                        roleInfo.setRoleCreateTime(infoJson.getString("roleCreateTime")); //角色创建时间（选填）

                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setCpOrderID(ext);  //订单号
                    orderInfo.setGoodsName(goodsName); //商品名称
                    orderInfo.setCallbackUrl(callback); //支付成功后的回调地址
                    // gold and price must be numeric strings, for example gold "60" and price
                    // "6.00". parseInt and parseDouble throw NumberFormatException, which the
                    // JSONException handler below does not catch.
                    orderInfo.setCount(Integer.parseInt(gold)); //设置充值多少元宝（游戏币）
                    orderInfo.setAmount(Double.parseDouble(price)); //支付金额
                    orderInfo.setGoodsID(id); //购买商品的商品id
                    orderInfo.setExtrasParams(extraParam); //自定义回传参数

                    // The SDK gets goodsName again as the goods description, since the input JSON
                    // has no separate description field.
                    orderInfo.setGoodsDesc(goodsName);//商品描述使用商品名称

                    // The payment outcome comes back through the PayNotifier registered in
                    // initQkNotifiers.
                    Payment.getInstance().pay(mississippi.this, orderInfo, roleInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    @Override
    //设置游戏信息
    public void setGameInfo(final String info) {
        // Runs on the main thread; any missing key makes the parse throw, and the role info is not
        // sent.
        JniBridge.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                try {
                    System.out.println("[mississippi] setGameInfo info: " + info);
                    JSONObject infoJson = new JSONObject(info);
                    // org.json's getBoolean accepts a JSON boolean or the strings "true"/"false";
                    // any other value throws JSONException.
                    boolean isCreatePlayer = infoJson.getBoolean("isCreatePlayer");
                    String serverID = infoJson.getString("serverID");
                    String serverName = infoJson.getString("serverName");
                    String playerName = infoJson.getString("playerName");
                    String accountID = infoJson.getString("accountID");
                    String gold = infoJson.getString("gold");
                    String vipLv = infoJson.getString("vipLv");
                    String lv = infoJson.getString("lv");
                    String legionName = infoJson.getString("legionName");
                    String legionID = infoJson.getString("legionID");
                    String gender = infoJson.getString("gender");
                    String combat = infoJson.getString("combat");
                    String legionRoleID = infoJson.getString("legionRoleID");
                    String legionRoleName = infoJson.getString("legionRoleName");
                    String professionID = infoJson.getString("professionID");
                    String profession = infoJson.getString("profession");
                    String friendList = infoJson.getString("friendList");

                    GameRoleInfo roleInfo = new GameRoleInfo();
                    roleInfo.setServerID(serverID);
                    roleInfo.setServerName(serverName);
                    roleInfo.setGameRoleName(playerName);
                    // The game's accountID is what the SDK receives as the role ID.
                    roleInfo.setGameRoleID(accountID);
                    roleInfo.setGameBalance(gold);
                    roleInfo.setVipLevel(vipLv);
                    roleInfo.setGameUserLevel(lv);
                    roleInfo.setPartyName(legionName);
                    roleInfo.setPartyId(legionID);
                    roleInfo.setGameRoleGender(gender);
                    roleInfo.setGameRolePower(combat); //战斗力
                    roleInfo.setPartyRoleId(legionRoleID); //角色工会ID
                    roleInfo.setPartyRoleName(legionRoleName);//角色工会名称
                    roleInfo.setProfessionId(professionID); //角色职业ID
                    roleInfo.setProfession(profession); //角色职业名称
                    roleInfo.setFriendlist(friendList); //好友关系列表

                    //可选参数
                    if(infoJson.has("roleCreateTime"))
                        roleInfo.setRoleCreateTime(infoJson.getString("roleCreateTime")); //角色创建时间（选填）

                    // isCreatePlayer tells the SDK whether this report comes from creating a new
                    // character or from an existing one.
                    User.getInstance().setGameRoleInfo(mississippi.this, roleInfo, isCreatePlayer);

                    Extend.getInstance().getChannelType();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    //处理原生层发来的JSON命令
    public void jsonFromCpp(String info) {
        // Reads "cmd". "Dot" commands are routed by "func", and "setGameInfo" forwards its "param"
        // object. Other commands are ignored, and a JSONException anywhere is printed and
        // swallowed.
        System.out.println("[mississippi] jsonFromCpp: " + info);
        try {
            JSONObject json = new JSONObject(info);

            String command = json.getString("cmd");
            if (command.equals("Dot")) {
                String func = json.getString("func");
                if (func.equals("quick_showExit")) {
                    // If the SDK shows its own exit dialog, exit runs on the main thread and its
                    // result arrives at the ExitNotifier. Otherwise native code receives
                    // "showExit" and is expected to show its own dialog.
                    if(Sdk.getInstance().isSDKShowExitDialog()) {
                        JniBridge.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                Sdk.getInstance().exit(STATIC_REF);
                            }
                        });
                    }
                    else {
                        ResultData retData = new ResultData();
                        retData.setResultCommand("showExit");
                        JniBridge.jsonToCpp(retData.toString());
                    }
                } else if (func.equals("bugly_log")) {
                    // parsed but not forwarded anywhere
                    JSONObject jsonParam = json.getJSONObject("params");
                    JSONObject jsonP1 = jsonParam.getJSONObject("p1");
                    jsonP1.getString("tag");
                    jsonP1.getString("type");
                } else if (func.equals("open_url")) {

                    // getJSONObject throws if "params" is missing, so this branch needs "params"
                    // to be an object whose "p1" holds the URL as a string.
                    JSONObject jsonParam = json.getJSONObject("params");
                    if(jsonParam != null && jsonParam.has("p1")) {
                        String url = jsonParam.getString("p1");
                        openUrl(url);
                    }
                } else {
                    // Any other func, such as an unrecognized name, is passed whole to DotClass on
                    // the main thread.
                    dispatchDotCommand(json);
                }
            }
            else if (command.equals("setGameInfo")) {
                // This command reads the key "param", while the Dot functions read "params". The
                // object is serialized again so setGameInfo can parse it like a direct call.
                JSONObject jsonParam = json.getJSONObject("param");
                setGameInfo(jsonParam.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The JSON object is final so the Runnable can capture it, and the dispatch runs later on the
     * main thread.
     */
    private void dispatchDotCommand(final JSONObject json){
        JniBridge.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                DotClass.dispatchCommand(json);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle method first forwards to the SDK and then signals native code. Start,
        // restart and resume send "ResumeMuisc"; pause, stop and destroy send "PauseMuisc".
        // Returning from the stopped state runs onRestart, onStart and onResume, which gives three
        // resume signals in a row.
        Sdk.getInstance().onStart(this);
        System.out.println("[mississippi] onStart 0000");
        ResultData data = new ResultData();
        data.setResultCommand("signal");
        data.setMessage("ResumeMuisc");
        JniBridge.jsonToCpp(data.toString());
        System.out.println("[mississippi] onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart is only followed by onStart, which sends the same resume signal again.
        Sdk.getInstance().onRestart(this);
        System.out.println("[mississippi] onRestart 0000");
        ResultData data = new ResultData();
        data.setResultCommand("signal");
        data.setMessage("ResumeMuisc");
        JniBridge.jsonToCpp(data.toString());
        System.out.println("[mississippi] onRestart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause signal is sent after super.onPause and the SDK call, so native code hears of
        // it last.
        Sdk.getInstance().onPause(this);
        System.out.println("[mississippi] onPause 0000");
        ResultData data = new ResultData();
        data.setResultCommand("signal");
        data.setMessage("PauseMuisc");
        JniBridge.jsonToCpp(data.toString());
        System.out.println("[mississippi] onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(this);
        System.out.println("[mississippi] onResume 0000");
        ResultData data = new ResultData();
        data.setResultCommand("signal");
        data.setMessage("ResumeMuisc");
        JniBridge.jsonToCpp(data.toString());
        System.out.println("[mississippi] onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping sends a second "PauseMuisc" after the one sent by onPause.
        Sdk.getInstance().onStop(this);
        System.out.println("[mississippi] onStop 0000");
        ResultData data = new ResultData();
        data.setResultCommand("signal");
        data.setMessage("PauseMuisc");
        JniBridge.jsonToCpp(data.toString());
        System.out.println("[mississippi] onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK is told of the destroy after super.onDestroy, and a final pause signal follows.
        Sdk.getInstance().onDestroy(this);
        System.out.println("[mississippi] onDestroy 0000");
        ResultData data = new ResultData();
        data.setResultCommand("signal");
        data.setMessage("PauseMuisc");
        JniBridge.jsonToCpp(data.toString());
        System.out.println("[mississippi] onDestroy");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents go to the SDK so it can handle intents delivered to this already-running
        // activity.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the SDK, which may have started the activity that
        // returned them.
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public String getNativeVariable(String name) {
        // Only "channelType" returns a value; channel type 3 gives "3". "openDebug" and
        // "closeDebug" switch SDK debug mode and return "", and any other name also returns "".
        if(name.equals("channelType")){
            return "" + Extend.getInstance().getChannelType();
        }
        if(name.equals("openDebug")){
            QuickSDK.getInstance().setDebugMode(true);
        }
        else if(name.equals("closeDebug")){
            QuickSDK.getInstance().setDebugMode(false);
        }
        return "";
    }

    @Override
    public void getToken() {

    }

    @Override
    public void gameNotify(String info) {

    }

    /**
     * Returns "" when READ_PHONE_STATE is not granted or when the lookup throws. Otherwise it
     * returns whatever TelephonyManager.getDeviceId gives. The permission is checked against this
     * activity, not the context passed in.
     */
    public String getDeviceId(Context context) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * The intent is started through STATIC_REF, not this instance. Any exception, such as no app
     * handling the URI, is logged and swallowed.
     */
    public void openUrl(String url) {
        try {
            Log.d("", "open url " + url);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            STATIC_REF.startActivity(intent);
        } catch (Exception e) {
            Log.d("", "open url failed " + url);
            e.printStackTrace();
        }
    }
}
