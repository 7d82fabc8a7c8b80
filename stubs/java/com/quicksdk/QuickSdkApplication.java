package com.quicksdk;

import android.app.Application;

/** Stand-in for the channel SDK's application class. */
public class QuickSdkApplication extends Application {
}
