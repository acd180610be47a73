/*
 * Loads the profile of the user with the id given at construction and passes it to a Handler.
 * Before parsing, the raw reply is checked for either of two literal marker strings. A reply
 * containing one of them counts as failure and is never mapped onto PersonalInfo. Otherwise the
 * parsed object is sent as what=1 with obj, and any failure as what=0.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.PersonalInfo;
import com.valrara.banban.network.PersonalProfileClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class PersonalProfileTask extends AsyncTask<Integer, Void, PersonalInfo> {

    private final static String TAG = PersonalProfileTask.class.getSimpleName();
    private Handler mHandler;
    private int mId;

    public PersonalProfileTask(int id, Handler handler) {
        mId = id;
        mHandler = handler;
    }

    @Override
    protected PersonalInfo doInBackground(Integer... params) {
        PersonalInfo personalInfo;

        try {
            String json = new PersonalProfileClient().getPersonalProfileJson(mId);
            Log.v(TAG, json);
            if (json.contains("0199") || json.contains("用户登录失败")) {
                personalInfo = null;
            } else {
                Gson gson = new Gson();
                // An empty body parses to null here, so it also ends as what=0.
                personalInfo = gson.fromJson(json, PersonalInfo.class);
            }
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            personalInfo = null;
        }

        return personalInfo;
    }

    @Override
    protected void onPostExecute(PersonalInfo personalInfo) {
        Message message = new Message();

        if (personalInfo == null) {
            message.what = 0;
        } else {
            message.what = 1;
            message.obj = personalInfo;
        }

        mHandler.sendMessage(message);
    }
}
