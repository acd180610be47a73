/*
 * Fetches a WeChat Pay prepay ID off the main thread and reports it to a Handler. doInBackground
 * asks a UnifiedOrder built from the constructor's order data for the ID and turns any exception
 * into null. onPostExecute then posts what = 1 with the ID in obj, or what = 0.
 */
package com.valrara.banban.wxpay;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class GetPrepayIDTask extends AsyncTask<Void, Void, String> {
    private static final String TAG = "GetPrepayIDTask";
    private Handler mHandler;
    private String mOrderName;
    private String mOrderNo;
    private int mTotalMoney;

    public GetPrepayIDTask(Handler handler, String orderNo, String orderName, int totalMoney) {
        this.mHandler = handler;
        this.mOrderNo = orderNo;
        this.mOrderName = orderName;
        this.mTotalMoney = totalMoney;
    }

    private String getPrepareOrderId() {
        String prepayId = null;
        try {
            prepayId = new UnifiedOrder(this.mOrderName, this.mOrderNo, this.mTotalMoney).getPrepayId();
            Log.v(TAG, prepayId);
            return prepayId;
        } catch (Exception e) {
            // The exception is swallowed, so null is the only failure signal, and onPostExecute
            // reports it as what = 0.
            Log.w(TAG, e.getMessage());
            prepayId = null;
        }

        return prepayId;
    }

    @Override
    protected String doInBackground(Void... params) {
        return getPrepareOrderId();
    }

    @Override
    protected void onPostExecute(String preOrderId) {
        Message msg = new Message();
        // An empty string also counts as failure, so obj is set only when there is a usable ID.
        if (preOrderId == null || "".equals(preOrderId)) {
            msg.what = 0;
        } else {
            msg.what = 1;
            msg.obj = preOrderId;
        }
        mHandler.sendMessage(msg);
    }
}
