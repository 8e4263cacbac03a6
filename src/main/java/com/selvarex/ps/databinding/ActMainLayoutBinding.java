/*
 * Binds the act_main_layout tree, whose root is a LinearLayout, to four descendant views: a
 * LinearLayout, two ImageViews and a ViewPager2. Both inflate overloads delegate to bind, which
 * finds each id below the root and either builds the binding or throws, naming the first id not
 * found.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvarex.ps.R;

public final class ActMainLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout rather than the plain View that the ViewBinding
   * interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView homeClick;

  @NonNull
  public final ImageView mineClick;

  @NonNull
  public final ViewPager2 viewPager;

  private ActMainLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView homeClick, @NonNull ImageView mineClick, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.homeClick = homeClick;
    this.mineClick = mineClick;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root; attaching, when asked, is done
    // next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order bottomLayout, homeClick, mineClick, viewPager; if homeClick and
      // viewPager are both absent, the exception names homeClick only.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.homeClick;
      ImageView homeClick = ViewBindings.findChildViewById(rootView, id);
      if (homeClick == null) {
        break missingId;
      }

      id = R.id.mineClick;
      ImageView mineClick = ViewBindings.findChildViewById(rootView, id);
      if (mineClick == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ActMainLayoutBinding((LinearLayout) rootView, bottomLayout, homeClick, mineClick,
          viewPager);
    }
    // id here is the one whose lookup returned null, left set by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
