/*
 * Constants for PayPal payments: the client id read by PayPalUtil, a request code, and GBP as the
 * currency for every item and payment.
 */
package com.valrara.banban.paypal;

public class PayPalConfig {

    public static final String PAYPAL_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";


    public static final int REQUEST_CODE_PAYMENT = 100;

    public static final String DEFAULT_CURRENCY = "GBP";
}
