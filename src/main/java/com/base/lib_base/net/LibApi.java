package com.base.lib_base.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.base.lib_base.funinterfaces.IBaseRequestImp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A subclass's requests: its parameters in map, sent through request. */
public class LibApi {
    protected final Context mContext;
    protected final HashMap<String, Object> map = new HashMap<>();
    protected final Requester request = new Requester();

    public LibApi(Context context) {
        mContext = context;
    }

    public static class Requester {
        private final OkHttpClient client = new OkHttpClient();
        private final Handler main = new Handler(Looper.getMainLooper());

        /** GETs url into dir/name; the callback gets the file or the HTTP code (-1 without one). */
        public void downLoadGet(String url, String dir, String name, final IBaseRequestImp<File> callback) {
            final File target = new File(dir, name);
            client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onRequestError(-1, String.valueOf(e.getMessage())));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful() || r.body() == null) {
                            main.post(() -> callback.onRequestError(r.code(), r.message()));
                            return;
                        }
                        try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                            byte[] buffer = new byte[8192];
                            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                        }
                        main.post(() -> callback.onRequestSuccess(target));
                    } catch (IOException e) {
                        target.delete();
                        main.post(() -> callback.onRequestError(-1, String.valueOf(e.getMessage())));
                    }
                }
            });
        }
    }
}
