/*
 * Holds the eight required child views of act_video_extract_layout as typed final fields under a
 * ConstraintLayout root. inflate creates the tree, optionally adds it to a parent, and passes the
 * root to bind. bind looks up each ID in turn and either builds the binding or throws, naming the
 * first missing ID.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActVideoExtractLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final TextView extractClick;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView pasteClick;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The only editable field here; because it is typed as EditText, a plain TextView under this ID
   * in the layout fails the cast in bind.
   */
  @NonNull
  public final EditText urlEdit;

  /**
   * Reached only from bind once all eight lookups have returned non-null views.
   */
  private ActVideoExtractLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backClick, @NonNull TextView extractClick, @NonNull TextView hintText,
      @NonNull LinearLayout inputLayout, @NonNull TextView pasteClick, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topLayout, @NonNull EditText urlEdit) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.extractClick = extractClick;
    this.hintText = hintText;
    this.inputLayout = inputLayout;
    this.pasteClick = pasteClick;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.urlEdit = urlEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoExtractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoExtractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attachToRoot stays
    // false so the step below controls attaching.
    View root = inflater.inflate(R.layout.act_video_extract_layout, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException; when the lookups
    // fail, a root that was already added stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoExtractLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the throw below, while success returns from inside the block, so
    // exactly one of the two exits is taken.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.extractClick;
      TextView extractClick = ViewBindings.findChildViewById(rootView, id);
      if (extractClick == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        // Example: with backClick and extractClick present but hintText absent, the break leaves
        // id at R.id.hintText and the exception reports hintText; inputLayout and the later IDs go
        // unchecked.
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.pasteClick;
      TextView pasteClick = ViewBindings.findChildViewById(rootView, id);
      if (pasteClick == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.urlEdit;
      EditText urlEdit = ViewBindings.findChildViewById(rootView, id);
      if (urlEdit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after the lookups, so a root of another
      // type throws ClassCastException, not the missing-view error.
      return new ActVideoExtractLayoutBinding((ConstraintLayout) rootView, backClick, extractClick,
          hintText, inputLayout, pasteClick, titleTv, topLayout, urlEdit);
    }
    // getResourceName throws Resources.NotFoundException for an ID the resources do not define, so
    // the error message depends on id being a real resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
