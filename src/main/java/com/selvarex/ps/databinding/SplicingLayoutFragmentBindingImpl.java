/*
 * Binds the splicing layout screen, whose only binding work is applying system-window-inset
 * padding to the toolbar. It declares no variables; one dirty bit set by invalidateAll drives
 * executeBindings. A boolean remembers whether the inset call has already run, and later passes
 * hand that earlier state back to the call.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvarex.ps.R;
import com.selvarex.ps.util.BindingAdaptersKt;

public class SplicingLayoutFragmentBindingImpl extends SplicingLayoutFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the recycler is looked up by id and lands in slot 2; the root and toolbar take
        // slots 0 and 1.
        sViewsWithIds.put(R.id.layout_recycler, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    /**
     * False until the first executeBindings finishes, then true for every later pass.
     */
    private boolean oldBooleanTrue;

    public SplicingLayoutFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SplicingLayoutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (Toolbar) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; executeBindings tests it with & 1.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id although no variable exists, so setting any variable is
        // reported as handled without effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long dirtyFlagsAndValue = dirtyFlags & 1;
        if (dirtyFlagsAndValue != 0) {
            // The third argument is the earlier state and the seventh a constant true, with the
            // rest false; on the first pass the third is false, on later passes true.
            BindingAdaptersKt.applySystemWindowInsetsPadding(this.toolbar, false, this.oldBooleanTrue, false, false, false, true, false, false);
        }
        if (dirtyFlagsAndValue != 0) {
            // Updated after the call so the call above sees the state from before this pass.
            this.oldBooleanTrue = true;
        }
    }
}
