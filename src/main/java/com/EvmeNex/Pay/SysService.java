package com.EvmeNex.Pay;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

/**
 * Background service whose broadcast receivers forward screen and time events to overridable
 * hooks.
 */
public class SysService extends Service {
    private static final String TAG = "SysService";

    /**
     * register sets this flag and unregister clears it. Check it before unregistering, because
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private boolean registerReceiver = false;


    /**
     * 屏幕解锁状态广播接收器
     */
    private BroadcastReceiver receive_Screen = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // Every broadcast reaching this receiver counts as a wake-up, since the intent action
            // is not checked.
            onScreenWakeup();
        }
    };
    /**
     * 时间广播接收器
     */
    private BroadcastReceiver receive_Time_tick = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // Every broadcast reaching this receiver is forwarded to onTimeTick without checking
            // its action.
            onTimeTick();
        }
    };

    public static boolean isopen = false;// 游戏状态，true在前台启动中，false游戏已退出

    /**
     * With no Looper argument, this Handler binds to the thread that builds the service, which is
     * the main thread for a Service.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    @Override
    public void onCreate() {

    }


    /**
     * 注册广播
     */
    private void register() {
        registerReceiver = true;
    }

    /**
     * 取消广播注册
     */
    private void unregister() {
        registerReceiver = false;
    }

    /**
     * 执行检测逻辑
     */
    private void checkPushLogic(final String MType, final long wait) {
    }

    /**
     * 是否能够推送
     */
    private boolean canPush() {
        return false;
    }

    /**用于Android推送通知*/
    protected void notifi(int Icon, int notifyId,
             String notiTitle, String notiContent, String notiTicke) {

    }

    protected void notifi2(int Icon, int notifyId,
                          String notiTitle, String notiContent, String notiTicke) {

    }

    /**
     * 消息推送
     *
     * @param message
     */
    private void MessagePush(final String message) {


    }

    private void push(final String content) {

    }


    /**
     * 设置前台启动服务，后台可见
     */
    private void setForeground() {

    }


    private Intent getIntent() {
        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {

        // Returning null means clients cannot bind, so the service can only be started.
        return null;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // 0 equals START_STICKY_COMPATIBILITY: the system may recreate the service after killing
        // it, but it is not guaranteed to call onStartCommand again.
        return 0;

    }

    @Override
    public void onDestroy() {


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
