// Stand-in for the Alipay payment tool (com.valrara.banban.alipay.AliPayTool), which would hand the order to
// the Alipay client. Billing is not rebuilt and no Alipay client is here: it tells the user the payment
// did not go through and never reports the order paid.
package com.valrara.banban.alipay;

import android.app.Activity;
import android.util.Log;

import com.valrara.banban.utils.ToastUtil;

public class AliPayTool {
    private static final String TAG = "AliPayTool";
    private String mSn;
    private int mId;

    public AliPayTool(Activity activity, String sn, int id) {
        mSn = sn;
        mId = id;
    }

    public void pay(String subject, String body, String price) {
        Log.v(TAG, "订单" + mSn + "(" + mId + ")未支付: 没有支付宝客户端");
        ToastUtil.showMessage("支付宝支付失败,请稍后重试.");
    }
}
