package com.EvmeNex.Pay;

import android.app.Activity;

import com.EvmeNex.Analysis.EvmeNexAgent;
import com.EvmeNex.Log.PushConstant;

import java.util.ArrayList;

/**
 * Process-wide singleton that owns the active PayBase. PaySDKYD reads CURRENTPAYBEAN and ORDERID
 * when results arrive, so both must be set before a purchase starts.
 */
public class EvmeNexPay {

    public static final String Channel = "TestChannel";
    private static final String TAG = "EvmeNexPay";
    /**
     * This is -1 until initPay runs; after that it mirrors PayConfig.PayType.
     */
    private static int initPayType = -1;
    public static PayBean CURRENTPAYBEAN;
    public static String ORDERID;
    public static boolean PayCtrl = false;
    private static EvmeNexPay mEvmeNexPay;
    public ArrayList<PayBean> payBeans = null;
    private Activity gContext;
    private PayBase payBase;
    private long currentTime;

    private EvmeNexPay(Activity gContext) {
        this.gContext = gContext;
        this.SetPayChannelID(0);
        // Analytics starts only when collection is switched on, and it then logs at verbose level.
        if (PushConstant.IsOpenCollect) {
            EvmeNexAgent.setDebugEnabled(true);
            EvmeNexAgent.setDebugLevel(EvmeNexAgent.LogLevel.Verbose);
            EvmeNexAgent.init(gContext, "http://analytics.example/index.php?");
        }

    }

    public void SetPayChannelID(int id) {

    }

    public void initPay(int id) {

        // This always picks type 0 and the PaySDKYD backend, and the id argument is not read.
        PayConfig.PayType = 0;
        this.payBase = new PaySDKYD(gContext);
        initPayType = PayConfig.PayType;
    }

    /**
     * Double-checked lazy creation: only the Activity from the first call is kept, and later
     * arguments are ignored.
     */
    public static EvmeNexPay getInstance(Activity gContext) {
        if (mEvmeNexPay == null) {
            synchronized (EvmeNexPay.class) {
                if (mEvmeNexPay == null) {
                    mEvmeNexPay = new EvmeNexPay(gContext);
                }
            }
        }
        return mEvmeNexPay;
    }

    public PayBean GetPayBeanByPayID(String payID) {

        return null;
    }

    public void Pay(String payID, IPayListener payResponse) {

    }

    public void More() {

        // More and Exit do nothing until initPay has created a backend.
        if (payBase != null) {
            payBase.More();
        }
    }

    public void Exit() {

        if (payBase != null) {
            payBase.Exit();
        }
    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    public int isMusicEnabled() {

        return 0;
    }

    public ArrayList<PayBean> getPayBeans() {
        return payBeans;
    }
}
