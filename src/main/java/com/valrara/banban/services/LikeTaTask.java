/*
 * Sends a like for the user with the given id and, when the server accepts it, returns that user's
 * data to a Handler. The reply is read first as a generic JsonObject so the boolean "result" can
 * be checked; only then is the nested "t" member mapped onto User. The handler gets what=1 with
 * the User in obj, or what=0 for a refusal, an empty or malformed reply, or an I/O error.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.User;
import com.valrara.banban.network.PersonalProfileClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class LikeTaTask extends AsyncTask<Integer, Void, User> {

    private final static String TAG = LikeTaTask.class.getSimpleName();
    private Handler mHandler;
    private int mId;

    public LikeTaTask(int id, Handler handler) {
        mId = id;
        mHandler = handler;
    }

    @Override
    protected User doInBackground(Integer... params) {
        User user;

        try {
            String likeTaJson = new PersonalProfileClient().likeTa(mId);
            Log.v(TAG, likeTaJson);

            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(likeTaJson, JsonObject.class);
            // An empty body, or an error reply without the boolean "result", counts as false.
            boolean result = jsonObject != null && jsonObject.has("result")
                    && jsonObject.get("result").getAsBoolean();

            if (result) {
                Log.v(TAG, String.valueOf(jsonObject.get("t")));
                // If "result" is true but "t" is absent, get returns null and Gson maps a null
                // element to null, so the handler still sees what=0.
                user = gson.fromJson(jsonObject.get("t"), User.class);

            } else {
                user = null;
            }
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            user = null;
        }

        return user;
    }

    @Override
    protected void onPostExecute(User user) {
        Message message = new Message();
        if (user == null) {
            message.what = 0;
        } else {
            message.what = 1;
            message.obj = user;
        }

        mHandler.sendMessage(message);
    }
}
