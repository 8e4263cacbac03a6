/*
 * Offers a three-column grid of six image tools plus header buttons, and sends each choice to a
 * gallery picker and then to a tool screen. A tap stores the chosen tool in index, opens a
 * single-image picker, and the picker callback either shows the cropped file's path (position 4)
 * or passes the path to editImg. editImg checks stored version, command and pay flags, then opens
 * the screen matching index. initView builds the adapter that initData fills and refreshes, so
 * created must run before loadData.
 */
package com.selvarex.ps.fragments;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.selvarex.lib_base.utils.GlideEngine;
import com.selvarex.lib_base.utils.SPUtil;
import com.selvarex.ps.R;
import com.selvarex.ps.activitys.ExposureActivity;
import com.selvarex.ps.activitys.FilterActivity;
import com.selvarex.ps.activitys.NoisypointActivity;
import com.selvarex.ps.ui.activitys.PayActivity;
import com.selvarex.ps.activitys.TagsActivity;
import com.selvarex.ps.activitys.TextActivity;
import com.selvarex.ps.beans.HomeBean;
import com.selvarex.ps.net.legacy.Api;
import com.selvarex.ps.tools.PackageUtils;
import com.selvarex.ps.tools.RecyUtils;
import com.selvarex.ps.utils.TTAdManagerHolder;
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter;
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder;
import com.selvarex.ps.tools.dialog.PopUpDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {


    /**
     * Request code that the index 6 branch of editImg passes to EditImageActivity.start; a result
     * handler would need to match 9.
     */
    public static final int ACTION_REQUEST_EDITIMAGE = 9; //编辑工具

    private boolean mHasShowDownloadActive = false;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private RecyclerAdapter<HomeBean> homeBeanRecyclerAdapter;
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Tool chosen most recently: 0 to 5 from grid taps, 0 or 6 from the header buttons. editImg
     * reads it only after the picker returns, so it must be set before selImg is called.
     */
    private int index = 0;
    /**
     * Output folder for the free-form editor; editImg adds a file name built from the current time
     * in milliseconds.
     */
    private String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/DCIM";
    private ArrayList<HomeBean> homeBeanArrayList = new ArrayList<>();
    /**
     * Paired with imgArr by position: initData loops over nameArr.length, so imgArr needs at least
     * as many entries. A grid position is also the index that chooses the branch in the click
     * handler and in editImg.
     */
    private String[] nameArr = new String[]{"添加滤镜", "添加贴图", "明度、饱和", "噪点、锐度", "图片裁剪", "添加字幕"};
    private int[] imgArr = new int[]{R.drawable.lvjing_icon, R.drawable.img_icon, R.drawable.baohe_icon, R.drawable.buguang_icon, R.drawable.caijian_icon,R.drawable.text_icon};
    /**
     * Path of the last picked image, overwritten on each picker result.
     */
    private String imgUrl;

    /**
     * Builds a new Api on each call; BaseFragment keeps the returned instance in its api field.
     */
    @Override
    public Api onApiCreate() {
        return new Api(mContext);
    }

    @Override
    public void created(View view) {
        // Must run before loadData, because initData calls notifyDataSetChanged on the adapter
        // created here.
        initView();
    }

    @Override
    public void loadData() {
        initData();
    }


    private void initView() {


        // The adapter wraps homeBeanArrayList itself, so adding to that list and then calling
        // notifyDataSetChanged is enough to refresh the grid.
        homeBeanRecyclerAdapter = new RecyclerAdapter<HomeBean>(homeBeanArrayList) {
            @Override
            protected void bindData(RecyclerViewHolder holder, HomeBean homeBean, int position) {
                // The bean holds a drawable resource id, not a URL, so the image is set directly
                // with no loading step.
                ImageView item_img = (ImageView) holder.findViewById(R.id.item_img);
                item_img.setImageResource(homeBean.getImg());
                holder.setText(R.id.item_name, homeBean.getName());
            }

            @Override
            protected int getLayoutIdType(int position) {
                return R.layout.adapter_home;
            }
        };
        // With 3 columns, the six tools fill two rows.
        RecyUtils.setRyLaSpanCount(recyclerview, mContext, 3);
        recyclerview.setAdapter(homeBeanRecyclerAdapter);

        homeBeanRecyclerAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Saved before the picker opens, because the asynchronous result callback reads
                // index when it arrives.
                index = position;
               // Position 4, the crop tool, takes a separate flow that never reaches editImg, so
               // it skips the payment check.
               if (position==4){
                   cutImg();
               }else{
                   selImg();
               }
            }
        });


    }

    /**
     * 支付弹窗
     */
    private void popupPay() {
        Dialog dialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_sel_pay, Gravity.CENTER);
        dialog.show();
        /**支付**/
        dialog.findViewById(R.id.pay_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayActivity.startActivity(mContext);
                dialog.dismiss();
            }
        });

        /**广告、获取免费次数**/
        dialog.findViewById(R.id.advertising_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mttRewardVideoAd.showRewardVideoAd(getActivity());
                dialog.dismiss();
            }
        });

    }


    /**
     * 获取广告
     */
    private void loadAd() {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
        //step2:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(mContext);
        //step3:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setRewardName("单次导出") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setExpressViewAcceptedSize(500, 500)
                .setUserID("YOUR_USER_ID")//用户id
                .setOrientation(1)//期望视频播放的方向
                .build();
        //step4:请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("Callback --> onError: " + code + ", " + message);

            }

            @Override
            public void onRewardVideoCached() {
                LogUtils.e("Callback --> onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                LogUtils.e("Callback --> onRewardVideoAdLoad");

                mttRewardVideoAd = ttRewardVideoAd;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.e("Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.e("Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.e("Callback --> rewardVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.e("Callback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        LogUtils.e("Callback --> ok" );
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            LogUtils.e("下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        LogUtils.e("下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        LogUtils.e("下载失败，点击下载区域重新下载");

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        LogUtils.e("下载完成，点击下载区域重新下载");

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                        LogUtils.e("安装完成，点击下载区域打开");

                    }
                });
            }
        });

    }

    /**
     * Builds one HomeBean per name, e.g. i = 0 pairs "添加滤镜" with lvjing_icon. Each call appends
     * six more beans, because the list is never cleared first.
     */
    private void initData() {
        for (int i = 0; i < nameArr.length; i++) {
            HomeBean homeBean = new HomeBean();
            homeBean.setName(nameArr[i]);
            homeBean.setImg(imgArr[i]);
            homeBeanArrayList.add(homeBean);
        }

        homeBeanRecyclerAdapter.notifyDataSetChanged();

    }

    /**
     * Picks exactly one image and crops it freely at quality 90; the result is only shown to the
     * user and never passed on to an editor.
     */
    private void cutImg(){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(true)
                .isWithVideoImage(false)
                .maxSelectNum(1)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true).isCamera(false).isZoomAnim(true)
                .synOrAsy(true).isEnableCrop(true).freeStyleCropEnabled(true).circleDimmedLayer(false).cutOutQuality(90).minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // With minSelectNum(1) and isReturnEmpty(false), the result normally
                        // contains the single cropped item, whose cut path appears in a long
                        // toast.
                        for (LocalMedia media : result) {

                            Toast.makeText(mContext,"保存至："+media.getCutPath(),Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Picks one image with no crop. isReturnEmpty(true) lets the callback receive an empty list,
     * in which case the loop does nothing and no editor opens.
     */
    private void selImg() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true).isCamera(false).isZoomAnim(true)
                .synOrAsy(true).minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            /**Android 10 以后兼容**/
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                imgUrl = media.getAndroidQToPath();
                            } else {
                                imgUrl = media.getPath();
                            }
                            // Single selection mode means this runs at most once per pick.
                            editImg(imgUrl);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * Payment check before editing. If the stored version is above the installed versionCode,
     * payStatus "0" alone sends the user to PayActivity. Otherwise payment is required only when
     * command is "1" and payStatus is "0". Example: version "12", installed 10, payStatus "0"
     * opens PayActivity and returns; version "10", installed 10, command "0" goes straight to the
     * editor.
     */
    private void editImg(String path) {
        String version = SPUtil.getString(mContext, "version", "version_key");
        String payStatus = SPUtil.getString(mContext, "pay_status", "pay_status_key");
        String command = SPUtil.getString(mContext, "command", "command_key");
        if (Integer.valueOf(version)>PackageUtils.getVersionCode(mContext)){
            if ("0".equals(payStatus)) {
                PayActivity.startActivity(mContext);
                return;
            }
        }else{
            if ("1".equals(command)) {
                if ("0".equals(payStatus)) {
                    PayActivity.startActivity(mContext);
                    return;
                }
            }
        }
       // Maps index to a screen: 0 filter, 1 tags, 2 exposure, 3 noise, 5 text, 6 free-form
       // editor. Any other value opens nothing.
       if (index==0){
            FilterActivity.startActivity(mContext, path);
        } else if (index==1){
           TagsActivity.startActivity(mContext, path);
        }else if (index==2){
           ExposureActivity.startActivity(mContext, path);
        }else if (index==3){
            NoisypointActivity.startActivity(mContext, path);
        }else if(index==5){
            TextActivity.startActivity(mContext, path);
        }else if(index==6){
            // Builds savePath + "/" + current millis + ".jpg", so each launch writes to a new
            // name.
            String outPath = savePath + "/" + System.currentTimeMillis() + ".jpg";
            // Started from the host activity with ACTION_REQUEST_EDITIMAGE as the request code, so
            // any result goes to that activity.
            EditImageActivity.start(getActivity(), path, outPath, ACTION_REQUEST_EDITIMAGE);
        }
    }


    /**
     * The banner behaves like the first grid tool (index 0, filter screen); img_edit_click selects
     * index 6, the free-form editor. Both go through the same picker and payment check.
     */
    @OnClick({R.id.ps_edit_click, R.id.banner_click, R.id.img_edit_click})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.banner_click) {
            index = 0;
            selImg();

        }else if (id==R.id.img_edit_click) {
            index = 6;
            selImg();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.java_frg_home_layout;
    }

    /**
     * Returns null, so this fragment supplies no title view of its own.
     */
    @Override
    public View getTitleView() {
        return null;
    }
}
