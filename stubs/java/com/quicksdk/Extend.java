/*
 * One shared channel number that every later reader sees.
 */
package com.quicksdk;

/** Stand-in for the channel SDK's channel info: the channel number that a caller set, else 0. */
public class Extend {

    private static final Extend INSTANCE = new Extend();

    private int channelType;

    public static Extend getInstance() {
        return INSTANCE;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }
}
