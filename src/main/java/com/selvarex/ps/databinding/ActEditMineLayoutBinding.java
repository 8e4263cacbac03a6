/*
 * Inflates or wraps the act_edit_mine_layout view tree and keeps final references to eleven views,
 * among them two EditText fields and a ConstraintLayout, under a LinearLayout root. inflate always
 * creates the tree detached, adds it to the parent only on request, and then calls bind. bind
 * checks every id in order and either builds the instance or throws with the name of the first
 * missing one.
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

public final class ActEditMineLayoutBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, unlike the ConstraintLayout roots in the other layouts; bind
   * casts to match.
   */
  private final LinearLayout rootView;

  /**
   * R.id.backClick is the same id constant used by the compression layout's binding, but each bind
   * searches only its own root, so the two never pick up each other's views.
   */
  public final ImageView backClick;

  public final TextView headClick;

  public final ImageView headImg;

  public final TextView logoutClick;

  public final TextView nameSize;

  public final ImageView saveClick;

  public final TextView signSize;

  public final EditText signatureEdit;

  public final TextView titleTv;

  public final ConstraintLayout topLayout;

  public final EditText usernameEdit;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ActEditMineLayoutBinding(LinearLayout rootView, ImageView backClick, TextView headClick,
      ImageView headImg, TextView logoutClick, TextView nameSize, ImageView saveClick,
      TextView signSize, EditText signatureEdit, TextView titleTv, ConstraintLayout topLayout,
      EditText usernameEdit) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.headClick = headClick;
    this.headImg = headImg;
    this.logoutClick = logoutClick;
    this.nameSize = nameSize;
    this.saveClick = saveClick;
    this.signSize = signSize;
    this.signatureEdit = signatureEdit;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.usernameEdit = usernameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Return type narrowed to LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActEditMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose so that inflate does not attach the view itself; attaching is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.act_edit_mine_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditMineLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block skips the return and leads to the throw below, with id holding the
    // failed lookup.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.headClick;
      TextView headClick = ViewBindings.findChildViewById(rootView, id);
      if (headClick == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.logoutClick;
      TextView logoutClick = ViewBindings.findChildViewById(rootView, id);
      if (logoutClick == null) {
        break missingId;
      }

      id = R.id.nameSize;
      TextView nameSize = ViewBindings.findChildViewById(rootView, id);
      if (nameSize == null) {
        break missingId;
      }

      id = R.id.saveClick;
      ImageView saveClick = ViewBindings.findChildViewById(rootView, id);
      if (saveClick == null) {
        break missingId;
      }

      id = R.id.signSize;
      TextView signSize = ViewBindings.findChildViewById(rootView, id);
      if (signSize == null) {
        break missingId;
      }

      id = R.id.signatureEdit;
      // EditText lookups follow the same rule: null means the id is absent beneath rootView.
      EditText signatureEdit = ViewBindings.findChildViewById(rootView, id);
      if (signatureEdit == null) {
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

      id = R.id.usernameEdit;
      EditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActEditMineLayoutBinding((LinearLayout) rootView, backClick, headClick, headImg,
          logoutClick, nameSize, saveClick, signSize, signatureEdit, titleTv, topLayout,
          usernameEdit);
    }
    // Reports only the first missing id in lookup order; for example, a tree lacking only
    // usernameEdit yields a name ending in id/usernameEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
