/*
 * Assembles a signed PayReq for the WeChat SDK from a prepay ID. It sets fixed app and partner
 * fields, a fresh nonce and timestamp, and then an MD5 signature over those six values.
 */
package com.valrara.banban.wxpay;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WeChatPayReq {
    public PayReq buildWeChatPayReq(String preOrderId) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_PARTNER_ID";
        req.prepayId = preOrderId;
        req.packageValue = "Sign=WXPay";
        // A 36-character UUID minus its four hyphens leaves a 32-character nonce.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // Milliseconds are divided down to whole seconds, so 1700000000123 becomes "1700000000".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000L);

        // Keys are added in alphabetical order because MD5SignUtil signs them in list order
        // without sorting.
        List<TwoTuple<String, String>> signParams = new ArrayList<>();
        signParams.add(new TwoTuple<>("appid", req.appId));
        signParams.add(new TwoTuple<>("noncestr", req.nonceStr));
        signParams.add(new TwoTuple<>("package", req.packageValue));
        signParams.add(new TwoTuple<>("partnerid", req.partnerId));
        signParams.add(new TwoTuple<>("prepayid", req.prepayId));
        signParams.add(new TwoTuple<>("timestamp", req.timeStamp));
        req.sign = MD5SignUtil.generateWeChatMD5Signature(signParams);

        return req;
    }
}
