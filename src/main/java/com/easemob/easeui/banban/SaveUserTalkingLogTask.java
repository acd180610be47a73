/*
 * Fire-and-forget task that runs SaveUserTalkingLogClient.save off the main thread. The reply is
 * only logged. Any exception, including a network failure, is printed and swallowed, so the caller
 * never learns the result.
 */
package com.easemob.easeui.banban;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

/**
 * 向服务端提交保存聊天记录的日志
 */
public class SaveUserTalkingLogTask extends AsyncTask<Void, Void, String> {
    private String mTargetUser;

    private String mContent;

    private Context mContext;

    public SaveUserTalkingLogTask(Context context, String targetUser, String content) {
        mContext = context;
        mTargetUser = targetUser;
        mContent = content;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            String jsonString = new SaveUserTalkingLogClient().save(mContext,mTargetUser, mContent);
            Log.v("SaveUserTalkingLogTask", jsonString);
        } catch (Exception e) {
           e.printStackTrace();
        }
        // The result is always null; no onPostExecute reads it.
        return null;
    }
}
