/*
 * Typed handle on R.layout.fragment_mine, holding an image, four feature TextViews, four plain
 * View fields line1 to line4 and a login button. All of these are final and set by the protected
 * constructor. Unlike the other layouts here, it carries one variable, a click listener kept in
 * mClickListener. Subclasses must supply setClickListener, while getClickListener reads the field
 * directly. The inflate and bind overloads supply DataBindingUtil.getDefaultComponent() when no
 * component is given and go through ViewDataBinding.inflateInternal or bind.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvarex.ps.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView featureAbout;

  @NonNull
  public final TextView featureClear;

  @NonNull
  public final TextView featureFeedback;

  @NonNull
  public final TextView featurePrivacy;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final AppCompatButton loginButton;

  /**
   * Stays null until a subclass stores a listener; getClickListener returns it as is, so callers
   * must handle null.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Ten views arrive in this fixed order; the four TextViews and the four Views share types, so a
   * reordered call compiles but swaps views.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, TextView featureAbout, TextView featureClear, TextView featureFeedback, TextView featurePrivacy, View line1, View line2, View line3, View line4, AppCompatButton loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.featureAbout = featureAbout;
    this.featureClear = featureClear;
    this.featureFeedback = featureFeedback;
    this.featurePrivacy = featurePrivacy;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.loginButton = loginButton;
  }

  /**
   * Left to the concrete class; the base only exposes the stored value through getClickListener.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view comes back detached, root only lending layout params.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_mine, since bind picks the binding class by
    // that layout id.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
