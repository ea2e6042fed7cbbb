package com.EvmeNex.Utils;

import android.util.Log;

import com.EvmeNex.BigHead3.BuildConfig;

public class EvmeNexUtils {
    /** Logs at error level in debug builds only. */
    public static void Debug_e(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, msg);
        }
    }
}
