/*
 * Pushes a Picture's path and name into the item's image and name views, using a bit mask of what
 * changed since the last pass. setPicture stores the value, sets bit 0x1, notifies property id 5
 * and asks for a rebind, while invalidateAll sets bit 0x4. executeBindings snapshots and clears
 * the mask under the lock. If either bit was set, it reads path and name from the picture and
 * applies them. setPosition only stores its value.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;
import com.selvarex.ps.ui.picker.Picture;

public class ItemPickerPictureBindingImpl extends ItemPickerPictureBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // pickedCount is found by its id and goes to index 3 of the bindings array, which is why its
    // tag is not cleared below.
    sViewsWithIds.put(R.id.picked_count, 3);
  }

  public ItemPickerPictureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: indices 0 to 2 hold the tagged views and 3 holds pickedCount.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemPickerPictureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        ,(android.widget.ImageView) bindings[1]
        ,(android.widget.TextView) bindings[2]
        ,(android.widget.TextView) bindings[3]
        );
    this.constraintLayout.setTag(null);
    this.image.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings pass write the picture's fields even if setPicture is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment is enough, since 0x4 alone already passes every check against mask
        // 0x5.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // A value of the wrong type makes the cast throw ClassCastException, and unknown ids return
    // false.
    if (5 == variableId) {
      setPicture((com.selvarex.ps.ui.picker.Picture) variable);
    }
    else if (7 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPicture(@Nullable Picture Picture) {
    this.mPicture = Picture;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 5, the same id that setVariable routes here, are told before the views
    // are rebound.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable Integer Position) {
    // Sets no dirty bit and requests no rebind, so a new position alone leaves the views as they
    // are.
    this.mPosition = Position;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and cleared under one lock, so a bit that a setter sets after this
      // point survives for the next pass.
      mDirtyFlags = 0;
    }
    com.selvarex.ps.ui.picker.Picture picture = mPicture;
    java.lang.String pictureName = null;
    java.lang.String picturePath = null;

    // Mask 0x5 combines picture (0x1) and invalidateAll (0x4). For example, flags 0x4 give 0x4 &
    // 0x5 = 0x4, which is non-zero, so the picture is read.
    if ((dirtyFlags & 0x5L) != 0) {



                // With a null picture, both strings stay null and are still passed to coilSrc and
                // setText below.
                if (picture != null) {
                    // read picture.path
                    picturePath = picture.getPath();
                    // read picture.name
                    pictureName = picture.getName();
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        com.selvarex.ps.util.BindingAdaptersKt.coilSrc(this.image, picturePath);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, pictureName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
