package com.valrara.banban.scratch;

// throwaway check by helper resA; deleted after use

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.valrara.banban.R;
import com.valrara.banban.activities.*;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ResAScratchTest {
    static void shot(Activity a, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        View v = a.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        new File("/tmp/resA/shots").mkdirs();
        try (FileOutputStream o = new FileOutputStream("/tmp/resA/shots/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    @Test
    public void screens() throws Exception {
        shot(Robolectric.buildActivity(HomeActivity.class).setup().get(), "home");
        System.out.println("RESA home shot");
        Robolectric.buildActivity(DiscountCouponActivity.class).setup();
        System.out.println("RESA after home");
        if (true) return;
        shot(Robolectric.buildActivity(LoginWaysActivity.class).setup().get(), "loginways");
        shot(Robolectric.buildActivity(DiscountCouponActivity.class).setup().get(), "coupon");
        shot(Robolectric.buildActivity(HXChatActivity.class, new Intent().putExtra("HX_ID", "ejiaren_user_1")).setup().get(), "chat");
        Activity a = Robolectric.buildActivity(DiscountCouponActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(a);
        int[] items = {R.layout.view_info_class_item, R.layout.view_meet_friends_item, R.layout.view_mine_friends_item,
                R.layout.view_my_collections_item, R.layout.view_services_my_uni_item, R.layout.view_services_class_item,
                R.layout.view_order_master_item, R.layout.view_rank_item, R.layout.layout_slide_images};
        for (int id : items) {
            LayoutInflater.from(a).inflate(id, parent, false);
        }
        new com.valrara.banban.views.widgets.CarouselView(a, null);
        System.out.println("RESA items ok");
        String[] hosts = {"ProfileNickActivity", "ProfileSchoolActivity", "ProfileLabelActivity", "ProfileCurrentStatusActivity",
                "ProfileAddressCountryActivity", "MyCollectionsActivity", "OrderMasterActivity"};
        for (String h : hosts) {
            try {
                Activity x = Robolectric.buildActivity(Class.forName("com.valrara.banban.activities." + h).asSubclass(Activity.class)).setup().get();
                if (h.equals("ProfileNickActivity")) shot(x, "nick");
                System.out.println("RESA ok " + h);
                System.out.flush();
            } catch (Throwable t) {
                System.out.println("RESA fail " + h + " " + t);
            }
        }
    }
}
