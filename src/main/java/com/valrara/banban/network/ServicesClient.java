/*
 * Searches services by category with a GET whose query carries categoryid, followed by the
 * signature string built from that id alone.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ServicesClient extends BaseClient {
    public String getServicesJson(int id) throws IOException {
        String url = "serve/v2/search_serve";
        List<String> params = new ArrayList<>();
        params.add(String.valueOf(id));
        url = url   + "?categoryid=" + id + returnSignString(params);
        return get(url);
    }
}
