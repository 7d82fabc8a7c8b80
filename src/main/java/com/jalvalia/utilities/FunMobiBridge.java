/*
 * Adds nothing to DefaultBridge, so every call reaches the activity exactly as it does by default.
 */
package com.jalvalia.utilities;

import android.content.Context;

/**
 * The FunMobi channel's adapter; its SDK is not in this code, so it is DefaultBridge.
 */
public class FunMobiBridge extends DefaultBridge {

    public FunMobiBridge(Context context) {
        super(context);
    }
}
