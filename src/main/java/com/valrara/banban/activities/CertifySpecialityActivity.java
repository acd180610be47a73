/*
 * Shows the speciality certification layout and does nothing else. Unlike its sibling screens, it
 * has no actionStart helper.
 */
package com.valrara.banban.activities;

import android.os.Bundle;

import com.valrara.banban.R;

/**
 * 个人特长认证
 */
public class CertifySpecialityActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certify_speciality);
    }
}
