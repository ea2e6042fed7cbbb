package com.EvmeNex.Pay;

/** The pay backend type that EvmeNexPay.initPay chose. */
public class PayConfig {
    public static int PayType;
}
