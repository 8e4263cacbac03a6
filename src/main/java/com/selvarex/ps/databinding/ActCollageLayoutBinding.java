/*
 * Binds the views of the act_collage_layout resource to typed, final fields, with a LinearLayout
 * as the root. The inflate overloads build the tree and delegate to bind. bind finds thirteen id'd
 * views in a fixed order and passes them to the private constructor, which sets each field once. A
 * missing id makes bind throw, naming the first absent view, so a binding always has every field
 * set.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActCollageLayoutBinding implements ViewBinding {
  /**
   * Private root reference, handed out by getRoot. The cast in bind means it is always a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final RecyclerView listBg;

  @NonNull
  public final RecyclerView listFrames;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llBorder;

  @NonNull
  public final LinearLayout llFrame;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final SeekBar seekbarCorner;

  @NonNull
  public final SeekBar seekbarSpace;

  @NonNull
  public final LinearLayout tabBg;

  @NonNull
  public final LinearLayout tabBorder;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Only bind calls this constructor. The many LinearLayout parameters must stay in the same order
   * as the call in bind, because a swap would compile and silently mix up views.
   */
  private ActCollageLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnNext,
      @NonNull ImageView imgBackground, @NonNull RecyclerView listBg,
      @NonNull RecyclerView listFrames, @NonNull LinearLayout llBg, @NonNull LinearLayout llBorder,
      @NonNull LinearLayout llFrame, @NonNull RelativeLayout rlContainer,
      @NonNull SeekBar seekbarCorner, @NonNull SeekBar seekbarSpace,
      @NonNull LinearLayout tabBg, @NonNull LinearLayout tabBorder,
      @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgBackground = imgBackground;
    this.listBg = listBg;
    this.listFrames = listFrames;
    this.llBg = llBg;
    this.llBorder = llBorder;
    this.llFrame = llFrame;
    this.rlContainer = rlContainer;
    this.seekbarCorner = seekbarCorner;
    this.seekbarSpace = seekbarSpace;
    this.tabBg = tabBg;
    this.tabBorder = tabBorder;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCollageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCollageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams at this step. Attachment happens below,
    // so the inflated root itself is what goes into bind.
    View root = inflater.inflate(R.layout.act_collage_layout, parent, false);
    // attachToParent set to true with a null parent throws from addView, so that combination needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCollageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check below skips the return and reaches the throw, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.btn_next;
      // The lookup result is assigned to its declared type, so a view of an unrelated class under
      // this id raises ClassCastException rather than taking the missing-id path.
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.list_bg;
      RecyclerView listBg = ViewBindings.findChildViewById(rootView, id);
      if (listBg == null) {
        break missingId;
      }

      id = R.id.list_frames;
      RecyclerView listFrames = ViewBindings.findChildViewById(rootView, id);
      if (listFrames == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_border;
      LinearLayout llBorder = ViewBindings.findChildViewById(rootView, id);
      if (llBorder == null) {
        break missingId;
      }

      id = R.id.ll_frame;
      LinearLayout llFrame = ViewBindings.findChildViewById(rootView, id);
      if (llFrame == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.seekbar_corner;
      SeekBar seekbarCorner = ViewBindings.findChildViewById(rootView, id);
      if (seekbarCorner == null) {
        break missingId;
      }

      id = R.id.seekbar_space;
      SeekBar seekbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpace == null) {
        break missingId;
      }

      id = R.id.tab_bg;
      LinearLayout tabBg = ViewBindings.findChildViewById(rootView, id);
      if (tabBg == null) {
        break missingId;
      }

      id = R.id.tab_border;
      LinearLayout tabBorder = ViewBindings.findChildViewById(rootView, id);
      if (tabBorder == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast here fails if the inflated root
      // element is not a LinearLayout.
      return new ActCollageLayoutBinding((LinearLayout) rootView, btnNext, imgBackground, listBg,
          listFrames, llBg, llBorder, llFrame, rlContainer, seekbarCorner, seekbarSpace, tabBg,
          tabBorder, tabLayout);
    }
    // Example: if list_frames is absent, the checks for btn_next, img_background and list_bg pass,
    // id holds R.id.list_frames, and the exception names that entry. The remaining nine views are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
