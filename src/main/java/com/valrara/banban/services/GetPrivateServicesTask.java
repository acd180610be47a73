/*
 * Fetches the private service for one id in the background and reports it to a Handler.
 * doInBackground gets the raw JSON from the client and maps it onto PrivateService with Gson.
 * onPostExecute runs on the thread that started the task and wraps the outcome in a Message:
 * what=1 with the object in obj, or what=0 when the request or the parse failed.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.PrivateService;
import com.valrara.banban.network.PrivateServiceClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class GetPrivateServicesTask extends AsyncTask<Void, Void, PrivateService> {

    private final static String TAG = GetPrivateServicesTask.class.getSimpleName();
    private Handler mHandler;
    private int id;

    public GetPrivateServicesTask(Handler handler, int id) {
        mHandler = handler;
        this.id = id;
    }

    @Override
    protected PrivateService doInBackground(Void... voids) {
        PrivateService ret;

        try {
            String json = new PrivateServiceClient().getPrivateServicesJson(id);
            Log.v(TAG, json);

            Gson gson = new Gson();
            ret = gson.fromJson(json, PrivateService.class);

        } catch (IOException | JsonSyntaxException e) {
            // An I/O or JSON error becomes a null result, so the handler receives what=0 and the
            // task itself does not fail.
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }

    @Override
    protected void onPostExecute(PrivateService privateService) {
        Message message = new Message();

        if (privateService == null) {
            message.what = 0;
        } else {
            message.what = 1;
            message.obj = privateService;
        }

        mHandler.sendMessage(message);
    }
}
