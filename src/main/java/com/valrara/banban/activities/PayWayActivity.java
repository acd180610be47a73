/*
 * Shows the pay-way layout and offers three actionStart overloads, one for each kind of item being
 * paid for. Each overload puts its item under its own extra key and tags the Intent with a
 * "serviceSource" string (SERVICE, PRIVATE_SERVICE or ORDER_MASTER). A reader of the Intent can
 * use that tag to know which extra key to look up.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrara.banban.R;
import com.valrara.banban.models.OrderMaster;
import com.valrara.banban.models.PrivateServiceDetail;
import com.valrara.banban.models.ServiceDetail;

public class PayWayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_way);
    }

    /**
     * The compiler picks the overload by argument type. ServiceDetail must be Serializable or
     * Parcelable for putExtra to accept it.
     */
    public static void actionStart(Context context,ServiceDetail serviceDetail) {
        Intent intent = new Intent(context, PayWayActivity.class);
        intent.putExtra("serviceDetail", serviceDetail);
        intent.putExtra("serviceSource", "SERVICE");
        context.startActivity(intent);
    }

    public static void actionStart(Context context, PrivateServiceDetail privateServiceDetail) {
        Intent intent = new Intent(context, PayWayActivity.class);
        intent.putExtra("privateServiceDetail", privateServiceDetail);
        intent.putExtra("serviceSource", "PRIVATE_SERVICE");
        context.startActivity(intent);
    }

    public static void actionStart(Context context, OrderMaster orderMaster) {
        Intent intent = new Intent(context, PayWayActivity.class);
        intent.putExtra("orderMaster", orderMaster);
        intent.putExtra("serviceSource", "ORDER_MASTER");
        // Of the three overloads, only this one adds FLAG_ACTIVITY_NEW_TASK, so only it may be
        // called with a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
