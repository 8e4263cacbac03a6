/*
 * Exposes twenty-four descendants of the act_mine_layout tree as public non-null fields, with a
 * ConstraintLayout as root. The two inflate methods build the tree and call bind; bind checks
 * every id below the root in field order and creates the binding only after all lookups succeed,
 * so a caller never sees a binding with a null field. The first id that cannot be found stops the
 * checks, and its resource name goes into the thrown exception.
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

public final class ActMineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are in alphabetical id order, the same order bind looks them up and the constructor
   * receives them.
   */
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
  public final TextView oneId;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView outClick;

  /**
   * A ConstraintLayout found among the descendants, distinct from the root ConstraintLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout payClick;

  @NonNull
  public final TextView privacyClick;

  /**
   * Declared as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View view;

  /**
   * vip and vipImage are two separate ImageViews with different ids; both must be present for bind
   * to succeed.
   */
  @NonNull
  public final ImageView vip;

  @NonNull
  public final ImageView vipImage;

  /**
   * Private and called only from bind, with twenty-five arguments: the root followed by the
   * twenty-four views in field order, so reordering fields means keeping this list, the
   * assignments and the call in bind in step.
   */
  private ActMineLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutUsClick,
      @NonNull TextView agreementClick, @NonNull ImageView backClick,
      @NonNull ImageView bannerImage, @NonNull TextView clearClick,
      @NonNull LinearLayout copyOneIdClick, @NonNull TextView feedBackClick,
      @NonNull LinearLayout goodClick, @NonNull TextView hintText1, @NonNull TextView hintText2,
      @NonNull TextView logoutClick, @NonNull LinearLayout messageClick,
      @NonNull ImageView mineHeadImg, @NonNull TextView mineInfoTv, @NonNull TextView mineNameTv,
      @NonNull LinearLayout myProjectClick, @NonNull TextView oneId, @NonNull TextView openText,
      @NonNull TextView outClick, @NonNull ConstraintLayout payClick,
      @NonNull TextView privacyClick, @NonNull View view, @NonNull ImageView vip,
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
    this.logoutClick = logoutClick;
    this.messageClick = messageClick;
    this.mineHeadImg = mineHeadImg;
    this.mineInfoTv = mineInfoTv;
    this.mineNameTv = mineNameTv;
    this.myProjectClick = myProjectClick;
    this.oneId = oneId;
    this.openText = openText;
    this.outClick = outClick;
    this.payClick = payClick;
    this.privacyClick = privacyClick;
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
  public static ActMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false; the result is detached
    // and its root has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters suited to parent
    // while keeping it unattached, so inflate returns the root itself for bind.
    View root = inflater.inflate(R.layout.act_mine_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Every step follows the same pattern: set id, look it up, break if null; so after a break
      // id holds the id just tried, and the alphabetically earliest absent id is the one reported.
      id = R.id.aboutUsClick;
      // The result is cast to TextView on assignment, so a view with this id but another class
      // throws ClassCastException instead of reaching the break.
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
      // Unlike the root, this ConstraintLayout is found below it; a missing payClick, with all
      // earlier ids present, is reported as payClick.
      ConstraintLayout payClick = ViewBindings.findChildViewById(rootView, id);
      if (payClick == null) {
        break missingId;
      }

      id = R.id.privacyClick;
      TextView privacyClick = ViewBindings.findChildViewById(rootView, id);
      if (privacyClick == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed View, so any widget carrying this id passes the lookup without a ClassCastException.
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

      // The cast needs the root passed to bind to be a ConstraintLayout; the same ids under
      // another root type throw ClassCastException here.
      return new ActMineLayoutBinding((ConstraintLayout) rootView, aboutUsClick, agreementClick,
          backClick, bannerImage, clearClick, copyOneIdClick, feedBackClick, goodClick, hintText1,
          hintText2, logoutClick, messageClick, mineHeadImg, mineInfoTv, mineNameTv, myProjectClick,
          oneId, openText, outClick, payClick, privacyClick, view, vip, vipImage);
    }
    // Produces a message such as "Missing required view with ID: com.selvarex.ps:id/vipImage".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so handlers catching that type around
    // bind also receive this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
