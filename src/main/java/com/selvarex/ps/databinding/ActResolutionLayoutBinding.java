/*
 * Gives typed access to the views of the act_resolution_layout layout, so callers use final fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each of the thirteen required children by id and only then builds the
 * binding, with the root cast to LinearLayout. A missing child makes bind throw instead of
 * returning a partly filled object. The fields never change after construction, so each binding
 * stays tied to the one tree it was built from.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ActResolutionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView exportBtn;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final CheckBox lockRatioBtn;

  @NonNull
  public final Button presetBtn1;

  @NonNull
  public final Button presetBtn2;

  @NonNull
  public final Button presetBtn3;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView sourceInfoText;

  @NonNull
  public final TextView targetInfoText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final EditText widthInput;

  private ActResolutionLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClick,
      @NonNull LinearLayout bottomLayout, @NonNull TextView exportBtn,
      @NonNull EditText heightInput, @NonNull CheckBox lockRatioBtn, @NonNull Button presetBtn1,
      @NonNull Button presetBtn2, @NonNull Button presetBtn3, @NonNull ImageView previewImage,
      @NonNull TextView sourceInfoText, @NonNull TextView targetInfoText,
      @NonNull ConstraintLayout topLayout, @NonNull EditText widthInput) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.bottomLayout = bottomLayout;
    this.exportBtn = exportBtn;
    this.heightInput = heightInput;
    this.lockRatioBtn = lockRatioBtn;
    this.presetBtn1 = presetBtn1;
    this.presetBtn2 = presetBtn2;
    this.presetBtn3 = presetBtn3;
    this.previewImage = previewImage;
    this.sourceInfoText = sourceInfoText;
    this.targetInfoText = targetInfoText;
    this.topLayout = topLayout;
    this.widthInput = widthInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActResolutionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against any container and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActResolutionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent, and bind always receives the view it expects. Passing parent still lets the root's
    // layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.act_resolution_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActResolutionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break, id holds exactly the lookup that
    // came back null. Lookups run in field order: if both backClick and exportBtn are absent, only
    // backClick is reported.
    missingId: {
      id = R.id.backClick;
      // findChildViewById searches the descendants of rootView. Its result is assigned to the
      // declared widget type, so a view with this id but an unrelated class fails with
      // ClassCastException, not with the missing-view error below.
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.exportBtn;
      TextView exportBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportBtn == null) {
        break missingId;
      }

      id = R.id.heightInput;
      EditText heightInput = ViewBindings.findChildViewById(rootView, id);
      if (heightInput == null) {
        break missingId;
      }

      id = R.id.lockRatioBtn;
      CheckBox lockRatioBtn = ViewBindings.findChildViewById(rootView, id);
      if (lockRatioBtn == null) {
        break missingId;
      }

      id = R.id.presetBtn1;
      Button presetBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (presetBtn1 == null) {
        break missingId;
      }

      id = R.id.presetBtn2;
      Button presetBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (presetBtn2 == null) {
        break missingId;
      }

      id = R.id.presetBtn3;
      Button presetBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (presetBtn3 == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.sourceInfoText;
      TextView sourceInfoText = ViewBindings.findChildViewById(rootView, id);
      if (sourceInfoText == null) {
        break missingId;
      }

      id = R.id.targetInfoText;
      TextView targetInfoText = ViewBindings.findChildViewById(rootView, id);
      if (targetInfoText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.widthInput;
      EditText widthInput = ViewBindings.findChildViewById(rootView, id);
      if (widthInput == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast also requires the view given to
      // bind to be a LinearLayout.
      return new ActResolutionLayoutBinding((LinearLayout) rootView, backClick, bottomLayout,
          exportBtn, heightInput, lockRatioBtn, presetBtn1, presetBtn2, presetBtn3, previewImage,
          sourceInfoText, targetInfoText, topLayout, widthInput);
    }
    // Turns the numeric id into its readable package:type/entry name, such as one ending in
    // id/widthInput, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller that catches only other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
