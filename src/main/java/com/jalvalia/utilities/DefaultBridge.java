/*
 * Every call goes unchanged to the object given to the constructor, and getNativeVariable returns
 * that object's answer as is. The class keeps no other state, and the per-channel bridges extend
 * it, so a change here reaches them all.
 */
package com.jalvalia.utilities;

import android.content.Context;

/**
 * Hands each SDKBridge call on to the context, the game activity, as a NativeBridge.
 */
public class DefaultBridge implements SDKBridge {

    private NativeBridge mNativeBridge;

    public DefaultBridge(Context context) {
        // The cast throws ClassCastException when the context is not a NativeBridge, so a wrong
        // context fails here rather than at the first call.
        mNativeBridge = (NativeBridge) context;
    }

    @Override
    public void initSDK() {
        mNativeBridge.initSDK();
    }

    @Override
    public void showLogin() {
        mNativeBridge.showLogin();
    }

    @Override
    public void showLogout() {
        mNativeBridge.showLogout();
    }

    @Override
    public void showPay(String jsonStr) {
        mNativeBridge.showPay(jsonStr);
    }

    @Override
    public String getNativeVariable(String variable) {
        return mNativeBridge.getNativeVariable(variable);
    }

    @Override
    public void jsonFromCpp(String jsonstr) {
        mNativeBridge.jsonFromCpp(jsonstr);
    }

    @Override
    public void gameNotify(String jsonStr) {
        mNativeBridge.gameNotify(jsonStr);
    }

    @Override
    public void getToken() {
        mNativeBridge.getToken();
    }
}
