/*
 * Checks two calls the game makes through Agent. The first is OpenURL, whose "1" or "0" answer
 * reaches the plug-in object named in the five-argument Init. The second is onSelfItemOnce, which
 * sends a selfItem analytics event only on the first of two identical calls. Robolectric's package
 * manager is told which intent resolves, and a local AnalyticsServer collects the analytics
 * queries.
 */
package com.EvmeNex.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.EvmeNex.Analysis.EvmeNexAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AgentPluginsTest {
    @Test
    public void openURLTellsTheGameWhetherThePageOpened() throws Exception {
        Agent agent = Game.newAgent();
        agent.Init("id", "secret", "PluginObject", "OnResult", true);
        // With activity checking on, startActivity throws ActivityNotFoundException for an intent
        // nothing resolves, and that exception is what turns the answer into "0".
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // This fake browser is registered for the exact view intent of the news page, so only that
        // URL opens.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(agent.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://game.example/news")), browser);

        agent.OpenURL("http://game.example/news");
        assertEquals("UnitySendMessage(PluginObject, OnResult, 1)", Game.lastMessage());
        // No activity is registered for this scheme, so opening it fails and "0" comes back.
        agent.OpenURL("nothing-opens:this");
        assertEquals("UnitySendMessage(PluginObject, OnResult, 0)", Game.lastMessage());
    }

    @Test
    public void selfItemOnceReportsOnce() throws Exception {
        Agent agent = Game.newAgent();
        Agent.DeleteAll();
        Game.AnalyticsServer analytics = new Game.AnalyticsServer();
        try {
            EvmeNexAgent.init(agent, analytics.url());
            agent.onSelfItemOnce("sword", "1");
            agent.onSelfItemOnce("sword", "1");
            assertEquals("event=selfItem&itemID=sword&itemCount=1",
                    analytics.queries.poll(10, TimeUnit.SECONDS));
            // Absence can be shown only by a timeout, so a short one-second wait stands as proof
            // that the second call sent nothing.
            assertNull(analytics.queries.poll(1, TimeUnit.SECONDS));
        } finally {
            analytics.server.stop(0);
        }
    }
}
