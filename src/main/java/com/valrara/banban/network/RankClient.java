/*
 * Fetches the rank JSON with a GET whose query carries the access token and a signature string
 * built from that token alone.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RankClient extends BaseClient {
    public String getRankJson() throws IOException {
        String url = "user/rank";
        List<String> params = new ArrayList<>();
        params.add(getAccess_token());
        url = url   + "?access_token=" + getAccess_token() + returnSignString(params);
        return get(url);
    }
}
