package com.EvmeNex.Pay;

import android.content.Intent;

/**
 * Inner step that reaches the splash activity and its Handler through the outer task.
 */
class SplashActivityInnerTask implements Runnable {

    final SplashActivityHandlerTask outer;

    SplashActivityInnerTask(SplashActivityHandlerTask task) {
        outer = task;
    }

    public void run() {
        outer.activity.startActivity(new Intent(outer.activity, Agent.class));
        outer.activity.finish();
    }
}
