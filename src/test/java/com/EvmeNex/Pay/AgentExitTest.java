/*
 * Checks Agent's exit path and its device and app queries under Robolectric. After the pay Init,
 * Exit goes through the billing stub's confirm dialog, whose buttons decide whether the activity
 * finishes. After InitExit alone, Exit instead reports "exit" to the game's exit object and keeps
 * running. Every test builds its Agent with Game.newAgent, so no pay SDK survives from an earlier
 * test.
 */
package com.EvmeNex.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AgentExitTest {
    private Agent exitThroughDialog(int button) throws Exception {
        Agent agent = Game.newAgent();
        agent.Init("PayObject", "OnPay");
        agent.Exit();
        // The button belongs to the dialog that the billing stub's exit has just shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling runs whatever the click posted to the main looper, so a finish is done before the
        // caller checks isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
        return agent;
    }

    @Test
    public void exitDialogConfirmFinishesTheGame() throws Exception {
        assertTrue(exitThroughDialog(AlertDialog.BUTTON_POSITIVE).isFinishing());
    }

    @Test
    public void exitDialogCancelKeepsTheGame() throws Exception {
        assertFalse(exitThroughDialog(AlertDialog.BUTTON_NEGATIVE).isFinishing());
    }

    @Test
    public void exitWithoutPaySdkTellsTheGame() throws Exception {
        Agent agent = Game.newAgent();
        agent.InitExit("ExitObject", "OnExit");
        agent.Exit();
        assertEquals("UnitySendMessage(ExitObject, OnExit, exit)", Game.lastMessage());
        assertFalse(agent.isFinishing());
    }

    @Test
    public void carrierComesFromTheSimOperator() throws Exception {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The array index is also the expected carrier type, so "46099" gives 0 through "46011"
        // gives 3.
        String[] operators = {"46099", "46007", "46006", "46011"};
        for (int type = 0; type < operators.length; type++) {
            shadowOf(telephony).setSimOperator(operators[type]);
            // The operator string is the assertion message, which names the case that failed.
            assertEquals(operators[type], type, Game.newAgent().GetMobileType());
        }
    }

    @Test
    public void appInfoComesFromTheManifest() throws Exception {
        Agent agent = Game.newAgent();
        assertEquals("1.0", agent.GetVersionName());
        assertEquals(1, agent.GetVersionCode());
        assertEquals("http://group.example/api", agent.GetURL(true));
    }
}
