/*
 * Only the constructor is defined, so all behaviour, including getNativeVariable's answers, is
 * DefaultBridge's.
 */
package com.jalvalia.utilities;

import android.content.Context;

/**
 * The Mecorp channel's adapter; its SDK is not in this code, so it is DefaultBridge.
 */
public class MecorpBridge extends DefaultBridge {

    public MecorpBridge(Context context) {
        super(context);
    }
}
