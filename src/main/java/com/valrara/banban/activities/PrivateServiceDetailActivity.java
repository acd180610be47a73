/*
 * Shows the private-service detail layout. actionStart hands the whole PrivateServiceDetail object
 * over as an extra keyed "privateServiceDetail", the same key PayWayActivity uses for this type.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrara.banban.R;
import com.valrara.banban.models.PrivateServiceDetail;

public class PrivateServiceDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_service_detail);
    }
    /**
     * No NEW_TASK flag is added, so the context passed in must be an Activity.
     * PrivateServiceDetail must be Serializable or Parcelable to go into the Intent.
     */
    public static void actionStart(Context context,PrivateServiceDetail privateServiceDetail) {
        Intent intent=new Intent(context,PrivateServiceDetailActivity.class);
        intent.putExtra("privateServiceDetail",privateServiceDetail);
        context.startActivity(intent);
    }
}
