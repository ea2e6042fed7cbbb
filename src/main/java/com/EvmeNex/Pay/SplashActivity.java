package com.EvmeNex.Pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.EvmeNex.BigHead3.R;

/** The launcher: shows the splash, then SplashActivityHandlerTask moves on to Agent. */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        Handler handler = new Handler();
        handler.post(new SplashActivityHandlerTask(this, handler));
    }
}
