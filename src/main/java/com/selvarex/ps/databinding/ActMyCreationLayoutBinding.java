/*
 * Binds act_my_creation_layout, whose LinearLayout root holds a single required RecyclerView,
 * listCreation. The inflate overloads inflate the layout and pass its root to bind. bind checks
 * for the list and throws an exception naming its id if the list is absent.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActMyCreationLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView listCreation;

  private ActMyCreationLayoutBinding(LinearLayout rootView, RecyclerView listCreation) {
    this.rootView = rootView;
    this.listCreation = listCreation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyCreationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyCreationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind casts. When
    // attaching is requested, it happens just after this, through addView.
    View root = inflater.inflate(R.layout.act_my_creation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyCreationLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.list_creation;
      RecyclerView listCreation = ViewBindings.findChildViewById(rootView, id);
      if (listCreation == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the root came from this layout.
      return new ActMyCreationLayoutBinding((LinearLayout) rootView, listCreation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing list is reported as a NullPointerException carrying the resource name, rather than
    // as a null handed back to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
