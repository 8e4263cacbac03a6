/*
 * Inflates R.layout.popup_hint and binds a LinearLayout root to two nested LinearLayouts and a
 * TextView, all found by ID. bind resolves cameraLayout, saveLayout and saveTitle in that order
 * and throws with the first missing view's resource name; otherwise the private constructor stores
 * all three.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class PopupHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view with this ID is not a LinearLayout, the typed assignment in bind throws
   * ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final TextView saveTitle;

  private PopupHintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cameraLayout,
      @NonNull LinearLayout saveLayout, @NonNull TextView saveTitle) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.saveLayout = saveLayout;
    this.saveTitle = saveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself; addView below attaches it
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHintBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cameraLayout;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.saveLayout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        // For example, with cameraLayout found and saveLayout missing, the break leaves id at
        // R.id.saveLayout and saveTitle is never searched.
        break missingId;
      }

      id = R.id.saveTitle;
      TextView saveTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PopupHintBinding((LinearLayout) rootView, cameraLayout, saveLayout, saveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
