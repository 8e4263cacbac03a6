package com.selvarex.ps.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.selvarex.ps.tools.FileUtils;

/** Pictures of the Java screens, through the activity screens' {@link FileUtils}. */
public class SaveUtils {
    /** Writes bitmap to dir/name.png (the folder is made when missing); false when it fails. */
    public static boolean savePhotoToSDCard(Context context, Bitmap bitmap, String dir, String name) {
        return FileUtils.INSTANCE.savePhotoToSDCard(context, bitmap, dir, name, "png");
    }

    /** The view as it draws, at its laid-out size. */
    public static Bitmap getViewBitmap(View view) {
        return FileUtils.INSTANCE.getViewBitmap(view);
    }
}
