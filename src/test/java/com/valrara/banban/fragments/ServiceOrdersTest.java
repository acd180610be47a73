/*
 * Tests Mine's order list, order detail, payment link and school certification. Orders are created
 * by running the app's own PrivateServiceOrderTask and NormalServiceOrderTask on the main looper
 * after sign-in. Each test then launches Home, waits, and opens the Mine tab. The list shows 15
 * orders per page with a load-more button. A row opens OrderDetailActivity, an unpaid status opens
 * PayWayActivity, and a paid status stays put. The tall h2000dp screen lays out every row, so
 * getChildAt can reach rows by position.
 */
package com.valrara.banban.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrara.banban.Host;
import com.valrara.banban.activities.CertifySchoolActivity;
import com.valrara.banban.activities.HomeActivity;
import com.valrara.banban.activities.OrderDetailActivity;
import com.valrara.banban.activities.OrderMasterActivity;
import com.valrara.banban.activities.PayWayActivity;
import com.valrara.banban.models.PrivateServiceDetail;
import com.valrara.banban.models.ServiceDetail;
import com.valrara.banban.services.NormalServiceOrderTask;
import com.valrara.banban.services.PrivateServiceOrderTask;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Mine's orders and school certification, against the backend stand-in. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class ServiceOrdersTest {
    /**
     * JUnit builds a fresh instance for each test, so every test gets its own Host.
     */
    private final Host host = new Host();

    /** The user signed in, on Home's Mine tab. */
    private void mine(String user) {
        host.signIn(user);
        host.launch();
        // Three seconds gives the launch time to reach Home before the Mine tab is clicked.
        host.waitSeconds(3);
        host.click("home_mine_layout");
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    private void clickRow(int position) {
        ListView list = (ListView) host.view("list_all_orders");
        // performItemClick takes the row view, its position and an id, and the position doubles as
        // the id here. getChildAt counts laid-out children, which matches adapter positions only
        // while the list sits at its top.
        list.performItemClick(list.getChildAt(position), position, position);
        host.settle();
    }

    /** Alice's orders through the app's own order tasks: one airport car, then 15 of service 402 (page size 15). */
    private void orders() {
        // Each task gets a Handler on the main looper. The settle after each execute lets one
        // order finish before the next one starts.
        Handler main = new Handler(Looper.getMainLooper());
        // Gson's fromJson reads leniently, which accepts the unquoted names and single quotes in
        // these snippets.
        new PrivateServiceOrderTask(main, new Gson().fromJson("{mgService: {id: 1}, price: 350, people: 2, carSize: 5,"
                + " attime: '2030-01-02 10:00', contact_name: 'Alice', contact_phone: '0770', contact_email: 'a@example.com',"
                + " hbh: 'BA168'}", PrivateServiceDetail.class)).execute();
        host.settle();
        // Fifteen orders of service 402 plus the car order make sixteen, one more than a page, so
        // a second page exists.
        for (int i = 0; i < 15; i++) {
            new NormalServiceOrderTask(main, new Gson().fromJson("{id: 402, price: 150, num: 1, contact_name: 'Alice',"
                    + " contact_email: 'a@example.com', contact_phone: '0770', notice: '无'}", ServiceDetail.class)).execute();
            host.settle();
        }
    }

    @Test
    public void myOrdersComeInPagesAndOpenTheirDetail() {
        host.signIn("alice");
        orders();
        mine("alice");
        host.click("mine_services_view");
        assertEquals(OrderMasterActivity.class, host.top().getClass());
        ListView list = (ListView) host.view("list_all_orders");
        // ListView.getCount includes header and footer views, hence one more than the 15 orders on
        // the first page.
        assertEquals(15 + 1, list.getCount());
        assertEquals(View.VISIBLE, host.view("btn_load_more").getVisibility());
        host.click("btn_load_more");
        assertEquals(16 + 1, list.getCount());
        // The second page brings only the sixteenth order, which is fewer than a page, so load
        // more hides.
        assertEquals(View.GONE, host.view("btn_load_more").getVisibility());
        // Rows run newest first, so row 15 is the car order made first and row 0 is the last 402
        // order.
        clickRow(15);
        assertEquals(OrderDetailActivity.class, host.top().getClass());
        String shown = host.texts();
        assertTrue(shown, shown.contains("订车人") && shown.contains("5座车") && shown.contains("BA168"));
        host.back();
        clickRow(0);
        shown = host.texts();
        assertTrue(shown, shown.contains("联系人") && shown.contains("希思罗机场拼车接机") && shown.contains("无"));
        host.back();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) host.view("refresh_all_orders");
        ((SwipeRefreshLayout.OnRefreshListener) ((OrderMasterActivity) host.top()).getSupportFragmentManager()
                .getFragments().get(0)).onRefresh();
        host.settle();
        assertEquals(15 + 1, ((ListView) host.view("list_all_orders")).getCount());
        assertEquals(View.VISIBLE, host.view("btn_load_more").getVisibility());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void leavingMyOrdersBeforeTheListAnswersCrashesNothing() {
        host.signIn("alice");
        orders();
        mine("alice");
        host.clickAndLeave("mine_services_view");
        assertEquals(HomeActivity.class, host.top().getClass());
    }

    @Test
    public void anUnpaidOrdersStatusOpensItsPayment() {
        host.signIn("alice");
        orders();
        mine("alice");
        host.click("mine_services_view");
        // The newest row is a 402 order at 150, and it is still unpaid.
        assertEquals("待付款", text("txt_order_master_pay_status"));
        host.click("txt_order_master_pay_status");
        assertEquals(PayWayActivity.class, host.top().getClass());
        assertEquals("希思罗机场拼车接机", text("txt_pay_way_service_name"));
        // The pay screen prints the price as a double, so 150 shows as "150.0".
        assertEquals("150.0", text("txt_pay_way_price"));
        host.click("btn_confirm_pay");
        // The default pay way fails under test and reports it in a toast.
        assertEquals("支付宝支付失败,请稍后重试.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certifySchoolSendsSpecialityAndCardThenMineShowsItPending() throws Exception {
        mine("chris");
        // Chris starts with a school that is not certified.
        assertEquals("(未通过认证)", text("txt_mine_certify_school"));
        host.click("mine_certify_school_view");
        assertEquals(CertifySchoolActivity.class, host.top().getClass());
        host.click("llayout_certify_speciality");
        ListView specialities = (ListView) host.view("list_certify_speciality");
        // Picks item 1 of the speciality list. A null view is enough for the list's item click
        // listener.
        specialities.performItemClick(null, 1, 1);
        host.settle();
        assertEquals("金融", text("txt_certify_speciality"));
        host.click("btn_certify_submit");
        // Submitting without a card photo is refused with a toast.
        assertEquals("请先上传学生证照片", ShadowToast.getTextOfLatestToast());
        host.click("img_certify_student_card");
        // Tapping the card image asks outside the app with ACTION_PICK, and host.pick answers with
        // an image file from the app's resources.
        assertEquals(Intent.ACTION_PICK, host.outsideRequest().getAction());
        host.pick(new File("src/main/res/drawable/ic_ban_ban.png"));
        host.click("btn_certify_submit");
        assertEquals("认证信息已提交,请等待审核.", ShadowToast.getTextOfLatestToast());
        // After the submit, Mine's label shows the pending state.
        assertEquals("(正在认证中)", text("txt_mine_certify_school"));
    }

    /**
     * The short h470dp screen lays out only a few rows, so scrolling reuses row views. The paid
     * row at position 9 ends up in a reused row.
     */
    @Config(qualifiers = "h470dp")
    @Test
    public void aPaidOrdersStatusInAReusedRowOpensNoPayment() {
        host.signIn("alice");
        // The list runs newest first, so the seven unpaid 402 orders take positions 0 to 6 and the
        // free 405 orders take 7 to 13. Position 9 is therefore paid.
        for (int i = 0; i < 14; i++) {  // 7 free orders (paid), then 7 unpaid ones, listed first
            new NormalServiceOrderTask(new Handler(Looper.getMainLooper()), new Gson().fromJson("{id: "
                    + (i < 7 ? "405, price: 0" : "402, price: 150") + ", num: 1, contact_name: 'Alice', contact_email:"
                    + " 'a@example.com', contact_phone: '0770', notice: '无'}", ServiceDetail.class)).execute();
            host.settle();
        }
        mine("alice");
        host.click("mine_services_view");
        ListView list = (ListView) host.view("list_all_orders");
        // Scrolls 60 pixels at a time, settling after each step, until position 9 is laid out.
        while (list.getLastVisiblePosition() < 9) {
            list.scrollListBy(60);
            host.settle();
        }
        // getChildAt counts from the first visible row, so subtracting getFirstVisiblePosition
        // turns adapter position 9 into a child index.
        TextView status = (TextView) list.getChildAt(9 - list.getFirstVisiblePosition())
                .findViewById(com.valrara.banban.R.id.txt_order_master_pay_status);
        assertEquals("已付款", status.getText().toString());
        status.performClick();
        host.settle();
        // Clicking a paid status starts nothing, so OrderMasterActivity stays on top.
        assertEquals(OrderMasterActivity.class, host.top().getClass());
    }
}
