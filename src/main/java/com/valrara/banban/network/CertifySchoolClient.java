/*
 * Submits a student-certification photo, as base64 text, together with a professional id in a
 * signed form post.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class CertifySchoolClient extends BaseClient {

    public String returnCertifySchoolJson(String imageBase64, int professional_id)
            throws IOException {
        String url = "user/submit_stud_auth";
        List<String> signParams = new ArrayList<>();
        // The whole base64 image string goes into the sign input, sorted with the id, token,
        // platform and salt, so a large image gives a long string to hash. The form must send
        // exactly the same text.
        signParams.add(imageBase64);
        signParams.add(String.valueOf(professional_id));
        signParams.add(getAccess_token());
        String sign = getSign(signParams);
        RequestBody bodyRequest = new FormBody.Builder()
                .add("access_token", getAccess_token())
                .add("pic", imageBase64)
                .add("professional_id", String.valueOf(professional_id))
                .add("app_id", "android")
                .add("sign", sign)
                .build();
        return post(url, bodyRequest);
    }
}
