/*
 * Fetches a user's profile JSON on a background thread and parses it into an HXUser with Gson. It
 * then reports the outcome to the given Handler on the main thread. On success, what is SUCCESS
 * and obj holds the user. On failure, what is FAILURE and obj is left empty.
 */
package com.easemob.easeui.banban;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

/**
 * 获取环信用户基本信息
 */
public class GetHXUserProfileTask extends AsyncTask<Void, Void, HXUser> {
    private static final String TAG = "GetHXUserProfileTask";
    /**
     * 环信用户id
     */
    private String mUsername;

    private Handler mHandler;

    public GetHXUserProfileTask(Handler handler, String username) {
        mHandler = handler;
        mUsername = username;
    }

    @Override
    protected HXUser doInBackground(Void... params) {
        HXUser user;
        try {
            String jsonString = new HXUserProfileClient().getHXUserProfileJson(mUsername);
            Log.v(TAG, jsonString);
            Gson gson = new Gson();
            user = gson.fromJson(jsonString, HXUser.class);
        } catch (IOException | JsonSyntaxException e) {
            Log.v(TAG, e.getMessage());
            user = null;
        }
        return user;
    }

    @Override
    protected void onPostExecute(HXUser hxUser) {
        // onPostExecute runs on the main thread, so the receiving handler can update views
        // directly.
        Message msg = new Message();
        if (hxUser == null) {
            msg.what = Configuration.FAILURE;
        } else {
            msg.what = Configuration.SUCCESS;
            msg.obj = hxUser;
        }
        mHandler.sendMessage(msg);
    }

}
