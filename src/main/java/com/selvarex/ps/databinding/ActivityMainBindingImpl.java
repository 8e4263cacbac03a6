/*
 * Applies two window-inset adapters from BindingAdaptersKt, one to the root container and one to
 * the bottom navigation view. The constructor maps the inflated views into a four-slot array and
 * hands them to the base class. It then calls invalidateAll, which sets the single dirty bit and
 * requests a rebind. executeBindings consumes that bit and runs both adapters. The mOldBooleanTrue
 * field passes the adapters an old value of false on the first pass and true on every later full
 * invalidation.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;
import com.selvarex.ps.util.BindingAdaptersKt;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id go into slots 2 and 3. Slots 0 and 1 are filled from binding tags in the
    // layout, and the constructor clears those tags with setTag(null).
    sViewsWithIds.put(R.id.guideline, 2);
    sViewsWithIds.put(R.id.feature_edit, 3);
  }
  // variables
  private boolean mOldBooleanTrue;

  public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            );
        this.container.setTag(null);
        this.navView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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

  /**
   * Returns true for any id without storing anything, because this binding has no variables.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock. A rebind requested while the
            // adapters run therefore sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // split bindings into flags for configuration/`var` changes
        long var_0 = dirtyFlags & 0x1L;
        boolean cond_0 = (var_0) != (0);
        // expand bindings
        if (cond_0) {
            BindingAdaptersKt.bindLayoutFullscreen(this.container, this.mOldBooleanTrue, true);
            BindingAdaptersKt.applySystemWindowInsetsPadding(this.navView, this.mOldBooleanTrue, false, this.mOldBooleanTrue, this.mOldBooleanTrue, true, false, true, true);
        }
        if (cond_0) {
            // Written only after both adapter calls, so their old-value argument is false on the
            // first pass and true afterwards.
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
