package com.EvmeNex.Pay;

/**
 * Inner step that reaches the splash activity and its Handler through the outer task.
 */
class SplashActivityInnerTask implements Runnable {

    final SplashActivityHandlerTask outer;

    SplashActivityInnerTask(SplashActivityHandlerTask task) {
        outer = task;
    }

    public void run() {

    }
}
