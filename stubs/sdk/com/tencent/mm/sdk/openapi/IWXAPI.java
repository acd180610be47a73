// Stand-in for the Tencent WeChat SDK (com.tencent.mm.sdk): the link to the WeChat client.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
