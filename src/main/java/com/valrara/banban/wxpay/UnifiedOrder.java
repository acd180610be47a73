/*
 * Each getPrepayId call builds a new nonce and sign, posts the XML with a blocking OkHttp call,
 * then hands the reply text to readPrepayId. Because the call blocks on the network, it must not
 * run on Android's main thread.
 */
package com.valrara.banban.wxpay;

import android.util.Xml;

import com.valrara.banban.utils.Configuration;
import com.valrara.banban.utils.IPUtil;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * WeChat's unified order for an app payment: the order's fields, signed with MD5SignUtil, are
 * posted as XML to Configuration.WEI_XIN_ORDER_URL, and the reply's prepay_id is read.
 */
public class UnifiedOrder {
    private String mName;
    private String mSn;
    private int mFen;

    /**
     * @param name what is bought (the order's body)
     * @param sn   the order number (out_trade_no)
     * @param fen  the price in fen
     */
    public UnifiedOrder(String name, String sn, int fen) {
        mName = name;
        mSn = sn;
        mFen = fen;
    }

    /**
     * The prepay_id of the reply, or null when the reply has none (WeChat refused the order).
     */
    public String getPrepayId() throws IOException, XmlPullParserException {
        // in the order of their names, as the sign needs
        List<TwoTuple<String, String>> params = new ArrayList<>();
        params.add(new TwoTuple<>("appid", Configuration.WEI_XIN_APP_ID));
        params.add(new TwoTuple<>("body", mName));
        params.add(new TwoTuple<>("mch_id", Configuration.WEI_XIN_PARTNER_ID));
        // A random UUID with its hyphens removed gives a 32-character hex nonce that differs on
        // each call, so the sign differs too.
        params.add(new TwoTuple<>("nonce_str", UUID.randomUUID().toString().replace("-", "")));
        params.add(new TwoTuple<>("notify_url", Configuration.WEI_XIN_NOTIFY_URL));
        params.add(new TwoTuple<>("out_trade_no", mSn));
        params.add(new TwoTuple<>("spbill_create_ip", IPUtil.getIP()));
        // total_fee is sent in whole fen; for example, 12.50 yuan is passed as 1250.
        params.add(new TwoTuple<>("total_fee", String.valueOf(mFen)));
        params.add(new TwoTuple<>("trade_type", "APP"));
        // The XML below is built from this same list, so every signed field is sent, and sign is
        // the only field sent that is not signed.
        String sign = MD5SignUtil.generateWeChatMD5Signature(params);

        StringBuilder xml = new StringBuilder("<xml>");
        for (TwoTuple<String, String> p : params) {
            // Values are wrapped in CDATA so characters such as & or < in the body text need no
            // escaping.
            xml.append('<').append(p.first).append("><![CDATA[").append(p.second)
                    .append("]]></").append(p.first).append('>');
        }
        // sign goes last, after all the signed fields.
        xml.append("<sign>").append(sign).append("</sign></xml>");

        Request request = new Request.Builder()
                .url(Configuration.WEI_XIN_ORDER_URL)
                .post(RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), xml.toString()))
                .build();
        // execute blocks until the reply arrives and throws IOException if the network fails.
        Response response = new OkHttpClient().newCall(request).execute();
        // The whole body is read as one string. An error reply that has no prepay_id leads to
        // null.
        return readPrepayId(response.body().string());
    }

    private String readPrepayId(String xml) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        // The loop walks events until the end of the document. Only start tags are checked, so
        // text and end tags are skipped.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "prepay_id".equals(parser.getName())) {
                // nextText returns the text of the element, which the parser gives without the
                // CDATA wrapper.
                return parser.nextText();
            }
        }
        return null;
    }
}
