/*
 * Back button widget: it inflates its own layout into itself and finishes the hosting screen when
 * the inner layout is tapped.
 */
package com.valrara.banban.views.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valrara.banban.R;

/**
 * 回退按钮
 */
public class BackView extends LinearLayout implements View.OnClickListener{


    public BackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_back, this);
        LinearLayout backLayout = (LinearLayout) findViewById(R.id.view_back_id);
        backLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        ((Activity)getContext()).finish();
    }

}
