/*
 * Binds the ps_album_folder_item layout, whose root is a RelativeLayout, to three child views: an
 * image, a folder name and a select tag. The inflate overloads inflate the layout and pass its
 * root to bind. Passing a parent with attachToParent false gives the root its parent's
 * LayoutParams without attaching it. bind looks up first_image, tv_folder_name and tv_select_tag
 * in order and throws with the first missing id.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;
import com.selvarex.ps.select.widget.MediumBoldTextView;

public final class PsAlbumFolderItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView firstImage;

    /**
     * Typed as the project's MediumBoldTextView rather than TextView, so callers get that widget's
     * own methods without a cast.
     */
    @NonNull
    public final MediumBoldTextView tvFolderName;

    @NonNull
    public final TextView tvSelectTag;

    /**
     * Called only by bind after all three lookups succeed.
     */
    private PsAlbumFolderItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView firstImage, @NonNull MediumBoldTextView tvFolderName,
            @NonNull TextView tvSelectTag) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.tvFolderName = tvFolderName;
        this.tvSelectTag = tvSelectTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PsAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the only attach path is the explicit addView below.
        View root = inflater.inflate(R.layout.ps_album_folder_item, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsAlbumFolderItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.tv_folder_name;
            // The layout must use MediumBoldTextView, or a subclass of it, under tv_folder_name; a
            // plain TextView there throws ClassCastException at this assignment.
            MediumBoldTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
            if (tvFolderName == null) {
                break missingId;
            }

            id = R.id.tv_select_tag;
            TextView tvSelectTag = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTag == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout as the top element of the layout.
            return new PsAlbumFolderItemBinding((RelativeLayout) rootView, firstImage, tvFolderName,
                    tvSelectTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
