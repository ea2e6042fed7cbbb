/*
 * Checks that launching SplashActivity leads to Agent being started and the splash finishing once
 * three seconds of main-looper time have passed.
 */
package com.EvmeNex.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launcherOpensAgent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This advances the paused main looper's clock by three seconds, running every task the
        // splash posted for up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(Agent.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
