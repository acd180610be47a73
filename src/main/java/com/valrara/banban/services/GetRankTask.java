/*
 * Loads the ranking data in the background and hands it to a Handler. The client's JSON is parsed
 * into RanksInfo, and onPostExecute sends what=1 with the object in obj, or what=0 with no obj
 * when fetching or parsing failed.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.RanksInfo;
import com.valrara.banban.network.RankClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class GetRankTask extends AsyncTask<Void, Void, RanksInfo> {

    private final static String TAG = GetRankTask.class.getSimpleName();
    private Handler mHandler;

    public GetRankTask(Handler handler) {
        this.mHandler = handler;
    }

    @Override
    protected RanksInfo doInBackground(Void... voids) {
        RanksInfo ranksInfo;

        try {
            String json = new RankClient().getRankJson();
            Log.v(TAG, json);
            Gson gson = new Gson();
            // Gson returns null for an empty body, which onPostExecute reports the same way as a
            // caught exception.
            ranksInfo = gson.fromJson(json, RanksInfo.class);

        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            ranksInfo = null;
        }

        return ranksInfo;
    }

    @Override
    protected void onPostExecute(RanksInfo ranksInfo) {
        Message message = new Message();

        if (ranksInfo == null) {
            message.what = 0;
        } else {
            message.what = 1;
            message.obj = ranksInfo;
        }

        mHandler.sendMessage(message);
    }
}
