/*
 * Binds an ObservableInt colour to the text colour of the layout's edit field. The setter
 * registers the ObservableInt in observed field slot 0 and sets the dirty bit. A later set on that
 * ObservableInt calls onFieldChange, which sets the same bit. Either path ends in executeBindings
 * applying the current value.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

public class LayerTextControlLayoutBindingImpl extends LayerTextControlLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.input_layout, 1);
        sViewsWithIds.put(R.id.text_input_edit, 2);
        sViewsWithIds.put(R.id.text_color_recycler, 3);
    }

    public LayerTextControlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayerTextControlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field slot 0, the index that
        // updateRegistration uses in the setter.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.textColorInt is accepted; a value of another type throws at the cast.
        if (com.selvarex.ps.BR.textColorInt != variableId) return false;
        setTextColorInt((androidx.databinding.ObservableInt) variable);
        return true;
    }

    @Override
    public void setTextColorInt(@Nullable androidx.databinding.ObservableInt textColorInt) {
        // Observed, so a colour set later on the ObservableInt rebinds too.
        updateRegistration(0, textColorInt);
        // updateRegistration above replaces any earlier registration in slot 0, and null removes
        // it, so only the ObservableInt stored here triggers rebinds.
        this.mTextColorInt = textColorInt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.selvarex.ps.BR.textColorInt);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change on the registered ObservableInt arrives here. Setting the bit and returning
        // true makes ViewDataBinding schedule a rebind; for example, after setTextColorInt(c), a
        // call to c.set(Color.RED) leads here and the next pass colours the text red.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // mTextColorInt is read after the flags are cleared, so a colour change during this pass
        // marks the binding dirty again; a null ObservableInt gives Color.WHITE.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The input shows the text in the picked colour.
        this.textInputEdit.setTextColor(mTextColorInt == null ? android.graphics.Color.WHITE : mTextColorInt.get());
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
