/*
 * Binds one adjust-value item. The filter's effect bitmap and name go to the ImageView and
 * TextView, and a click on the root layout reports the current filter to the picked listener.
 * setAdjustFilter raises bit 0x1, setPickedListener raises bit 0x2, and invalidateAll sets bit
 * 0x4. executeBindings takes and clears these bits under the object lock. The root's click
 * listener is one callback object, created in the constructor with source id 1, that calls back
 * into _internalCallbackOnClick. That method reads both variables at click time, so a new listener
 * takes effect without rebinding any view.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAdjustValueBindingImpl extends ItemAdjustValueBinding implements com.selvarex.ps.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id lookups, the 3 slots hold the root (0), the image (1) and the name (2), as
        // the constructor reads them.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public ItemAdjustValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAdjustValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.selvarex.ps.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x4, which matches both the 0x5 and the 0x4 masks, so
            // the first pass sets the bitmap, the text and the click listener.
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
        // Id 1 is the filter and id 4 the listener. Any other id returns false, and a value of the
        // wrong type throws ClassCastException on the cast.
        if (1 == variableId) {
            setAdjustFilter((com.selvarex.ps.ui.adjust.AdjustFilter) variable);
        }
        else if (4 == variableId) {
            setPickedListener((com.selvarex.ps.ui.adjust.AdjustValueAdapter.ValueFilterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdjustFilter(@Nullable com.selvarex.ps.ui.adjust.AdjustFilter AdjustFilter) {
        this.mAdjustFilter = AdjustFilter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPickedListener(@Nullable com.selvarex.ps.ui.adjust.AdjustValueAdapter.ValueFilterListener PickedListener) {
        this.mPickedListener = PickedListener;
        synchronized(this) {
            // Bit 0x2 is outside both masks in executeBindings, so a listener change alone updates
            // no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // Both fields are read once here, and every later step of this pass uses these locals.
        com.selvarex.ps.ui.adjust.AdjustFilter adjustFilter = mAdjustFilter;
        com.selvarex.ps.ui.adjust.AdjustValueAdapter.ValueFilterListener pickedListener = mPickedListener;
        java.lang.String nameAdjustFilterName = null;
        android.graphics.Bitmap adjustFilterEffectBitmap = null;

        // Mask 0x5 means the filter changed or a full invalidate. Example: setAdjustFilter alone
        // gives flags 0x1, and 0x1 & 0x5 is nonzero, so the views update. But 0x1 & 0x4 is zero,
        // so the click listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null filter leaves both locals null, and null is then passed to both adapters.
                if (adjustFilter != null) {
                    // read adjustFilter.name
                    nameAdjustFilterName = adjustFilter.getName();
                    // read adjustFilter.effectBitmap
                    adjustFilterEffectBitmap = adjustFilter.getEffectBitmap();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.selvarex.ps.util.BindingAdaptersKt.setBitmap(this.image, adjustFilterEffectBitmap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameAdjustFilterName);
        }
        // Only a full invalidate attaches the listener, since mCallback2 never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adjustFilter
        com.selvarex.ps.ui.adjust.AdjustFilter adjustFilter = mAdjustFilter;
        // pickedListener != null
        boolean pickedListenerJavaLangObjectNull = false;
        // pickedListener
        com.selvarex.ps.ui.adjust.AdjustValueAdapter.ValueFilterListener pickedListener = mPickedListener;



        // Reads the fields at click time. A null listener makes the click do nothing, and a null
        // filter is passed on unchanged. sourceId is not checked, since this binding creates only
        // one callback.
        pickedListenerJavaLangObjectNull = (pickedListener) != (null);
        if (pickedListenerJavaLangObjectNull) {















            // Reports the filter this item shows at the moment of the click, which may be newer
            // than what is currently drawn if a rebind is still pending.
            pickedListener.onValueFilterPicked(adjustFilter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adjustFilter
        flag 1 (0x2L): pickedListener
        flag 2 (0x4L): null
    flag mapping end*/
}
