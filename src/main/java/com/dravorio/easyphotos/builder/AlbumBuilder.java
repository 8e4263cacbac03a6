package com.dravorio.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravorio.easyphotos.callback.SelectCallback;
import com.dravorio.easyphotos.models.album.entity.Photo;
import com.dravorio.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

/**
 * The album's settings, then start(): the album page, its photos handed to the callback. This album
 * has no camera entry and no collage button of its own, so those settings are only kept.
 */
public class AlbumBuilder {
    private final Fragment fragment;
    private final boolean isShowCamera;
    private int count = 1;
    private boolean puzzleMenu = true;
    private String fileProviderAuthority;

    public AlbumBuilder(Fragment fragment, boolean isShowCamera) {
        this.fragment = fragment;
        this.isShowCamera = isShowCamera;
    }

    /** The most photos that can be picked. */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** Whether the album offers its own collage button. */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        this.puzzleMenu = show;
        return this;
    }

    /** The authority the camera entry would share its photo file through. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    public void start(SelectCallback callback) {
        FragmentActivity activity = fragment.requireActivity();
        Intent intent = new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("easyphotos.album",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotosActivity.EXTRA_RESULT);
                        callback.onResult(photos, false);
                    }
                });
        launcher[0].launch(intent);
    }
}
