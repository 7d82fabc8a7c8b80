/*
 * Static hub between the native C++ layer and Android: native code calls these static methods for
 * device queries and SDK actions, and Java sends JSON back with onJsonToCpp. init must run first,
 * because it stores the Context that most methods dereference and picks the channel bridge that
 * the SDK calls are forwarded to. The channel bridge is chosen by the native getChannelID value.
 * The Context, GL surface, handlers and bridge are shared static state for the whole process.
 * Results go to native code as strings such as "true", "0" or "", so callers parse them
 * themselves.
 */
package com.jalvalia.utilities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

/**
 * 连接Java代码和C++代码
 */
public class JniBridge {

    /**
     * Set only by init; openURL, getRunningMemory, isWifi and the OBB methods use it without a
     * null check, so they need init to have run.
     */
    private static Context mContext = null; // SDK的执行环境

    private static GLSurfaceView mGLSurfaceView = null; // 如果是GLSurfaceView类型，
    // 可以在GLSurfaceView.Renderer
    // 中执行GL相关函数

    private static Handler mHandler = new Handler() {  
        /*
         * 子类必须重写此方法,接受数据 msg 参数中就是传过来的消息，里面的 arg1 和 arg2 以及 obj 可以携带信息
         */
        @Override
        public void handleMessage(Message msg) {
            // showToast stores the text in obj, so the cast matches what it sends.
            String text = (String) msg.obj;
            // showToast builds the message with obtainMessage(Toast.LENGTH_SHORT), so what carries
            // the Toast duration.
            int duration = msg.what; // 可以根据Msg中的数据做不同的处理
            Toast.makeText(mContext, text, duration).show();
        }
    };
    private static Handler mGLThreadHandler = null; // GlThreadHandler来抛出runOnGlThread
    // runnable并异步执行
    private static Handler mMainThreadHandler = null; // mMainThreadHandler用来抛出runOnMainThread并异步执行

    /**
     * Stays null until initSDKBridge matches a channel; every forwarding method checks it and
     * silently does nothing while it is null.
     */
    private static SDKBridge mBridge = null;

    /**
     * Must be called on a thread with a Looper, since the no-argument Handler constructor binds to
     * the calling thread's looper and throws when there is none. mContext is assigned before
     * initSDKBridge because every bridge is constructed with it.
     */
    public static void init(Context context) {
        mContext = context;
        if (mMainThreadHandler == null) {
            mMainThreadHandler = new Handler(); // 这里会以main thread作为mMainThreadHandler的looper
        }
        // Prepared here so later "signal_level" queries through getNativeVariable have something
        // to read.
        NetworkSignalUtil.InitNetworkSignalUtil(context);
        initSDKBridge();
    }

    public static void setGLSurfaceView(GLSurfaceView glSurfaceView) { // 这里的glSurfaceView可以为空
        mGLSurfaceView = glSurfaceView;
    }

    public static void runOnGLThread(Runnable runnable) {
        if (mGLSurfaceView != null) { // mGLSurfaceView存在，抛到mGLSurfaceView对应的gl线程并异步操作
            mGLSurfaceView.queueEvent(runnable);
        } else if (mGLThreadHandler != null) {// 没有mGLSurfaceView,
            // 但是gl线程存在对应的mGLThreadHandler。获取这个handler，并抛出runnable并异步执行
            mGLThreadHandler.post(runnable);
        } else { // 否则就只能在当前线程同步执行了。
            // In this case onJsonToCpp's native call runs on whatever thread called it, not on a
            // GL thread.
            runnable.run();
        }
    }

