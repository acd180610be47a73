/*
 * A pair whose two final fields are read directly.
 */
package com.valrara.banban.wxpay;

public class TwoTuple<A, B> {
    public final A first;
    public final B second;

    public TwoTuple(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
