/*
 * Sends a like for one article, whose id is fixed at construction, and reports the server's raw
 * reply to a Handler. The reply is not parsed: any string the client returns becomes what=1 with
 * the string in obj, while a caught exception or a null reply gives what=0.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.valrara.banban.network.ArticleStatusClient;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class LikeInfoArticleTask extends AsyncTask<Void, Void, String> {

    private final static String TAG = LikeInfoArticleTask.class.getSimpleName();
    private Handler mHandler;
    private int id;

    public LikeInfoArticleTask(Handler handler, int articleId) {
        mHandler = handler;
        id = articleId;
    }

    @Override
    protected String doInBackground(Void... voids) {
        String likeJson;

        try {
            // The client's return value is kept as is, so its format is whatever likeArticle
            // produces.
            likeJson = new ArticleStatusClient().likeArticle(id);
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            likeJson = null;
        }

        return likeJson;
    }

    @Override
    protected void onPostExecute(String likeJson) {
        Message message = new Message();

        if (likeJson == null) {
            message.what = 0;
        } else {
            message.what = 1;
            message.obj = likeJson;
        }

        mHandler.sendMessage(message);
    }
}
