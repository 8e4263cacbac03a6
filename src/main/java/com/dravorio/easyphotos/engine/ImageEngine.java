package com.dravorio.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** How the album shows a photo's thumbnail. */
public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
