// Stand-in for the Easemob chat SDK 2.x (com.easemob.chat): the group client.
// The app chats one to one only; this stand-in has no groups to load.
package com.easemob.chat;

public class EMGroupManager {

    private static final EMGroupManager INSTANCE = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    public void loadAllGroups() {
    }
}
