package com.dravorio.easyphotos.callback;

import com.dravorio.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** Told the photos picked in the album, in the order they were picked. */
public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);
}
