/*
 * Shows the service detail layout. actionStart passes an int id and a Services object under the
 * keys "id" and "services".
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrara.banban.R;
import com.valrara.banban.models.Services;

public class ServiceDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
    }
    public static void actionStart(Context context, int id,Services services) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        // NEW_TASK allows launching from a non-Activity context. Services must be Serializable or
        // Parcelable to be stored as an extra.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        intent.putExtra("services",services);
        context.startActivity(intent);
    }
}
