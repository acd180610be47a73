/*
 * Shared base for all network clients. Subclasses build a relative path plus query, or a form
 * body, and call get, getNoCache or post. Those methods prefix the server base address, run the
 * call synchronously on the calling thread and return the body as a String. getSign and
 * returnSignString produce the request signature that most subclasses attach. Because execute()
 * blocks, these methods must not be called on the Android main thread.
 */
package com.valrara.banban.network;

import android.util.Log;

import com.valrara.banban.utils.AccountUtil;
import com.valrara.banban.utils.AndroidUtil;
import com.valrara.banban.utils.CipherUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseClient {
    // one client for every client class: a cache directory may have only one Cache working on it
    private static final OkHttpClient okHttpClient;
    private static final String TAG = "BaseClient";

    static {
        // 20 * 1024 * 1024 = 20,971,520 bytes, the most the disk cache may hold before old entries
        // are evicted.
        int cacheSize = 20 * 1024 * 1024;
        Cache cache = new Cache(new AndroidUtil().getDiskCacheDir("okhttp"), cacheSize);

        // Only the write timeout is set, to 30 seconds; the connect and read timeouts keep
        // OkHttp's defaults.
        okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    protected String get(String relativeUrl) throws IOException {
        // the query string carries the access token, so only the path is logged
        int queryStart = relativeUrl.indexOf('?');
        Log.v(TAG, "http://api.example:8080/"
                + (queryStart < 0 ? relativeUrl : relativeUrl.substring(0, queryStart)));

        // maxStale of one hour lets the cache answer with a response that expired up to an hour
        // ago instead of going to the network. A response that expired 90 minutes ago is fetched
        // again.
        Request request = new Request.Builder()
                .cacheControl(new CacheControl.Builder()
                        .maxStale(1, TimeUnit.HOURS)
                        .build())
                .url("http://api.example:8080/" + relativeUrl)
                .build();
        // The HTTP status is not checked, so a 4xx or 5xx body comes back as an ordinary string;
        // only transport failures raise IOException. string() reads the whole body into memory.
        Response response = okHttpClient.newCall(request).execute();
        return response.body().string();
    }

    /**
     * Same as get but without the max-stale allowance. The shared cache serves an entry only while
     * its own response headers still count it fresh.
     */
    protected String getNoCache(String relativeUrl) throws IOException {
        // the query string carries the access token, so only the path is logged
        int queryStart = relativeUrl.indexOf('?');
        Log.v(TAG, "http://api.example:8080/"
                + (queryStart < 0 ? relativeUrl : relativeUrl.substring(0, queryStart)));

        Request request = new Request.Builder()
                .url("http://api.example:8080/" + relativeUrl)
                .build();
        Response response = okHttpClient.newCall(request).execute();
        return response.body().string();
    }

    protected String post(String relativeUrl, RequestBody requestBody) throws IOException {
        // Logs the whole relative URL. Parameters placed in the request body are not logged.
        Log.v(TAG, "http://api.example:8080/" + relativeUrl);

        Request request = new Request.Builder()
                .url("http://api.example:8080/" + relativeUrl)
                .post(requestBody)
                .build();
        Response response = okHttpClient.newCall(request).execute();
        return response.body().string();
    }

    /**
     * Read again from AccountUtil on every call, so each request uses whatever token is current.
     */
    protected String getAccess_token() {
        return AccountUtil.getToken();
    }

    /**
     * Appends the platform name and the salt to the caller's list, sorts all entries in String
     * order, hashes their concatenation and lowercases the result. The list is changed in place,
     * so it must be mutable and should not be reused afterwards. Because of the sort, add order is
     * irrelevant: ["tok", "42"] signs the same as ["42", "tok"]. A null entry makes the sort throw
     * NullPointerException.
     */
    protected String getSign(List<String> signParams) {
        signParams.add("android");
        signParams.add("YOUR_SIGN_SALT");
        Collections.sort(signParams);
        StringBuilder paramsString = new StringBuilder();
        for (int i = 0; i < signParams.size(); i++) {
            paramsString.append(signParams.get(i));
        }
        return CipherUtil.hash(paramsString.toString()).toLowerCase();
    }

    /**
     * The result starts with &, so it must follow at least one existing query parameter. For
     * example: ...?index=1&step=2&app_id=android&sign=<hash>.
     */
    protected String returnSignString(List<String> signParams) {
        String sign = getSign(signParams);
        return "&app_id=android&sign=" + sign;
    }
}
