/*
 * Holds compile-time constants shared across the app: server endpoints, app identifiers, the
 * WEI_XIN payment settings, the chat user-name prefix, detail-page base URLs, result flags and a
 * row count.
 */
package com.valrara.banban.utils;

public class Configuration {
    public static final String API_BASE_URL = "http://api1.service.example:8080/";
    public static final String APP_ID = "android";
    public static final String APP_KEY = "YOUR_APP_KEY";

    public static final String WEI_XIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEI_XIN_PARTNER_ID = "YOUR_WEIXIN_PARTNER_ID";
    public static final String WEI_XIN_API_KEY = "YOUR_WEIXIN_API_KEY";
    public static final String WEI_XIN_ORDER_URL = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    public static final String WEI_XIN_NOTIFY_URL = "http://api1.service.example:8080/wxmppay/notify_url";

    /**
     * HXSDKUtil.login appends the numeric account id to this prefix to form the chat login name.
     */
    public static final String HX_ID_PREFIX = "ejiaren_user_";

    public static final String INFO_DETAIL_URL = "http://m.service.example/banban/article_view/";
    public static final String SERVER_DETAIL_URL = "http://m.service.example/banban/serve_view/";

    /**
     * SUCCESS and FAILURE are plain int flags, so compare against them rather than the literals 1
     * and 0.
     */
    public static final int SUCCESS = 1;
    public static final int FAILURE = 0;
    public static final int LOAD_ROWS = 10;
}
