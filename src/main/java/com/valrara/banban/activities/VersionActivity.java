/*
 * Shows the offered version's code: actionStart packs the Version as a Parcelable extra, and
 * onCreate unpacks it and puts the code into a text view.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.valrara.banban.R;
import com.valrara.banban.models.Version;

/**
 * 新版本: shows the version the server offers, read from the "version" extra.
 */
public class VersionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        Version version = getIntent().getParcelableExtra("version");
        TextView codeTxt = (TextView) findViewById(R.id.txt_version_code);
        // The code is shown as its decimal string; for example, a code of 12 shows "12".
        codeTxt.setText(String.valueOf(version.getVer_code()));
    }

    public static void actionStart(Context context, Version version) {
        Intent intent = new Intent(context, VersionActivity.class);
        intent.putExtra("version", version);
        context.startActivity(intent);
    }
}
