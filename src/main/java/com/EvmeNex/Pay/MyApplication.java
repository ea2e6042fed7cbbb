package com.EvmeNex.Pay;

import android.content.Context;

public class MyApplication extends android.app.Application {
    protected static final String TAG = "MyApplication";

    @Override
    public void onCreate() {

    }

    /**
     * 
     * 获取进程名称
     */
    public String getCurProcessName(Context context) {
        // Returns null as written, so callers must handle a missing process name.
        return null;
    }

    private String getAppInfo() {
        return null ;
    }
}
