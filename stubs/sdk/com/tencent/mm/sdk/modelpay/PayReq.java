// Stand-in for the Tencent WeChat SDK (com.tencent.mm.sdk): a payment request for the WeChat client.
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
