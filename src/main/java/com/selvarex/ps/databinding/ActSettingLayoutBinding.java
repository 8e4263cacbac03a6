/*
 * Binds the act_setting_layout layout, rooted at a LinearLayout, to ten required views: nine
 * TextView fields and the ImageView backClick. inflate creates the tree, optionally adds it to a
 * parent by hand, and hands the root to bind. bind checks each id in field order and either
 * returns a fully populated binding or throws naming the first absent view. Callers read the
 * public final fields and use getRoot as the screen content.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsClick;

  @NonNull
  public final TextView agreementClick;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final TextView clearClick;

  @NonNull
  public final TextView editClick;

  @NonNull
  public final TextView feedBackClick;

  @NonNull
  public final TextView goodClick;

  @NonNull
  public final TextView outClick;

  @NonNull
  public final TextView payClick;

  @NonNull
  public final TextView privacyClick;

  /**
   * Private; bind is the only caller, so the binding exists only when all ten views were found.
   */
  private ActSettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUsClick,
      @NonNull TextView agreementClick, @NonNull ImageView backClick, @NonNull TextView clearClick,
      @NonNull TextView editClick, @NonNull TextView feedBackClick, @NonNull TextView goodClick,
      @NonNull TextView outClick, @NonNull TextView payClick, @NonNull TextView privacyClick) {
    this.rootView = rootView;
    this.aboutUsClick = aboutUsClick;
    this.agreementClick = agreementClick;
    this.backClick = backClick;
    this.clearClick = clearClick;
    this.editClick = editClick;
    this.feedBackClick = feedBackClick;
    this.goodClick = goodClick;
    this.outClick = outClick;
    this.payClick = payClick;
    this.privacyClick = privacyClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root instead of the parent, and bind
    // always works on that root.
    View root = inflater.inflate(R.layout.act_setting_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its search, so a break leaves id pointing at the first
    // missing view; with aboutUsClick and privacyClick both absent, only aboutUsClick is reported.
    missingId: {
      id = R.id.aboutUsClick;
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
      // backClick is the only ImageView here; if the layout gave this id to a TextView, the
      // assignment would throw ClassCastException instead of the missing-view error.
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.clearClick;
      TextView clearClick = ViewBindings.findChildViewById(rootView, id);
      if (clearClick == null) {
        break missingId;
      }

      id = R.id.editClick;
      TextView editClick = ViewBindings.findChildViewById(rootView, id);
      if (editClick == null) {
        break missingId;
      }

      id = R.id.feedBackClick;
      TextView feedBackClick = ViewBindings.findChildViewById(rootView, id);
      if (feedBackClick == null) {
        break missingId;
      }

      id = R.id.goodClick;
      TextView goodClick = ViewBindings.findChildViewById(rootView, id);
      if (goodClick == null) {
        break missingId;
      }

      id = R.id.outClick;
      TextView outClick = ViewBindings.findChildViewById(rootView, id);
      if (outClick == null) {
        break missingId;
      }

      id = R.id.payClick;
      TextView payClick = ViewBindings.findChildViewById(rootView, id);
      if (payClick == null) {
        break missingId;
      }

      id = R.id.privacyClick;
      TextView privacyClick = ViewBindings.findChildViewById(rootView, id);
      if (privacyClick == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the lookups above, and the root must be
      // a LinearLayout for the cast to pass.
      return new ActSettingLayoutBinding((LinearLayout) rootView, aboutUsClick, agreementClick,
          backClick, clearClick, editClick, feedBackClick, goodClick, outClick, payClick,
          privacyClick);
    }
    // Resolves the failing id to its resource name, such as one ending in id/payClick, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so handlers that catch other exception types will let it
    // pass.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
