/*
 * Downloads a file from a URL into a folder. It first makes the folder and an empty .nomedia
 * marker in it, then hands the transfer and its File callback to the inherited request object.
 */
package com.selvarex.ps.net;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.base.lib_base.funinterfaces.IBaseRequestImp;
import com.base.lib_base.net.LibApi;

import java.io.File;
import java.io.IOException;

public class GoApi extends LibApi {
    public GoApi(Context context) {
        super(context);
    }

    public void download(String url, String path, String fileName, final IBaseRequestImp<File> iBaseRequestImp){
        LogUtils.e("开始下载图片到本地");
        map.clear();
        //创建本地文件
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file1 = new File(path, ".nomedia");
        if (!file1.exists()) {
            try {
                //屏蔽系统多媒体搜索，以防图片被其他应用索引
                file1.createNewFile();
            } catch (IOException e) {
                // A failure to make the marker is only printed, and the download still starts.
                e.printStackTrace();
            }
        }
        request.downLoadGet(url, path, fileName, iBaseRequestImp);
    }


}
