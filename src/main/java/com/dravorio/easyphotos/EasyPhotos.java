package com.dravorio.easyphotos;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dravorio.easyphotos.builder.AlbumBuilder;
import com.dravorio.easyphotos.engine.ImageEngine;
import com.dravorio.easyphotos.models.album.entity.Photo;
import com.dravorio.easyphotos.ui.PuzzleActivity;

import java.util.ArrayList;

/** The album's entry: pick photos from the media store, then lay them out as a collage. */
public final class EasyPhotos {
    /** The engine the album and the collage page load thumbnails with. */
    public static ImageEngine imageEngine;

    private EasyPhotos() {
    }

    /** An album that returns its photos to [fragment]'s activity; the camera entry is not offered. */
    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, ImageEngine engine) {
        imageEngine = engine;
        return new AlbumBuilder(fragment, isShowCamera);
    }

    /**
     * Opens the collage page with [photos]; its result (requestCode) carries the path of the PNG it
     * writes into [folderPath], named [namePrefix] and the time.
     */
    public static void startPuzzleWithPhotos(Activity activity, ArrayList<Photo> photos, String folderPath,
                                             String namePrefix, int requestCode, boolean replaceCustom,
                                             ImageEngine engine) {
        imageEngine = engine;
        Intent intent = new Intent(activity, PuzzleActivity.class)
                .putParcelableArrayListExtra(PuzzleActivity.EXTRA_PHOTOS, photos)
                .putExtra(PuzzleActivity.EXTRA_FOLDER, folderPath)
                .putExtra(PuzzleActivity.EXTRA_PREFIX, namePrefix)
                .putExtra(PuzzleActivity.EXTRA_REPLACE_CUSTOM, replaceCustom);
        activity.startActivityForResult(intent, requestCode);
    }
}
