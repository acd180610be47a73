/*
 * Loads another user's profile and likes or unlikes that user, each as a signed GET through
 * getNoCache.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PersonalProfileClient extends BaseClient {
    /**
     * The id sits in the path and is not part of the sign, which covers only the token.
     */
    public String getPersonalProfileJson(int id) throws IOException {
        List<String> signParams = new ArrayList<>();
        signParams.add(getAccess_token());
        String requestUrl = "user/view/" + id + "?access_token=" + getAccess_token()
                + returnSignString(signParams);
        return getNoCache(requestUrl);
    }

    /**
     * Here the id is a query parameter and is signed together with the token. unLikeTa builds the
     * same query for the unlike path.
     */
    public String likeTa(int id) throws IOException {
        List<String> signParams = new ArrayList<>();
        signParams.add(String.valueOf(id));
        signParams.add(getAccess_token());
        String requestUrl = "user/like?id=" + id + "&access_token=" + getAccess_token()
                + returnSignString(signParams);
        return getNoCache(requestUrl);
    }

    public String unLikeTa(int id) throws IOException {
        List<String> signParams = new ArrayList<>();
        signParams.add(String.valueOf(id));
        signParams.add(getAccess_token());
        String requestUrl = "user/unlike?id=" + id + "&access_token=" + getAccess_token()
                + returnSignString(signParams);
        return getNoCache(requestUrl);
    }

}
