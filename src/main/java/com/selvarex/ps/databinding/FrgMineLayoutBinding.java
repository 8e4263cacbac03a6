/*
 * Holds typed references to the views of the frg_mine_layout layout so callers avoid repeated id
 * lookups. Either inflate overload inflates the layout and hands its root to bind, and a tree that
 * is already inflated can go to bind directly. bind looks up 29 child views in a fixed order and
 * constructs the binding only if every one is present. The first absent id ends the lookups and
 * becomes a NullPointerException naming that resource. All fields are final and assigned once in
 * the private constructor.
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

public final class FrgMineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutUsClick;

  @NonNull
  public final TextView agreementClick;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView clearClick;

  /**
   * copyOneIdClick, goodClick, messageClick, myProjectClick, loginLayout and noLoginLayout are
   * LinearLayouts, not TextViews, so TextView methods are not available on them.
   */
  @NonNull
  public final LinearLayout copyOneIdClick;

  @NonNull
  public final TextView feedBackClick;

  @NonNull
  public final LinearLayout goodClick;

  @NonNull
  public final TextView hintText1;

  @NonNull
  public final TextView hintText2;

  @NonNull
  public final TextView informationClick;

  @NonNull
  public final TextView loginClick;

  /**
   * bind requires both loginLayout and noLoginLayout, so the layout must contain each of them.
   */
  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView logoutClick;

  @NonNull
  public final LinearLayout messageClick;

  @NonNull
  public final ImageView mineHeadImg;

  @NonNull
  public final TextView mineInfoTv;

  @NonNull
  public final TextView mineNameTv;

  @NonNull
  public final LinearLayout myProjectClick;

  @NonNull
  public final LinearLayout noLoginLayout;

  @NonNull
  public final TextView oneId;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView outClick;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout; bind casts the view found under
   * payClick to this type.
   */
  @NonNull
  public final ConstraintLayout payClick;

  @NonNull
  public final TextView privacyClick;

  @NonNull
  public final TextView thirdPartyClick;

  /**
   * Held only as a plain View, so the caller needs a cast for anything beyond the View API.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final ImageView vipImage;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   * Most parameters share the type TextView, ImageView or LinearLayout, so a swapped pair in the
   * call from bind would still compile; keep the order identical on both sides.
   */
  private FrgMineLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutUsClick,
      @NonNull TextView agreementClick, @NonNull ImageView backClick,
      @NonNull ImageView bannerImage, @NonNull TextView clearClick,
      @NonNull LinearLayout copyOneIdClick, @NonNull TextView feedBackClick,
      @NonNull LinearLayout goodClick, @NonNull TextView hintText1, @NonNull TextView hintText2,
      @NonNull TextView informationClick, @NonNull TextView loginClick,
      @NonNull LinearLayout loginLayout, @NonNull TextView logoutClick,
      @NonNull LinearLayout messageClick, @NonNull ImageView mineHeadImg,
      @NonNull TextView mineInfoTv, @NonNull TextView mineNameTv,
      @NonNull LinearLayout myProjectClick, @NonNull LinearLayout noLoginLayout,
      @NonNull TextView oneId, @NonNull TextView openText, @NonNull TextView outClick,
      @NonNull ConstraintLayout payClick, @NonNull TextView privacyClick,
      @NonNull TextView thirdPartyClick, @NonNull View view, @NonNull ImageView vip,
      @NonNull ImageView vipImage) {
    this.rootView = rootView;
    this.aboutUsClick = aboutUsClick;
    this.agreementClick = agreementClick;
    this.backClick = backClick;
    this.bannerImage = bannerImage;
    this.clearClick = clearClick;
    this.copyOneIdClick = copyOneIdClick;
    this.feedBackClick = feedBackClick;
    this.goodClick = goodClick;
    this.hintText1 = hintText1;
    this.hintText2 = hintText2;
    this.informationClick = informationClick;
    this.loginClick = loginClick;
    this.loginLayout = loginLayout;
    this.logoutClick = logoutClick;
    this.messageClick = messageClick;
    this.mineHeadImg = mineHeadImg;
    this.mineInfoTv = mineInfoTv;
    this.mineNameTv = mineNameTv;
    this.myProjectClick = myProjectClick;
    this.noLoginLayout = noLoginLayout;
    this.oneId = oneId;
    this.openText = openText;
    this.outClick = outClick;
    this.payClick = payClick;
    this.privacyClick = privacyClick;
    this.thirdPartyClick = thirdPartyClick;
    this.view = view;
    this.vip = vip;
    this.vipImage = vipImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no LayoutParams from a container, and
    // the caller must place getRoot in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // parent. A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.frg_mine_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore needs a non-null parent; a null one
      // throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree inflated from frg_mine_layout. Each findChildViewById result is cast to the
   * declared type of its local, so a view of the wrong class under an id throws ClassCastException
   * at that lookup. An absent view leads to the NullPointerException at the end instead.
   */
  @NonNull
  public static FrgMineLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of the lookups decides what is reported: if agreementClick and vip are both
      // absent, the block exits at agreementClick and vip is never checked.
      id = R.id.aboutUsClick;
      // findChildViewById searches only the root's children and their descendants, not the root
      // itself, and returns null for an id it cannot find.
      TextView aboutUsClick = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsClick == null) {
        break missingId;
      }

      id = R.id.agreementClick;
      TextView agreementClick = ViewBindings.findChildViewById(rootView, id);
      if (agreementClick == null) {
        break missingId;
      }

      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.clearClick;
      TextView clearClick = ViewBindings.findChildViewById(rootView, id);
      if (clearClick == null) {
        break missingId;
      }

      id = R.id.copyOneIdClick;
      LinearLayout copyOneIdClick = ViewBindings.findChildViewById(rootView, id);
      if (copyOneIdClick == null) {
        break missingId;
      }

      id = R.id.feedBackClick;
      TextView feedBackClick = ViewBindings.findChildViewById(rootView, id);
      if (feedBackClick == null) {
        break missingId;
      }

      id = R.id.goodClick;
      LinearLayout goodClick = ViewBindings.findChildViewById(rootView, id);
      if (goodClick == null) {
        break missingId;
      }

      id = R.id.hintText1;
      TextView hintText1 = ViewBindings.findChildViewById(rootView, id);
      if (hintText1 == null) {
        break missingId;
      }

      id = R.id.hintText2;
      TextView hintText2 = ViewBindings.findChildViewById(rootView, id);
      if (hintText2 == null) {
        break missingId;
      }

      id = R.id.informationClick;
      TextView informationClick = ViewBindings.findChildViewById(rootView, id);
      if (informationClick == null) {
        break missingId;
      }

      id = R.id.loginClick;
      TextView loginClick = ViewBindings.findChildViewById(rootView, id);
      if (loginClick == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.logoutClick;
      TextView logoutClick = ViewBindings.findChildViewById(rootView, id);
      if (logoutClick == null) {
        break missingId;
      }

      id = R.id.messageClick;
      LinearLayout messageClick = ViewBindings.findChildViewById(rootView, id);
      if (messageClick == null) {
        break missingId;
      }

      id = R.id.mineHeadImg;
      ImageView mineHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadImg == null) {
        break missingId;
      }

      id = R.id.mineInfoTv;
      TextView mineInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (mineInfoTv == null) {
        break missingId;
      }

      id = R.id.mineNameTv;
      TextView mineNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mineNameTv == null) {
        break missingId;
      }

      id = R.id.myProjectClick;
      LinearLayout myProjectClick = ViewBindings.findChildViewById(rootView, id);
      if (myProjectClick == null) {
        break missingId;
      }

      id = R.id.noLoginLayout;
      LinearLayout noLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLoginLayout == null) {
        break missingId;
      }

      id = R.id.oneId;
      TextView oneId = ViewBindings.findChildViewById(rootView, id);
      if (oneId == null) {
        break missingId;
      }

      id = R.id.openText;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.outClick;
      TextView outClick = ViewBindings.findChildViewById(rootView, id);
      if (outClick == null) {
        break missingId;
      }

      id = R.id.payClick;
      ConstraintLayout payClick = ViewBindings.findChildViewById(rootView, id);
      if (payClick == null) {
        break missingId;
      }

      id = R.id.privacyClick;
      TextView privacyClick = ViewBindings.findChildViewById(rootView, id);
      if (privacyClick == null) {
        break missingId;
      }

      id = R.id.thirdPartyClick;
      TextView thirdPartyClick = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyClick == null) {
        break missingId;
      }

      // Fetched as a plain View, so the cast cannot fail here and only the view's absence stops
      // bind.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vipImage;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      // Reached only after all 29 lookups found a view. The cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new FrgMineLayoutBinding((ConstraintLayout) rootView, aboutUsClick, agreementClick,
          backClick, bannerImage, clearClick, copyOneIdClick, feedBackClick, goodClick,
          hintText1, hintText2, informationClick, loginClick, loginLayout, logoutClick,
          messageClick, mineHeadImg, mineInfoTv, mineNameTv, myProjectClick, noLoginLayout, oneId,
          openText, outClick, payClick, privacyClick, thirdPartyClick, view, vip, vipImage);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.selvarex.ps:id/vipImage" when vipImage is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
