/*
 * Runs the launch screen: it fetches a remote switch, stores its two flags in SPUtil, makes sure
 * five permissions are granted, then either shows a splash ad or waits out a short countdown
 * before leaving. The decision is the same on both permission paths: an ad is shown when the
 * server's version_status exceeds the installed version code or when hua_status is not "0";
 * otherwise the ad container is hidden and the handler counts down. Each exit goes through
 * skipActivity, which picks the guide or main screen and finishes. The handler, the second counter
 * and mDeniedCallback are shared between these callbacks.
 */
package com.selvarex.ps.activitys;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.selvarex.lib_base.funinterfaces.IBaseRequestImp;
import com.selvarex.lib_base.utils.SPUtil;
import com.selvarex.ps.R;
import com.selvarex.ps.beans.SwitchBean;
import com.selvarex.ps.managers.AppStatusManager;
import com.selvarex.ps.net.legacy.Api;
import com.selvarex.ps.tools.PackageUtils;
import com.selvarex.ps.utils.PermissionUtils;
import com.selvarex.ps.utils.TTAdManagerHolder;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout splashContainer;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Milliseconds the ad loader waits for a splash ad before calling onTimeout, which leaves the
     * screen.
     */
    private static final int AD_TIME_OUT = 3000; //开屏时间
    /**
     * All five must be granted before the launch decision runs; if any is missing, the whole set
     * is requested.
     */
    private static final String[] mPermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Countdown ticks left. With 3, the first message 1 lowers it to 2 and re-posts after 1000 ms,
     * then to 1 and 0; the fourth message 1 sees 0 and sends message 2, so the screen leaves about
     * 3 seconds after the countdown starts.
     */
    private int second = 3;
    // Set when permissions were denied, so the launch decision can run once they are granted.
    private PermissionUtils.SimpleCallback mDeniedCallback;

    @Override
    public int getLayoutId() {
        return R.layout.java_act_splash_layout;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public Api onApiCreate() {
        return new Api(mContext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        PermissionUtils.init(mContext);
        api.bgSwitch(new IBaseRequestImp<SwitchBean>() {
            @Override
            public void onRequestSuccess(final SwitchBean switchBean) {
                // Both flags are stored before any branching; TagsActivity later reads the
                // "command" entry to decide whether saving needs login and payment.
                SPUtil.save(mContext, "command", "command_key", switchBean.getHua_status());

                SPUtil.save(mContext, "version", "version_key", switchBean.getVersion_status());

                if (PermissionUtils.isGranted(mPermission)) {
                    // version_status must be numeric text, or Integer.valueOf throws. Example: "5"
                    // against an installed version code of 4 shows the ad even when hua_status is
                    // "0".
                    if (Integer.valueOf(switchBean.getVersion_status()) > PackageUtils.getVersionCode(mContext)) {
                        ll.setVisibility(View.GONE);
                        loadSplashAd();
                    } else {
                        //0关闭，1开启
                        if ("0".equals(switchBean.getHua_status())) {
                            splashContainer.setVisibility(View.GONE);
                            // Hides the ad area and starts the countdown at once; the handler then
                            // re-posts itself each second.
                            handler.sendEmptyMessage(1);
                        } else {
                            ll.setVisibility(View.GONE);
                            loadSplashAd();
                        }
                    }
                } else {
                    final PermissionUtils permissionUtils = PermissionUtils.permission(mPermission);
                    // onGranted repeats the granted-path decision, so the same outcome follows
                    // whether permissions were granted earlier or just now.
                    permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            if (Integer.valueOf(switchBean.getVersion_status()) > PackageUtils.getVersionCode(mContext)) {
                                ll.setVisibility(View.GONE);
                                loadSplashAd();
                            } else {
                                //0关闭，1开启
                                if ("0".equals(switchBean.getHua_status())) {
                                    splashContainer.setVisibility(View.GONE);
                                    handler.sendEmptyMessage(1);
                                } else {
                                    ll.setVisibility(View.GONE);
                                    loadSplashAd();
                                }
                            }
                        }

                        @Override
                        public void onDenied() {
                            // Keeps this callback so onResume can run onGranted once the user
                            // returns from the settings screen with the permissions granted.
                            mDeniedCallback = this;
                            PermissionUtils.openAppSettings();
                            Toast.makeText(mContext, "请允许权限", Toast.LENGTH_SHORT).show();

                        }
                    });
                    permissionUtils.request();
                }
            }
        });


    }


    private TTAdNative mTTAdNative;

    private String mCodeId = "YOUR_SPLASH_CODE_ID";

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // onError and onTimeout both leave the screen straight away, so a failed or slow ad
            // does not hold up startup.
            @Override
            public void onError(int code, String message) {
                LogUtils.e(String.valueOf(message));
                skipActivity();
            }

            @Override
            public void onTimeout() {
                LogUtils.e("超时");
                skipActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // Attaches the ad view only while the activity is alive and its container is
                // bound; otherwise it leaves at once rather than show an empty container.
                if (view != null && splashContainer != null && !SplashActivity.this.isFinishing()) {
                    splashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    splashContainer.addView(view);
                } else {
                    skipActivity();
                }
                //设置广告交互监听回调
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.e("开屏广告点击");
                        if (ad.getInteractionType() == 4) {
                            //设置下载状态监听
                            ad.setDownloadListener(new TTAppDownloadListener() {
                                // Per-listener flag, so the progress message is logged once and
                                // not on every onDownloadActive call.
                                boolean hasShow = false;

                                @Override
                                public void onIdle() {

                                }

                                @Override
                                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                    if (!hasShow) {
                                        LogUtils.e("下载中...");
                                        hasShow = true;
                                    }
                                }

                                @Override
                                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                    LogUtils.e("下载暂停...");
                                }

                                @Override
                                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                    LogUtils.e("下载失败...");
                                }

                                @Override
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                    LogUtils.e("下载完成...");
                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {
                                    LogUtils.e("安装完成...");
                                }
                            });
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.e("开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        // Drops any queued countdown tick before leaving through the ad's own
                        // skip.
                        handler.removeMessages(1);
                        //开屏广告跳过
                        skipActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtils.e("开屏广告倒计时结束");
                        handler.removeMessages(1);
                        //开屏广告结束
                        skipActivity();
                    }
                });
            }
        }, AD_TIME_OUT);
    }


    /**
     * 跳转
     */
    private void skipActivity() {
        // First launch is detected by the absent "First" flag, which defaults to true; it is set
        // to false synchronously via commit before the guide opens, so every later launch goes to
        // MainActivity.
        SharedPreferences sharedPreferences= getSharedPreferences("FirstRun", 0);
        if(Boolean.valueOf(sharedPreferences.getBoolean("First", true))){
            sharedPreferences.edit().putBoolean("First", false).commit();
            GuidanceActivity.startActivity(mContext);
        }else{
            MainActivity.startActivity(mContext);
        }

        // Finishes so that back navigation from the next screen does not return to the splash.
        finish();
    }


    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Message 1 is one countdown tick; any other what, here 2, leaves the screen.
            if (msg.what == 1) {
                if (second > 0) {
                    second--;
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    handler.sendEmptyMessage(2);
                }
            } else {
                skipActivity();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reruns the launch decision only when permissions were denied earlier and are granted
        // now; the field is cleared first so a later resume cannot run it again.
        if (mDeniedCallback != null && PermissionUtils.isGranted(mPermission)) {
            PermissionUtils.SimpleCallback callback = mDeniedCallback;
            mDeniedCallback = null;
            callback.onGranted();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown from re-posting itself after the activity is gone.
        handler.removeMessages(1);
    }
}
