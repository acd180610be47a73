/*
 * Shows the service payment layout. actionStart passes two ints, id and class_id, as extras under
 * those same names.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrara.banban.R;

public class ServicePayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_pay);
    }
    /**
     * Both values go in as ints, so the receiver must read them as ints under the keys "id" and
     * "class_id".
     */
    public static void actionStart(Context context,int id,int class_id){
        Intent intent =new Intent(context,ServicePayActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("class_id", class_id);
        context.startActivity(intent);
    }
}
