/*
 * Loads the picture for a style item from the app's assets. setStyle stores the path and sets bit
 * 0x1, invalidateAll sets bit 0x2, and executeBindings reloads the image when either bit is set. A
 * null path, a missing asset or data that cannot be decoded leaves the image empty.
 */
package com.selvarex.ps.databinding;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvarex.ps.BR;

import java.io.IOException;
import java.io.InputStream;

public class ItemStyleBindingImpl extends ItemStyleBinding {

  public ItemStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.image.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 stands for a full refresh, kept apart from 0x1, which stands for a style change;
      // executeBindings tests both.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.style == variableId) {
      setStyle((String) variable);
      return true;
    }
    return false;
  }

  public void setStyle(@Nullable String style) {
    this.mStyle = style;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.style);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x3 covers both bits. After setStyle the flags are 0x1, and after invalidateAll they
    // are 0x2; both 0x1 & 0x3 and 0x2 & 0x3 are non-zero, so either one reloads the image.
    if ((dirtyFlags & 0x3L) != 0) {
      // The style is an asset path (styles/styleN.jpg).
      String style = mStyle;
      if (style == null) {
        this.image.setImageDrawable(null);
        return;
      }
      // The stream is opened and decoded synchronously inside the bind pass and closed by
      // try-with-resources. decodeStream returns null for data it cannot decode, which also clears
      // the image.
      try (InputStream in = this.image.getContext().getAssets().open(style)) {
        this.image.setImageBitmap(BitmapFactory.decodeStream(in));
      } catch (IOException e) {
        // An asset that cannot be opened clears any previous picture instead of leaving it on
        // screen.
        this.image.setImageDrawable(null);
      }
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
