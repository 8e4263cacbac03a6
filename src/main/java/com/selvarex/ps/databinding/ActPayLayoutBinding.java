/*
 * Wraps the view tree of the act_pay_layout resource and holds typed references to its root
 * ConstraintLayout and to twenty-six child views, each found by its ID. The inflate overloads
 * build the tree from the resource and hand it to bind, and bind can also wrap a tree that already
 * exists. bind is the only path to the private constructor. It resolves every ID in a fixed order
 * and throws as soon as one is absent, so each instance it returns holds only non-null references.
 * Callers read the public final fields directly, and getRoot returns the tree's top view.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

/**
 * Final, with a private constructor, so instances come only from bind and their fields never
 * change after construction.
 */
public final class ActPayLayoutBinding implements ViewBinding {
  /**
   * Kept private, unlike the child fields, so the root is read only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and refers to the view that bind
   * found under the matching ID inside this root.
   */
  @NonNull
  public final ImageView backClick;

  @NonNull
  public final LinearLayout hintLayout;

  /**
   * hintView, spaceView and view are typed as plain View, so bind checks only that a view with
   * each ID exists, not what class it is.
   */
  @NonNull
  public final View hintView;

  @NonNull
  public final LinearLayout order1Layout;

  @NonNull
  public final TextView order1OldPriceText;

  @NonNull
  public final TextView order1Text;

  @NonNull
  public final LinearLayout order2Layout;

  @NonNull
  public final TextView order2Text;

  @NonNull
  public final LinearLayout order3Layout;

  @NonNull
  public final TextView order3Text;

  @NonNull
  public final LinearLayout payPrivacyClick;

  @NonNull
  public final LinearLayout payStatusLayout;

  @NonNull
  public final ConstraintLayout proDuctLayout;

  @NonNull
  public final TextView productText1;

  @NonNull
  public final TextView productText2;

  @NonNull
  public final TextView productText3;

  @NonNull
  public final TextView recoverClick;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView toPayClick;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final View view;

  @NonNull
  public final CheckBox wxCheck;

  @NonNull
  public final LinearLayout wxClick;

  @NonNull
  public final CheckBox zfbCheck;

  @NonNull
  public final LinearLayout zfbClick;

