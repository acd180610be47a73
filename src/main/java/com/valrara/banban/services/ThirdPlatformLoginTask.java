/*
 * Logs a user in through a third-party account in the background: the name, nickname, avar, gender
 * and mFrom values go to ThirdPlatformLoginClient, the reply is parsed into a LoginUser, and
 * onPostExecute posts it to mHandler as what 1 with obj, or what 0 on any failure.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.LoginUser;
import com.valrara.banban.network.ThirdPlatformLoginClient;
import com.valrara.banban.utils.AccountUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class ThirdPlatformLoginTask extends AsyncTask<Void,Void,LoginUser>{
	private static final String TAG="ThirdPlatformLoginTask";
	
	private Handler mHandler;
	private String mName;
	private String mNickname;
	private String mAvar;
	private String mGender;
	private int mFrom;
	
	
	public ThirdPlatformLoginTask(Handler handler, String name,
			String nickname, String avar, String gender, int from) {
		mHandler = handler;
		mName = name;
		mNickname = nickname;
		mAvar = avar;
		mGender = gender;
		mFrom = from;
	}

	@Override
	protected LoginUser doInBackground(Void... params) {
		LoginUser loginUser = null;
		
		try {
			String json = new ThirdPlatformLoginClient()
					.getLoginResult(mName, mNickname, mAvar, mGender, mFrom);
			Log.v(TAG, json);
			Gson gson = new Gson();
			// An IOException, malformed JSON or an empty reply leaves loginUser null, reported as
			// what 0.
			loginUser = gson.fromJson(json, LoginUser.class);
		} catch (IOException e){
			e.printStackTrace();
		} catch (JsonSyntaxException e){
			e.printStackTrace();			
		}
		
		return loginUser;
	}
	
	@Override
	protected void onPostExecute(LoginUser loginUser) {
		Message message = new Message();
		if (loginUser == null) {
			message.what = 0;
		} else {
			message.what = 1;
			message.obj = loginUser;
			// Token and user are stored on the main thread before the message is queued, so the
			// handler already finds the saved account when it runs.
			AccountUtil.saveAccount(loginUser.getToken(), loginUser.getUser());
		}
		mHandler.sendMessage(message);
	}
	
}
