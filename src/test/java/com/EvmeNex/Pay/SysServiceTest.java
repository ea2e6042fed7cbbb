/*
 * Checks SysService's push notification. The game stores push times through Agent.SetPushTime, a
 * new service handles one start command, and the test reads any notification posted under
 * SysService.PUSH_ID. A push is expected only while the game is paused and the stored times are
 * near the current time, and tapping it opens SplashActivity. The last test checks that the app
 * starts the service by itself.
 */
package com.EvmeNex.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.EvmeNex.Log.PushConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SysServiceTest {
    /**
     * The game set push times around now; one check of a new service; its push, if any.
     */
    private Notification pushWith(boolean gameInFront, long offsetMinutes) {
        ActivityController<Agent> game = Robolectric.buildActivity(Agent.class).setup();
        if (!gameInFront) {
            // Pausing takes the game out of the front, the only case in which a push is expected.
            game.pause();
        }
        // A 24-hour pattern with Locale.US keeps the digits and hours in one fixed form, whatever
        // the machine's locale.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        long at = System.currentTimeMillis() + offsetMinutes * 60 * 1000;
        // The two times are a minute apart and separated by a comma, so a minute that turns over
        // before the service checks still matches one of them.
        game.get().SetPushTime(format.format(new Date(at)) + "," + format.format(new Date(at + 60 * 1000)));
        // The arguments are flags 0 and start id 1, a single first start.
        Robolectric.buildService(SysService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The result is null when the service posted nothing under that id.
        return shadowOf(manager).getNotification(SysService.PUSH_ID);
    }

    @Test
    public void pushShowsWhileTheGameIsInTheBackground() {
        Notification push = pushWith(false, 0);
        assertNotNull(push);
        assertEquals(SplashActivity.class.getName(), shadowOf(push.contentIntent)
                .getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void noPushWhileTheGameIsInFrontOrAtAnotherTime() {
        assertNull(pushWith(true, 0));
        // An offset of 60 puts both times an hour ahead, so no push is expected even in the
        // background.
        assertNull(pushWith(false, 60));
    }

    @Test
    public void appStartsTheService() {
        // No activity is built in this test, so the recorded start comes from the application
        // starting up.
        assertEquals(SysService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
