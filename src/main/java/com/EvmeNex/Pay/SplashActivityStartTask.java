package com.EvmeNex.Pay;

import android.content.Intent;

/**
 * Starts Agent in place of the splash activity, which it reaches through the outer task.
 */
class SplashActivityStartTask implements Runnable {

    final SplashActivityHandlerTask outer;

    SplashActivityStartTask(SplashActivityHandlerTask task) {
        outer = task;
    }

    public void run() {
        outer.activity.startActivity(new Intent(outer.activity, Agent.class));
        outer.activity.finish();
    }
}
