/*
 * Application class that only runs the QuickSDK base application's own startup.
 */
package com.jalvalia.mississippi;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
