/*
 * Fetches the professional resource list as JSON with a plain unsigned GET.
 */
package com.valrara.banban.network;

import java.io.IOException;

public class SpecialityClient extends BaseClient {
    public String getSpecialityJson() throws IOException {
        String url = "resource/professional";
        return get(url);
    }
}
