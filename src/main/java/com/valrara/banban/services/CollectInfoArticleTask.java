/*
 * Toggles whether an article is collected, off the main thread: isCollected names the current
 * state, so true removes the article and false adds it. The raw reply goes to a Handler as obj
 * with what 1, or what 0 when the call throws.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.valrara.banban.network.ArticleStatusClient;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class CollectInfoArticleTask extends AsyncTask<Void, Void, String> {

	private static final String TAG = "CollectInfoArticleTask";
		
	private Handler mHandler;
	
	private int id;
	
	private boolean isCollected;

	public CollectInfoArticleTask(Handler handler, int id, boolean isCollected) {
		mHandler = handler;
		this.id = id;
		this.isCollected = isCollected;
	}

	@Override
	protected String doInBackground(Void... params) {
		String result = null;
		try {
			if (isCollected ) {
				result = new ArticleStatusClient().removeCollectionArticle(id);
			}
			else {
				result = new ArticleStatusClient().collectionArticle(id);
			}
		} catch (IOException | JsonSyntaxException e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		Message message = new Message();
		// Any reply that came back, even one reporting an error, counts as what 1; the handler
		// must read obj to tell.
		if (result == null) {
			message.what = 0;
		}
		else {
			message.what = 1;
			message.obj = result;
		}
		mHandler.sendMessage(message);
	}

}
