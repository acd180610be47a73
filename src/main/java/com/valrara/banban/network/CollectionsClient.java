/*
 * Fetches one page of the user's favorited articles as JSON via getNoCache.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CollectionsClient extends BaseClient {
    /**
     * Fixed page size, sent as size and also signed; index picks the page.
     */
    private static final int PAGE_SIZE = 15;

    public String getCollectionsJson(int index) throws IOException {
        List<String> signParams = new ArrayList<>();
        signParams.add(String.valueOf(index));
        signParams.add(String.valueOf(PAGE_SIZE));
        signParams.add(getAccess_token());
        String url = "user/list_favorite_by_article?" + "index=" + index + "&size=" + PAGE_SIZE +
                "&access_token=" + getAccess_token() + returnSignString(signParams);
        return getNoCache(url);
    }
}
