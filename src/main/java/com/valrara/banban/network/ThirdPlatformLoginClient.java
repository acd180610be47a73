/*
 * Posts a login from another platform. Each field is added to the form and to the signed values in
 * the same step, so both keep one order.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class ThirdPlatformLoginClient extends BaseClient {
    public String getLoginResult(String name, String nickname, String avar,
                               String gender, int from) throws IOException {
        String url = "user/loginFromThirdPlatform";
        List<String> params = new ArrayList<>();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("name",name);
        params.add(name);
        // A null nickname, avar or gender is left out of both the form and the signed list, so the
        // signature covers only the fields sent. Name and from are always included.
        if(nickname != null) {
            builder.add("nickname",nickname);
            params.add(nickname);
        }
        if(avar != null) {
            builder.add("avar",avar);
            params.add(avar);
        }
        if(gender != null) {
            builder.add("gender",gender);
            params.add(gender);
        }
        builder.add("from", String.valueOf(from));
        params.add(String.valueOf(from));
        String sign = getSign(params);
        builder.add("app_id","android");
        builder.add("sign",sign);
        RequestBody requestBody = builder.build();
        return post(url, requestBody);
    }
}
