/*
 * Fetches one service's detail JSON with an unsigned GET that puts the id in the path, for example
 * serve/show/12.
 */
package com.valrara.banban.network;

import java.io.IOException;

public class ServiceDetailClient extends BaseClient {
    public String getServiceDetailJson(int id) throws IOException {
        String url = "serve/show/" + id;
        return get(url);
    }
}
