// Stand-in for the Easemob chat SDK 2.x (com.easemob.chat): the chat client.
// The chat server can't be had: this is a small in-memory replacement. Login needs no password and
// answers at once; each user's conversations (keyed by the other user's name) keep their messages
// for as long as the process lives.
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {

    private static final EMChatManager INSTANCE = new EMChatManager();

    private Map<String, Map<String, EMConversation>> mConversations = new HashMap<>();
    private String mCurrentUser;
    private String mCurrentUserNick;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(String userName, String password, EMCallBack callBack) {
        mCurrentUser = userName;
        mCurrentUserNick = null;
        // Calls back on the caller's thread before login returns, unlike the SDK, which calls back
        // from its own worker thread once the chat server answers.
        callBack.onSuccess();
    }

    public void logout(EMCallBack callBack) {
        mCurrentUser = null;
        mCurrentUserNick = null;
        callBack.onSuccess();
    }

    /**
     * @return the logged-in user's name, or null when nobody is logged in
     */
    public String getCurrentUser() {
        return mCurrentUser;
    }

    public void updateCurrentUserNick(String nick) {
        mCurrentUserNick = nick;
    }

    /**
     * @return the nick given by updateCurrentUserNick, else the user name
     */
    public String getCurrentUserNick() {
        return mCurrentUserNick != null ? mCurrentUserNick : mCurrentUser;
    }

    /**
     * @return the current user's conversations keyed by the other user's name, in the order they began
     */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> conversations = mConversations.get(mCurrentUser);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            mConversations.put(mCurrentUser, conversations);
        }
        return conversations;
    }

    /**
     * @return the current user's conversation with userName, begun if there is none yet
     */
    public EMConversation getConversation(String userName) {
        Map<String, EMConversation> conversations = getAllConversations();
        EMConversation conversation = conversations.get(userName);
        if (conversation == null) {
            conversation = new EMConversation(userName);
            conversations.put(userName, conversation);
        }
        return conversation;
    }
}
