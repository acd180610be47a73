/*
 * Ties each integer payment-method code to a constant and a display label, with get mapping a
 * stored code back to its constant.
 */
package com.valrara.banban.resources;

public enum PayCode {

	NOPAY(0, "未付款"),
	ALIPAY(1, "支付宝支付"),
	WEIXIN(2, "微信支付"),
	PAYPAL(3, "PayPal支付");
	
	
	
	
	private final int id;
	
	private final String value;
	
	private PayCode(int id, String value) {
		this.id = id;
		this.value = value;
	}

	public int getId() {
		return id;
	}

	public String getValue() {
		return value;
	}
	
	public static PayCode get(int id) {
		for (PayCode status : PayCode.values()) {
			if (status.getId() == id) {
				return status;
			}
		}
		// Unknown codes, such as 7, fall back to NOPAY, so get never returns null.
		return PayCode.NOPAY;
	}
}
