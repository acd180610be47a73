/*
 * Loads info articles with their carousel and delivers them to a Handler. The two request values
 * come through execute, not the constructor. The JSON reply is parsed into InfoArticleAndCarousel
 * and sent as what=1 with obj, or what=0 on any failure.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.InfoArticleAndCarousel;
import com.valrara.banban.network.InfoClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class InfoTask extends AsyncTask<Integer, Void, InfoArticleAndCarousel> {

    private final static String TAG = InfoTask.class.getSimpleName();
    private Handler mHandler;

    public InfoTask(Handler handler) {
        mHandler = handler;
    }

    @Override
    protected InfoArticleAndCarousel doInBackground(Integer... params) {
        InfoArticleAndCarousel infoArticleAndCarousel;

        try {
            // execute must be given at least two Integers, which go to the client in order as
            // params[0] then params[1]; a shorter array throws an exception that the catch below
            // does not handle.
            String json = new InfoClient().getInfoJson(params[0], params[1]);
            Gson gson = new Gson();
            Log.v(TAG, json);
            infoArticleAndCarousel = gson.fromJson(json, InfoArticleAndCarousel.class);
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            infoArticleAndCarousel = null;
        }

        return infoArticleAndCarousel;
    }

    @Override
    protected void onPostExecute(InfoArticleAndCarousel infoArticleAndCarousel) {
        Message message = new Message();

        if (infoArticleAndCarousel == null) {
            message.what = 0;
        } else {
            message.what = 1;
            message.obj = infoArticleAndCarousel;
        }

        mHandler.sendMessage(message);
    }
}
