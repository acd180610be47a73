/*
 * Walks Home's Services tab through service detail, the order form, the payment ways and the
 * airport car quote, with each test signing in as Alice and launching the app. Screens are mostly
 * reached through clickText. It finds the first visible TextView with exactly the given text and
 * climbs to the nearest clickable ancestor, so rows and tabs are clicked as a user would. Dialogs
 * are answered through ShadowDialog. A PayPal payment is answered by the test through Host. One
 * test stops BackendServer so the car service fails to load.
 */
package com.valrara.banban.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrara.banban.Host;
import com.valrara.banban.activities.HomeActivity;
import com.valrara.banban.activities.PaySucceedActivity;
import com.valrara.banban.activities.PayWayActivity;
import com.valrara.banban.activities.PrivateServiceActivity;
import com.valrara.banban.activities.PrivateServiceDetailActivity;
import com.valrara.banban.activities.ServiceDetailActivity;
import com.valrara.banban.activities.ServicePayActivity;
import com.valrara.banban.models.Services;
import com.valrara.banban.server.BackendServer;

import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.paypal.android.sdk.payments.ProofOfPayment;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Services tab, service detail, order form and payment, against the backend stand-in. */
/* a tall screen, so every row of a list is laid out */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class ServiceShopTest {
    private final Host host = new Host();

    /** Alice signed in: the start opens Home on the Services tab. */
    private void home() {
        host.signIn("alice");
        host.launch();
        host.waitSeconds(3);
    }

    /**
     * Searches depth first. A hidden view returns null before its children are visited, so text on
     * a tab page that is not showing is never matched. contentEquals compares characters, so the
     * whole text must match and a styled text still counts.
     */
    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the first shown text, or the clickable row or tab holding it. */
    private void clickText(String text) {
        View v = find(host.top().getWindow().getDecorView(), text);
        assertTrue("no text " + text + " in\n" + host.texts(), v != null);
        // A row's label is usually not clickable, so the click goes to the first clickable
        // ancestor, such as the row or tab.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        host.settle();
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    @Test
    public void servicesTabListsCategoriesThenMyUniAndOpensEachKindOfRow() {
        home();
        String shown = host.texts();
        assertTrue(shown, shown.contains("接机服务\n") && shown.contains("生活服务\n") && shown.contains("活动\n")
                && shown.contains("我的学校\n") && shown.contains("150.00/"));
        // The first match in tree order is taken, so with several rows of the same name the
        // earliest laid-out one is clicked.
        clickText("希思罗机场拼车接机");
        assertEquals(ServiceDetailActivity.class, host.top().getClass());
        host.back();
        clickText("私人专车接机");
        assertEquals(PrivateServiceActivity.class, host.top().getClass());
        host.back();
        clickText("我的学校");
        shown = host.texts();
        assertTrue(shown, shown.contains("伦敦大学学院新生专享") && shown.contains("热门服务"));
        assertFalse(shown, shown.contains("曼彻斯特大学新生专享"));
        // Once the 我的学校 page shows, the category pages are hidden, and find skips their rows. This
        // click can only hit the row under my uni.
        clickText("希思罗机场拼车接机");  // the category pages next to it are gone: a "my uni" row
        assertEquals(ServiceDetailActivity.class, host.top().getClass());
    }

    @Test
    public void detailShowsPriceAndPageSharesAndBuys() {
        home();
        clickText("希思罗机场拼车接机");
        assertEquals("价格：￥150.00", text("txt_service_detail_price"));
        // The detail's WebView loads a URL ending in the service id, 402.
        assertTrue(shadowOf((WebView) host.view("web_service_detail")).getLastLoadedUrl().endsWith("/serve_view/402"));
        host.click("llayout_service_detail_share");
        // Sharing fails under test with the same toast the rank screen shows.
        assertEquals("分享失败了.", ShadowToast.getTextOfLatestToast());
        host.click("btn_service_detail_purchase");
        assertEquals(ServicePayActivity.class, host.top().getClass());
    }

    @Test
    public void leavingTheDetailTheOrderFormOrTheCarScreenBeforeItsReplyCrashesNothing() {
        home();
        // a row starts its screen (here the test starts it), which the user leaves before the service answers
        ServiceDetailActivity.actionStart(RuntimeEnvironment.getApplication(), 402, new Services());
        host.clickAndLeave("home_services_layout");
        assertEquals(HomeActivity.class, host.top().getClass());
        PrivateServiceActivity.actionStart(RuntimeEnvironment.getApplication(), 401);
        host.clickAndLeave("home_services_layout");
        assertEquals(HomeActivity.class, host.top().getClass());
        // No dialog opened by the screens that were left may still be showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing());
        }
        clickText("希思罗机场拼车接机");
        host.clickAndLeave("btn_service_detail_purchase");
        assertEquals(ServiceDetailActivity.class, host.top().getClass());
        host.back();
        clickText("私人专车接机");
        host.click("llayout_private_service_arrive_date");
        // Confirms the date picker with its preset date.
        confirm();
        host.click("llayout_private_service_arrive_time");
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(23, 5);
        confirm();
        host.clickAndLeave("btn_private_service_query");
        assertEquals(HomeActivity.class, host.top().getClass());
    }

    @Test
    public void freeServiceShowsFreeAndClosedServicesRefuseWithTheirMessages() {
        home();
        clickText("活动");
        clickText("伦敦新生见面会");
        assertEquals("免费", text("txt_service_detail_price"));
        host.back();
        clickText("剑桥一日游");
        host.click("btn_service_detail_purchase");
        // An expired service and one not yet open are refused with different toasts, and the
        // detail screen stays on top.
        assertEquals("不可预订,服务已过期", ShadowToast.getTextOfLatestToast());
        host.back();
        clickText("牛津一日游");
        host.click("btn_service_detail_purchase");
        assertEquals("不可预订,服务暂未开放", ShadowToast.getTextOfLatestToast());
        assertEquals(ServiceDetailActivity.class, host.top().getClass());
    }

    @Test
    public void orderFormTotalsTheNumberAndPaysOnTheServer() {
        home();
        clickText("希思罗机场拼车接机");
        host.click("btn_service_detail_purchase");
        // The unit price is 150. Two plus clicks make 3, so 450; one minus makes 2, so 300.
        assertEquals("总价：￥150.00", text("txt_service_pay_total_price"));
        host.click("txt_service_pay_plus");
        host.click("txt_service_pay_plus");
        assertEquals("总价：￥450.00", text("txt_service_pay_total_price"));
        host.click("txt_service_pay_minus");
        assertEquals("2", text("txt_service_pay_number"));
        assertEquals("总价：￥300.00", text("txt_service_pay_total_price"));
        host.type("edt_service_pay_contact", "Alice");
        host.type("edt_service_pay_email", "alice@example.com");
        host.type("edt_service_pay_phone", "07700 900123");
        host.click("btn_service_to_pay");
        assertEquals(PayWayActivity.class, host.top().getClass());
        assertEquals("希思罗机场拼车接机", text("txt_pay_way_service_name"));
        // The pay screen gets the total as a double, shown as "300.0".
        assertEquals("300.0", text("txt_pay_way_price"));
        // back on the form to change the number: the total stays the unit price times the number
        host.back();
        // The form keeps the number 2. One more plus gives 3 at 150 each, so 450.
        host.click("txt_service_pay_plus");
        assertEquals("总价：￥450.00", text("txt_service_pay_total_price"));
        host.click("btn_service_to_pay");
        assertEquals("450.0", text("txt_pay_way_price"));
    }

    @Test
    public void orderFormRefusesEmptyContactFieldsWithItsMessages() {
        home();
        clickText("生活服务");
        clickText("银行开户代办");
        host.click("btn_service_detail_purchase");
        // This service's contact hint differs from the others, so the hint comes with the service.
        assertEquals("请填写代办人姓名", ((TextView) host.view("edt_service_pay_contact")).getHint().toString());
        host.click("btn_service_to_pay");
        // The fields are checked in order: contact, then email, then phone. A phone of spaces
        // counts as empty.
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());
        host.type("edt_service_pay_contact", "Alice");
        host.click("btn_service_to_pay");
        assertEquals("Email不能为空", ShadowToast.getTextOfLatestToast());
        host.type("edt_service_pay_email", "alice@example.com");
        host.type("edt_service_pay_phone", "   ");
        host.click("btn_service_to_pay");
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(ServicePayActivity.class, host.top().getClass());
    }

    /** Confirms a PayPal payment: PayPal's PaymentActivity is another app's screen, left to the test to answer. */
    private Intent startPayPal() {
        host.click("btn_confirm_pay");
        // The request names the PayPal SDK's PaymentActivity by class, and the same request is
        // returned so its extras can be read.
        assertEquals(PaymentActivity.class.getName(), host.outsideRequest().getComponent().getClassName());
        return host.outsideRequest();
    }

    /** From the list to the payment screen of one service, the contact filled in. */
    private void orderAndPay(String tab, String service) {
        home();
        clickText(tab);
        clickText(service);
        host.click("btn_service_detail_purchase");
        host.type("edt_service_pay_contact", "Alice");
        host.type("edt_service_pay_email", "alice@example.com");
        host.type("edt_service_pay_phone", "07700900123");
        host.click("btn_service_to_pay");
    }

    @Test
    public void freeOrderGoesStraightToThePaidScreen() {
        // A free service skips the pay screen and goes straight to the paid screen.
        orderAndPay("活动", "伦敦新生见面会");
        assertEquals(PaySucceedActivity.class, host.top().getClass());
        String shown = host.texts();
        assertTrue(shown, shown.contains("Alice\n联系电话\n07700900123\n服务名称\n伦敦新生见面会\n支付方式\n免费\n数量\n1\n备注\n无\n")
                && shown.contains("服务时间\n2025-09-28 18:00"));
        host.click("llayout_pay_succeed_complete");
        // Completing returns to the order form underneath.
        assertEquals(ServicePayActivity.class, host.top().getClass());
    }

    @Test
    public void alipayWeChatAndPayPalLeaveTheOrderUnpaidUntilAPayPalConfirmation() throws Exception {
        orderAndPay("接机服务", "希思罗机场拼车接机");
        host.click("btn_confirm_pay");
        assertEquals("支付宝支付失败,请稍后重试.", ShadowToast.getTextOfLatestToast());
        host.click("layout_weixin");
        host.click("btn_confirm_pay");
        assertEquals("微信支付失败,请稍后重试.", ShadowToast.getTextOfLatestToast());
        host.click("layout_pay_pal");
        // Choosing PayPal switches the price to 21.0 and the unit to the pound label.
        assertEquals("21.0", text("txt_pay_way_price"));
        assertEquals("英镑", text("txt_pay_way_money_unit"));
        PayPalPayment payment = startPayPal().getParcelableExtra(PaymentActivity.EXTRA_PAYMENT);
        // The PayPalPayment handed to PayPal carries the same amount as GBP, written with two
        // decimals.
        assertEquals("21.00 GBP", payment.toJSONObject().getString("amount") + " "
                + payment.toJSONObject().getString("currency_code"));
        // A cancelled PayPal answer leaves the pay screen on top.
        host.answerOutside(Activity.RESULT_CANCELED, null);
        assertEquals(PayWayActivity.class, host.top().getClass());
        // These PayPal constructors are not public, so reflection builds an approved confirmation
        // for the same payment.
        Constructor<ProofOfPayment> proof = ProofOfPayment.class.getDeclaredConstructor(String.class, String.class,
                String.class, String.class, String.class);
        Constructor<PaymentConfirmation> confirmation = PaymentConfirmation.class.getDeclaredConstructor(String.class,
                PayPalPayment.class, ProofOfPayment.class);
        proof.setAccessible(true);
        confirmation.setAccessible(true);
        Intent paid = new Intent().putExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION, confirmation.newInstance("live",
                payment, proof.newInstance("approved", "PAY-1", "2026-01-01T00:00:00Z", "sale", "TX-1")));
        // A new PayPal request is started so the OK result has a request to answer.
        startPayPal();
        host.answerOutside(Activity.RESULT_OK, paid);
        assertEquals(PaySucceedActivity.class, host.top().getClass());
        // the stand-ins never told the server: the order shown is still unpaid
        assertTrue(host.texts().contains("希思罗机场拼车接机\n支付方式\n未付款\n"));
    }

    /** Picks an entry of the list dialog shown (people, car). */
    private void pick(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        host.settle();
    }

    private void confirm() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    /** Fills the airport car's contact fields and goes on to pay. */
    private void payTheQuote() {
        host.type("edt_private_service_detail_people", "Alice");
        host.type("edt_private_service_detail_phone", "07700900123");
        host.type("edt_private_service_detail_email", "alice@example.com");
        host.type("edt_private_service_detail_flight_no", "BA168");
        host.click("btn_private_service_detail_to_pay");
        assertEquals(PayWayActivity.class, host.top().getClass());
    }

    @Test
    public void airportCarQueryQuotesThenTheContactFieldsPayAsAnOrder() {
        home();
        clickText("私人专车接机");
        host.click("llayout_private_service_number");
        // Number entry 1 and car entry 1 give the 7-seat car, quoted at 550 below.
        pick(1);
        host.click("llayout_private_service_car_style");
        pick(1);
        host.click("llayout_private_service_arrive_date");
        confirm();
        host.click("llayout_private_service_arrive_time");
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(23, 5);
        confirm();
        // The expected arrival is the picked date shown on screen plus the 23:05 set above.
        String arrival = text("txt_private_service_arrive_date") + " 23:05";
        host.click("btn_private_service_query");
        assertEquals(PrivateServiceDetailActivity.class, host.top().getClass());
        String shown = host.texts();
        assertTrue(shown, shown.contains("伦敦希思罗机场\n目的地学校\n伦敦大学学院\n车型\n7座车\n供应商\n伦敦伴伴车队\n到达时间\n"
                + arrival) && shown.contains("总价：￥550.00"));
        host.click("btn_private_service_detail_to_pay");
        // The quote cannot go on to pay until its contact fields are filled.
        assertEquals("订车人信息不能为空", ShadowToast.getTextOfLatestToast());
        payTheQuote();
        assertEquals("伦敦希思罗机场 → 伦敦大学学院 专车接机", text("txt_pay_way_service_name"));
        assertEquals("550.0", text("txt_pay_way_price"));
    }

    @Test
    public void whenTheCarServiceFailsToLoadTheQueryIsRefused() throws Exception {
        home();
        // The server is stopped only while the car screen loads. finally restarts it even if the
        // click throws, so later tests find it running.
        BackendServer.stop();
        try {
            clickText("私人专车接机");
        } finally {
            BackendServer.start();
        }
        host.click("btn_private_service_query");
        // With no car service loaded, the query is refused and the screen stays.
        assertEquals("没有获取到接机服务信息,不能查询", ShadowToast.getTextOfLatestToast());
        assertEquals(PrivateServiceActivity.class, host.top().getClass());
    }

    @Test
    public void withoutAServiceTheAirportThenItsSchoolsArePickedForTheQuoteAndTheOrder() {
        home();
        // This car entry comes with no airport chosen, so airport and school must be picked first.
        clickText("私人专车接机（任选机场）");
        host.click("btn_private_service_query");
        assertEquals("请先选择接机机场", ShadowToast.getTextOfLatestToast());
        host.click("llayout_private_service_airport");
        ListView airports = (ListView) host.view("list_private_service_airport");
        airports.performItemClick(null, 1, 1);
        host.settle();
        assertEquals("曼彻斯特机场", text("txt_private_service_airport"));
        host.click("btn_private_service_query");
        assertEquals("请先选择目的地学校", ShadowToast.getTextOfLatestToast());
        host.click("llayout_private_service_school");
        ListView schools = (ListView) host.view("profile_school_list");
        // The picked airport offers exactly one school.
        assertEquals(1, schools.getCount());
        schools.performItemClick(null, 0, 0);
        host.settle();
        assertEquals("曼彻斯特大学", text("txt_private_service_school"));
        host.click("llayout_private_service_number");
        // Entry 6 is seven people. The 5-seat car that is still selected cannot hold them, and
        // this is refused before the date is checked.
        pick(6);
        host.click("btn_private_service_query");
        assertEquals("5座车无法容纳7个人", ShadowToast.getTextOfLatestToast());
        host.click("llayout_private_service_car_style");
        // Car entry 1 holds seven, so the next refusal is the missing date.
        pick(1);
        host.click("btn_private_service_query");
        assertEquals("请填写到达日期", ShadowToast.getTextOfLatestToast());
        host.click("llayout_private_service_arrive_date");
        confirm();
        host.click("llayout_private_service_arrive_time");
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(10, 30);
        confirm();
        host.click("btn_private_service_query");
        // The Manchester quote for seven people is 400.
        assertTrue(host.texts().contains("总价：￥400.00"));
        payTheQuote();
        assertEquals("曼彻斯特机场 → 曼彻斯特大学 专车接机", text("txt_pay_way_service_name"));
    }
}
