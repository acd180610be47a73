/*
 * Loads the services and carousel for the id given at construction and sends them to a Handler.
 * Both come from one JSON reply parsed into a single ServicesAndCarousel, so the handler gets them
 * together in obj with what=1. An I/O error, malformed JSON or an empty body leaves the result
 * null and yields what=0.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.ServicesAndCarousel;
import com.valrara.banban.network.ServicesClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class GetServicesTask extends AsyncTask<Void, Void, ServicesAndCarousel> {

    private final static String TAG = GetServicesTask.class.getSimpleName();
    private Handler mHandler;
    private int id;

    public GetServicesTask(Handler handler, int id) {
        mHandler = handler;
        this.id = id;
    }

    @Override
    protected ServicesAndCarousel doInBackground(Void... voids) {
        ServicesAndCarousel ret;

        try {
            String json = new ServicesClient().getServicesJson(id);
            Log.v(TAG, json);
            Gson gson = new Gson();
            ret = gson.fromJson(json, ServicesAndCarousel.class);

        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }

    @Override
    protected void onPostExecute(ServicesAndCarousel servicesAndCarousel) {
        Message message = new Message();

        // An empty reply body reaches here as null too, because Gson parses it to null.
        if (servicesAndCarousel == null) {
            message.what = 0;
        } else {
            message.what = 1;
            message.obj = servicesAndCarousel;
        }

        mHandler.sendMessage(message);
    }

}
