/*
 * Lets the user view and edit a profile made of a nickname, an introduction and an avatar. On
 * creation it fetches the current profile and fills the fields. Tapping the head opens a
 * single-image picker with crop and compression, and the picked image's local path is kept in
 * imgUrl. Saving sends only the non-empty fields and closes the screen on success, so imgUrl is
 * the state shared between picking and saving.
 */
package com.selvarex.ps.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.selvarex.lib_base.funinterfaces.IBaseRequestImp;
import com.selvarex.lib_base.net.BaseBack;
import com.selvarex.lib_base.utils.GlideEngine;
import com.selvarex.lib_base.utils.ToastUtil;
import com.selvarex.lib_base.views.FontLayout;
import com.selvarex.ps.R;
import com.selvarex.ps.beans.MineDataBean;
import com.selvarex.ps.net.legacy.Api;
import com.selvarex.ps.utils.baserecycler.GlideUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class EditMineDataActivity extends BaseActivity {
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.username_edit)
    EditText usernameEdit;
    @BindView(R.id.signature_edit)
    EditText signatureEdit;
    /**
     * Holds the local path of the compressed picked image. It stays null until a pick succeeds,
     * which keeps avatar out of the save request.
     */
    String imgUrl = null;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, EditMineDataActivity.class));
    }

    @Override
    public Api onApiCreate() {
        return new Api(mContext);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        setBackTitle("个人信息");

        initData();
    }

    private void initData() {
        // Uses the api field that BaseActivity filled from onApiCreate.
        api.mineData(new IBaseRequestImp<MineDataBean>() {
            @Override
            public void onRequestSuccess(MineDataBean bean) {
                MineDataBean.UserInfoBean userInfo = bean.getUser_info();
                // A null or empty avatar falls back to the bundled default image. Otherwise the
                // relative avatar path is appended to the server prefix and loaded through
                // GlideUtils.
                if (TextUtils.isEmpty(userInfo.getAvatar())) {
                    headImg.setImageResource(R.drawable.head_def_img);
                } else {
                    GlideUtils.loadRoundCenterImage(headImg, "https://app-server.example/" + userInfo.getAvatar());
                }

                usernameEdit.setText(userInfo.getNickname());
                signatureEdit.setText(userInfo.getIntroduction());
            }
        });
    }

    private void selectImg() {
        // Set up for one image only: the camera is offered, single mode returns straight after the
        // pick, and the image gets a free-style crop under a circular dim layer before it is
        // compressed.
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
                .isSingleDirectReturn(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // With maxSelectNum 1 the list holds one entry; if more came back, the
                        // last one would set both imgUrl and the preview.
                        for (LocalMedia media : result) {
                            imgUrl = media.getCompressPath();
                            // Shows the new avatar at once from the local compressed file,
                            // circle-cropped; nothing is sent until the user saves.
                            Glide.with(mContext).load(imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headImg);
                        }

                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.java_act_edit_mine_layout;
    }


    @OnClick({R.id.head_click, R.id.save_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_click:
                selectImg();
                break;
            case R.id.save_click:
                saveData();
                break;
            default:
                break;
        }
    }

    private void saveData() {
        String username = usernameEdit.getText().toString();
        String signature = signatureEdit.getText().toString();


        // Each field goes into mMap only when it is non-empty, so a cleared field leaves its key
        // out instead of sending an empty value. For example, a blank signature with the nickname
        // "abc" sends only nickname.
        if (!TextUtils.isEmpty(username)){
            mMap.put("nickname",username);
        }
        if (!TextUtils.isEmpty(signature)){
            mMap.put("introduction",signature);
        }
        if (!TextUtils.isEmpty(imgUrl)){
            // The avatar value sent is the local compressed file path, not a server URL.
            mMap.put("avatar",imgUrl);
        }



        // finish runs only in onRequestSuccess, so on any other outcome the screen stays open with
        // the edits.
        api.editMineData(mMap, new IBaseRequestImp<BaseBack>() {
            @Override
            public void onRequestSuccess(BaseBack bean) {
                ToastUtil.showShort(mContext, "修改成功");
                finish();
            }
        });
    }
}
