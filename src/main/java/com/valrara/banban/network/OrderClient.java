/*
 * Lists the user's orders by status, one page at a time, and fetches one order's details.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OrderClient extends BaseClient {
    private static final int PAGE_SIZE = 15;

    /**
     * Signs the token, status, index and the fixed page size of 15, all of which also appear in
     * the query. The list uses getNoCache, so each call asks the server again rather than reusing
     * an hour-stale reply.
     */
    public String getOrderMasterListJson(int status, int index) throws IOException {
        List<String> signParams = new ArrayList<>();
        signParams.add(getAccess_token());
        signParams.add(String.valueOf(status));
        signParams.add(String.valueOf(index));
        signParams.add(String.valueOf(PAGE_SIZE));
        String url = "serve/my_order_list?access_token=" + getAccess_token() + "&status=" + status
                + "&index=" + index + "&size=" + PAGE_SIZE + returnSignString(signParams);
        return getNoCache(url);
    }

    /**
     * The order id travels in the path and is not signed; only the token is. The result comes
     * through the cached get, so a reply up to an hour stale may be returned.
     */
    public String getOrderDetailJson(int id) throws IOException {
        List<String> signParams = new ArrayList<>();
        signParams.add(getAccess_token());
        String url = "serve/order_view/" + id + "?access_token=" + getAccess_token()
                + returnSignString(signParams);
        return get(url);
    }
}
