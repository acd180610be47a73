/*
 * Reads the token stored under the key "token" in the private "account" preferences. It returns an
 * empty string when no token has been saved.
 */
package com.easemob.easeui.banban;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 环信用户账号相关
 */
public class HXAccountUtil {
    /**
     * 获取环信用户的临时token
     */
    public static String getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("account", Context.MODE_PRIVATE);
        return preferences.getString("token", "");
    }
}
