/*
 * Fetches the "resource/tags" path as a string via the inherited get call.
 */
package com.valrara.banban.network;

import java.io.IOException;

public class LabelsClient extends BaseClient {

    public String getLabelsJson() throws IOException {
        final String labelsUrl = "resource/tags";
        // Any IOException from get reaches the caller unhandled.
        return get(labelsUrl);
    }
}
