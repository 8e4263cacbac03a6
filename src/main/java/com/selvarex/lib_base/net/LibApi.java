package com.selvarex.lib_base.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvarex.lib_base.funinterfaces.IBaseRequestImp;
import com.selvarex.lib_base.utils.ToastUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A subclass's requests to its server: parameters as query (GET) or form (POST), the answer an
 * envelope {code, msg, data}. Code 1 hands data (or the whole envelope, for a BaseBack) to the
 * callback on the main thread; any other answer shows its msg and goes to onRequestError.
 */
public abstract class LibApi {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private final Handler main = new Handler(Looper.getMainLooper());
    protected Context mContext;
    private boolean redirect = true;

    public LibApi(Context context) {
        mContext = context;
    }

    /** Whether HTTP redirects are followed (they are unless turned off). */
    public void setRedirect(boolean redirect) {
        this.redirect = redirect;
    }

    /** The server's base URL, ending in "/". */
    protected abstract String baseUrl();

    /** Headers of every request (none unless the subclass adds them). */
    protected void headers(Request.Builder builder) {
    }

    protected <T> void get(String path, Map<String, ?> params, Class<T> type, IBaseRequestImp<T> back) {
        HttpUrl.Builder url = HttpUrl.get(baseUrl() + path).newBuilder();
        if (params != null) for (Map.Entry<String, ?> e : params.entrySet()) url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        send(new Request.Builder().url(url.build()).get(), type, back);
    }

    protected <T> void post(String path, Map<String, ?> params, Class<T> type, IBaseRequestImp<T> back) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) for (Map.Entry<String, ?> e : params.entrySet()) form.add(e.getKey(), String.valueOf(e.getValue()));
        send(new Request.Builder().url(baseUrl() + path).post(form.build()), type, back);
    }

    private <T> void send(Request.Builder request, Class<T> type, IBaseRequestImp<T> back) {
        headers(request);
        CLIENT.newBuilder().followRedirects(redirect).build().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> refuse(back, -1, "网络连接失败"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    JsonObject answer = JsonParser.parseString(r.body().string()).getAsJsonObject();
                    int code = answer.has("code") ? answer.get("code").getAsInt() : r.code();
                    if (code != 1) {
                        String msg = GSON.fromJson(answer, BaseBack.class).getMsg();
                        main.post(() -> refuse(back, code, msg));
                        return;
                    }
                    JsonElement data = BaseBack.class.isAssignableFrom(type) ? answer : answer.get("data");
                    T result = GSON.fromJson(data, type);
                    main.post(() -> back.onRequestSuccess(result));
                } catch (Exception e) {
                    main.post(() -> refuse(back, response.code(), "数据解析失败"));
                }
            }
        });
    }

    private void refuse(IBaseRequestImp<?> back, int code, String msg) {
        if (msg != null) ToastUtil.showShort(mContext, msg);
        back.onRequestError(code, msg);
    }
}
