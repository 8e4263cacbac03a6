/*
 * Binds the sticker dialog layout: two RecyclerViews under a LinearLayout root, one for the
 * stickers and one for the tabs. inflate creates the view tree and passes it to bind. bind
 * resolves list_sticker, then list_sticker_tab, and builds the binding only once both exist.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class DialogStickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listSticker;

  @NonNull
  public final RecyclerView listStickerTab;

  private DialogStickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listSticker, @NonNull RecyclerView listStickerTab) {
    this.rootView = rootView;
    this.listSticker = listSticker;
    this.listStickerTab = listStickerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the dialog content detached, with no parent to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root. A later addView to parent
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_sticker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStickerLayoutBinding bind(@NonNull View rootView) {
    // Records the id under lookup for use in the exception.
    int id;
    missingId: {
      // If the sticker list is absent, the tab list is never looked up and the error names
      // list_sticker.
      id = R.id.list_sticker;
      RecyclerView listSticker = ViewBindings.findChildViewById(rootView, id);
      if (listSticker == null) {
        break missingId;
      }

      id = R.id.list_sticker_tab;
      RecyclerView listStickerTab = ViewBindings.findChildViewById(rootView, id);
      if (listStickerTab == null) {
        break missingId;
      }

      // Both lists are non-null here. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new DialogStickerLayoutBinding((LinearLayout) rootView, listSticker, listStickerTab);
    }
    // Names the missing RecyclerView by its resource name in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
