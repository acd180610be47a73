/*
 * Shows the school certification layout and has no further logic. Other screens open it through
 * actionStart, which needs only a Context and passes no extras.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrara.banban.R;

/**
 * 学校信息认证页面
 */
public class CertifySchoolActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certify_school);

    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CertifySchoolActivity.class);
        context.startActivity(intent);
    }
}
