/*
 * Builds the uppercased MD5 signature for a list of WeChat Pay parameters.
 */
package com.valrara.banban.wxpay;

import com.valrara.banban.utils.MD5;

import java.util.List;

public class MD5SignUtil {
    public static String generateWeChatMD5Signature(List<TwoTuple<String, String>> paramList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (TwoTuple<String, String> p : paramList) {
            // Entries are joined in list order with no sorting: [(a,1),(b,2)] gives a=1&b=2&key=…,
            // so callers must pass the keys already ordered.
            stringBuilder.append(p.first).append('=').append(p.second).append('&');
        }
        stringBuilder.append("key=").append("YOUR_API_KEY");

        return MD5.hash(stringBuilder.toString()).toUpperCase();
    }

}
