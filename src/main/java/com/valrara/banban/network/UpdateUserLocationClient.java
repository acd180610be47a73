/*
 * Posts the user's latitude and longitude with the access token. The three values are signed in
 * the order token, latitude, longitude. Both floats are rendered with String.valueOf in the form
 * and the signed list alike, so 51.5f appears as 51.5 in both.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class UpdateUserLocationClient extends BaseClient {
    public String getUpdateLocationResult(float latitude, float longitude) throws IOException {
        String url = "user/update_user_location";
        List<String> params = new ArrayList<>();
        params.add(getAccess_token());
        params.add(String.valueOf(latitude));
        params.add(String.valueOf(longitude));
        RequestBody body = new FormBody.Builder()
                .add("access_token",getAccess_token())
                .add("latitude", String.valueOf(latitude))
                .add("longitude", String.valueOf(longitude))
                .add("app_id", "android")
                .add("sign",getSign(params))
                .build();
        return post(url,body);
    }
}
