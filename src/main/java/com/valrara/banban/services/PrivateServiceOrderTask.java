/*
 * Places an order for a private service and reports the created order to a Handler. The
 * PrivateServiceDetail supplied at construction goes to the client's order call in the background,
 * and the JSON reply is parsed into OrderMaster. onPostExecute then sends what=1 with that object
 * in obj, or what=0 after an I/O error, malformed JSON or an empty body.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.OrderMaster;
import com.valrara.banban.models.PrivateServiceDetail;
import com.valrara.banban.network.PrivateServiceClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class PrivateServiceOrderTask extends AsyncTask<Void, Void, OrderMaster> {

    private final static String TAG = PrivateServiceOrderTask.class.getSimpleName();
    private Handler mHandler;
    private PrivateServiceDetail mPrivateServiceDetail;

    public PrivateServiceOrderTask(Handler handler, PrivateServiceDetail privateServiceDetail) {
        mHandler = handler;
        mPrivateServiceDetail = privateServiceDetail;
    }

    @Override
    protected OrderMaster doInBackground(Void... voids) {
        OrderMaster orderMaster;

        try {
            String json = new PrivateServiceClient().order(mPrivateServiceDetail);
            // The raw reply is logged at verbose level before parsing, so a failed parse can be
            // checked against what the server sent.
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

        if (orderMaster == null) {
            message.what = 0;
        } else {
            message.what = 1;
            message.obj = orderMaster;
        }

        mHandler.sendMessage(message);
    }
}
