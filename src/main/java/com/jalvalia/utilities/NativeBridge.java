/*
 * Whatever DefaultBridge casts its context to must also accept setGameInfo's role string.
 */
package com.jalvalia.utilities;

/**
 * The game activity's side of the bridge: every SDKBridge call, and the role info that native sets.
 */
public interface NativeBridge extends SDKBridge {

    public void setGameInfo(String info);
}
