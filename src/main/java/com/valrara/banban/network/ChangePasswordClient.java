/*
 * Sends a password change to the user/change_password path through BaseClient. It builds a form
 * holding the access token, both passwords, the app id and a sign computed over those values, then
 * returns the reply text that post gives back.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class ChangePasswordClient extends BaseClient {

    public String returnResultJson(String oldPassword, String newPassword) throws IOException {
        String url = "user/change_password";
        // getSign sorts the token, old and new password with "android" and the salt, then joins and hashes them.
        List<String> params = new ArrayList<>();
        params.add(getAccess_token());
        params.add(oldPassword);
        params.add(newPassword);
        String sign = getSign(params);
        // Each value passed to getSign is also sent here as its own form field, with the resulting
        // sign beside them.
        RequestBody body = new FormBody.Builder()
                .add("access_token", getAccess_token())
                .add("old_password", oldPassword)
                .add("new_password", newPassword)
                .add("app_id", "android")
                .add("sign", sign)
                .build();
        return post(url, body);
    }
}
