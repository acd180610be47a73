// Stand-in for the Easemob chat SDK 2.x (com.easemob.chat): a text message of a conversation.
package com.easemob.chat;

public class EMMessage {
    private String mFrom;
    private String mText;

    public EMMessage(String from, String text) {
        mFrom = from;
        mText = text;
    }

    public String getFrom() {
        return mFrom;
    }

    public String getText() {
        return mText;
    }
}
