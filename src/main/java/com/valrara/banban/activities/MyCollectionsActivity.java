/*
 * Shows the my-collections layout; actionStart opens it with no extras, and the class extends
 * AppCompatActivity directly instead of BaseActivity.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valrara.banban.R;

public class MyCollectionsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collections);
    }

    public static void actionStart(Context context){
        Intent intent = new Intent(context, MyCollectionsActivity.class);
        context.startActivity(intent);
    }
}
