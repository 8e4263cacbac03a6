/*
 * Connects the cut_out_fragment views to their binding. It finds all views once at construction,
 * then on each rebind applies the click listener and a window-insets padding call on the control
 * layout. setClickListener and invalidateAll set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings takes and clears the bits and updates only what they cover.
 * Bit 0x1 is the click listener and bit 0x2 a full invalidation, so a listener change re-wires
 * close, redo, save and undo, while the padding call runs only on full passes.
 */
package com.selvarex.ps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvarex.ps.R;

public class CutOutFragmentBindingImpl extends CutOutFragmentBinding  {

    /**
     * No included layouts exist, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 15 of the bindings array. Slots 0 to 5 hold the tagged
        // views, giving the 16 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_layout, 6);
        sViewsWithIds.put(R.id.gesture_frame_layout, 7);
        sViewsWithIds.put(R.id.draw_view, 8);
        sViewsWithIds.put(R.id.progressbar, 9);
        sViewsWithIds.put(R.id.slier_hit, 10);
        sViewsWithIds.put(R.id.slider, 11);
        sViewsWithIds.put(R.id.radio_group, 12);
        sViewsWithIds.put(R.id.manual_radio, 13);
        sViewsWithIds.put(R.id.auto_radio, 14);
        sViewsWithIds.put(R.id.zoom_radio, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private com.selvarex.ps.databinding.CutOutFragmentBindingImpl.OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Fourth argument of the padding call: false on the first full pass and true after it.
     */
    private boolean mOldBooleanTrue;

    public CutOutFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and returns views in 16 slots. The private
        // constructor casts them, for example slot 14 to autoRadio and slot 3 to controlLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CutOutFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.velrinex.picture.cutout.DrawView) bindings[8]
            , (com.alexvasilkov.gestures.views.GestureFrameLayout) bindings[7]
            , (android.widget.RadioButton) bindings[13]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.slider.Slider) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.RadioButton) bindings[15]
            );
        // Clears the tags mapBindings used to find the six tagged views. setRootTag then tags the
        // root, so the binding can be looked up from it.
        this.close.setTag(null);
        this.controlLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.redo.setTag(null);
        this.save.setTag(null);
        this.undo.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial dirty value with 0x2, so the first pass applies
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards a pending 0x1. That is harmless, because 0x2 alone
                // satisfies the 0x3 listener check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, including the all-ones value held before the constructor's
            // invalidateAll, mean a rebind is outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 2 return false, meaning this layout has no such variable. A non-listener
        // value fails the cast with ClassCastException.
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
            // Uses the lock that executeBindings uses, so a listener change made during a pass is
            // seen by the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers with the clickListener id, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observable fields: the local field count passed to
        // super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, and bits set afterwards wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.selvarex.ps.databinding.CutOutFragmentBindingImpl.OnClickListenerImpl clickListenerOnClickAndroidViewViewOnClickListener = null;

        // Example: the first pass has dirty 0x2, and 0x2 & 0x3 is nonzero, so the listener block
        // runs even though setClickListener was never called. It then applies null if no listener
        // was set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                // read clickListener::onClick
                if (mClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    // The wrapper is created on first use and then reused, with only its target
                    // replaced. A null clickListener leaves the local null.
                    mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mClickListenerOnClickAndroidViewViewOnClickListener.setValue(clickListener);
                } else {
                    mClickListenerOnClickAndroidViewViewOnClickListener.setValue(clickListener);
                }
                clickListenerOnClickAndroidViewViewOnClickListener = mClickListenerOnClickAndroidViewViewOnClickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The four clickable views share one wrapper, or all get null.
            this.close.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.redo.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.save.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.undo.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only with 0x2 set, on the first pass and after invalidateAll, and not on
            // listener-only changes.
            com.selvarex.ps.util.BindingAdaptersKt.applySystemWindowInsetsPadding(this.controlLayout, false, false, false, mOldBooleanTrue, false, false, false, true);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Updated after the call, so the first call receives false and every later full pass
            // receives true.
            mOldBooleanTrue = ((true));
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null when the target is null and the wrapper otherwise. The result is unused
         * here, and only non-null listeners are passed.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the target. The wrapper is handed to views only after a non-null target
            // has been set.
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
