/*
 * Builds the binding for the filter screen layout. Its constructor maps nine slots from the root's
 * tree and casts slots 1 to 8 to the superclass's view fields in order. The layout has no
 * variables, so a binding pass only clears the dirty flag. invalidateAll sets the flag and asks
 * for a pass, executeBindings clears it, and hasPendingBindings reads it. All three use the lock
 * on this.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

public class FilterFragmentBindingImpl extends FilterFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every view here is found by id. The slot numbers 1 to 8 must match the indexes cast in
        // the private constructor below.
        sViewsWithIds.put(R.id.action_layout, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.save, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.slider_layout, 6);
        sViewsWithIds.put(R.id.slider, 7);
        sViewsWithIds.put(R.id.progressbar, 8);
    }

    public FilterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FilterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.google.android.material.slider.Slider) bindings[7]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[8]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // After the root's own tag is cleared above, setRootTag records this binding on root so a
        // later bind of the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because there is nothing to bind. Any nonzero value counts as
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read inside the lock, so the result agrees with a concurrent
            // invalidateAll or executeBindings.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, telling the caller that no such variable exists in this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
        // nothing to bind
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
