/*
 * Fills the segmentation binding and keeps the click listener attached to close and save.
 * mapBindings collects an eight-slot array: the root in slot 0, close and save in slots 1 and 2,
 * and the ids of the table in slots 3 to 7. invalidateAll sets bit 0x2 and setClickListener sets
 * bit 0x1. executeBindings reads and clears both bits and, when either is set, hands
 * mClickListener straight to both image views with no wrapper.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.BR;
import com.selvarex.ps.R;

public class SegmentationFragmentBindingImpl extends SegmentationFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // close and save (slots 1 and 2) are found by their binding tags.
    sViewsWithIds.put(R.id.action_layout, 3);
    // Every slot index must stay below the count 8 passed to mapBindings.
    sViewsWithIds.put(R.id.image, 4);
    sViewsWithIds.put(R.id.control_layout, 5);
    sViewsWithIds.put(R.id.background_recycler, 6);
    sViewsWithIds.put(R.id.progressbar, 7);
  }

  public SegmentationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SegmentationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass order, so actionLayout comes first even though it lives in
    // slot 3.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
        );
    ((View) bindings[0]).setTag(null);
    // Clearing the tags on close and save removes the markers that were used to find them.
    this.close.setTag(null);
    this.save.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit, kept apart from the listener bit 0x1.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returning inside the lock reads the flags atomically with respect to their writers.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
      // The cast fails for a value that is not a View.OnClickListener; null passes.
      return true;
    }
    return false;
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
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
    // Example: a listener set before the first pass gives flags 0x3, and 0x3 & 0x3 is non-zero, so
    // both views receive it. A later set gives 0x1, which also falls inside the mask.
    if ((dirtyFlags & 0x3L) != 0) {
      // Passing null removes any click listener the view had.
      this.close.setOnClickListener(mClickListener);
      this.save.setOnClickListener(mClickListener);
    }
  }

  /**
   * Every bit is set when the field is initialised; the constructor's invalidateAll then narrows
   * it to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
