/*
 * Profile screen that shows counts from stored preferences, fills in the avatar, nickname and
 * signature from a server request, and sends menu taps to their screens or actions. initData runs
 * on every onResume and whenever the fragment is shown again, so the counts and profile are
 * re-read after returning from other screens. loadData only decides whether the VIP entry is
 * visible, based on the stored command flag.
 */
package com.selvarex.ps.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvarex.lib_base.funinterfaces.IBaseRequestImp;
import com.selvarex.lib_base.utils.SPUtil;
import com.selvarex.lib_base.utils.ToastUtil;
import com.selvarex.ps.activitys.MainActivity;
import com.selvarex.ps.R;
import com.selvarex.ps.activitys.EditMineDataActivity;
import com.selvarex.ps.activitys.FeedBackActivity;
import com.selvarex.ps.activitys.MyLikeActivity;
import com.selvarex.ps.ui.activitys.PayActivity;
import com.selvarex.ps.ui.activitys.VersionActivity;
import com.selvarex.ps.beans.HistoryRecordBean;
import com.selvarex.ps.beans.MineDataBean;
import com.selvarex.ps.net.legacy.Api;
import com.selvarex.ps.tools.ActivityManager;
import com.base.lib_base.tools.CacheUtils;
import com.selvarex.ps.utils.baserecycler.GlideUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MineFragment extends BaseFragment {

    @BindView(R.id.make_number)
    TextView makeNumber;
    @BindView(R.id.like_number)
    TextView likeNumber;
    @BindView(R.id.video_number)
    TextView videoNumber;
    @BindView(R.id.mine_head_img)
    ImageView mineHeadImg;
    @BindView(R.id.mine_name_tv)
    TextView mineNameTv;
    @BindView(R.id.mine_vip_click)
    ImageView mineVipClick;
    @BindView(R.id.signature_tv)
    TextView signatureTv;

    @Override
    public Api onApiCreate() {
        return new Api(mContext);
    }

    @Override
    public void loadData() {
        // Only "0" hides the VIP entry; any other value, including empty, shows it.
        String command = SPUtil.getString(mContext, "command", "command_key");
        if ("0".equals(command)) {
            mineVipClick.setVisibility(View.GONE);
        } else {
            mineVipClick.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void created(View rootView) {
    }

    /**
     * Showing or hiding a fragment through a transaction does not call onResume, so data is
     * refreshed here when the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            initData();
        }
    }

    private void initData() {
        String playStatus = SPUtil.getString(mContext, "play", "play_status");
        // The stored play string is shown as it is, without parsing.
        videoNumber.setText(playStatus);
        String saveLocation = SPUtil.getString(mContext, "save_location", "save_location_key");
        // save_location holds a JSON array of strings, and the count shown is its size:
        // ["a.jpg","b.jpg"] displays "2", and an empty value displays "0".
        if (TextUtils.isEmpty(saveLocation)) {
            makeNumber.setText("0");
        } else {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> arrayList = new Gson().fromJson(saveLocation, type);
            makeNumber.setText(String.valueOf(arrayList.size()));
        }

        String history = SPUtil.getString(mContext, "history", "history_key");
        // The history JSON is parsed into HistoryRecordBean and its id list size is shown. When
        // there is no stored history, the like count keeps its previous text.
        if (!TextUtils.isEmpty(history)) {
            HistoryRecordBean historyRecordBean = new Gson().fromJson(history, HistoryRecordBean.class);

            likeNumber.setText(String.valueOf(historyRecordBean.getHistoryIdList().size()));
        }
         /*我的数据*/
        new Api(mContext).mineData(new IBaseRequestImp<MineDataBean>() {
            @Override
            public void onRequestSuccess(MineDataBean mineDataBean) {
                MineDataBean.UserInfoBean userInfo = mineDataBean.getUser_info();
                if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                    // The avatar value is a relative path appended to a fixed base URL and loaded
                    // as a circular image.
                    GlideUtils.loadCircleImage(mineHeadImg, "https://app.example/" + userInfo.getAvatar());
                }

                if (!TextUtils.isEmpty(userInfo.getNickname())) {
                    mineNameTv.setText(userInfo.getNickname());
                }

                if (!TextUtils.isEmpty(userInfo.getIntroduction())) {
                    signatureTv.setText(userInfo.getIntroduction());
                }
            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Opens an app-store details page for packageName through a market: URI, and does nothing when
     * the name is empty. An empty marketPkg leaves the intent without a fixed package, so any app
     * that handles the URI can open it. NEW_TASK allows a non-activity context. Failures such as
     * no matching app are printed and otherwise ignored.
     */
    private void startPackageName(Context context, String packageName, String marketPkg) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.out_click, R.id.mine_like_click, R.id.mine_vip_click, R.id.edit_click, R.id.about_us_click,
            R.id.feedback_click, R.id.clear_click, R.id.encourage_click, 2131231219})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_click:
                //编辑
                EditMineDataActivity.startActivity(mContext);
                break;
            case R.id.mine_vip_click:
                //VIP会员
                String isPay = SPUtil.getString(mContext, "pay_status", "pay_status_key");
                if ("0".equals(isPay)) {
                    PayActivity.startActivity(mContext);
                } else {
                    ToastUtil.showShort(mContext, "您已经是VIP了,无须购买");
                }
                break;
            case R.id.about_us_click:
                //关于我们
                VersionActivity.startActivity(mContext);
                break;
            case R.id.feedback_click:
                //意见反馈
                FeedBackActivity.startActivity(mContext);
                break;
            case R.id.clear_click:
                //清理缓存
                CacheUtils.cleanInternalCache(mContext);
                ToastUtil.showShort(mContext, "清理成功");
                break;
            case R.id.out_click:
                //退出
                SPUtil.save(mContext, "apptoken", "apptoken_key", null);
                ActivityManager.exit();
                MainActivity.startActivity(mContext);
                break;
            case R.id.mine_like_click:
                //浏览记录
                MyLikeActivity.startActivity(mContext);
                break;
            case R.id.encourage_click:
                //鼓励
                startPackageName(mContext, "com.selvarex.ps", "");
                break;

            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.java_frg_mine_layout;
    }

    @Override
    public View getTitleView() {
        return null;
    }
}
