/*
 * Fetches the list of labels as a JSON string array and hands it to a Handler. The background step
 * returns an empty array instead of null when an error is caught. onPostExecute treats null and
 * empty alike as what=0.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.valrara.banban.network.LabelsClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class LabelsTask extends AsyncTask<Void, Void, String[]> {

    private final static String TAG = LabelsTask.class.getSimpleName();
    private Handler mHandler;

    public LabelsTask(Handler handler) {
        mHandler = handler;
    }

    @Override
    protected String[] doInBackground(Void... voids) {
        String[] labelArray;

        try {
            String json = new LabelsClient().getLabelsJson();
            Gson gson = new Gson();
            labelArray = gson.fromJson(json, String[].class);
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            labelArray = new String[0];
        }

        return labelArray;
    }

    @Override
    protected void onPostExecute(String[] strings) {
        Message message = new Message();

        // Null comes from an empty body, and length 0 from a caught error or a reply of [], so a
        // server reply of [] also yields what=0 rather than an empty success.
        if (strings == null || strings.length == 0) {
            message.what = 0;
        } else {
            message.what = 1;
            message.obj = strings;
        }

        mHandler.sendMessage(message);
    }
}
