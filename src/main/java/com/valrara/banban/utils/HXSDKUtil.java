/*
 * Logs the current account in and out of the Easemob chat service asynchronously, reporting
 * results only through log messages. login builds the chat user name from
 * Configuration.HX_ID_PREFIX plus the given id. On success it loads stored conversations and
 * groups, then sets the chat nickname from AccountUtil, so saveAccount should already have run.
 */
package com.valrara.banban.utils;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

public class HXSDKUtil {

    private static final String TAG = "HXSDKUtil";

    public static void login(int id) {
        EMChatManager.getInstance().login(Configuration.HX_ID_PREFIX + id, "YOUR_HX_PASSWORD", new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.v(TAG, "登录环信成功");
                // A failure while loading conversations or groups is logged and skipped, so the
                // nickname update below still runs.
                try {
                    EMChatManager.getInstance().getAllConversations();
                    EMGroupManager.getInstance().loadAllGroups();
                } catch (Exception e) {
                    Log.w(TAG, e.getMessage());
                }
                EMChatManager.getInstance().updateCurrentUserNick(AccountUtil.getNickName());
            }

            @Override
            public void onError(int i, String s) {
                // Errors are only logged: callers get no signal and no retry is attempted.
                Log.v(TAG, "登录环信失败");
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    public static void logout() {
        EMChatManager.getInstance().logout(new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.v(TAG, "登出环信成功");
            }

            @Override
            public void onError(int i, String s) {
                Log.v(TAG, "登出环信失败");
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
