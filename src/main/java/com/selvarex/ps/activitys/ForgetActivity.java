/*
 * Resets a password in two server steps. getCode checks the phone number, asks the api to send a
 * code and, on success, starts a 120-second countdown on the button through the handler. pushData
 * checks the phone, password and code, verifies the code with checkCode, then sends the new
 * password for the returned user id through forgetPassWord and closes the screen on success. The
 * countdown state in second is shared by successive handler messages, and onDestroy clears any
 * pending tick.
 */
package com.selvarex.ps.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.selvarex.lib_base.funinterfaces.IBaseRequestImp;
import com.selvarex.lib_base.net.BaseBack;
import com.selvarex.lib_base.utils.ToastUtil;
import com.selvarex.ps.R;
import com.selvarex.ps.beans.ObjectBean;
import com.selvarex.ps.net.legacy.Api;

public class ForgetActivity extends BaseActivity {

    @BindView(R.id.get_code_click)
    TextView getCodeClick;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.password_edit)
    EditText passwordEdit;
    @BindView(R.id.code_edit)
    EditText codeEdit;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ForgetActivity.class));
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        // Set on the shared api in onBaseCreate, before any button here can issue a request.
        api.setRedirect(false);
    }

    @Override
    public Api onApiCreate() {
        return new Api(mContext);
    }

    @OnClick({R.id.back_click, R.id.get_code_click, R.id.push_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_click:
                finish();
                break;
            case R.id.get_code_click:
                getCode();
                break;
            case R.id.push_click:
                pushData();
                break;
        }
    }

    private void getCode() {
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(mContext, "请输入手机号");
            return;
        }
        // The countdown starts only inside the success callback, so a failed request leaves the
        // button clickable for another try.
        api.sendCode(phone, 3, new IBaseRequestImp<BaseBack>() {
            @Override
            public void onRequestSuccess(BaseBack baseBack) {
                handler.sendEmptyMessage(1);
                ToastUtil.showShort(mContext, baseBack.getMsg());
            }
        });
    }

    private void pushData() {
        String phone = phoneEdit.getText().toString();
        String passWord = passwordEdit.getText().toString();
        String code = codeEdit.getText().toString();
        // The checks run in order (phone, password, code); the first empty field shows its prompt
        // and stops the submit.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(mContext, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(passWord)) {
            ToastUtil.showShort(mContext, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(mContext, "请输入验证码");
            return;
        }
        api.checkCode(phone, code, new IBaseRequestImp<ObjectBean>() {
            @Override
            public void onRequestSuccess(ObjectBean objectBean) {
                // The new password is sent only after the code is accepted, and it uses the user
                // id from the checkCode response rather than the phone number.
                api.forgetPassWord(objectBean.getUser_id(), passWord, new IBaseRequestImp<BaseBack>() {
                    @Override
                    public void onRequestSuccess(BaseBack baseBack) {
                        ToastUtil.showShort(mContext, baseBack.getMsg());
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Counts down from 120 and is restored to 120 once the countdown ends, so a later sendCode
     * success starts a full countdown again.
     */
    private int second = 120;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getCodeClick.setClickable(false);
                // Worked trace: the first message shows 119 and each later tick, one second apart,
                // lowers the value by one. The tick after 0 is shown restores the label and
                // re-enables the button, so the button stays locked for about 120 seconds.
                if (second > 0) {
                    second--;
                    getCodeClick.setText(String.valueOf(second));
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    second = 120;
                    getCodeClick.setText("获取验证码");
                    getCodeClick.setClickable(true);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick, so the countdown no longer updates the button after the activity
        // is destroyed.
        handler.removeMessages(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.java_act_forget_layout;
    }

    @Override
    public View getTitleView() {
        // Returns null; this layout gives the base class no title view.
        return null;
    }
}
