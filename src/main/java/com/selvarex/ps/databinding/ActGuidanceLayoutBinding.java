/*
 * Binds act_guidance_layout to a holder with a single child, a NoMoveViewPager, under a
 * LinearLayout root. The inflate overloads build the tree and delegate to bind. bind resolves the
 * pager by id before building the holder, and throws a NullPointerException naming the id if the
 * pager is absent.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;
import com.selvarex.ps.view.NoMoveViewPager;

public final class ActGuidanceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoMoveViewPager mViewPager;

  private ActGuidanceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NoMoveViewPager mViewPager) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGuidanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuidanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_guidance_layout, parent, false);
    // parent must be non-null when attachToParent is true. The view is added after inflation so
    // that inflate returns the inflated root itself and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGuidanceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mViewPager;
      NoMoveViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root element to be that type; otherwise
      // ClassCastException is thrown.
      return new ActGuidanceLayoutBinding((LinearLayout) rootView, mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
