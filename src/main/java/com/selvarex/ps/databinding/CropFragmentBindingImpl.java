/*
 * Connects the crop_fragment views to their binding. It finds every view once at construction, and
 * each rebind then applies the click listener and a window-insets padding call. Setters and
 * invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only what they cover. Bit 0x1
 * tracks the click listener and bit 0x2 a full invalidation, so a listener change re-wires four
 * views while the padding call runs only on full passes.
 */
package com.selvarex.ps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvarex.ps.R;

public class CropFragmentBindingImpl extends CropFragmentBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 5 are the tagged views and
        // slots 6 to 11 are found by these ids, which gives the 12 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.crop_view, 6);
        sViewsWithIds.put(R.id.progressbar, 7);
        sViewsWithIds.put(R.id.action_layout, 8);
        sViewsWithIds.put(R.id.control_layout, 9);
        sViewsWithIds.put(R.id.rotate, 10);
        sViewsWithIds.put(R.id.horizontal_progress, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private com.selvarex.ps.databinding.CropFragmentBindingImpl.OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Value passed as the fourth argument of the padding call: false on the first full pass and
     * true on later ones.
     */
    private boolean mOldBooleanTrue;

    public CropFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and returns the views in 12 slots, which the
        // private constructor casts to their field types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CropFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.velrinex.picture.crop.UCropView) bindings[6]
            , (com.velrinex.picture.crop.widget.HorizontalProgressWheelView) bindings[11]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the tagged views. The root then gets its
        // own tag from setRootTag, so the binding can be found from the root view.
        this.cancelDress.setTag(null);
        this.close.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratioRecyclerView.setTag(null);
        this.rotate90Angle.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x2, so the first executeBindings applies
        // every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1. Nothing is lost, because
                // 0x2 alone already passes the 0x3 listener check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due, including the all-ones value held before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, telling callers this layout has no such variable. A value
        // that is not an OnClickListener throws ClassCastException at the cast.
        boolean variableSet = true;
        // 2 is the id of the clickListener variable
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets the listener bit under the same lock executeBindings uses, so a change made
            // during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers using the clickListener id before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are tracked: the constructor passes a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so bits set after this point
            // wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.selvarex.ps.databinding.CropFragmentBindingImpl.OnClickListenerImpl clickListenerOnClickAndroidViewViewOnClickListener = null;

        // Example: a setClickListener call after a completed pass leaves dirty at 0x1. Since 0x1 &
        // 0x3 is nonzero, the wrapper is updated. The padding block below, masked with 0x2, is
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                // read clickListener::onClick
                if (mClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    // A single wrapper is created lazily and reused, with only its target swapped.
                    // When clickListener is null, the local stays null and the views below get
                    // null.
                    mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mClickListenerOnClickAndroidViewViewOnClickListener.setValue(clickListener);
                } else {
                    mClickListenerOnClickAndroidViewViewOnClickListener.setValue(clickListener);
                }
                clickListenerOnClickAndroidViewViewOnClickListener = mClickListenerOnClickAndroidViewViewOnClickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four clickable views get the same wrapper, or null.
            this.cancelDress.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.close.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.rotate90Angle.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.save.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when 0x2 is set, that is on the first pass and after invalidateAll, never
            // for a listener change alone.
            com.selvarex.ps.util.BindingAdaptersKt.applySystemWindowInsetsPadding(this.ratioRecyclerView, false, false, false, mOldBooleanTrue, false, false, false, true);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Set after the call, so the first call sees false and later calls see true.
            mOldBooleanTrue = ((true));
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null target and the wrapper otherwise. Callers here ignore the result
         * and only pass non-null listeners.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the current target. Views only receive the wrapper after a non-null
            // target has been set.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
