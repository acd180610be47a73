/*
 * Fetches the Android version check JSON with an unsigned request through getNoCache rather than
 * get.
 */
package com.valrara.banban.network;

import java.io.IOException;

public class VersionClient extends BaseClient {
    public String getVersionJson() throws IOException {
        String url = "resource/android_ver_check";
        return getNoCache(url);
    }
}
