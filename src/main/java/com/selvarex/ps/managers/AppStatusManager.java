package com.selvarex.ps.managers;

import android.content.Intent;

import com.selvarex.ps.MyApplication;
import com.selvarex.ps.activitys.SplashActivity;

/**
 * The process's start state: -1 until the splash screen sets 2 (started normally); a screen that
 * opens with -1 was restored after the system killed the app. 1 means kicked out.
 */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    private int appStatus = -1;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    /** Starts the app again from its splash screen, closing the screens above it. */
    public void reInitApp() {
        Intent intent = new Intent(MyApplication.Companion.getInstans(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.Companion.getInstans().startActivity(intent);
    }
}
