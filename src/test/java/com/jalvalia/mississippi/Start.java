/*
 * Follows the launch chain rather than asserting anything. It builds the manifest's launcher
 * activity, then each activity that the previous one started, then prints every message logged
 * under "game". It fails only if a named class is missing or an activity throws during setup.
 */
package com.jalvalia.mississippi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would, under Robolectric: the manifest's launcher activity, then the
 * activity that it starts, printing what the native side received.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Application: " + app.getClass().getName());
        // The loop ends when the newest activity has started nothing, so getNextStartedActivity
        // returns null.
        while (intent != null) {
            System.out.println("Starting " + intent.getComponent().getClassName());
            // Passing the intent makes it the activity's launching intent, as a real start would.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
            System.out.println("native received: " + item.msg);
        }
    }
}
