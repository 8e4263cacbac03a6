/*
 * Collects a phone number and feedback text on a screen built on the shared BaseActivity
 * lifecycle. onBaseCreate sets up the immersive status bar and the back title. The submit handler
 * checks the two inputs in turn, and only when both are filled does it show a success toast and
 * close the screen.
 */
package com.selvarex.ps.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.selvarex.lib_base.utils.ToastUtil;
import com.selvarex.lib_base.views.FontLayout;
import com.selvarex.ps.R;
import com.selvarex.ps.net.legacy.Api;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;

    /**
     * Passes no extras, because the screen needs no input from its caller.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        setBackTitle("意见反馈");
    }

    @Override
    public Api onApiCreate() {
        return new Api(mContext);
    }

    @OnClick(R.id.submit_btn)
    public void onViewClicked() {
        String phone = phoneEt.getText().toString();
        String content = contentEt.getText().toString();
        // The phone number is checked before the content, so with both fields empty only the phone
        // prompt appears. Whitespace-only text passes, because isEmpty checks only the length.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(mContext, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(mContext, "请输入您宝贵的意见");
            return;
        }
        ToastUtil.showShort(mContext, "提交成功");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_feedback_layout;
    }

    @Override
    public View getTitleView() {
        // Hands layoutTitle to the base class as this screen's title view.
        return layoutTitle;
    }
}
