/*
 * Shows the SDK splash screen on a white background, then opens the mississippi game activity.
 */
package com.jalvalia.mississippi;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public void onSplashStop() {
        /**
         * 闪屏结束后启动游戏主界面
         */
        Intent intent =new Intent(this, mississippi.class);
        startActivity(intent);
        // Finishing here takes the splash off the back stack, so pressing Back in the game does
        // not return to it.
        finish();
    }

    @Override
    public int getBackgroundColor() {
        /**
         * 设置背景颜色为白色
         */
        return Color.WHITE;
    }
}
