/*
 * onSplashStop runs only once the posted runnable executes on the main looper.
 */
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/** Stand-in for the channel SDK's splash: it shows the background colour, then ends. */
public abstract class QuickSdkSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        view.post(new Runnable() {
            @Override
            public void run() {
                onSplashStop();
            }
        });
    }

    public abstract void onSplashStop();

    public abstract int getBackgroundColor();
}
