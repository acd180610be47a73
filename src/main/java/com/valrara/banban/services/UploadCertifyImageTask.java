/*
 * Uploads a base64 certification image with a profession id in the background, parses the reply
 * into a User and, on the main thread, stores that user through AccountUtil and posts it to
 * mHandler as what 1 with obj; a failed request or parse posts what 0.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.User;
import com.valrara.banban.network.CertifySchoolClient;
import com.valrara.banban.utils.AccountUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class UploadCertifyImageTask extends AsyncTask<Void,Void,User>{
	private static final String TAG="UploadCertifyImageTask";
	
	private Handler mHandler;
	private String mBase64Image;
	private int mProfessionId;
	
	public UploadCertifyImageTask(Handler handler, String base64Image,
			int professionId) {
		mHandler = handler;
		mBase64Image = base64Image;
		mProfessionId = professionId;
	}

	@Override
	protected User doInBackground(Void... params) {
		User user = null;
		
		try {
			String json = new CertifySchoolClient()
					.returnCertifySchoolJson(mBase64Image, mProfessionId);
			Log.v(TAG, json);
			Gson gson = new Gson();
			// An empty reply parses to null and is treated as failure.
			user = gson.fromJson(json, User.class);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		
		return user;
	}
	
	@Override
	protected void onPostExecute(User user) {
		Message message = new Message();
		if (user == null) {
			message.what = 0;
		} else {
			message.what = 1;
			message.obj = user;
			// The account is updated before sendMessage, so the handler sees the new stored user.
			AccountUtil.updateAccount(user);
		}
		mHandler.sendMessage(message);
	}
}
