/*
 * Turns an order into an Intent that launches the PayPal SDK's PaymentActivity. buy first adds the
 * order to the cart as an item. prepareFinalCart then totals the cart into a PayPalPayment. buy
 * puts both that payment and the shared static configuration into the Intent as extras under the
 * SDK's keys.
 */
package com.valrara.banban.paypal;

import android.app.Activity;
import android.content.Intent;

import com.valrara.banban.models.OrderMaster;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalItem;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalPaymentDetails;
import com.paypal.android.sdk.payments.PaymentActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PayPalUtil {
    /**
     * Shared by every instance, and built once with the live environment and the client id from
     * PayPalConfig.
     */
    private static PayPalConfiguration paypalConfig =
            new PayPalConfiguration()
                    .environment("live")
                    .clientId(PayPalConfig.PAYPAL_CLIENT_ID);

    private List<PayPalItem> productsInCart = new ArrayList<>();

    public Intent buy(OrderMaster orderMaster, Activity activity) {
        addToCart(orderMaster);
        PayPalPayment thingsToBuy = prepareFinalCart();
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", paypalConfig);
        intent.putExtra("com.paypal.android.sdk.payment", thingsToBuy);
        return intent;
    }

    private PayPalPayment prepareFinalCart(){
        PayPalItem[] items = new PayPalItem[productsInCart.size()];
        items = productsInCart.toArray(items);
        // Optional: include payment details
        BigDecimal subtotal = PayPalItem.getItemTotal(items);
        // Shipping and tax are both zero, so the amount equals the item subtotal. For one item
        // priced 12.50, the payment is 12.50 GBP.
        BigDecimal shipping = new BigDecimal("0.0");
        BigDecimal tax = new BigDecimal("0.0");
        PayPalPaymentDetails paymentDetails = new PayPalPaymentDetails(shipping, subtotal, tax);
        BigDecimal amount = subtotal.add(shipping).add(tax);
        PayPalPayment payment = new PayPalPayment(amount, PayPalConfig.DEFAULT_CURRENCY,
                "Description about transaction. This will be displayed to the user.",
                "sale");
        payment.items(items).paymentDetails(paymentDetails);
        // Custom field.
        payment.custom("This is text that will be associated with the payment that the app can use.");
        return payment;
    }

    private void addToCart(OrderMaster orderMaster) {
        // Each order becomes one item with quantity 1, named by the serve name and priced from
        // getPaypal_price as a BigDecimal in GBP. The order's sn is used as the SKU.
        PayPalItem item = new PayPalItem(orderMaster.getServeName(), 1, new BigDecimal(orderMaster.getPaypal_price()), PayPalConfig.DEFAULT_CURRENCY, orderMaster.getSn());
        productsInCart.add(item);
    }

}
