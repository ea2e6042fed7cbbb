/*
 * When run, it schedules SplashActivityStartTask on the given handler 2000 ms later, and that task
 * opens Agent and finishes the splash activity.
 */
package com.EvmeNex.Pay;

import android.os.Handler;

class SplashActivityHandlerTask implements Runnable {
    final SplashActivity activity;
    private final Handler handler;

    SplashActivityHandlerTask(SplashActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }


    @Override
    public void run() {
        handler.postDelayed(new SplashActivityStartTask(this), 2000);
    }
}
