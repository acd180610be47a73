/*
 * Logs in with the account and password given at construction and, on success, stores the session
 * before notifying a Handler. The background step rejects error replies by their top-level JSON
 * keys, then parses the same text again into LoginUser. onPostExecute saves the token and user
 * through AccountUtil and sends what=1 with the LoginUser in obj; every failure sends what=0 and
 * saves nothing.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.valrara.banban.models.LoginUser;
import com.valrara.banban.network.LoginClient;
import com.valrara.banban.utils.AccountUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class LoginTask extends AsyncTask<String, Void, LoginUser> {

    private final static String TAG = LoginTask.class.getSimpleName();
    private String mAccount;
    private String mPassword;
    private Handler mHandler;

    public LoginTask(Handler handler, String account, String password) {
        mHandler = handler;
        mAccount = account;
        mPassword = password;
    }

    @Override
    protected LoginUser doInBackground(String... strings) {
        LoginUser result;

        try {
            // Despite its name, token holds the whole reply body, which is parsed twice below.
            String token = new LoginClient().login(mAccount, mPassword);
            // An error reply has "state" or "desc" as its own fields and is never parsed; an empty
            // body is a failure too. The same words inside the user's data don't count.
            JsonObject reply = new Gson().fromJson(token, JsonObject.class);
            if (reply == null || reply.has("state") || reply.has("desc")) {
                result = null;
            } else {
                Gson gson = new Gson();
                result = gson.fromJson(token, LoginUser.class);

            }
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    @Override
    protected void onPostExecute(LoginUser loginUser) {
        Message message = new Message();

        if (loginUser == null) {
            message.what = 0;
        } else {
            message.what = 1;
            message.obj = loginUser;
            // Saving happens before sendMessage, so by the time the handler reads the message the
            // account is already stored.
            AccountUtil.saveAccount(loginUser.getToken(), loginUser.getUser());
        }

        mHandler.sendMessage(message);
    }
}
