/*
 * Blocks, unblocks and checks the blocking of another user by id. Blocking and unblocking share
 * one helper that posts a signed form. The check sends the same values as a signed GET query
 * through getNoCache.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class BlackListClient extends BaseClient {

    /**
     * The sign covers only the id and the token; app_id and sign are sent in the form but are not
     * signed themselves. The url argument chooses the action, block or unblock.
     */
    private String getBlackListJson(int id, String url) throws IOException {
        List<String> signParams = new ArrayList<>();
        signParams.add(String.valueOf(id));
        signParams.add(getAccess_token());
        String sign = getSign(signParams);

        RequestBody blackListRequest = new FormBody.Builder()
                .add("id", String.valueOf(id))
                .add("access_token", getAccess_token())
                .add("app_id", "android")
                .add("sign", sign)
                .build();
        return post(url, blackListRequest);
    }

    public String addBlackListJson(int id) throws IOException {
        String url = "user/black_user";
        return getBlackListJson(id, url);
    }

    public String removeBlackListJson(int id) throws IOException {
        String url = "user/unblack_user";
        return getBlackListJson(id, url);
    }

    /**
     * Uses the same signed values as the post helper, but in the query string. It is fetched
     * without the stale-cache allowance, so the current block state is asked for each time.
     */
    public String checkUserBlack(int id) throws IOException {
        List<String> signParams = new ArrayList<>();
        signParams.add(String.valueOf(id));
        signParams.add(getAccess_token());
        String url = "user/check_user_black?access_token=" + getAccess_token() + "&id=" + id
                + returnSignString(signParams);
        return getNoCache(url);
    }
}
