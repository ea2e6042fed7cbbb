/*
 * PayBase backend built on GameInterface billing. The constructor initialises the SDK with the
 * activity, pay starts billing for the current bean's payIDForYD with this object as the callback,
 * and onResult turns the SDK's result code into a PayResult call and an EvmeNexAgent pay report.
 * Exit, More and isMusicEnabled hand off to GameInterface.
 */
package com.EvmeNex.Pay;

import android.app.Activity;
import android.os.Handler;

import cn.cmgame.billing.api.GameInterface;

import com.EvmeNex.Analysis.EvmeNexAgent;
import com.EvmeNex.Utils.EvmeNexUtils;

public class PaySDKYD extends PayBase implements GameInterface.IPayCallback{
    private static final String TAG = "PaySDKYD";
    public PaySDKYD(Activity gContext) {
        super(gContext);
        GameInterface.initializeApp(gContext);
    }


    @Override
    public void pay(IPayListener listener) {

        // Stored before doBilling so that a callback arriving during billing finds the listener.
        iPayListener = listener;
        // EvmeNexPay.CURRENTPAYBEAN must be set first, or this throws NullPointerException.
        GameInterface.doBilling(gContext, 2, EvmeNexPay.CURRENTPAYBEAN.getPayIDForYD(), null, this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 300);
    }

    @Override
    public void onResult(int resultCode, String billingIndex, Object obj) {
        // obj must be null or a String, since any other type makes this cast throw
        // ClassCastException.
        EvmeNexUtils.Debug_e(TAG, obj == null ? "null": (String)obj);
        // Code 1 reports success with analytics status "0"; code 2 reports the error "2" with
        // status "2"; code 3 reports CANCEL_FLAG with status "1"; any other code reports its
        // number and sends no analytics.
        switch (resultCode) {
            case 1: {
                PayResult(true, "");
                // CURRENTPAYBEAN is read after PayResult, so it must still hold the purchase's
                // bean at this point.
                EvmeNexAgent.onPayResult(EvmeNexPay.CURRENTPAYBEAN.payName, EvmeNexPay.CURRENTPAYBEAN.payPrice, userId, EvmeNexPay.ORDERID, "0");
            }break;
            case 2: {
                PayResult(false, resultCode);
                EvmeNexAgent.onPayResult(EvmeNexPay.CURRENTPAYBEAN.payName, EvmeNexPay.CURRENTPAYBEAN.payPrice, userId, EvmeNexPay.ORDERID, "2");
            }break;
            case 3: {
                PayResult(false, CANCEL_FLAG);
                EvmeNexAgent.onPayResult(EvmeNexPay.CURRENTPAYBEAN.payName, EvmeNexPay.CURRENTPAYBEAN.payPrice, userId , EvmeNexPay.ORDERID, "1");
            }break;
            default: {
                PayResult(false, resultCode);
            }
        }
    }

    @Override
    public void Exit() {
        GameInterface.exit(this.gContext, new GameInterface.GameExitCallback() {
            @Override
            public void onCancelExit() {
            }

            @Override
            public void onConfirmExit() {
                // Only a confirmed exit closes the activity; cancelling leaves the game running.
                PaySDKYD.this.gContext.finish();
            }
        });
    }

    @Override
    public void More() {

        GameInterface.viewMoreGames(this.gContext);
        // The base More does nothing, so this call changes no behaviour.
        super.More();

    }

    @Override
    public int isMusicEnabled() {

        // The SDK's boolean is turned into 1 or 0 to match the int that Agent returns to the game.
        return GameInterface.isMusicEnabled() ? 1 : 0;
    }

}
