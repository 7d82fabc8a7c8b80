/*
 * pay answers synchronously through QuickSDK's pay notifier before returning, and the answer stays
 * set for later orders.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Stand-in for the channel SDK's billing: every order answers unpaid, unless a test's own call
 * has set it to pay or to cancel. It keeps the last order it received.
 */
public class Payment {

    public static final int UNPAID = 0;
    public static final int PAID = 1;
    public static final int CANCELLED = 2;

    private static final Payment INSTANCE = new Payment();

    private int answer = UNPAID;
    private OrderInfo orderInfo;

    public static Payment getInstance() {
        return INSTANCE;
    }

    /** A test's own call. */
    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        orderInfo = order;
        if (answer == PAID) {
            QuickSDK.getInstance().payNotifier.onSuccess("sdk-" + order.getCpOrderID(), order.getCpOrderID(), "");
        } else if (answer == CANCELLED) {
            QuickSDK.getInstance().payNotifier.onCancel(order.getCpOrderID());
        } else {
            QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "unpaid", "");
        }
    }
}
