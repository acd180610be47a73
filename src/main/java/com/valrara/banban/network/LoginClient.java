/*
 * Logs in with an account and password through a signed form post and returns the server's raw
 * JSON reply.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class LoginClient extends BaseClient {

    public String login(String account, String password) throws IOException {
        final String loginUrl = "user/login";

        // The sign covers only the account and password, and no access token is sent. A null
        // account or password makes getSign's sort throw before any request is made.
        List<String> signParams = new ArrayList<>();
        signParams.add(account);
        signParams.add(password);
        String sign = getSign(signParams);

        RequestBody loginRequest = new FormBody.Builder()
                .add("name", account)
                .add("password", password)
                .add("app_id", "android")
                .add("sign", sign)
                .build();
        return post(loginUrl, loginRequest);
    }
}
