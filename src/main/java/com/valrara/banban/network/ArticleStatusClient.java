/*
 * Reads or changes one article's state for the current user: info, like, add to favorites and
 * remove from favorites. Each method builds the same query of access token, id and sign and
 * differs only in the path. All four send it with getNoCache, which lacks get's allowance for
 * cache entries up to an hour stale.
 */
package com.valrara.banban.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ArticleStatusClient extends BaseClient {

    public String getArticleStatusJson(int id) throws IOException {
        String url = "finder/article_info?access_token=" + getAccess_token() + "&id=" + id +
                getContainSignParamString(id);
        return getNoCache(url);
    }

    public String likeArticle(int id) throws IOException {
        String url = "finder/like_article?access_token=" + getAccess_token() + "&id=" + id +
                getContainSignParamString(id);
        return getNoCache(url);
    }

    public String collectionArticle(int id) throws IOException {
        String url = "finder/article_favorite?access_token=" + getAccess_token() + "&id=" + id +
                getContainSignParamString(id);
        return getNoCache(url);
    }

    public String removeCollectionArticle(int id) throws IOException {
        String url = "finder/article_remove_favorite?access_token=" + getAccess_token() + "&id=" +
                id + getContainSignParamString(id);
        return getNoCache(url);
    }

    /**
     * The sign covers exactly the id and the token, the same two values placed in the query.
     * getSign sorts them, so the order they are added in does not matter. The returned text starts
     * with & and is appended after the existing parameters.
     */
    private String getContainSignParamString(int id) {
        List<String> signParams = new ArrayList<>();
        signParams.add(String.valueOf(id));
        signParams.add(getAccess_token());
        return returnSignString(signParams);
    }
}
