/*
 * Places an order for a normal service in the background and reports the resulting order to a
 * Handler. The ServiceDetail given at construction is passed to the client's order call, and the
 * JSON reply is parsed into OrderMaster. onPostExecute sends what=1 with the order in obj, or
 * what=0 on failure.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.OrderMaster;
import com.valrara.banban.models.ServiceDetail;
import com.valrara.banban.network.NormalServiceClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class NormalServiceOrderTask extends AsyncTask<Void, Void, OrderMaster> {

    private final static String TAG = NormalServiceOrderTask.class.getSimpleName();
    private Handler mHandler;
    private ServiceDetail mServiceDetail;

    public NormalServiceOrderTask(Handler handler, ServiceDetail serviceDetail) {
        this.mHandler = handler;
        this.mServiceDetail = serviceDetail;
    }

    @Override
    protected OrderMaster doInBackground(Void... voids) {
        OrderMaster orderMaster;

        try {
            // The client builds the order request from mServiceDetail; this task only relays its
            // reply.
            String json = new NormalServiceClient().order(mServiceDetail);
            Log.v(TAG, json);
            Gson gson = new Gson();
            orderMaster = gson.fromJson(json, OrderMaster.class);

        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            orderMaster = null;
        }

        return orderMaster;
    }

    @Override
    protected void onPostExecute(OrderMaster orderMaster) {
        Message message = new Message();

        // Null covers an I/O error, malformed JSON and an empty body, which Gson parses to null.
        if (orderMaster == null) {
            message.what = 0;
        } else {
            message.what = 1;
            message.obj = orderMaster;
        }

        mHandler.sendMessage(message);
    }
}
