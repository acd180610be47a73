// Stand-in for the Tencent WeChat SDK (com.tencent.mm.sdk): makes the link to the WeChat client.
// Billing is not rebuilt and no WeChat client is installed here: registering and sending both answer
// false, and nothing is ever paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
