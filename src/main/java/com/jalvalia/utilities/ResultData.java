/*
 * Collects a result for native code as one JSON object: each setter writes a single fixed key, and
 * toString serializes the whole object. The constants are the command values meant for
 * setResultCommand. Keys never set are absent from the output, and setting a key twice keeps the
 * last value.
 */
package com.jalvalia.utilities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Java与c++层数据交互统一使用固定的接口
 */
public class ResultData {
    public static final String LOGIN = "login";
    public static final String LOGOUT = "logout";
    public static final String PAY = "pay";
    public static final String TOKEN = "token";
    /**
     * The value is sent as written here, so the receiving side must compare against this exact
     * string.
     */
    public static final String ANTIADDICTION = "antiaddtiction";
    public static final String SNAIL_RECHARGE = "snail_recharge";
    public static final String SIGNAL = "signal";
    public static final String EXIT = "exit";
    public static final String SHOW_EXIT = "showExit";
    public static final String KAOPU_RECHARGE = "kaopu_recharge";

    /**
     * Accumulates across setter calls and is never reset, so one instance reports everything set
     * on it so far.
     */
    private JSONObject mJson = new JSONObject();

    public void setResultCommand(String resultCommand) {
        setJsonValue("cmd", resultCommand);
    }

    public void setChannelID(String channelID) {
        setJsonValue("channel", channelID);
    }

    public void setSuccess(boolean success) {
        setJsonValue("success", success);
    }

    public void setMessage(String message) {
        setJsonValue("msg", message);
    }

    /**
     * Goes through JSONObject.put(String, Object), where a null value removes the key instead of
     * storing null; the same holds for a null String in the other setters.
     */
    public void setErrorCode(Integer code) {
        setJsonValue("errorCode", code);
    }

    public void setUserName(String userName) {
        setJsonValue("userName", userName);
    }

    public void setUserToken(String userToken) {
        setJsonValue("userToken", userToken);
    }

    public void setNickName(String nickName) {
        setJsonValue("nickName", nickName);
    }

    public void setExtra(String extra) { setJsonValue("extra", extra);}

    public void setPayToken(String payToken) {
        setJsonValue("payToken", payToken);
    }
    /**
     * payState代表本次充值的状态
     */
    public void setPayState(String payState){
        setJsonValue("payState", payState);
    }

    public void setPaySign(String paySign) {
        setJsonValue("paySign", paySign);
    }

    public void setPayProductID(String payProductID) {
        setJsonValue("payProductID", payProductID);
    }

    /**
     * A JSONException is only logged, so a failed put leaves the key missing and the caller is not
     * told.
     */
    private void setJsonValue(String key, String value) {
        try {
            mJson.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setJsonValue(String key, Integer value) {
        try {
            mJson.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setJsonValue(String key, boolean value) {
        try {
            mJson.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // For example, setResultCommand(LOGIN) followed by setSuccess(true) yields
        // {"cmd":"login","success":true}.
        return mJson.toString();
    }
}
