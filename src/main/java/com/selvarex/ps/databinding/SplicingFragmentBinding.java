/*
 * Holds every view of the splicing_fragment layout as a final field, plus a bindable click
 * listener. The inflate method inflates that layout through data binding, and the concrete binding
 * passes the views into the constructor. Views are reached directly through the fields, and the
 * listener is read back through getClickListener. Because setClickListener is abstract, a subclass
 * must implement it to store the value.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrinex.picture.splicing.playground.DegreeSeekBar;
import com.selvarex.ps.R;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

/** The views of splicing_fragment and its click listener variable. */
public abstract class SplicingFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, and never changes for the life
   * of the binding.
   */
  @NonNull public final ConstraintLayout actionLayout;
  @NonNull public final ImageView btnBorder;
  @NonNull public final ImageView btnCorner;
  @NonNull public final ImageView btnFlipHorizontal;
  @NonNull public final ImageView btnFlipVertical;
  @NonNull public final ImageView btnRotate;
  @NonNull public final ImageView close;
  @NonNull public final DegreeSeekBar degreeSeekBar;
  @NonNull public final ContentLoadingProgressBar progressbar;
  @NonNull public final SquarePuzzleView puzzleView;
  @NonNull public final ImageView save;
  @NonNull public final HorizontalScrollView scrollLayout;

  /**
   * Protected so that a subclass's setClickListener can store the listener; it stays null until
   * that setter is called.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * The first three arguments go unchanged to ViewDataBinding, and the rest become the view fields
   * in the same order.
   */
  protected SplicingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, ImageView btnBorder, ImageView btnCorner,
      ImageView btnFlipHorizontal, ImageView btnFlipVertical, ImageView btnRotate, ImageView close,
      DegreeSeekBar degreeSeekBar, ContentLoadingProgressBar progressbar,
      SquarePuzzleView puzzleView, ImageView save, HorizontalScrollView scrollLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.btnBorder = btnBorder;
    this.btnCorner = btnCorner;
    this.btnFlipHorizontal = btnFlipHorizontal;
    this.btnFlipVertical = btnFlipVertical;
    this.btnRotate = btnRotate;
    this.close = close;
    this.degreeSeekBar = degreeSeekBar;
    this.progressbar = progressbar;
    this.puzzleView = puzzleView;
    this.save = save;
    this.scrollLayout = scrollLayout;
  }

  /**
   * Only a subclass can store the listener; this class only declares the setter.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    // Null when no listener has been set yet.
    return mClickListener;
  }

  @NonNull
  public static SplicingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; the binding uses the app-wide
    // default binding component, which may be null.
    return ViewDataBinding.<SplicingFragmentBinding>inflateInternal(inflater, R.layout.splicing_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