  /**
   * bind calls this only after every lookup has succeeded, so it repeats no checks. Arguments must
   * stay in field order: many neighbouring parameters share a type, such as TextView or
   * LinearLayout, and a swapped pair would still compile while binding the wrong views.
   */
  private ActPayLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backClick,
      @NonNull LinearLayout hintLayout, @NonNull View hintView, @NonNull LinearLayout order1Layout,
      @NonNull TextView order1OldPriceText, @NonNull TextView order1Text,
      @NonNull LinearLayout order2Layout, @NonNull TextView order2Text,
      @NonNull LinearLayout order3Layout, @NonNull TextView order3Text,
      @NonNull LinearLayout payPrivacyClick, @NonNull LinearLayout payStatusLayout,
      @NonNull ConstraintLayout proDuctLayout, @NonNull TextView productText1,
      @NonNull TextView productText2, @NonNull TextView productText3, @NonNull TextView recoverClick,
      @NonNull View spaceView, @NonNull TextView toPayClick, @NonNull ConstraintLayout topLayout,
      @NonNull VideoView videoView, @NonNull View view, @NonNull CheckBox wxCheck,
      @NonNull LinearLayout wxClick, @NonNull CheckBox zfbCheck, @NonNull LinearLayout zfbClick) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.hintLayout = hintLayout;
    this.hintView = hintView;
    this.order1Layout = order1Layout;
    this.order1OldPriceText = order1OldPriceText;
    this.order1Text = order1Text;
    this.order2Layout = order2Layout;
    this.order2Text = order2Text;
    this.order3Layout = order3Layout;
    this.order3Text = order3Text;
    this.payPrivacyClick = payPrivacyClick;
    this.payStatusLayout = payStatusLayout;
    this.proDuctLayout = proDuctLayout;
    this.productText1 = productText1;
    this.productText2 = productText2;
    this.productText3 = productText3;
    this.recoverClick = recoverClick;
    this.spaceView = spaceView;
    this.toPayClick = toPayClick;
    this.topLayout = topLayout;
    this.videoView = videoView;
    this.view = view;
    this.wxCheck = wxCheck;
    this.wxClick = wxClick;
    this.zfbCheck = zfbCheck;
    this.zfbClick = zfbClick;
  }

  /**
   * Returns the exact root that bind received, typed as ConstraintLayout rather than the View that
   * the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater generates no LayoutParams for the root from its XML layout
    // attributes, so the container the caller later adds it to decides how it is laid out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams for the root. Attaching
    // is always false here and done separately below, so bind gets the layout's own root and never
    // the parent, which attaching during inflation would return instead.
    View root = inflater.inflate(R.layout.act_pay_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout containing all these IDs, not only trees
   * built by inflate.
   */
  @NonNull
  public static ActPayLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was not found.
      // Because lookups run in this fixed order, a tree missing both hintView and zfbClick reports
      // only hintView.
      id = R.id.backClick;
      // The lookup's return type is inferred from the local variable. A view that has the right ID
      // but a different class therefore fails here with ClassCastException, not with the
      // missing-view message.
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hintView;
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.order1Layout;
      LinearLayout order1Layout = ViewBindings.findChildViewById(rootView, id);
      if (order1Layout == null) {
        break missingId;
      }

      id = R.id.order1OldPriceText;
      TextView order1OldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (order1OldPriceText == null) {
        break missingId;
      }

      id = R.id.order1Text;
      TextView order1Text = ViewBindings.findChildViewById(rootView, id);
      if (order1Text == null) {
        break missingId;
      }

      id = R.id.order2Layout;
      LinearLayout order2Layout = ViewBindings.findChildViewById(rootView, id);
      if (order2Layout == null) {
        break missingId;
      }

      id = R.id.order2Text;
      TextView order2Text = ViewBindings.findChildViewById(rootView, id);
      if (order2Text == null) {
        break missingId;
      }

      id = R.id.order3Layout;
      LinearLayout order3Layout = ViewBindings.findChildViewById(rootView, id);
      if (order3Layout == null) {
        break missingId;
      }

      id = R.id.order3Text;
      TextView order3Text = ViewBindings.findChildViewById(rootView, id);
      if (order3Text == null) {
        break missingId;
      }

      id = R.id.payPrivacyClick;
      LinearLayout payPrivacyClick = ViewBindings.findChildViewById(rootView, id);
      if (payPrivacyClick == null) {
        break missingId;
      }

      id = R.id.payStatusLayout;
      LinearLayout payStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (payStatusLayout == null) {
        break missingId;
      }

      id = R.id.proDuctLayout;
      ConstraintLayout proDuctLayout = ViewBindings.findChildViewById(rootView, id);
      if (proDuctLayout == null) {
        break missingId;
      }

      id = R.id.productText1;
      TextView productText1 = ViewBindings.findChildViewById(rootView, id);
      if (productText1 == null) {
        break missingId;
      }

      id = R.id.productText2;
      TextView productText2 = ViewBindings.findChildViewById(rootView, id);
      if (productText2 == null) {
        break missingId;
      }

      id = R.id.productText3;
      TextView productText3 = ViewBindings.findChildViewById(rootView, id);
      if (productText3 == null) {
        break missingId;
      }

      id = R.id.recoverClick;
      TextView recoverClick = ViewBindings.findChildViewById(rootView, id);
      if (recoverClick == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.toPayClick;
      TextView toPayClick = ViewBindings.findChildViewById(rootView, id);
      if (toPayClick == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wxCheck;
      CheckBox wxCheck = ViewBindings.findChildViewById(rootView, id);
      if (wxCheck == null) {
        break missingId;
      }

      id = R.id.wxClick;
      LinearLayout wxClick = ViewBindings.findChildViewById(rootView, id);
      if (wxClick == null) {
        break missingId;
      }

      id = R.id.zfbCheck;
      CheckBox zfbCheck = ViewBindings.findChildViewById(rootView, id);
      if (zfbCheck == null) {
        break missingId;
      }

      id = R.id.zfbClick;
      LinearLayout zfbClick = ViewBindings.findChildViewById(rootView, id);
      if (zfbClick == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The cast also requires
      // rootView itself to be a ConstraintLayout.
      return new ActPayLayoutBinding((ConstraintLayout) rootView, backClick, hintLayout, hintView,
          order1Layout, order1OldPriceText, order1Text, order2Layout, order2Text, order3Layout,
          order3Text, payPrivacyClick, payStatusLayout, proDuctLayout, productText1, productText2,
          productText3, recoverClick, spaceView, toPayClick, topLayout, videoView, view, wxCheck,
          wxClick, zfbCheck, zfbClick);
    }
    // Turns the numeric ID into its full package:type/entry resource name, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the missing ID named, instead of leaving a null field to fail later
    // at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
