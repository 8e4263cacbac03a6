/*
 * Inflates or wraps act_filter_collage_layout and keeps final references to its two RecyclerViews
 * and two ImageViews under a LinearLayout root. inflate creates the tree detached, optionally adds
 * it to a parent, then calls bind. bind either returns a fully populated instance or throws naming
 * the first absent id.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActFilterCollageLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView filterNames;

  public final ImageView imgCollage;

  public final ImageView imgSave;

  public final RecyclerView listFilterstype;

  /**
   * Private; reached only from bind after all four lookups succeed.
   */
  private ActFilterCollageLayoutBinding(LinearLayout rootView, RecyclerView filterNames,
      ImageView imgCollage, ImageView imgSave, RecyclerView listFilterstype) {
    this.rootView = rootView;
    this.filterNames = filterNames;
    this.imgCollage = imgCollage;
    this.imgSave = imgSave;
    this.listFilterstype = listFilterstype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFilterCollageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFilterCollageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the flag below controls that, and it needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.act_filter_collage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFilterCollageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and reaches the throw with id set to the
    // failed lookup.
    missingId: {
      id = R.id.filter_names;
      RecyclerView filterNames = ViewBindings.findChildViewById(rootView, id);
      if (filterNames == null) {
        break missingId;
      }

      id = R.id.img_collage;
      ImageView imgCollage = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.list_filterstype;
      RecyclerView listFilterstype = ViewBindings.findChildViewById(rootView, id);
      if (listFilterstype == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new ActFilterCollageLayoutBinding((LinearLayout) rootView, filterNames, imgCollage,
          imgSave, listFilterstype);
    }
    // With filter_names present but img_collage absent, the message ends in a name such as
    // com.selvarex.ps:id/img_collage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
