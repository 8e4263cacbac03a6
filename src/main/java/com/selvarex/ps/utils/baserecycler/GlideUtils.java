/*
 * Both helpers load the url through Glide, bound to the view's lifecycle; one crops the picture to
 * a circle, the other centre-crops it and rounds its corners.
 */
package com.selvarex.ps.utils.baserecycler;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Pictures loaded into an image view through Glide. */
public class GlideUtils {
    public static void loadCircleImage(ImageView view, String url) {
        Glide.with(view).load(url).transform(new CircleCrop()).into(view);
    }

    public static void loadRoundCenterImage(ImageView view, String url) {
        // Centre-crop runs first, so the 16-pixel corner radius is cut on the final cropped shape.
        Glide.with(view).load(url).transform(new CenterCrop(), new RoundedCorners(16)).into(view);
    }
}
