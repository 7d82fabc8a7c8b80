/*
 * Every call answers synchronously through QuickSDK's notifiers. switchAccount also stores the
 * account, so a later login succeeds with it.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/**
 * Stand-in for the channel SDK's sign-in service. Login answers with the account that a caller has
 * given it, as if typed into the SDK's dialog, or as cancelled when it has none.
 */
public class User {

    private static final User INSTANCE = new User();

    private UserInfo account;
    private GameRoleInfo gameRoleInfo;

    public static User getInstance() {
        return INSTANCE;
    }

    public void setAccount(UserInfo account) {
        this.account = account;
    }

    public void login(Activity activity) {
        if (account != null) {
            QuickSDK.getInstance().loginNotifier.onSuccess(account);
        } else {
            QuickSDK.getInstance().loginNotifier.onCancel();
        }
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    /** The SDK's own account switch, to the given account. */
    public void switchAccount(UserInfo account) {
        this.account = account;
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(account);
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        gameRoleInfo = roleInfo;
    }
}
