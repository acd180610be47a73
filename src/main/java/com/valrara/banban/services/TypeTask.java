/*
 * Fetches a list of types in the background, choosing article types or server types by mTypeEnum,
 * parses the JSON into a List of Type and posts it to mHandler as what 1 with the list in obj, or
 * what 0 when the request or parsing failed.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.Type;
import com.valrara.banban.network.TypeClient;
import com.valrara.banban.utils.TypeEnum;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

public class TypeTask extends AsyncTask<Void,Void,List<Type>>
	{
		private static final String TAG="TypeTask";
		private TypeEnum mTypeEnum;
		private Handler mHandler;
		
		public TypeTask(Handler handler, TypeEnum typeEnum) {
			mHandler = handler;
			mTypeEnum = typeEnum;
		}
		
		@Override
		protected List<Type> doInBackground(Void... params) {
			List<Type> types = null;
			
			try {
				// Only ARTICLE selects article types; every other value, null included, requests
				// server types.
				String json = mTypeEnum == TypeEnum.ARTICLE ?
						new TypeClient().getArticleTypeJson() :
							new TypeClient().getServerTypeJson();
				Log.v(TAG, json);
				Gson gson = new Gson();
				// The TypeToken keeps the element type, which a plain List.class would lose to
				// erasure.
				types = gson.fromJson(json, new TypeToken<List<Type>>() {
				}.getType());
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
			
			return types;
		}
		
		@Override
		protected void onPostExecute(List<Type> types) {
			Message message = new Message();
			if (types == null) {
				message.what = 0;
			} else {
				message.what = 1;
				message.obj = types;
			}
			
			mHandler.sendMessage(message);
		}
		
	}
