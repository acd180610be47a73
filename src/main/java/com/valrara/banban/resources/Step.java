/*
 * Ties each integer stage code, 0 to 7, to a constant carrying two labels, value and other; get
 * maps a stored code back to its constant.
 */
package com.valrara.banban.resources;

import java.io.Serializable;

public enum Step implements Serializable {

	STEP0(0, "未填写", ""),
	
	STEP1(1, "还没开始，混迹在国内 (⊙o⊙)", "我当前还在国内混迹"),
	
	STEP2(2, "明确目标，各项材料准备中 +_+", "我当前已明确目标，正在准备材料"),
	
	STEP3(3, "已被录取，准备签证ING ↖(^ω^)↗", "我当前已被录取"),
	
	STEP4(4, "万事俱备，整装待发  O(∩_∩)O~", "我当前整装待发"),
	
	STEP5(5, "刚到当地，懵懵懂懂 ⊙o⊙", "我当前懵懵懂懂，刚到当地"),
	
	STEP6(6, "已在海外一年以上，地头蛇在此╭(╯^╰)╮", "我当前在海外一年以上"),
	
	STEP7(7, "完成学业 开启新篇章", "完成学业 开启新篇章");

	private final int id;
	
	private final String value;
	
	private final String other;
	
	/**
	 * id is taken as an Integer and unboxed into the int field; every constant passes a literal,
	 * so it is never null.
	 */
	private Step(Integer id, String value, String other) {
		this.id = id;
		this.value = value;
		this.other = other;
	}

	public int getId() {
		return id;
	}

	public String getValue() {
		return value;
	}
	
	public String getOther() {
		return other;
	}

	public static Step get(int id) {
		for (Step step: Step.values())	{
			if (step.getId() == id) {
				return step;
			}
		}
		// Any code outside 0 to 7 falls back to STEP0, so get never returns null.
		return Step.STEP0;
	}
}
