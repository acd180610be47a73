/*
 * Asks the server for version information in the background and passes the parsed Version to a
 * Handler, as what=1 with the object in obj, or what=0 when the fetch or parse fails.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.valrara.banban.models.Version;
import com.valrara.banban.network.VersionClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class GetVersionTask extends AsyncTask<Void, Void, Version> {

    private Handler mHandler;

    public GetVersionTask(Handler handler) {
        mHandler = handler;
    }

    @Override
    protected Version doInBackground(Void... voids) {
        Version ret;

        try {
            String versionJson = new VersionClient().getVersionJson();
            Gson gson = new Gson();
            // The raw reply is parsed without being logged first; an empty body parses to null and
            // so counts as failure.
            ret = gson.fromJson(versionJson, Version.class);
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }

    @Override
    protected void onPostExecute(Version version) {
        Message message = new Message();

        if (version == null) {
            message.what = 0;
        } else {
            message.what = 1;
            message.obj = version;
        }

        mHandler.sendMessage(message);
    }
}
