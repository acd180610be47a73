// Stand-in for the Easemob chat SDK 2.x (com.easemob.chat): the messages exchanged with one user.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private String mUserName;
    private List<EMMessage> mMessages = new ArrayList<>();

    public EMConversation(String userName) {
        mUserName = userName;
    }

    public String getUserName() {
        return mUserName;
    }

    public List<EMMessage> getAllMessages() {
        return mMessages;
    }

    /**
     * @return the newest message, or null while there is none
     */
    public EMMessage getLastMessage() {
        return mMessages.isEmpty() ? null : mMessages.get(mMessages.size() - 1);
    }

    public void addMessage(EMMessage message) {
        mMessages.add(message);
    }
}
