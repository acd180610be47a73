/*
 * Fetches country list JSON with BaseClient.get, which may answer from cache up to an hour stale.
 */
package com.valrara.banban.network;

import java.io.IOException;

public class AddressClient extends BaseClient {

    public String getAddressJson() throws IOException {
        final String countriesUrl = "resource/v2/countrys";
        return get(countriesUrl);
    }
}
