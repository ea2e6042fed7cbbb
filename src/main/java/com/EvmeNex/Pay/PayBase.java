/*
 * Base for pay backends that holds the activity and turns a backend's outcome into IPayListener
 * calls for EvmeNexPay.CURRENTPAYBEAN. A subclass's pay must store the listener in the static
 * iPayListener before billing, because PayResult reads it. The lifecycle, More and Exit hooks do
 * nothing by default, and isMusicEnabled returns 1.
 */
package com.EvmeNex.Pay;

import android.app.Activity;

public abstract class PayBase{
    public static final String CANCEL_FLAG = "cancel";
    private static final String TAG = "PayBase";
    /**
     * Static, so it is shared by all backends and the last pay call decides who is told.
     */
    public static IPayListener iPayListener;
    public Activity gContext;
    public int isMusicEnable;
    /**
     * Sent with pay reports until Agent.UserIdInit replaces it.
     */
    public static String userId = "11111111111";

    public  PayBase(Activity context) {
        gContext=context;
        isMusicEnable = 1;
    }

    public abstract void pay(IPayListener listener);

    protected void PayResult(boolean paySucceed, int resultCode) {
        // A result code of 2 is reported as the error text "2".
        PayResult(paySucceed, String.valueOf(resultCode));
    }

    /** Reports success, or the error text (CANCEL_FLAG or the result code), for CURRENTPAYBEAN. */
    protected void PayResult(boolean paySucceed, String error) {
        if (paySucceed) {
            iPayListener.paySuccess(EvmeNexPay.CURRENTPAYBEAN);
        } else {
            iPayListener.payError(EvmeNexPay.CURRENTPAYBEAN, error);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void More() {
    }

    public void Exit() {
    }

    public int isMusicEnabled(){
        return 1;
    }

}
