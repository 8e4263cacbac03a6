/*
 * Exposes two views of item_layer_sticker, emojiText as a TextView and image as an ImageView, and
 * gives static factories that either inflate that layout or wrap a view already inflated from it.
 * Overloads without a component argument read DataBindingUtil.getDefaultComponent() and defer to
 * the ones that take it. Only the explicit-component overloads reach ViewDataBinding, passing
 * R.layout.item_layer_sticker. The binding holds no variables, only the two final view fields.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

public abstract class ItemLayerStickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView emojiText;

  @NonNull
  public final ImageView image;

  /**
   * Subclasses supply both views, and the local field count is passed straight to ViewDataBinding.
   */
  protected ItemLayerStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emojiText, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiText = emojiText;
    this.image = image;
  }

  @NonNull
  public static ItemLayerStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayerStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, a non-null root still provides layout params for the new
    // view. The returned binding's root is the inflated view, not root.
    return ViewDataBinding.<ItemLayerStickerBinding>inflateInternal(inflater, R.layout.item_layer_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayerStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayerStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params on the item's top view are not resolved against any container.
    return ViewDataBinding.<ItemLayerStickerBinding>inflateInternal(inflater, R.layout.item_layer_sticker, null, false, component);
  }

  public static ItemLayerStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayerStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_layer_sticker for the cast to this binding type to hold.
    return (ItemLayerStickerBinding)bind(component, view, R.layout.item_layer_sticker);
  }
}
