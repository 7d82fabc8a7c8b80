/*
 * init answers synchronously through the init notifier. exit always calls the exit notifier's
 * success; the dialog flag is only reported by isSDKShowExitDialog.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the channel SDK's core: init answers success, or the failure that a test asked
 * for; each lifecycle call is written to Android's log under the tag "QuickSDK".
 */
public class Sdk {

    private static final Sdk INSTANCE = new Sdk();

    private String initFailure;
    private boolean showExitDialog;

    public static Sdk getInstance() {
        return INSTANCE;
    }

    /** A test's own call: init fails with this message, or succeeds when it is null. */
    public void setInitFailure(String message) {
        initFailure = message;
    }

    public void setShowExitDialog(boolean showExitDialog) {
        this.showExitDialog = showExitDialog;
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.d("QuickSDK", "init");
        if (initFailure == null) {
            QuickSDK.getInstance().initNotifier.onSuccess();
        } else {
            QuickSDK.getInstance().initNotifier.onFailed(initFailure, "");
        }
    }

    public boolean isSDKShowExitDialog() {
        return showExitDialog;
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }

    public void onCreate(Activity activity) {
        Log.d("QuickSDK", "onCreate");
    }

    public void onStart(Activity activity) {
        Log.d("QuickSDK", "onStart");
    }

    public void onRestart(Activity activity) {
        Log.d("QuickSDK", "onRestart");
    }

    public void onPause(Activity activity) {
        Log.d("QuickSDK", "onPause");
    }

    public void onResume(Activity activity) {
        Log.d("QuickSDK", "onResume");
    }

    public void onStop(Activity activity) {
        Log.d("QuickSDK", "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.d("QuickSDK", "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.d("QuickSDK", "onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d("QuickSDK", "onActivityResult");
    }
}
