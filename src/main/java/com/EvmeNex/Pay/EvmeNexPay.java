/*
 * Singleton that owns the pay points read from assets and the active PayBase, and routes purchases
 * and lifecycle calls to that backend. The first getInstance call fixes the Activity. The
 * constructor loads payBeans.json, picks the backend through SetPayChannelID(0), and starts
 * analytics when PushConstant.IsOpenCollect is set. Pay looks up the bean and stores it, with a
 * fresh order id, in the static CURRENTPAYBEAN and ORDERID, which PayBase and PaySDKYD read when
 * they report the result. The other methods forward to the backend when one is set.
 */
package com.EvmeNex.Pay;

import android.app.Activity;
import android.util.Log;

import com.EvmeNex.Analysis.EvmeNexAgent;
import com.EvmeNex.Log.PushConstant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

public class EvmeNexPay {

    /**
     * The value that Agent.GetChannelID returns.
     */
    public static final String Channel = "TestChannel";
    private static final String TAG = "EvmeNexPay";
    /**
     * Records the PayConfig.PayType chosen by the last initPay.
     */
    private static int initPayType = -1;
    public static PayBean CURRENTPAYBEAN;
    public static String ORDERID;
    public static boolean PayCtrl = false;
    private static EvmeNexPay mEvmeNexPay;
    public ArrayList<PayBean> payBeans = null;
    private Activity gContext;
    private PayBase payBase;
    /**
     * The last order time handed out, in milliseconds, kept so that order ids only increase.
     */
    private long currentTime;

    private EvmeNexPay(Activity gContext) {
        this.gContext = gContext;
        this.payBeans = loadPayBeans();
        // The backend is created before analytics starts, so payBase is set for the singleton's
        // whole life.
        this.SetPayChannelID(0);
        if (PushConstant.IsOpenCollect) {
            EvmeNexAgent.setDebugEnabled(true);
            EvmeNexAgent.setDebugLevel(EvmeNexAgent.LogLevel.Verbose);
            EvmeNexAgent.init(gContext, "http://analytics.example/index.php?");
        }

    }

    public void SetPayChannelID(int id) {
        // initPay does not read id: each call sets PayConfig.PayType to 0 and builds a new
        // PaySDKYD, which calls GameInterface.initializeApp again.
        initPay(id);
    }

    public void initPay(int id) {

        PayConfig.PayType = 0;
        this.payBase = new PaySDKYD(gContext);
        initPayType = PayConfig.PayType;
    }

    public static EvmeNexPay getInstance(Activity gContext) {
        // Later calls return the first instance and ignore their argument.
        if (mEvmeNexPay == null) {
            synchronized (EvmeNexPay.class) {
                if (mEvmeNexPay == null) {
                    mEvmeNexPay = new EvmeNexPay(gContext);
                }
            }
        }
        return mEvmeNexPay;
    }

    /** Reads the pay points from the assets' payBeans.json; none when it cannot be read. */
    private ArrayList<PayBean> loadPayBeans() {
        ArrayList<PayBean> beans = new ArrayList<>();
        // try-with-resources closes the asset stream whether or not parsing succeeds.
        try (InputStream in = gContext.getAssets().open("payBeans.json")) {
            // The "\A" delimiter makes Scanner return the whole stream as one token, and that
            // token must be a JSON array of objects.
            JSONArray points = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < points.length(); i++) {
                JSONObject point = points.getJSONObject(i);
                // A missing key throws JSONException, which ends the loop; the beans already added
                // are still returned.
                beans.add(new PayBean(point.getString("payID"), point.getString("payName"),
                        point.getString("payPrice"), point.getString("payIDForYD")));
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "payBeans.json: " + e);
        }
        return beans;
    }

    public PayBean GetPayBeanByPayID(String payID) {
        for (PayBean payBean : payBeans) {
            // The first bean with an equal payID wins, and a null payID matches nothing.
            if (payBean.payID.equals(payID)) {
                return payBean;
            }
        }
        return null;
    }

    public void Pay(String payID, IPayListener payResponse) {
        CURRENTPAYBEAN = GetPayBeanByPayID(payID);
        if (CURRENTPAYBEAN == null) {
            // An unknown id is reported with a null bean and the text "unknown", so Agent falls
            // back to its stored payID.
            payResponse.payError(null, "unknown");
            return;
        }
        // Each purchase gets a later time than the last, so no two share an ORDERID.
        currentTime = Math.max(System.currentTimeMillis(), currentTime + 1);
        // If the last id was "1000" and the clock still reads 1000, this one becomes "1001".
        ORDERID = String.valueOf(currentTime);
        // The backend reads CURRENTPAYBEAN and ORDERID set just above.
        payBase.pay(payResponse);
    }

    public void More() {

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
        if (payBase != null) {
            payBase.onResume();
        }
    }

    public void onPause() {
        if (payBase != null) {
            payBase.onPause();
        }
    }

    public void onDestroy() {
        if (payBase != null) {
            payBase.onDestroy();
        }
    }

    public int isMusicEnabled() {

        // Reports 1 when no backend is set.
        return payBase != null ? payBase.isMusicEnabled() : 1;
    }

    public ArrayList<PayBean> getPayBeans() {
        return payBeans;
    }
}
