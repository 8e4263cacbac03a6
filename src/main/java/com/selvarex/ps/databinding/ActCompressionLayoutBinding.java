/*
 * Inflates or wraps the act_compression_layout view tree and keeps final references to eleven of
 * its views plus the ConstraintLayout root. Both inflate overloads end in bind, which looks up
 * every view by id in a fixed order. It then either builds the instance through the private
 * constructor or throws, naming the first id it could not find. Once built, the object only hands
 * out the references it was given and holds no other state.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActCompressionLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the view it was passed to ConstraintLayout,
   * so this is that same object.
   */
  private final ConstraintLayout rootView;

  public final ImageView backClick;

  public final LinearLayout controlLayout;

  public final TextView exportBtn;

  public final RadioGroup formatGroup;

  public final ImageView imageView;

  public final RadioButton jpgFormat;

  public final RadioButton pngFormat;

  public final TextView qualityLabel;

  public final SeekBar qualitySeekBar;

  public final ConstraintLayout topLayout;

  public final RadioButton webpFormat;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActCompressionLayoutBinding(ConstraintLayout rootView, ImageView backClick,
      LinearLayout controlLayout, TextView exportBtn, RadioGroup formatGroup, ImageView imageView,
      RadioButton jpgFormat, RadioButton pngFormat, TextView qualityLabel,
      SeekBar qualitySeekBar, ConstraintLayout topLayout, RadioButton webpFormat) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.controlLayout = controlLayout;
    this.exportBtn = exportBtn;
    this.formatGroup = formatGroup;
    this.imageView = imageView;
    this.jpgFormat = jpgFormat;
    this.pngFormat = pngFormat;
    this.qualityLabel = qualityLabel;
    this.qualitySeekBar = qualitySeekBar;
    this.topLayout = topLayout;
    this.webpFormat = webpFormat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCompressionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCompressionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent only
    // shapes the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.act_compression_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCompressionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call; leaving the block
    // reaches the throw below with id still set to the lookup that failed.
    missingId: {
      id = R.id.backClick;
      // findChildViewById searches beneath rootView and returns null when no view carries this id;
      // a view of another type with this id fails the implicit cast instead of returning null.
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.controlLayout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.exportBtn;
      TextView exportBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportBtn == null) {
        break missingId;
      }

      id = R.id.formatGroup;
      RadioGroup formatGroup = ViewBindings.findChildViewById(rootView, id);
      if (formatGroup == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.jpgFormat;
      RadioButton jpgFormat = ViewBindings.findChildViewById(rootView, id);
      if (jpgFormat == null) {
        break missingId;
      }

      id = R.id.pngFormat;
      RadioButton pngFormat = ViewBindings.findChildViewById(rootView, id);
      if (pngFormat == null) {
        break missingId;
      }

      id = R.id.qualityLabel;
      TextView qualityLabel = ViewBindings.findChildViewById(rootView, id);
      if (qualityLabel == null) {
        break missingId;
      }

      id = R.id.qualitySeekBar;
      SeekBar qualitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (qualitySeekBar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.webpFormat;
      RadioButton webpFormat = ViewBindings.findChildViewById(rootView, id);
      if (webpFormat == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ActCompressionLayoutBinding((ConstraintLayout) rootView, backClick, controlLayout,
          exportBtn, formatGroup, imageView, jpgFormat, pngFormat, qualityLabel, qualitySeekBar,
          topLayout, webpFormat);
    }
    // Lookups run in field order, so only the first missing id is reported; if backClick is found
    // but controlLayout is not, getResourceName gives a name such as
    // com.selvarex.ps:id/controlLayout and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
