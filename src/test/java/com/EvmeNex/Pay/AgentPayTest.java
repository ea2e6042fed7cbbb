/*
 * Drives purchases through Agent.Billing and checks what reaches the game's pay object as
 * "payID|result" messages, read back from the Unity stub's log. The billing stub answers every
 * purchase as unpaid, so the success and cancel cases feed result codes straight into a PaySDKYD
 * callback. The last test checks that a pay result also reaches analytics, through a local server
 * that records each query.
 */
package com.EvmeNex.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.EvmeNex.Analysis.EvmeNexAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AgentPayTest {
    private Agent agent;

    @Before
    public void startGame() throws Exception {
        agent = Game.newAgent();
        agent.Init("PayObject", "OnPay");
    }

    private void billing(String payID) {
        agent.Billing(payID);
        // Idling the main looper runs what Billing posted, so its message is logged before the
        // assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unpaidPurchaseReachesTheGame() {
        billing("2");
        // Pay point "2" comes before the bar, and the text after it is what the stub's unpaid
        // answer becomes.
        assertEquals("UnitySendMessage(PayObject, OnPay, 2|2)", Game.lastMessage());
        // The purchase flag must be clear once a result arrives, or a later Billing would find a
        // purchase still open.
        assertFalse(Agent.beInPurchase);
    }

    @Test
    public void successAndCancelReachTheGame() {
        billing("1");
        // The order id is kept so that the next Billing can be shown to issue a new one.
        String order = EvmeNexPay.ORDERID;
        PaySDKYD sdk = new PaySDKYD(agent);
        // Result codes 1 and 3, passed straight to the callback, come out as success and cancel.
        sdk.onResult(1, "001", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("UnitySendMessage(PayObject, OnPay, 1|success)", Game.lastMessage());
        sdk.onResult(3, "001", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("UnitySendMessage(PayObject, OnPay, 1|cancel)", Game.lastMessage());
        billing("1");
        assertNotEquals(order, EvmeNexPay.ORDERID);
    }

    @Test
    public void unknownPayIDIsAnError() {
        billing("no-such-point");
        // An id with no pay point still produces a message, carrying "unknown" as its result.
        assertEquals("UnitySendMessage(PayObject, OnPay, no-such-point|unknown)", Game.lastMessage());
    }

    @Test
    public void payResultGoesToAnalytics() throws Exception {
        Game.AnalyticsServer analytics = new Game.AnalyticsServer();
        try {
            EvmeNexAgent.init(agent, analytics.url());
            agent.UserIdInit("user 7");
            billing("3");
            // The event is sent on its own thread, so poll waits for it. getQuery gives the
            // decoded query, which is why "user 7" appears with its space.
            String query = analytics.queries.poll(10, TimeUnit.SECONDS);
            assertEquals("event=pay&payName=Unlock all levels&payPrice=10.00&userId=user 7&orderId="
                    + EvmeNexPay.ORDERID + "&status=2", query);
        } finally {
            // Stopping in finally releases the server's port even when an assertion fails.
            analytics.server.stop(0);
        }
    }
}
