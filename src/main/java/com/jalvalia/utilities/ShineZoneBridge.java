/*
 * Adds nothing to DefaultBridge, so this channel's calls behave exactly as the default bridge's
 * do.
 */
package com.jalvalia.utilities;

import android.content.Context;

/**
 * The ShineZone channel's adapter; its SDK is not in this code, so it is DefaultBridge.
 */
public class ShineZoneBridge extends DefaultBridge {

    public ShineZoneBridge(Context context) {
        super(context);
    }
}
