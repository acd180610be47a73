/*
 * Fetches one page, chosen by index, of the user's uni services list. It is signed over index and
 * token and sent with the cached get.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyUniServiceClient extends BaseClient {

    public String getMyUniServicesJson(int index) throws IOException {
        List<String> signParams = new ArrayList<>();
        signParams.add(String.valueOf(index));
        signParams.add(getAccess_token());
        String url = "serve/my_uni_list?index=" + index + "&access_token=" + getAccess_token() +
                returnSignString(signParams);
        return get(url);
    }
}
