/*
 * Fills the layer fragment binding from the root and seven looked-up views, and binds its one
 * variable, a View.OnClickListener. setVariable or setClickListener stores the listener, sets the
 * dirty bit, notifies observers and requests a rebind. executeBindings then sets that same
 * listener on the close and save buttons. No fields are observed, so only an explicit set triggers
 * a rebind.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

public class LayerFragmentBindingImpl extends LayerFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 7 in the order of the base constructor's parameters; slot 0 is the
     * root, so eight slots are needed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_layout, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.save, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.photo_edit_view, 5);
        sViewsWithIds.put(R.id.control_layout, 6);
        sViewsWithIds.put(R.id.progressbar, 7);
    }

    public LayerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field type, so a view of another type in the layout fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
        // Any id other than BR.clickListener is refused with false; a value that is not a
        // View.OnClickListener throws at the cast.
        if (com.selvarex.ps.BR.clickListener != variableId) return false;
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.selvarex.ps.BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before mClickListener is read, so a setClickListener made during
        // this pass marks the binding dirty again and is applied on the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Both buttons share one listener, so a handler that treats them differently must check
        // the View it receives. A null listener removes click handling from both.
        this.close.setOnClickListener(mClickListener);
        this.save.setOnClickListener(mClickListener);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
