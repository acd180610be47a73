/*
 * Fetches candidate users to meet as JSON, signed over the token alone and sent with getNoCache so
 * each call asks the server again.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MeetFriendsClient extends BaseClient {
    public String getMeetFriendsJson() throws IOException {
        List<String> signParams = new ArrayList<>();
        signParams.add(getAccess_token());
        String requestUrl = "user/search_meeter_new?access_token="+ getAccess_token()
                + returnSignString(signParams);
        return getNoCache(requestUrl);
    }
}
