/*
 * Defines the channel IDs that JniBridge compares against the native getChannelID value, plus the
 * operations every channel bridge implements. JniBridge builds one implementation from the matched
 * ID, calls initSDK once, and then forwards login, logout, pay, token, notify, JSON and variable
 * requests to it.
 */
package com.jalvalia.utilities;

public interface SDKBridge {
    /**
     * JniBridge maps this ID to DefaultBridge.
     */
    String NO_CHANNEL_ID = "000000"; // 用作默认预留的channelID，标记为空，同时也是debug

    // Mecorp SKD
    String MECORP = "mecorp";

    String SHINEZONE = "shinezone";

    // funmobi SDK
    String FUNMOBI = "funmobi";
    String FUNMOBI2 = "funmobi2";
    String FUNMOBI3 = "funmobi3";

    String QUICK_TEST = "quick_test";

    /**
     * JniBridge tests this with contains rather than equals, so any channel ID containing it
     * selects DefaultBridge.
     */
    String SUPERDREAM = "superdream";

    // quicksdk通道
    String QUICK = "quick";
    String QUICK2 = "quick2";
    /**
     * The constant's name and value differ; the ID actually compared is "quick3".
     */
    String IAPPPAY = "quick3";

    // 蜗牛旧包
    String SNAIL = "snail";
    String REGULATORY = "regulatory";

    // 蜗牛海外
    String SNAIL_OVERSEA = "dny";

    // 蜗牛移游
    String SNAIL_YY = "dny_yy";

    //蜗牛乐望渠道
    String SNAIL_JT = "dny_jt";

    //蜗牛富特渠道
    String SNAIL_FT = "dny_ft";

    //蜗牛天游渠道
    String SNAIL_TY = "dny_ty";

    // 漆移动
    String XIAOQI = "xiaoqi";

    // 盈动
    String EASOU = "easou_and";

    // ONE STORE
    String ONE_STORE = "one_store";

    // liangyu_google
    String LIANGYU_GOOGLE = "liangyu_google";

    //xinji
    String XINJI = "xinji";

    //kuaiwan
    String KUAIWAN = "kuaiwan";

    //xianxia
    String XIANXIA = "xianxia";

    //jianwan
    String JIANWAN = "jianwan";

    String KUAIWAN2 = "kuaiwan2";

    String KUAIWAN3 = "kuaiwan3";

    String KUAIWAN4 = "kuaiwan4";

    String XIAOQICH = "xiaoqiCh";

    String XIAOQIOVERSEA = "xiaoqiOversea";

    String JIANWAN2 = "jianwan2";

    String XIAOY = "xiaoy";

    String KAOPU = "kaopu";

    String JIANWAN3 = "jianwan3";

    String JIANWAN4 = "jianwan4";

    /**
     * Not checked in JniBridge's channel chain, so this ID ends in the log-only branch and leaves
     * no bridge.
     */
    String VGP = "vgp";

    String JIANWAN5 = "jianwan5";

    String ACE = "ace";

    String CHAOFAN = "chaofan";

    String GUOPAN = "guopan";

    String CHAOFAN2 = "chaofan2";

    String HUANDONG = "huandong";

    String YMY = "ymy";

    /**
     * JniBridge calls this once, immediately after constructing the bridge.
     */
    public void initSDK();

    public void showLogin();

    public void showLogout();

    public void showPay(String jsonStr);

    /**
     * Fallback for keys that JniBridge.getNativeVariable does not answer itself; its return value
     * goes back to native code unchanged.
     */
    public String getNativeVariable(String variable);

    /**
     * Receives the JSON that native code passes to JniBridge.jsonToJava.
     */
    public void jsonFromCpp(String jsonstr);

    public void gameNotify(String jsonStr);

    public void getToken();
}
