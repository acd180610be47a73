/*
 * Uploads a base64 picture for the given position in the background and reports to mHandler
 * whether the reply parsed into a User, as what 1 or what 0 with no object.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.User;
import com.valrara.banban.network.UploadProfileImageClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class UploadProfileImageTask extends AsyncTask<Void,Void,Boolean>
{
	private static final String TAG="UploadProfileImageTask";
	private String mPictureBase64String;
	private int mPosition;
	private Handler mHandler;
	
	public UploadProfileImageTask(String pictureBase64String,int position,Handler handler){
		mPictureBase64String=pictureBase64String;
		mPosition=position;
		mHandler=handler;
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		// Starts false so an exception yields false and the unboxing in onPostExecute never meets
		// null.
		Boolean result=false;
		try {
			String imageJson = new UploadProfileImageClient().returnUploadHeadImageJson(mPictureBase64String,mPosition);
			Log.v(TAG, imageJson);
			Gson gson = new Gson();
			User user = gson.fromJson(imageJson, User.class);
			// The parsed User is only tested for null; it is neither stored nor passed on.
			result=user==null?false:true;
		} catch (IOException e) {
			e.printStackTrace();
		}catch(JsonSyntaxException e){
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(Boolean aBoolean) {
		Message message = new Message();
		if (aBoolean) {
			message.what = 1;
		} else {
			message.what = 0;
		}
		mHandler.sendMessage(message);
	}
}
