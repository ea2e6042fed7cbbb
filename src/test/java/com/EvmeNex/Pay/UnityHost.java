/*
 * Walks through one session in order. It follows the splash hand-off, runs the pay Init and a
 * Billing that the billing stub answers as unpaid, then a PlayerPrefs round trip, the app info
 * queries, the more-games page, and exit through the stub's confirm dialog. It makes no
 * assertions. Each game call is printed before it runs, so the output interleaves the calls with
 * the Unity and billing log lines they cause.
 */
package com.EvmeNex.Pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The example: does Unity's part under Robolectric. It launches the app, follows the splash to
 * Agent and calls Agent as a game's scripts would; the log shows what the game receives.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    private static void game(String call) {
        System.out.println("game calls " + call);
    }

    @Test
    public void play() {
        // Sending Robolectric's log to standard output makes each message the game receives show
        // up inline with the printed calls.
        ShadowLog.stream = System.out;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Agent is built from the intent the splash actually started, as the system would do on a
        // device.
        Agent agent = Robolectric.buildActivity(Agent.class, next).setup().get();

        game("Init(\"PayObject\", \"OnPayResult\")");
        agent.Init("PayObject", "OnPayResult");
        game("Billing(\"1\")");
        agent.Billing("1");
        // Idling lets the billing result be logged before the next call is printed.
        shadowOf(Looper.getMainLooper()).idle();
        game("SetInt(\"coins\", 5) -> " + Agent.SetInt("coins", 5));
        game("GetInt(\"coins\", 0) -> " + Agent.GetInt("coins", 0));
        game("GetVersionName() -> " + agent.GetVersionName());
        game("GetURL(false) -> " + agent.GetURL(false));
        game("More()");
        agent.More();
        game("InitExit(\"ExitObject\", \"OnExit\"); Exit()");
        // Init has already run, so Exit here shows the confirm dialog that the next step clicks.
        agent.InitExit("ExitObject", "OnExit");
        agent.Exit();
        System.out.println("player confirms the exit dialog");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirm click's work runs here, so the printed isFinishing reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("game finished: " + agent.isFinishing());
    }
}
