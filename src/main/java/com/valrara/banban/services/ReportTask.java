/*
 * Sends a report for the given id and reason and passes the server's raw reply to a Handler. The
 * reply is not parsed, so any string the client returns is sent as what=1 in obj, whatever it
 * says. Only a caught exception or a null reply gives what=0.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.network.ReportClient;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class ReportTask extends AsyncTask<Void, Void, String> {

    private final static String TAG = ReportTask.class.getSimpleName();
    private Handler mHandler;
    private int mId;
    private String mReason;

    public ReportTask(int id, String reason, Handler handler) {
        mId = id;
        mReason = reason;
        mHandler = handler;
    }

    @Override
    protected String doInBackground(Void... voids) {
        String result;

        try {
            result = new ReportClient().getReportJson(mId, mReason);
            Log.v(TAG, result);
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        Message message = new Message();

        if (result == null) {
            message.what = 0;
        } else {
            message.what = 1;
            message.obj = result;
        }

        mHandler.sendMessage(message);
    }
}
