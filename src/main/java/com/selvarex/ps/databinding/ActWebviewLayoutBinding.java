/*
 * Binds the web page screen, exposing its back button, title text, top bar and WebView as fields.
 * inflate creates the tree from the layout and always routes it through bind. bind returns an
 * instance only if all four children are found beneath a ConstraintLayout root, and otherwise
 * throws.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final WebView webView;

  private ActWebviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backClick, @NonNull TextView titleText,
      @NonNull ConstraintLayout topLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the result is detached and the root's layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching, if asked, happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebviewLayoutBinding bind(@NonNull View rootView) {
    // The id most recently tried; the exception message is built from it.
    int id;
    missingId: {
      // The lookups run in declaration order, and the first absent id ends the search, e.g. with
      // both titleText and webView absent the error names titleText.
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new ActWebviewLayoutBinding((ConstraintLayout) rootView, backClick, titleText,
          topLayout, webView);
    }
    // A NullPointerException with the resource name replaces a silent null, so a layout that lacks
    // an expected id fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
