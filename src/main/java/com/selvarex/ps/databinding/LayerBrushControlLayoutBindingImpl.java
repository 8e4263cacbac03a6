/*
 * Fills the brush control binding by mapping the layout's root and three looked-up views into
 * slots. Its bind cycle only clears the dirty flags, because the layout declares no variables or
 * expressions. hasPendingBindings stays true from construction until the first executeBindings.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

public class LayerBrushControlLayoutBindingImpl extends LayerBrushControlLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * size_slider, alpha_slider and color_recycler_view go to slots 1 to 3; slot 0 is the root, so
     * mapBindings needs four slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.size_slider, 1);
        sViewsWithIds.put(R.id.alpha_slider, 2);
        sViewsWithIds.put(R.id.color_recycler_view, 3);
    }

    public LayerBrushControlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayerBrushControlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange simply returns false. The root in slot 0 is cast to
        // LinearLayout, so a layout with a different root type fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.slider.Slider) bindings[1]
            , (com.google.android.material.slider.Slider) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so that bind on the same view returns this instance.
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returning false tells callers that no variable id is handled here.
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
        // Clearing the flags is the whole pass; hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // nothing to bind
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
