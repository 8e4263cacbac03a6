/*
 * Holds the view tree of the act_long_puzzle_layout resource together with fifteen of its
 * descendants, each in a public final non-null field typed to the widget class it is looked up as.
 * The inflate overloads create the tree and pass it to bind, and bind can also be applied to a
 * tree inflated elsewhere. bind searches below the root id by id, returns a new binding only when
 * all fifteen are present, and otherwise throws with the resource name of the first absent id.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActLongPuzzleLayoutBinding implements ViewBinding {
  /**
   * The root ConstraintLayout; topLayout is looked up among the root's children, so it is a
   * separate view nested inside this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addClick;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final LinearLayout horizontalClick;

  @NonNull
  public final ImageView horizontalImage;

  /**
   * Typed as HorizontalScrollView while verticalLayout is a NestedScrollView, so code handling
   * both alike has to go through their shared FrameLayout or View API.
   */
  @NonNull
  public final HorizontalScrollView horizontalLayout;

  @NonNull
  public final LinearLayout horizontalPuzzleView;

  @NonNull
  public final TextView horizontalText;

  /**
   * Bound from the resource id img_save; the field takes the camel-case form, and its type is
   * TextView, not ImageView.
   */
  @NonNull
  public final TextView imgSave;

  @NonNull
  public final LinearLayout longLayout;

  /**
   * A ConstraintLayout nested under the root, not the root itself; getRoot returns rootView, never
   * this field.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final LinearLayout verticalClick;

  @NonNull
  public final ImageView verticalImage;

  @NonNull
  public final NestedScrollView verticalLayout;

  @NonNull
  public final LinearLayout verticalPuzzleView;

  @NonNull
  public final TextView verticalText;

  /**
   * Private; bind is the only caller and passes sixteen arguments, the root first and then the
   * fifteen views in field order, so fields, assignments and that call must stay in step.
   */
  private ActLongPuzzleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addClick,
      @NonNull ImageView backClick, @NonNull LinearLayout horizontalClick,
      @NonNull ImageView horizontalImage, @NonNull HorizontalScrollView horizontalLayout,
      @NonNull LinearLayout horizontalPuzzleView, @NonNull TextView horizontalText,
      @NonNull TextView imgSave, @NonNull LinearLayout longLayout,
      @NonNull ConstraintLayout topLayout, @NonNull LinearLayout verticalClick,
      @NonNull ImageView verticalImage, @NonNull NestedScrollView verticalLayout,
      @NonNull LinearLayout verticalPuzzleView, @NonNull TextView verticalText) {
    this.rootView = rootView;
    this.addClick = addClick;
    this.backClick = backClick;
    this.horizontalClick = horizontalClick;
    this.horizontalImage = horizontalImage;
    this.horizontalLayout = horizontalLayout;
    this.horizontalPuzzleView = horizontalPuzzleView;
    this.horizontalText = horizontalText;
    this.imgSave = imgSave;
    this.longLayout = longLayout;
    this.topLayout = topLayout;
    this.verticalClick = verticalClick;
    this.verticalImage = verticalImage;
    this.verticalLayout = verticalLayout;
    this.verticalPuzzleView = verticalPuzzleView;
    this.verticalText = verticalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLongPuzzleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach, so the root comes back detached and
    // without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLongPuzzleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters; attachToRoot stays false so inflate returns
    // the new root and not the parent, which bind needs as its argument.
    View root = inflater.inflate(R.layout.act_long_puzzle_layout, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLongPuzzleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, on a break, id still names the view that
      // was not found.
      id = R.id.addClick;
      ImageView addClick = ViewBindings.findChildViewById(rootView, id);
      if (addClick == null) {
        break missingId;
      }

      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.horizontalClick;
      LinearLayout horizontalClick = ViewBindings.findChildViewById(rootView, id);
      if (horizontalClick == null) {
        break missingId;
      }

      id = R.id.horizontalImage;
      ImageView horizontalImage = ViewBindings.findChildViewById(rootView, id);
      if (horizontalImage == null) {
        break missingId;
      }

      id = R.id.horizontalLayout;
      HorizontalScrollView horizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.horizontalPuzzleView;
      LinearLayout horizontalPuzzleView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPuzzleView == null) {
        break missingId;
      }

      id = R.id.horizontalText;
      TextView horizontalText = ViewBindings.findChildViewById(rootView, id);
      if (horizontalText == null) {
        break missingId;
      }

      // Example: if the tree lacks img_save but has every earlier id, the first seven lookups
      // succeed, this one returns null, the break leaves id at R.id.img_save, and the message
      // reports that resource name.
      id = R.id.img_save;
      TextView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.longLayout;
      LinearLayout longLayout = ViewBindings.findChildViewById(rootView, id);
      if (longLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // topLayout is cast to ConstraintLayout on assignment, so a view with this id of another
      // class throws ClassCastException rather than breaking out.
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.verticalClick;
      LinearLayout verticalClick = ViewBindings.findChildViewById(rootView, id);
      if (verticalClick == null) {
        break missingId;
      }

      id = R.id.verticalImage;
      ImageView verticalImage = ViewBindings.findChildViewById(rootView, id);
      if (verticalImage == null) {
        break missingId;
      }

      id = R.id.verticalLayout;
      NestedScrollView verticalLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalLayout == null) {
        break missingId;
      }

      id = R.id.verticalPuzzleView;
      LinearLayout verticalPuzzleView = ViewBindings.findChildViewById(rootView, id);
      if (verticalPuzzleView == null) {
        break missingId;
      }

      id = R.id.verticalText;
      TextView verticalText = ViewBindings.findChildViewById(rootView, id);
      if (verticalText == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast needs the passed root to be a ConstraintLayout, so a tree
      // whose root is another ViewGroup throws ClassCastException here.
      return new ActLongPuzzleLayoutBinding((ConstraintLayout) rootView, addClick, backClick,
          horizontalClick, horizontalImage, horizontalLayout, horizontalPuzzleView, horizontalText,
          imgSave, longLayout, topLayout, verticalClick, verticalImage, verticalLayout,
          verticalPuzzleView, verticalText);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // com.selvarex.ps:id/verticalText.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view surfaces as a NullPointerException, so callers catching that type around
    // bind also receive this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
