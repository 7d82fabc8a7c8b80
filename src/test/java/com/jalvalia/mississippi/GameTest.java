/*
 * Runs the game activity and JniBridge's static entry points under Robolectric, with the
 * com.quicksdk classes answering as each test sets them through their shared singletons. Each test
 * gets a new activity from startGame, and resetSdk restores the singletons' answers so one test's
 * setup does not leak into the next. Replies to native are read from the log tag "game" and SDK
 * calls from "QuickSDK". Since earlier entries stay in the log, tests compare a count taken before
 * a step with the count after it.
 */
package com.jalvalia.mississippi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jalvalia.utilities.JniBridge;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The jobs as the app runs them: the activity built by Robolectric, native calls made through
 * JniBridge's static methods, and what the native stand-in received read from its log.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Pay request in the single-quoted form native sends. The pay test checks that ext becomes the
     * cp order ID "cp-1", gold the count 60, price the amount 6.0 and goodsName the description.
     */
    private static final String PAY = "{serverID:'s1',serverName:'Delta',rname:'Ann',rid:'r9',level:'30',"
            + "vipLv:'2',balance:'100',legionName:'Reeds',ext:'cp-1',goodsName:'60 gems',callback:'cb',"
            + "gold:'60',price:'6.00',id:'g60',extraParam:'x'}";
    /**
     * Whether native then gets back exit or showExit depends on Sdk's exit-dialog flag.
     */
    private static final String EXIT = "{cmd:'Dot',func:'quick_showExit'}";

    private ActivityController<mississippi> controller;
    private mississippi activity;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(mississippi.class).setup();
        activity = controller.get();
    }

    @After
    public void resetSdk() {
        // These singletons are static and keep their settings between tests, so each answer goes
        // back to its default. The channel type set through Extend is not reset here.
        Sdk.getInstance().setInitFailure(null);
        Sdk.getInstance().setShowExitDialog(false);
        Payment.getInstance().setAnswer(Payment.UNPAID);
        User.getInstance().setAccount(null);
        // Removes the channel name that the bridge test sets, so it cannot reach a later test.
        System.clearProperty("game.channel");
    }

    private static void idle() {
        // Runs every task queued on the main looper. Robolectric holds posted work until then, so
        // posted toasts, clipboard writes and replies are not visible before this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        // Idles first, so messages that were posted but not yet run are already in the log when it
        // is read.
        idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static String lastToNative() {
        List<String> received = logs("game");
        // Returns the newest message sent to native. It throws IndexOutOfBoundsException when
        // nothing has been logged under "game".
        return received.get(received.size() - 1);
    }

    private static UserInfo account(String uid) {
        UserInfo user = new UserInfo();
        user.setUID(uid);
        user.setUserName("Ann");
        user.setToken("t0k");
        return user;
    }

    @Test
    public void splashStartsTheGameAndFinishes() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash must start the game activity and finish itself, and the app must run as
        // GameApplication.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(mississippi.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
    }

    @Test
    public void rootLaunchSetsUpAndSecondLaunchSkipsIt() {
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Masks out the keep-screen-on bit, so other window flags cannot affect the check.
        assertEquals(keepOn, activity.getWindow().getAttributes().flags & keepOn);
        assertSame(activity, mississippi.STATIC_REF);
        assertTrue(logs("QuickSDK").containsAll(Arrays.asList("onCreate", "init")));
        // The first child of the content view must be the same view that JniBridge keeps in
        // mGLSurfaceView.
        Object view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(view, ReflectionHelpers.getStaticField(JniBridge.class, "mGLSurfaceView"));

        // Counts what has been forwarded so far, so that only the second launch's calls are
        // checked below.
        int inits = logs("QuickSDK").size();
        ActivityController<mississippi> second = Robolectric.buildActivity(mississippi.class);
        // Not being the task root is set before setup(), so onCreate already sees it; STATIC_REF,
        // the flag and init then stay as the first launch left them.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup();
        assertSame(activity, mississippi.STATIC_REF);
        assertEquals(0, second.get().getWindow().getAttributes().flags & keepOn);
        List<String> forwarded = logs("QuickSDK");
        assertFalse(forwarded.subList(inits, forwarded.size()).contains("init"));
    }

    @Test
    public void initFailureToastsAndLoginInitsAgain() {
        Sdk.getInstance().setInitFailure("no network");
        Robolectric.buildActivity(mississippi.class).setup();
        assertEquals("no network", ShadowToast.getTextOfLatestToast());

        // From here on, init succeeds. The first showLogin after the failed init only toasts and
        // sends native nothing. The second reaches the SDK's login and, with no account set, sends
        // a failed login.
        Sdk.getInstance().setInitFailure(null);
        int sent = logs("game").size();
        JniBridge.showLogin();
        idle();
        assertEquals("SDK未初始化或初始化失败。", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, logs("game").size());
        JniBridge.showLogin();
        assertEquals("{\"cmd\":\"login\",\"channel\":\"quick\",\"success\":false}", lastToNative());
    }

    @Test
    public void loginSendsTheAccountAndCancelSendsFailure() {
        // The uid "10086" and channel type 24 give the userName "10086_24". The nickname comes
        // from the account's user name and userToken from its token.
        User.getInstance().setAccount(account("10086"));
        Extend.getInstance().setChannelType(24);
        JniBridge.showLogin();
        assertEquals("{\"cmd\":\"login\",\"channel\":\"quick\",\"success\":true,\"userName\":\"10086_24\","
                + "\"nickName\":\"Ann\",\"userToken\":\"t0k\"}", lastToNative());

        // With no account the login is cancelled, and the reply then carries only cmd, channel and
        // success false.
        User.getInstance().setAccount(null);
        JniBridge.showLogin();
        assertEquals("{\"cmd\":\"login\",\"channel\":\"quick\",\"success\":false}", lastToNative());
    }

    @Test
    public void logoutAndSwitchReachNative() {
        JniBridge.showLogout();
        assertEquals("{\"cmd\":\"logout\"}", lastToNative());

        Extend.getInstance().setChannelType(24);
        // An account switch started on the SDK side reaches native as cmd switch, built the same
        // way as a login reply.
        User.getInstance().switchAccount(account("20000"));
        assertEquals("{\"cmd\":\"switch\",\"channel\":\"quick\",\"success\":true,\"userName\":\"20000_24\","
                + "\"nickName\":\"Ann\",\"userToken\":\"t0k\"}", lastToNative());
    }

    @Test
    public void payHandsTheOrderOnAndReportsEachAnswer() {
        // With the default unpaid answer, the failure message "unpaid" is passed on as msg.
        JniBridge.showPay(PAY);
        assertEquals("{\"cmd\":\"pay\",\"channel\":\"quick\",\"success\":false,\"msg\":\"unpaid\"}", lastToNative());
        OrderInfo order = Payment.getInstance().getOrderInfo();
        assertEquals("cp-1", order.getCpOrderID());
        assertEquals(60, order.getCount());
        assertEquals(6.0, order.getAmount(), 0);
        assertEquals("60 gems", order.getGoodsDesc());

        // A paid answer sends success true and no msg.
        Payment.getInstance().setAnswer(Payment.PAID);
        JniBridge.showPay(PAY);
        assertEquals("{\"cmd\":\"pay\",\"channel\":\"quick\",\"success\":true}", lastToNative());

        // A cancel sends success false without msg and also shows a toast.
        Payment.getInstance().setAnswer(Payment.CANCELLED);
        JniBridge.showPay(PAY);
        assertEquals("{\"cmd\":\"pay\",\"channel\":\"quick\",\"success\":false}", lastToNative());
        assertEquals("支付取消。", ShadowToast.getTextOfLatestToast());

        // With price renamed to cost, the request sends nothing to native.
        int sent = logs("game").size();
        JniBridge.showPay(PAY.replace("price", "cost"));
        assertEquals(sent, logs("game").size());
    }

    @Test
    public void setGameInfoGivesTheRoleToTheSdk() {
        // accountID in param becomes the role ID handed to User.setGameRoleInfo.
        JniBridge.jsonToJava("{cmd:'setGameInfo',param:{isCreatePlayer:true,serverID:'s1',serverName:'Delta',"
                + "playerName:'Ann',accountID:'a7',gold:'100',vipLv:'2',lv:'30',legionName:'Reeds',legionID:'l1',"
                + "gender:'f',combat:'999',legionRoleID:'lr',legionRoleName:'Chief',professionID:'p1',"
                + "profession:'Mage',friendList:''}}");
        // The role is read only after the queued main-looper work has run.
        idle();
        assertEquals("a7", User.getInstance().getGameRoleInfo().getGameRoleID());
    }

    @Test
    public void exitGoesThroughTheSdkDialogOrBackToNative() {
        // When the SDK shows its own dialog, exit goes through Sdk.exit and its notifier, and
        // native gets cmd exit.
        Sdk.getInstance().setShowExitDialog(true);
        JniBridge.jsonToJava(EXIT);
        assertEquals("{\"cmd\":\"exit\"}", lastToNative());

        // Without that dialog, the request comes back to native as showExit.
        Sdk.getInstance().setShowExitDialog(false);
        JniBridge.jsonToJava(EXIT);
        assertEquals("{\"cmd\":\"showExit\"}", lastToNative());
    }

    @Test
    public void openUrlStartsAViewIntent() {
        // open_url takes the address from params.p1 and starts an ACTION_VIEW intent for it;
        // openURL does the same directly.
        JniBridge.jsonToJava("{cmd:'Dot',func:'open_url',params:{p1:'https://example.com/news'}}");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/news", opened.getDataString());

        JniBridge.openURL("https://example.com/help");
        assertEquals("https://example.com/help", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void otherCommandsAreTakenWithoutReply() {
        // These two funcs, getToken and gameNotify each send nothing to native.
        int sent = logs("game").size();
        JniBridge.jsonToJava("{cmd:'Dot',func:'bugly_log',params:{p1:{tag:'t',type:'e'}}}");
        JniBridge.jsonToJava("{cmd:'Dot',func:'levelup',params:{p1:'30'}}");
        JniBridge.getToken();
        JniBridge.gameNotify("{}");
        assertEquals(sent, logs("game").size());
    }

    @Test
    public void lifecycleSignalsNativeAndForwardsToTheSdk() {
        int sent = logs("game").size();
        int calls = logs("QuickSDK").size();
        // restart() runs onRestart and then onStart, which is why both appear in the forwarded
        // list below.
        controller.pause().stop().restart().resume().newIntent(new Intent());
        shadowOf(activity).callOnActivityResult(1, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();

        List<String> signals = new ArrayList<>();
        List<String> received = logs("game");
        for (String json : received.subList(sent, received.size())) {
            // Keeps only the word after "msg":; for example, a message ending in
            // "msg":"PauseMuisc"} becomes PauseMuisc.
            signals.add(json.replaceAll(".*\"msg\":\"(\\w+)\".*", "$1"));
        }
        // There are eight signals for ten SDK calls: two PauseMuisc before the restart, three
        // ResumeMuisc, then three PauseMuisc for the final pause, stop and destroy. newIntent and
        // the activity result send none.
        assertEquals(Arrays.asList("PauseMuisc", "PauseMuisc", "ResumeMuisc", "ResumeMuisc", "ResumeMuisc",
                "PauseMuisc", "PauseMuisc", "PauseMuisc"), signals);
        List<String> forwarded = logs("QuickSDK");
        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onActivityResult", "onPause", "onStop", "onDestroy"),
                forwarded.subList(calls, forwarded.size()));
    }

    @Test
    public void deviceVariables() {
        // The uuid must be non-empty and the same on a second call.
        String uuid = JniBridge.getNativeVariable("uuid");
        assertFalse(uuid.isEmpty());
        assertEquals(uuid, JniBridge.getNativeVariable("uuid"));
        // memory has the shape of two space-separated pairs joined by a comma, such as "a b,c d".
        assertTrue(JniBridge.getNativeVariable("memory").matches("\\S+ \\S+,\\S+ \\S+"));

        // With no active Wi-Fi network, isWifi is "false" and signal_level is "0".
        assertEquals("false", JniBridge.getNativeVariable("isWifi"));
        assertEquals("0", JniBridge.getNativeVariable("signal_level"));
        // An active connected Wi-Fi network and an RSSI of -50 give isWifi "true" and, from
        // calculateSignalLevel(-50, 5), level 4.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setRssi(-50);
        shadowOf(activity.getApplicationContext().getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);
        assertEquals("true", JniBridge.getNativeVariable("isWifi"));
        assertEquals("4", JniBridge.getNativeVariable("signal_level"));

        // isCharging comes from the sticky battery broadcast, and none has been sent yet.
        assertEquals("false", JniBridge.getNativeVariable("isCharging"));
        // USB plugged makes isCharging "true". Level 50 of scale 200 gives 50 * 100 / 200 = 25.0
        // as battery_level.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_SCALE, 200));
        assertEquals("true", JniBridge.getNativeVariable("isCharging"));
        assertEquals("25.0", JniBridge.getNativeVariable("battery_level"));
    }

    @Test
    public void channelVariablesGoThroughTheBridge() {
        Extend.getInstance().setChannelType(24);
        assertEquals("24", JniBridge.getNativeVariable("channelType"));
        // openDebug answers "" and turns the SDK's debug mode on; closeDebug turns it off again.
        assertEquals("", JniBridge.getNativeVariable("openDebug"));
        assertTrue(QuickSDK.getInstance().isDebugMode());
        JniBridge.getNativeVariable("closeDebug");
        assertFalse(QuickSDK.getInstance().isDebugMode());
        assertEquals("", JniBridge.getNativeVariable("nickname"));
    }

    @Test
    public void deviceIdAndObbFile() {
        assertEquals("", activity.getDeviceId(activity));
        // Registers external storage before the OBB name and path are read.
        ShadowEnvironment.addExternalDir("sdcard");
        assertEquals("main.1.com.callelio.mississippi.huandong.obb", JniBridge.getObbFileName());
        // The full path is getObbDir() joined to the OBB name with a slash.
        assertEquals(activity.getObbDir().getPath() + "/main.1.com.callelio.mississippi.huandong.obb",
                JniBridge.getObbFileFullPath());
    }

    @Test
    public void clipboardAndToast() {
        JniBridge.copyToClipboard("INVITE42");
        JniBridge.showToast("hello");
        idle();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("INVITE42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainThreadWaitsForTheLooperAndJsonReachesNative() {
        final List<String> ran = new ArrayList<>();
        // runOnMainThread posts the runnable rather than running it, so it runs only when idle()
        // is called.
        JniBridge.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ran.add("main");
            }
        });
        assertTrue(ran.isEmpty());
        idle();
        assertEquals(Arrays.asList("main"), ran);

        // onJsonToCpp passes the JSON on to native unchanged.
        JniBridge.onJsonToCpp("{\"cmd\":\"token\"}");
        assertEquals("{\"cmd\":\"token\"}", lastToNative());
    }

    @Test
    public void unknownChannelLeavesTheBridgeUnsetAndSuperdreamGetsTheDefault() {
        // Clears the bridge and names an unknown channel, so initSDKBridge sets no bridge; exit
        // then sends nothing and channelType answers "".
        ReflectionHelpers.setStaticField(JniBridge.class, "mBridge", null);
        System.setProperty("game.channel", "nowhere");
        JniBridge.initSDKBridge();
        int sent = logs("game").size();
        JniBridge.jsonToJava(EXIT);
        assertEquals(sent, logs("game").size());
        assertEquals("", JniBridge.getNativeVariable("channelType"));

        // This channel name gets the default bridge again, so exit without the SDK's dialog comes
        // back as showExit.
        System.setProperty("game.channel", "cn_superdream_2");
        JniBridge.initSDKBridge();
        JniBridge.jsonToJava(EXIT);
        assertEquals("{\"cmd\":\"showExit\"}", lastToNative());
    }
}
