/*
 * Declares the layer_sticker_contrcol_layout binding, with its tab layout and sticker list as
 * final fields and no variables. The static inflate overloads and bind resolve
 * R.layout.layer_sticker_contrcol_layout with the default binding component and return this type.
 * The implementation supplies the mapped views to the constructor.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

/** Binding for R.layout.layer_sticker_contrcol_layout: one field per view the code looks up; no variables. */
public abstract class LayerStickerContrcolLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView stickerRecyclerView;

  /**
   * Stores the two mapped views; the local field count goes to ViewDataBinding unchanged.
   */
  protected LayerStickerContrcolLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.recyclerview.widget.RecyclerView stickerRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.stickerRecyclerView = stickerRecyclerView;
  }

  @NonNull
  public static LayerStickerContrcolLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; the returned binding wraps the
    // layout's root either way.
    return ViewDataBinding.<LayerStickerContrcolLayoutBinding>inflateInternal(inflater, R.layout.layer_sticker_contrcol_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayerStickerContrcolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, the same as a null root with attachToRoot false.
    return ViewDataBinding.<LayerStickerContrcolLayoutBinding>inflateInternal(inflater, R.layout.layer_sticker_contrcol_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayerStickerContrcolLayoutBinding bind(@NonNull View view) {
    // The view must come from this layout; the result is cast to this type.
    return (LayerStickerContrcolLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layer_sticker_contrcol_layout);
  }
}
