package com.EvmeNex.Pay;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

public class MyApplication extends android.app.Application {
    protected static final String TAG = "MyApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        // The push service runs once, from the app's main process only.
        if (getPackageName().equals(getCurProcessName(this))) {
            startService(new Intent(this, SysService.class));
        }
    }

    /**
     * 
     * 获取进程名称
     */
    public String getCurProcessName(Context context) {
        // Returns null when this process is not among the running ones.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }

    private String getAppInfo() {
        return null ;
    }
}
