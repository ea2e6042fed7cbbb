/*
 * Foreground service that posts a push notification at the times the game set through
 * Agent.SetPushTime. On create it registers screen and time-tick receivers and shows an ongoing
 * notification. Each start queues a CHECK message; handling it posts the push when the current
 * HH:mm is in the saved list and the game is not in the foreground, then queues the next check one
 * minute later. Tapping either notification opens SplashActivity in a new task, and onDestroy
 * drops the pending check and unregisters the receivers.
 */
package com.EvmeNex.Pay;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.EvmeNex.BigHead3.R;
import com.EvmeNex.Log.PushConstant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SysService extends Service {
    private static final String TAG = "SysService";
    /**
     * The two notifications use different ids, so a push never replaces the ongoing foreground
     * notification.
     */
    static final int PUSH_ID = 1;
    static final int FOREGROUND_ID = 2;
    private static final int CHECK = 0;

    /**
     * Lets onDestroy unregister only after register has run, because unregistering a receiver that
     * is not registered throws IllegalArgumentException.
     */
    private boolean registerReceiver = false;


    /**
     * 屏幕解锁状态广播接收器
     */
    private BroadcastReceiver receive_Screen = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // All three screen actions, SCREEN_OFF included, go to onScreenWakeup.
            onScreenWakeup();
        }
    };
    /**
     * 时间广播接收器
     */
    private BroadcastReceiver receive_Time_tick = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The system delivers TIME_TICK once a minute, and only to receivers registered in
            // code as this one is.
            onTimeTick();
        }
    };

    /**
     * Written by Agent's onResume and onPause in the same process, and read by canPush.
     */
    public static boolean isopen = false;// 游戏状态，true在前台启动中，false游戏已退出

    /**
     * Created with the thread that builds the service, so checks run on the main looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (canPush()) {
                MessagePush(getString(R.string.push_message));
            }
            // A 60 000 ms period means each listed minute is tested about once, which keeps the
            // push from repeating within that minute.
            checkPushLogic((String) msg.obj, 60 * 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        register();
        // startForeground keeps the service in the foreground while it waits between checks.
        setForeground();
    }


    /**
     * 注册广播
     */
    private void register() {
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_SCREEN_OFF);
        screen.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(receive_Screen, screen);
        registerReceiver(receive_Time_tick, new IntentFilter(Intent.ACTION_TIME_TICK));
        registerReceiver = true;
    }

    /**
     * 取消广播注册
     */
    private void unregister() {
        unregisterReceiver(receive_Screen);
        unregisterReceiver(receive_Time_tick);
        registerReceiver = false;
    }

    /**
     * 执行检测逻辑
     */
    private void checkPushLogic(final String MType, final long wait) {
        // One check is pending at a time, so a second start does not push twice.
        handler.removeMessages(CHECK);
        // The carrier text rides in msg.obj and is handed on unchanged to the next check.
        handler.sendMessageDelayed(handler.obtainMessage(CHECK, MType), wait);
    }

    /**
     * 是否能够推送
     */
    private boolean canPush() {
        String times = getSharedPreferences(PushConstant.PUSH_PREFS, MODE_PRIVATE)
                .getString(PushConstant.PUSH_TIMES, "");
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        // The times "12:00, 20:30" become ",12:00,20:30,", and a clock reading of "20:30" matches
        // ",20:30,"; the commas on both sides force a whole-entry match, and an empty list never
        // matches.
        return !isopen && ("," + times.replace(" ", "") + ",").contains("," + now + ",");
    }

    /**用于Android推送通知*/
    protected void notifi(int Icon, int notifyId,
             String notiTitle, String notiContent, String notiTicke) {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(notifyId,
                notification(Icon, notiTitle, notiContent, notiTicke).setAutoCancel(true).build());
    }

    /** The ongoing notification of the service in the foreground. */
    protected void notifiForeground(int Icon, int notifyId,
                          String notiTitle, String notiContent, String notiTicke) {
        // Marks the service as a foreground service with the ongoing notification.
        startForeground(notifyId, notification(Icon, notiTitle, notiContent, notiTicke)
                .setOngoing(true).build());
    }

    /** A notification that opens the game when tapped. */
    private Notification.Builder notification(int Icon, String notiTitle, String notiContent,
                                              String notiTicke) {
        // Both notifications share request code 0 with FLAG_UPDATE_CURRENT, so they reuse one
        // PendingIntent that always opens the splash screen.
        return new Notification.Builder(this).setSmallIcon(Icon).setContentTitle(notiTitle)
                .setContentText(notiContent).setTicker(notiTicke)
                .setContentIntent(PendingIntent.getActivity(this, 0, getIntent(),
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * 消息推送
     *
     * @param message
     */
    private void MessagePush(final String message) {
        push(message);
    }

    private void push(final String content) {
        // PUSH_ID is reused, so a new push replaces the previous one instead of stacking.
        notifi(R.drawable.app_icon, PUSH_ID, getString(R.string.app_name), content, content);
    }


    /**
     * 设置前台启动服务，后台可见
     */
    private void setForeground() {
        String running = getString(R.string.push_running);
        notifiForeground(R.drawable.app_icon, FOREGROUND_ID, getString(R.string.app_name), running,
                running);
    }


    private Intent getIntent() {
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
        return new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public IBinder onBind(Intent intent) {

        // The service cannot be bound; it is only started.
        return null;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The first check runs at once, and each handled check schedules the next.
        checkPushLogic(null, 0);

        // The system may recreate the service after killing
        // it, but it is not guaranteed to call onStartCommand again.
        return START_STICKY_COMPATIBILITY;

    }

    @Override
    public void onDestroy() {
        // The pending check is removed first, so no push is attempted after the service is
        // destroyed.
        handler.removeMessages(CHECK);
        if (registerReceiver) {
            unregister();
        }
        super.onDestroy();
    }


    /**
     * 屏幕唤醒事件，自定义
     */
    protected void onScreenWakeup() {

    }

    /**
     * 屏幕休眠事件，自定义
     */
    protected void onScreenSleep() {

    }

    /**
     * 时间步进事件，自定义
     */
    protected void onTimeTick() {
    }

}
