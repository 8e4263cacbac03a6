/*
 * Exposes the seven views of pay_fragment that code reaches, plus one bindable variable: a
 * View.OnClickListener that the subclass attaches to some of those views. The listener lives in
 * the protected field mClickListener. The subclass implements setClickListener, which writes that
 * field and schedules a rebind; getClickListener here only reads it. Instances come from inflating
 * R.layout.pay_fragment or from binding to a view already inflated from it.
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
import androidx.recyclerview.widget.RecyclerView;
import com.selvarex.ps.R;

public abstract class PayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView descHit;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final TextView protocol;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * The three leading arguments go to ViewDataBinding. The views are stored in this parameter
   * order, which the subclass must follow when it casts its slots.
   */
  protected PayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView descHit, TextView originalPrice, AppCompatButton payButton, TextView price, RecyclerView products, TextView protocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.descHit = descHit;
    this.originalPrice = originalPrice;
    this.payButton = payButton;
    this.price = price;
    this.products = products;
    this.protocol = protocol;
  }

  /**
   * Left to the subclass so that setting the listener also marks the binding dirty; assigning
   * mClickListener directly would not re-attach it to the views.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    // Returns whatever was last set, including null.
    return mClickListener;
  }

  @NonNull
  public static PayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayFragmentBinding>inflateInternal(inflater, R.layout.pay_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the layout parameters of the XML root are not applied until
    // the caller adds the view somewhere.
    return ViewDataBinding.<PayFragmentBinding>inflateInternal(inflater, R.layout.pay_fragment, null, false, component);
  }

  public static PayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for pay_fragment; the cast holds only if the view was inflated from
    // that layout.
    return (PayFragmentBinding)bind(component, view, R.layout.pay_fragment);
  }
}
