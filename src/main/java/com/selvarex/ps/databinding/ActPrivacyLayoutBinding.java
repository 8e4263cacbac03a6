/*
 * Binds the act_privacy_layout resource, whose root is a LinearLayout rather than a
 * ConstraintLayout, so getRoot and the cast in bind use that type. inflate builds the tree and
 * passes it to bind. bind looks up five children by ID in a fixed order and either returns a
 * binding holding all of them or throws naming the first ID it could not find.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActPrivacyLayoutBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because this layout's top view is one. A tree with a different root
   * class fails at the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private and called only by bind after all five lookups have returned non-null views.
   */
  private ActPrivacyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agreementText,
      @NonNull ImageView backClick, @NonNull TextView privacyText, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.backClick = backClick;
    this.privacyText = privacyText;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. Attaching is done separately so that the
    // value passed to bind is the layout root itself.
    View root = inflater.inflate(R.layout.act_privacy_layout, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrivacyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The check order sets which ID is reported: with agreementText and titleTv both absent, the
      // message names agreementText.
      id = R.id.agreementText;
      // A view carrying this ID but of another class than TextView throws ClassCastException at
      // this assignment, before any null check.
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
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

      // Reached only after every lookup succeeded. rootView must itself be a LinearLayout for this
      // cast to pass.
      return new ActPrivacyLayoutBinding((LinearLayout) rootView, agreementText, backClick,
          privacyText, titleTv, topLayout);
    }
    // The numeric ID is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
