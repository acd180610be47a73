/*
 * Ties each integer order-status code to an enum constant and a display label; get turns a stored
 * code back into its constant by scanning every constant.
 */
package com.valrara.banban.resources;

public enum OrderStatus {


	CREATE(0, "待付款"),
	PAYED(1, "已付款"),
	SERVICED(2, "已服务"),
	CANCALED_BY_EMPLOYER(9,"已取消"),
	CANCALED_BY_EMPLOYEE(10, "已关闭"),
	FINISHED(3, "已完成"),
	COMMENTED(4, "已评价");
	

	private final int id;
	
	private final String value;
	
	private OrderStatus(int id, String value) {
		this.id = id;
		this.value = value;
	}

	public int getId() {
		return id;
	}

	public String getValue() {
		return value;
	}
	
	public static OrderStatus get(int id) {
		for (OrderStatus status : OrderStatus.values()) {
			if (status.getId() == id) {
				return status;
			}
		}
		// An unknown code, such as 5, yields null rather than a default, so callers must check.
		return null;
	}
	
	
}
