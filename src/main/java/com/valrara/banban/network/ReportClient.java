/*
 * Posts a report against a user id with a reason. It signs the id and then the reason, and sends
 * both with app_id android and the sign, returning the response body as a String.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class ReportClient extends BaseClient {
    public String getReportJson(int id, String reason) throws IOException {
        String url = "user/report_user";
        List<String> params = new ArrayList<>();
        params.add(String.valueOf(id));
        params.add(reason);
        String sign = getSign(params);
        RequestBody body = new FormBody.Builder()
                .add("id", String.valueOf(id))
                .add("reason", reason)
                .add("app_id", "android")
                .add("sign", sign)
                .build();
        return post(url,body);
    }
}
