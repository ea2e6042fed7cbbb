package com.EvmeNex.Log;

public class PushConstant {
    /** The analytics switch: EvmeNexPay starts EvmeNexAgent only while this is on. */
    public static boolean IsOpenCollect = true;
    /** The SharedPreferences file and key that keep the push times Agent.SetPushTime gives. */
    public static final String PUSH_PREFS = "push";
    public static final String PUSH_TIMES = "pushTimes";
}
