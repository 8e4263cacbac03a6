/*
 * Binds frg_gallery_album_layout, a RelativeLayout holding a RecyclerView and a ProgressBar. The
 * inflate overloads inflate the layout, optionally attach it to a parent, and then call bind,
 * which looks up the two children and throws if either is missing. The returned binding keeps the
 * root for getRoot and exposes both children as fields.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class FrgGalleryAlbumLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The list child, found under the id listView even though its type is RecyclerView, not the
   * platform ListView.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progressBar;

  private FrgGalleryAlbumLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgGalleryAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgGalleryAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null; it receives the root before bind
    // checks the children, so a missing child still throws after the view has been added.
    View root = inflater.inflate(R.layout.frg_gallery_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgGalleryAlbumLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // listView is checked before progressBar, so when both are absent the message names listView;
    // id always holds the last lookup tried.
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last step and fails with ClassCastException if the layout's
      // root tag changes type.
      return new FrgGalleryAlbumLayoutBinding((RelativeLayout) rootView, listView, progressBar);
    }
    // Runs only after a break, turning the failed id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
