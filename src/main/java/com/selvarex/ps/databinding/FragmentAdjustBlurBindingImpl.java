/*
 * Builds the binding for the layout with a RadioGroup and three RadioButtons. The constructor maps
 * five slots from a FrameLayout root, passes slots 1 to 4 to the superclass, clears the root's tag
 * and requests a first pass. With no variables, a pass only clears the dirty flag. invalidateAll
 * sets the flag and executeBindings clears it, both under the lock on this that hasPendingBindings
 * also uses.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

public class FragmentAdjustBlurBindingImpl extends FragmentAdjustBlurBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must match the indexes cast in the private constructor. Slot 0 is the
        // root.
        sViewsWithIds.put(R.id.radio_group, 1);
        sViewsWithIds.put(R.id.gaussian, 2);
        sViewsWithIds.put(R.id.bilateral, 3);
        sViewsWithIds.put(R.id.crosshatch, 4);
    }

    public FragmentAdjustBlurBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAdjustBlurBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // setRootTag records this binding on root, so a later bind of the same view can return it.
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
            // The flag is read inside the lock, so the answer agrees with a concurrent
            // invalidateAll or executeBindings.
            return mDirtyFlags != 0;
        }
    }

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