    /**
     * If neither a handler nor an Activity context exists, the runnable is dropped without
     * running.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (mMainThreadHandler != null) { // mMainThreadHandler存在，抛到mMainThreadHandler
            // 对应的main thread的looper对应的queue里面，异步操作
            mMainThreadHandler.post(runnable);
        } else if (mContext != null && mContext instanceof Activity) { // 在android中context对应的实例就是-context return getContext,getActicity等等都是返回context
            // 这里主动转一下，理论上不会进到这个分支
            Activity activity = (Activity) mContext;
            activity.runOnUiThread(runnable);
        }
    }

    public static void initSDKBridge() {
        // Native method, so the native library must already be loaded; the comparisons below are
        // exact and case-sensitive, for example "xiaoqiCh" does not match "xiaoqich".
        String channelID = getChannelID();
        // Besides the exact default ID, any ID that contains the substring "superdream", for
        // example "superdream_cn", takes this branch.
        if (channelID.equals(SDKBridge.NO_CHANNEL_ID)
                || channelID.contains(SDKBridge.SUPERDREAM)) {
            // Only MECORP, SHINEZONE, FUNMOBI and FUNMOBI3 get dedicated bridge classes; every
            // other matched ID, including FUNMOBI2, uses DefaultBridge.
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.MECORP)) {
            mBridge = new MecorpBridge(mContext);
        }else if(channelID.equals(SDKBridge.SHINEZONE)){
            mBridge = new ShineZoneBridge(mContext);
        } else if (channelID.equals(SDKBridge.FUNMOBI)) {
            mBridge = new FunMobiBridge(mContext);
        } else if (channelID.equals(SDKBridge.FUNMOBI2)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.FUNMOBI3)) {
            mBridge = new FunMobiBridge(mContext);
        } else if (channelID.equals(SDKBridge.QUICK)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.QUICK2)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.QUICK_TEST)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.IAPPPAY)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.SNAIL)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.REGULATORY)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.SNAIL_OVERSEA)) {
            mBridge = new DefaultBridge(mContext);
        }else if (channelID.equals(SDKBridge.SNAIL_YY)) {
            mBridge = new DefaultBridge(mContext);
        }else if (channelID.equals(SDKBridge.SNAIL_JT)) {
            mBridge = new DefaultBridge(mContext);
        }else if (channelID.equals(SDKBridge.SNAIL_FT)) {
            mBridge = new DefaultBridge(mContext);
        }else if (channelID.equals(SDKBridge.SNAIL_TY)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.XIAOQI)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.EASOU)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.ONE_STORE)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.LIANGYU_GOOGLE)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.XINJI)) {
            mBridge = new DefaultBridge(mContext);
        }else if(channelID.equals(SDKBridge.KUAIWAN)){
            mBridge = new DefaultBridge(mContext);
        }else if(channelID.equals(SDKBridge.XIANXIA)){
            mBridge = new DefaultBridge(mContext);
        }else if(channelID.equals(SDKBridge.JIANWAN)){
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.KUAIWAN2)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.KUAIWAN3)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.KUAIWAN4)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.XIAOQICH)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.XIAOQIOVERSEA)) {
            mBridge = new DefaultBridge(mContext);
        } else if(channelID.equals(SDKBridge.JIANWAN2)){
            mBridge = new DefaultBridge(mContext);
        } else if(channelID.equals(SDKBridge.XIAOY)){
            mBridge = new DefaultBridge(mContext);
        } else if(channelID.equals(SDKBridge.KAOPU)) {
            mBridge = new DefaultBridge(mContext);
        } else if(channelID.equals(SDKBridge.JIANWAN3)){
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.JIANWAN4)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.JIANWAN5)) {
            mBridge = new DefaultBridge(mContext);
        } else if(channelID.equals(SDKBridge.ACE)) {
            mBridge = new DefaultBridge(mContext);
        } else if(channelID.equals(SDKBridge.CHAOFAN)) {
            mBridge = new DefaultBridge(mContext);
        } else if(channelID.equals(SDKBridge.GUOPAN)) {
            mBridge = new DefaultBridge(mContext);
        } else if(channelID.equals(SDKBridge.CHAOFAN2)) {
            mBridge = new DefaultBridge(mContext);
        } else if(channelID.equals(SDKBridge.HUANDONG)) {
            mBridge = new DefaultBridge(mContext);
        } else if (channelID.equals(SDKBridge.YMY)) {
            mBridge = new DefaultBridge(mContext);
        } else { // 不支持这个channel，记录log并尝试原来没有bridge时候的行为，但是从逻辑上讲，应该在代码中assert mBridge为空
            // An unmatched ID such as "vgp" leaves mBridge unchanged, which is null on the first
            // call, so the SDK forwarders become no-ops.
            Log.d("JniBridge", "SDKBridge doesn't init, channelID = "
                    + channelID);
        }

        // initSDK is called once, right after the bridge is built, and before any login, pay or
        // token call can reach it.
        if (mBridge != null) {
            mBridge.initSDK();
        }
    }

    /**
     * Like the other forwarders below, it passes the call straight to the chosen bridge and does
     * nothing when no channel matched.
     */
    public static void showLogin() {
        if (mBridge != null) {
            mBridge.showLogin();
        }
    }

