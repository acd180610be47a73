/*
 * Posts the user's search settings for gender, school and distance together with the access token.
 * The signature covers the same four values, in the order the form sends them.
 */
package com.valrara.banban.network;

import com.valrara.banban.models.Setting;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class SearchConditionsClient extends BaseClient {
    public String setConditions(Setting setting) throws IOException {
        String url = "user/update_user_setting";
        List<String> params = new ArrayList<>();
        params.add(getAccess_token());
        params.add(String.valueOf(setting.getCondition_gender()));
        // The boolean school condition becomes 1 when true and 0 when false, in the signed values
        // and in setting_school alike, so the two always match. A true setting sends
        // setting_school=1.
        params.add(String.valueOf(setting.isCondition_school()? 1:0));
        params.add(String.valueOf(setting.getCondition_distance()));
        String sign = getSign(params);
        RequestBody body = new FormBody.Builder()
                    .add("access_token", getAccess_token())
                    .add("setting_gender", String.valueOf(setting.getCondition_gender()))
                    .add("setting_school", String.valueOf(setting.isCondition_school()? 1:0))
                    .add("setting_distance", String.valueOf(setting.getCondition_distance()))
                    .add("app_id", "android")
                    .add("sign", sign)
                    .build();
        return post(url, body);
    }
}
