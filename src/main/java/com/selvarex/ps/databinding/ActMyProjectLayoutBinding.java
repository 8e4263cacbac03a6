/*
 * Binds act_my_project_layout into a holder with eight public fields: a back image, two radio
 * buttons, a RadioGroup, an image list, a LinearLayout and two text views. Both inflate overloads
 * inflate the layout and hand its root to bind. Only bind calls the private constructor, and it
 * does so after finding all eight children in a fixed order. A single missing child stops the
 * lookup and throws with that child's resource name, so a returned holder has every field set.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActMyProjectLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, the type that bind casts the inflated root to.
   */
  private final ConstraintLayout rootView;

  public final ImageView backClick;

  public final RadioButton cameraClick;

  public final RecyclerView imageRecyclerView;

  public final RadioButton myProjectClick;

  public final TextView noPhotoText;

  public final TextView permissionText;

  public final LinearLayout recyclerLayout;

  public final RadioGroup tableLayout;

  private ActMyProjectLayoutBinding(ConstraintLayout rootView, ImageView backClick,
      RadioButton cameraClick, RecyclerView imageRecyclerView, RadioButton myProjectClick,
      TextView noPhotoText, TextView permissionText, LinearLayout recyclerLayout,
      RadioGroup tableLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.cameraClick = cameraClick;
    this.imageRecyclerView = imageRecyclerView;
    this.myProjectClick = myProjectClick;
    this.noPhotoText = noPhotoText;
    this.permissionText = permissionText;
    this.recyclerLayout = recyclerLayout;
    this.tableLayout = tableLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyProjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated detached, and its layout params are not
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyProjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_my_project_layout, parent, false);
    // If attachToParent is true and parent is null, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyProjectLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    // Each lookup overwrites id before testing, so at the break id holds exactly the child that
    // failed. For example, if cameraClick is missing, id is R.id.cameraClick, and later children
    // are never looked up.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.cameraClick;
      RadioButton cameraClick = ViewBindings.findChildViewById(rootView, id);
      if (cameraClick == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.myProjectClick;
      RadioButton myProjectClick = ViewBindings.findChildViewById(rootView, id);
      if (myProjectClick == null) {
        break missingId;
      }

      id = R.id.noPhotoText;
      TextView noPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (noPhotoText == null) {
        break missingId;
      }

      id = R.id.permissionText;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      RadioGroup tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several neighbours share a
      // type, such as the two RadioButtons and the two TextViews, so a swap would still compile.
      return new ActMyProjectLayoutBinding((ConstraintLayout) rootView, backClick, cameraClick,
          imageRecyclerView, myProjectClick, noPhotoText, permissionText, recyclerLayout,
          tableLayout);
    }
    // Only the first absent id is named; once that one is present, the next missing one may
    // surface.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
