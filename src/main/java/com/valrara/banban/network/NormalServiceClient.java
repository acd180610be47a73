/*
 * Places an order for a service. Every field the form sends, except app_id and sign, is first fed
 * to getSign, so the server can check the form against the sign. The sign values and form values
 * come from the same getters and must use the same string form.
 */
package com.valrara.banban.network;

import com.valrara.banban.models.ServiceDetail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class NormalServiceClient extends BaseClient {

    public String order(ServiceDetail serviceDetail) throws IOException {
        final String url = "serve/done_order_by_activity";
        // These eight values must match the form fields one to one. Adding a form field without
        // adding it here, or the reverse, makes the sign disagree with the body. If contact_name,
        // contact_email, contact_phone or notice is null, the sort in getSign throws
        // NullPointerException and nothing is sent.
        List<String> signParams = new ArrayList<>();
        signParams.add(getAccess_token());
        signParams.add(String.valueOf(serviceDetail.getId()));
        signParams.add(String.valueOf(serviceDetail.getPrice()));
        signParams.add(serviceDetail.getContact_name());
        signParams.add(serviceDetail.getContact_email());
        signParams.add(serviceDetail.getContact_phone());
        signParams.add(String.valueOf(serviceDetail.getNum()));
        signParams.add(serviceDetail.getNotice());
        String sign = getSign(signParams);

        RequestBody orderRequest = new FormBody.Builder()
                .add("access_token", getAccess_token())
                .add("id", String.valueOf(serviceDetail.getId()))
                .add("price", String.valueOf(serviceDetail.getPrice()))
                .add("contact_name", serviceDetail.getContact_name())
                .add("contact_email", serviceDetail.getContact_email())
                .add("contact_phone", serviceDetail.getContact_phone())
                .add("num", String.valueOf(serviceDetail.getNum()))
                .add("notice", serviceDetail.getNotice())
                .add("app_id", "android")
                .add("sign", sign)
                .build();
        return post(url, orderRequest);
    }
}