    public static void showPay(String jsonstr) {
        if (mBridge != null) {
            mBridge.showPay(jsonstr);
        }
    }

    public static void showLogout() {
        if (mBridge != null) {
            mBridge.showLogout();
        }
    }
    public static void getToken() {
        if (mBridge != null) {
            mBridge.getToken();
        }
    }

    public static void gameNotify(String gameNotifyStr) {
        if (mBridge != null) {
            mBridge.gameNotify(gameNotifyStr);
        }
    }

    /**
     * Entry point for JSON coming from native code, handed to the bridge's jsonFromCpp; the
     * reverse direction is onJsonToCpp.
     */
    public static void jsonToJava(final String jsonstr) {
        if (mBridge != null) {
            mBridge.jsonFromCpp(jsonstr);
        }
    }

    public static void showToast(final String str) {
        // The Toast duration rides in the message's what field, and handleMessage reads it back to
        // pass to Toast.makeText.
        Message msg = mHandler.obtainMessage(Toast.LENGTH_SHORT);  
        msg.obj = str;
        // Routing through mHandler shows the Toast on that handler's looper thread instead of the
        // caller's, which may be the GL thread.
        mHandler.sendMessage(msg);

    }

    public static void openURL(final String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // If no installed app can handle the URI, startActivity's ActivityNotFoundException
        // reaches the caller.
        mContext.startActivity(intent);
    }
    /**
     * The clipboard write is deferred to the main thread through runOnMainThread, so it happens
     * asynchronously when a main-thread handler exists; "invite code" is only the clip's label.
     */
    @SuppressWarnings("deprecation")
	public static void copyToClipboard(final String content) {
        JniBridge.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("invite code", content);
                if (clipboard != null && clip != null) {
                    clipboard.setPrimaryClip(clip);
                }
            }
        });
    }

    /**
     * Prefers the hardware serial; when it is empty or "unknown", it falls back to a random UUID
     * kept under "UDID" in the private "data" preferences. That UUID stays stable across launches
     * until app data is cleared, and an empty string means init has not run.
     */
    public static String getUUIDWithoutPermission() {

        if (mContext == null) {
            return "";
        }

        String hardwareSerialNumber;
        hardwareSerialNumber = Build.SERIAL;
        if (hardwareSerialNumber != null && !hardwareSerialNumber.isEmpty() && !hardwareSerialNumber.equals("unknown")) {
            return hardwareSerialNumber;
        }

        SharedPreferences preferences = mContext.getSharedPreferences("data", Context.MODE_PRIVATE);
        String UDID = preferences.getString("UDID", null);
        if (UDID == null || UDID.isEmpty()) {
            UDID = UUID.randomUUID().toString();

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("UDID", UDID);
            // commit writes synchronously, so the new UDID is stored before it is returned.
            editor.commit();
        }
        return UDID;
    }

    public static String getUUID() {
        String uuid = "";
        try {
            // Reads ANDROID_ID; the "" + concatenation turns a null result into the four-character
            // string "null", and any exception leaves the result as "".
            uuid = Settings.System.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            uuid = "" + uuid;
        } catch (Exception e) {
        }
        return uuid;
    }

    /**
     * Returns "total,available" as human-readable sizes: available memory comes from
     * ActivityManager, total from /proc/meminfo. Either part stays 0 when its source cannot be
     * read.
     */
    public static String getRunningMemory() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            activityManager.getMemoryInfo(mi);
        }
        long availableBytes = mi.availMem;
        long totalBytes = 0;   //系统总内存
        FileReader fileReader;
        try {
            fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            final String memTotalLine = bufferedReader.readLine();
            // The first meminfo line looks like "MemTotal:  3882852 kB"; splitting on whitespace
            // gives token 1 = "3882852", and multiplying by 1024 converts kB to bytes.
            totalBytes = Long.parseLong(memTotalLine.split("\\s+")[1]) * 1024;
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Formatter.formatFileSize(mContext, totalBytes) + "," + Formatter.formatFileSize(mContext, availableBytes);

    }

    /**
     * Only the active network counts, so a device joined to Wi-Fi while mobile data is the active
     * network reports "false".
     */
    public static String isWifi() {
        ConnectivityManager connManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return "true";
        }
        return "false";
    }

    public static String isCharging() {
        try {
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns
            // the last battery Intent without registering anything.
            Intent batteryStatus = mContext.registerReceiver(null, ifilter);

            if (batteryStatus == null) {
                return "false";
            }

            // Are we charging / charged?
            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            // Decided from the plug source, not the charge status: AC, USB or wireless counts as
            // charging, and a missing extra (-1) counts as not charging.
            boolean isCharging = (status == BatteryManager.BATTERY_PLUGGED_AC ||
                    status == BatteryManager.BATTERY_PLUGGED_USB ||
                    status == BatteryManager.BATTERY_PLUGGED_WIRELESS);

            return isCharging ? "true" : "false";
        } catch (Exception e) {
            return "false";
        }
    }

    public static String getBatteryLevel() {
        try {
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryStatus = mContext.registerReceiver(null, ifilter);

            if (batteryStatus == null) {
                return "0";
            }

            int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            if (level == -1 || scale == -1) {
                return "0";
            }
            // The level is returned as a percentage float string, for example level 50 with scale
            // 200 gives "25.0"; missing extras or any exception give "0".
            String batteryLevel = String.valueOf(((float) level / scale) * 100.0f);
            return batteryLevel.equals("null") ? "0" : batteryLevel;
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Keys are matched exactly and case-sensitively. Built-in keys are answered here, "imei"
     * always yields "", any other key goes to the channel bridge, and the result is "" when no
     * bridge exists.
     */
    public static String getNativeVariable(String variable) {
        if (variable.equals("memory")) {
            return JniBridge.getRunningMemory();
        } else if (variable.equals("imei")) {
            return getIMEI();
        } else if (variable.equals("uuid")) {
            return getUUIDWithoutPermission();
        } else if (variable.equals("isWifi")) {
            return isWifi();
        } else if (variable.equals("isCharging")) {
            return isCharging();
        } else if (variable.equals("battery_level")) {
            return getBatteryLevel();
        } else if (variable.equals("signal_level")) {
            // isWifi is queried again so NetworkSignalUtil knows which radio's strength to report;
            // the number is returned as a string.
            return String.valueOf(NetworkSignalUtil.getNetworkSignalStrength(isWifi().equals("true")));
        } else if (JniBridge.mBridge != null) {
            return JniBridge.mBridge.getNativeVariable(variable);
        }
        return "";
    }

    public static String getIMEI() {
        return "";
    }

    /**
     * Builds the expansion file name "main.<versionCode>.<package>.obb", for example
     * "main.12.com.example.game.obb"; it is empty if the package lookup fails.
     */
    public static String getObbFileName() {
        String obbName = "";
        try {
            int versionCode = JniBridge.mContext
                    .getPackageManager()
                    .getPackageInfo(JniBridge.mContext.getPackageName(), 0)
                    .versionCode;
            obbName = "main." + versionCode + "."
                    + JniBridge.mContext.getPackageName() + ".obb";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return obbName;
    }

    public static String getObbFileFullPath() {
        // An empty file name still yields the OBB directory path ending in "/"; the path is logged
        // at error level each time.
        String path = JniBridge.mContext.getObbDir().getPath() + "/" + getObbFileName();
        Log.e("obb_path:", path);
        return path;
    }

    public static native void jsonToCpp(String jsonstr);

    /**
     * The JSON is handed to native code through runOnGLThread, so it is delivered asynchronously
     * when a GL surface or GL handler is available, and synchronously otherwise.
     */
    public static void onJsonToCpp(final String jsonstr) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                JniBridge.jsonToCpp(jsonstr);
            }
        });
    }

    public static native void resumeAudio();

    public static native void pauseAudio();

    /**
     * Supplies the ID that initSDKBridge matches against the SDKBridge constants.
     */
    public static native String getChannelID();

    public static native Boolean checkObbFileValid(String filePath);
}
