/*
 * Posts one chat entry as a form holding the stored access token, the target user and the message
 * text. It returns the server's reply body.
 */
package com.easemob.easeui.banban;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * 提交聊天记录的相关操作
 */
public class SaveUserTalkingLogClient extends BaseClient {
    public String save(Context context,String targetuser, String content) throws IOException {
        String url = "user/save_user_talking_log";
        Log.v("环信AccountUtil", targetuser);
        Log.v("环信AccountUtil", content);
        // With no saved token, the access_token field is sent as an empty string.
        RequestBody body = new FormBody.Builder()
                .add("access_token", HXAccountUtil.getToken(context))
                .add("targetuser", targetuser)
                .add("content", content)
                .build();


        return post(url, body);
    }
}
