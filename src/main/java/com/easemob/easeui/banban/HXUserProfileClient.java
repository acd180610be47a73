/*
 * Builds the profile path by appending the user id to user/user_profile_image/, then issues a
 * cached GET.
 */
package com.easemob.easeui.banban;

import java.io.IOException;

/**
 * 环信用户基本信息
 */
public class HXUserProfileClient extends BaseClient {
    /**
     * 获取环信用户基本信息,JSON格式
     *
     * @param username 环信用户id
     * @return JSON字符串
     */
    public String getHXUserProfileJson(String username) throws IOException {
        String url = "user/user_profile_image/" + username;
        return get(url);
    }
}
