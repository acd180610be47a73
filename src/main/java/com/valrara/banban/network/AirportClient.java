/*
 * Fetches airport list JSON through the cached BaseClient.get, with no token or sign.
 */
package com.valrara.banban.network;

import java.io.IOException;

public class AirportClient extends BaseClient {

    public String getAirportJson() throws IOException {
        final String url = "resource/airports";
        return get(url);
    }
}
