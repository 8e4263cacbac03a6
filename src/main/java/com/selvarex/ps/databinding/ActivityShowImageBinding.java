/*
 * Binds the image preview screen: a LinearLayout root holding the shown image, a folder button,
 * share text and six share icons. inflate loads the layout and hands the root to bind. bind looks
 * up the nine children one by one and builds the binding only after every lookup returned a view.
 * Fields are final and public, so callers read them directly and cannot rebind them.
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

public final class ActivityShowImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView facebookShare;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final ImageView instagramShare;

  @NonNull
  public final ImageView messangerShare;

  @NonNull
  public final ImageView shareMore;

  @NonNull
  public final TextView shreTxt;

  @NonNull
  public final ImageView twitterShare;

  @NonNull
  public final ImageView whatsappShare;

  private ActivityShowImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView facebookShare, @NonNull ImageView imgFolder, @NonNull ImageView imgShow,
      @NonNull ImageView instagramShare, @NonNull ImageView messangerShare,
      @NonNull ImageView shareMore, @NonNull TextView shreTxt, @NonNull ImageView twitterShare,
      @NonNull ImageView whatsappShare) {
    this.rootView = rootView;
    this.facebookShare = facebookShare;
    this.imgFolder = imgFolder;
    this.imgShow = imgShow;
    this.instagramShare = instagramShare;
    this.messangerShare = messangerShare;
    this.shareMore = shareMore;
    this.shreTxt = shreTxt;
    this.twitterShare = twitterShare;
    this.whatsappShare = whatsappShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is created but belongs to no parent
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root. Adding to parent is done
    // separately, and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImageBinding bind(@NonNull View rootView) {
    // Tracks which of the nine ids is being resolved so the error can name it.
    int id;
    missingId: {
      // Every failed lookup breaks out of the labelled block, skipping the remaining lookups and
      // the constructor. If both img_show and share_more were absent, only img_show would be
      // reported, since it is tried first.
      id = R.id.facebook_share;
      ImageView facebookShare = ViewBindings.findChildViewById(rootView, id);
      if (facebookShare == null) {
        break missingId;
      }

      id = R.id.img_folder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.img_show;
      ImageView imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.instagram_share;
      ImageView instagramShare = ViewBindings.findChildViewById(rootView, id);
      if (instagramShare == null) {
        break missingId;
      }

      id = R.id.messanger_share;
      ImageView messangerShare = ViewBindings.findChildViewById(rootView, id);
      if (messangerShare == null) {
        break missingId;
      }

      id = R.id.share_more;
      ImageView shareMore = ViewBindings.findChildViewById(rootView, id);
      if (shareMore == null) {
        break missingId;
      }

      id = R.id.shre_txt;
      TextView shreTxt = ViewBindings.findChildViewById(rootView, id);
      if (shreTxt == null) {
        break missingId;
      }

      id = R.id.twitter_share;
      ImageView twitterShare = ViewBindings.findChildViewById(rootView, id);
      if (twitterShare == null) {
        break missingId;
      }

      id = R.id.whatsapp_share;
      ImageView whatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (whatsappShare == null) {
        break missingId;
      }

      // Only reached when all nine views were found. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityShowImageBinding((LinearLayout) rootView, facebookShare, imgFolder,
          imgShow, instagramShare, messangerShare, shareMore, shreTxt, twitterShare,
          whatsappShare);
    }
    // getResourceName gives the full package:type/name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
