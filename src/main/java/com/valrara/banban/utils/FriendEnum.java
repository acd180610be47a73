/*
 * Lists the two kinds of friend relation that callers can switch on.
 */
package com.valrara.banban.utils;

public enum FriendEnum {
    MATCHED_FRIEND,     //配对好友
    LIKED_ME_FRIEDN     //喜欢我的好友
}
