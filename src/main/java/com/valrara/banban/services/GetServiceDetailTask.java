/*
 * Fetches the detail of one service, chosen by the id given at construction, and posts it to a
 * Handler. The background step parses the client's JSON into ServiceDetail, and the result step
 * sends what=1 with the detail as obj, or what=0 when it is null.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.ServiceDetail;
import com.valrara.banban.network.ServiceDetailClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class GetServiceDetailTask extends AsyncTask<Void, Void, ServiceDetail> {
    private final static String TAG = GetServiceDetailTask.class.getSimpleName();
    private Handler mHandler;
    /**
     * Service id passed to the client; it is fixed per task instance because execute's parameters
     * are Void.
     */
    private int id;

    public GetServiceDetailTask(Handler handler, int id) {
        mHandler = handler;
        this.id = id;
    }

    @Override
    protected ServiceDetail doInBackground(Void... voids) {
        ServiceDetail ret;

        try {
            String json = new ServiceDetailClient().getServiceDetailJson(id);
            Log.v(TAG, json);
            Gson gson = new Gson();
            ret = gson.fromJson(json, ServiceDetail.class);

        } catch (IOException | JsonSyntaxException e) {
            // A null here, rather than a thrown error, is what makes the handler receive what=0.
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }

    @Override
    protected void onPostExecute(ServiceDetail serviceDetail) {
        Message message = new Message();

        if (serviceDetail == null) {
            message.what = 0;
        } else {
            message.what = 1;
            message.obj = serviceDetail;
        }

        mHandler.sendMessage(message);
    }
}
