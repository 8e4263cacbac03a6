package com.selvarex.ps.net.legacy;

import android.content.Context;
import android.text.TextUtils;

import com.selvarex.lib_base.funinterfaces.IBaseRequestImp;
import com.selvarex.lib_base.net.BaseBack;
import com.selvarex.lib_base.net.LibApi;
import com.selvarex.lib_base.utils.SPUtil;
import com.selvarex.ps.beans.MineDataBean;
import com.selvarex.ps.beans.ObjectBean;
import com.selvarex.ps.beans.PlayDetailBean;
import com.selvarex.ps.beans.SwitchBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * The Java screens' requests (the client of the tutorial app's server). The System property
 * backend.rest.url, when set, points it at a server on this machine. A logged-in user's token goes
 * along as a Bearer token.
 */
public class Api extends LibApi {
    private static final String HOST = "https://app-server.example/";

    public Api(Context context) {
        super(context);
    }

    @Override
    protected String baseUrl() {
        return System.getProperty("backend.rest.url", HOST);
    }

    @Override
    protected void headers(Request.Builder builder) {
        String token = SPUtil.getString(mContext, "apptoken", "apptoken_key");
        if (!TextUtils.isEmpty(token)) builder.header("Authorization", "Bearer " + token);
    }

    /** The switches: hua_status (pay gate and splash ad) and version_status (the reviewed version). */
    public void bgSwitch(IBaseRequestImp<SwitchBean> back) {
        get("bgSwitch", null, SwitchBean.class, back);
    }

    /** The lesson id's materials (name, video url). */
    public void playDetail(String id, IBaseRequestImp<PlayDetailBean> back) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        get("playDetail", params, PlayDetailBean.class, back);
    }

    public void mineData(IBaseRequestImp<MineDataBean> back) {
        get("mineData", null, MineDataBean.class, back);
    }

    public void editMineData(Map<String, Object> params, IBaseRequestImp<BaseBack> back) {
        post("editMineData", params, BaseBack.class, back);
    }

    /** Sends a code to phone; type 3 is for a forgotten password. */
    public void sendCode(String phone, int type, IBaseRequestImp<BaseBack> back) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        post("sendCode", params, BaseBack.class, back);
    }

    /** Checks the code sent to phone; the answer names the account (user_id). */
    public void checkCode(String phone, String code, IBaseRequestImp<ObjectBean> back) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        post("checkCode", params, ObjectBean.class, back);
    }

    public void forgetPassWord(String userId, String password, IBaseRequestImp<BaseBack> back) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("password", password);
        post("forgetPassWord", params, BaseBack.class, back);
    }
}
