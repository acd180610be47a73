/*
 * Fetches two resource lists, article types and server types. Each uses an unsigned GET that
 * returns the response body as a String.
 */
package com.valrara.banban.network;

import java.io.IOException;

public class TypeClient extends BaseClient {
    public String getArticleTypeJson() throws IOException {
        String url = "resource/article_type";
        return get(url);
    }

    public String getServerTypeJson() throws IOException {
        String url = "resource/sever_type";
        return get(url);
    }
}
