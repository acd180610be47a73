/*
 * Fetches a list of profiles and hands it to a Handler, warming the image cache first. The JSON
 * array is parsed into a List of Profile. On success onPostExecute asks GlideUtil to preload each
 * profile image and then sends what=1 with the list in obj; otherwise it sends what=0.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.valrara.banban.models.Profile;
import com.valrara.banban.network.MeetFriendsClient;
import com.valrara.banban.utils.GlideUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

public class MeetFriendsTask extends AsyncTask<String, Void, List<Profile>> {

    private final static String TAG = MeetFriendsTask.class.getSimpleName();
    private Handler mHandler;

    public MeetFriendsTask(Handler handler) {
        mHandler = handler;
    }

    @Override
    protected List<Profile> doInBackground(String... params) {
        List<Profile> resultList;
        try {
            String json = new MeetFriendsClient().getMeetFriendsJson();
            Gson gson = new Gson();
            // The TypeToken subclass keeps the element type at runtime, which a plain List.class
            // cannot carry, so Gson builds Profile objects rather than generic maps.
            resultList = gson.fromJson(json, new TypeToken<List<Profile>>(){}.getType());
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            resultList = null;
        }

        return resultList;
    }

    @Override
    protected void onPostExecute(List<Profile> meetProfiles) {
        Message message = new Message();

        if (meetProfiles == null) {
            message.what = 0;
        } else {
            message.what = 1;

            // A reply of [] gives an empty list, which preloads nothing but is still sent as
            // what=1.
            for (Profile p : meetProfiles) {
                GlideUtil.preLoadImage(p.getProfile_image_url());
            }

            message.obj = meetProfiles;
        }

        mHandler.sendMessage(message);
    }
}
