/*
 * Shared base for the app's screens. On creation it reads the app status, logs it, and
 * reinitialises the app after a kick-out. It also lets each subclass supply the Api that the
 * library base asks for.
 */
package com.selvarex.ps.activitys;

import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.selvarex.lib_base.LibBaseActivity;
import com.selvarex.lib_base.net.LibApi;
import com.selvarex.ps.managers.AppStatusManager;
import com.selvarex.ps.net.legacy.Api;

/**
 * baseview , 用以抽象一些控件
 */
abstract public class BaseActivity extends LibBaseActivity {

    public Api api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int status = AppStatusManager.getInstance().getAppStatus();
        switch (status) {
            // app was force killed
            case -1:
                LogUtils.e("STATUS_FORCE_KILLED");
                break;
            // app was kicked out, start it again
            case 1:
                LogUtils.e("STATUS_KICK_OUT");
                AppStatusManager.getInstance().reInitApp();
                break;
        }
    }

    @Override
    public LibApi onLibApiCreate() {
        // Keeps the subclass's Api in the public field so subclasses can call api directly; if
        // onApiCreate returns null, api is null too.
        api = onApiCreate();
        return api;
    }

    public abstract Api onApiCreate();
}
