/*
 * Sends GET and POST requests to paths relative to Configuration.API_BASE_URL and returns each
 * response body as a string. All requests go through one shared OkHttp client that has a disk
 * cache. Subclasses supply the path and the request body. Calls block until the response arrives,
 * so they must run off the main thread, as the AsyncTask callers here do. The cache lives in a
 * folder under the path PathUtil reports for images.
 */
package com.easemob.easeui.banban;

import android.util.Log;

import com.easemob.util.PathUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseClient {
    private static final String TAG = "BaseClient";
    // one client for every client class: a cache directory may have only one Cache working on it
    private static final OkHttpClient okHttpClient;

    static {
        // 20 * 1024 * 1024 = 20,971,520 bytes, the upper bound on the disk cache.
        int maxCacheSize = 20 * 1024 * 1024;
        Cache cache = new Cache(getDiskCacheDir("okhttp"), maxCacheSize);
        okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .build();

    }


    protected String get(String url) throws IOException {
        url = Configuration.API_BASE_URL + url;
        Log.v(TAG, url);
        Request request = new Request.Builder()
                .cacheControl(new CacheControl.Builder().maxStale(1, TimeUnit.DAYS).build())
                .url(url)
                .build();
        Response response = okHttpClient.newCall(request)
                .execute();
        // string() reads the whole body into memory and closes it, whatever the HTTP status.
        return response.body().string();
    }

    protected String post(String url, RequestBody body) throws IOException {
        url = Configuration.API_BASE_URL + url;
        Log.v(TAG, url);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        Response response = okHttpClient.newCall(request)
                .execute();
        return response.body().string();
    }


    /**
     * The cache directory name is appended to the image path, so an image path of /x/images with
     * "okhttp" gives /x/images/okhttp.
     */
    private static File getDiskCacheDir(String uniqueName) {

        String cachePath = getDiskCachePath(uniqueName);
        return new File(cachePath);
    }

    private static String getDiskCachePath(String uniqueName) {
        String cachePath = PathUtil.getInstance().getImagePath().getPath();
        return cachePath + File.separator + uniqueName;
    }

}
