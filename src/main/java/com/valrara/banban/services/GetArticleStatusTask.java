/*
 * Reads one article's status by id off the main thread, parses it into an ArticleStatus, and sends
 * it to a Handler: what 1 with the object as obj, or what 0 when the call or the parse fails.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.valrara.banban.models.ArticleStatus;
import com.valrara.banban.network.ArticleStatusClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class GetArticleStatusTask extends AsyncTask<Void, Void, ArticleStatus> {

private static final String TAG = "GetArticleStatusTask";
	
	private Handler mHandler;
	
	private int id;

	public GetArticleStatusTask(Handler handler, int id) {
		mHandler = handler;
		this.id = id;
	}

	@Override
	protected ArticleStatus doInBackground(Void... params) {
		ArticleStatus res = null;
		try {
			String result = new ArticleStatusClient().getArticleStatusJson(id);
			Gson gson = new Gson();
			// Gson skips unknown fields and leaves missing ones at their defaults, so an error
			// reply shaped as an object can still arrive as what 1.
			res = gson.fromJson(result, ArticleStatus.class);
		} catch (IOException | JsonSyntaxException e) {
			e.printStackTrace();
			res = null;
		}
		return res;
	}

	@Override
	protected void onPostExecute(ArticleStatus articleStatus) {
		Message message = new Message();
		if (articleStatus == null) {
			message.what = 0;
		}
		else {
			message.what = 1;
			message.obj = articleStatus;
		}
		mHandler.sendMessage(message);
	}

}
