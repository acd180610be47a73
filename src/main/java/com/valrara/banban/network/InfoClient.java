/*
 * Fetches one page of articles for a given step value, signed over index and step only.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InfoClient extends BaseClient {

    public String getInfoJson(int index, int step) throws IOException {
        // No access token is added here or to the URL, so the request does not identify the user.
        List<String> signParams = new ArrayList<>();
        signParams.add(String.valueOf(index));
        signParams.add(String.valueOf(step));
        String infoUrl = "finder/v2/search_article?" + "index=" + index + "&step=" + step +
                returnSignString(signParams);
        return get(infoUrl);
    }
}
