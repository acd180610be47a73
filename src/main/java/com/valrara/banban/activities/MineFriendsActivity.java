/*
 * Shows a friends screen using the match friends layout, opened by actionStart with a FriendEnum
 * extra named friendEnum that onCreate does not read.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valrara.banban.R;
import com.valrara.banban.utils.FriendEnum;

/**
 * 我的好友页面
 */
public class MineFriendsActivity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_friends);

    }

    public static void actionStart(Context context, FriendEnum friendEnum){
        Intent intent = new Intent(context, MineFriendsActivity.class);
        // putExtra with an enum uses the Serializable overload, since Java enums are serializable.
        intent.putExtra("friendEnum", friendEnum);
        context.startActivity(intent);
    }
}
