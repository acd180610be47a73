/*
 * Fetches the matched-friends list and the list of users who like the current user. Both are
 * signed over the token alone and sent through the cached get, so a reply up to an hour stale may
 * come back.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FriendsClient extends BaseClient {
    public String getMatchFriendsJson() throws IOException {
        String url = "user/my_friends?access_token=" + getAccess_token() + getSignString();
        return get(url);
    }

    public String getLikeMeFriendsJson() throws IOException {
        String url = "user/being_like_users?access_token=" + getAccess_token() + getSignString();
        return get(url);
    }

    /**
     * The token is the only signed value; the returned text starts with &.
     */
    private String getSignString() {
        List<String> signParams = new ArrayList<>();
        signParams.add(getAccess_token());
        return returnSignString(signParams);
    }
}
