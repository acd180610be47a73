/*
 * Posts a profile picture string with its slot position, sending the picture as pic and the
 * position as index along with the access token. getSign receives pic and then the position, in
 * that order.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class UploadProfileImageClient extends BaseClient {
    public String returnUploadHeadImageJson (String pic, int position) throws IOException {
        String url = "user/upload_profile_image_base64_orgin";
        List<String> params = new ArrayList<>();
        params.add(pic);
        params.add(String.valueOf(position));
        RequestBody body = new FormBody.Builder()
                .add("access_token",getAccess_token())
                .add("pic",pic)
                .add("index", String.valueOf(position))
                .add("app_id", "android")
                .add("sign",getSign(params))
                .build();
        return post(url,body);
    }
}
