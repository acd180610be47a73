/*
 * Shows the match-success layout; actionStart opens it with an int id and a head image URL as
 * extras named id and headUrl, which onCreate leaves unread.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrara.banban.R;

/**
 * 配对成功页面
 */
public class MatchFriendsSuccessActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_friends_success);
    }

    /**
     * 启动此页面的静态方法
     * @param context
     * @param id
     * @param headUrl
     */
    public static void actionStart(Context context, int id, String headUrl){
        // No flags are added, unlike InfoDetailsActivity.actionStart.
        Intent intent = new Intent(context, MatchFriendsSuccessActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("headUrl", headUrl);
        context.startActivity(intent);
    }
}
