/*
 * Wires the splicing screen's inflated views to one click-listener variable. The constructor maps
 * the layout into a 13-slot array, hands the views to the parent's fields and calls invalidateAll.
 * Calls to setClickListener or invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, then attaches one shared OnClickListenerImpl
 * to all seven button views. The dirty bits are shared between these methods and guarded by
 * synchronizing on the binding.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrinex.picture.splicing.playground.DegreeSeekBar;
import com.selvarex.ps.R;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public class SplicingFragmentBindingImpl extends SplicingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array; slots 8
     * to 12 are filled from these ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_layout, 8);
        sViewsWithIds.put(R.id.puzzle_view, 9);
        sViewsWithIds.put(R.id.progressbar, 10);
        sViewsWithIds.put(R.id.degree_seek_bar, 11);
        sViewsWithIds.put(R.id.scrollLayout, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bit 0 marks the click listener as changed and bit 1 a full invalidation; the starting -1
     * sets every bit until the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    public SplicingFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull final View root) {
        // Slot 0 holds the root ConstraintLayout, so the array size of 13 must cover the highest
        // slot index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SplicingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameter order; the local field
        // count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[8], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[1], (DegreeSeekBar) bindings[11], (ContentLoadingProgressBar) bindings[10], (SquarePuzzleView) bindings[9], (ImageView) bindings[2], (HorizontalScrollView) bindings[12]);
        // mapBindings has already used these views' tags to place them in the array, so each tag
        // is reset to null here.
        this.btnBorder.setTag(null);
        this.btnCorner.setTag(null);
        this.btnFlipHorizontal.setTag(null);
        this.btnFlipVertical.setTag(null);
        this.btnRotate.setTag(null);
        this.close.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.save.setTag(null);
        // Stores this binding on the root view so a later bind of the same root can find it.
        setRootTag(root);
        // Ensures the first executeBindings runs with bit 1 set, so the button listeners are
        // applied even if setClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 2 & 3 in executeBindings is nonzero, so a full
            // invalidation rewires every button.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable this binding handles; any other id is ignored and reported
        // with false.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Uses the same id 2 that setVariable accepts, so observers of this binding see the
        // listener change.
        notifyPropertyChanged(2);
        // The views are not touched here; the new listener reaches them only when executeBindings
        // runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change arriving during a rebind sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = mClickListener;
        OnClickListenerImpl clickListenerImpl1 = null;

        // Both bits lead to rewiring: after setClickListener alone the flags are 1, after
        // invalidateAll 2, and either & 3 is nonzero.
        long dirtyFlagsAndValue = dirtyFlags & 3;
        if (dirtyFlagsAndValue != 0) {
            // has listener
            if (ClickListener != null) {
                OnClickListenerImpl clickListenerImpl = this.clickListenerImpl;
                // One wrapper is created lazily and reused across rebinds; only its target
                // listener changes.
                if (clickListenerImpl == null) {
                    clickListenerImpl = new OnClickListenerImpl();
                    this.clickListenerImpl = clickListenerImpl;
                }
                // setValue returns null only for a null listener, which the enclosing check
                // already excludes, so here it returns the wrapper.
                clickListenerImpl1 = clickListenerImpl.setValue(ClickListener);
            }
        }
        // When mClickListener is null, clickListenerImpl1 stays null and every button's listener
        // is cleared.
        if (dirtyFlagsAndValue != 0) {
            this.btnBorder.setOnClickListener(clickListenerImpl1);
            this.btnCorner.setOnClickListener(clickListenerImpl1);
            this.btnFlipHorizontal.setOnClickListener(clickListenerImpl1);
            this.btnFlipVertical.setOnClickListener(clickListenerImpl1);
            this.btnRotate.setOnClickListener(clickListenerImpl1);
            this.close.setOnClickListener(clickListenerImpl1);
            this.save.setOnClickListener(clickListenerImpl1);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Target that clicks are forwarded to; each setValue swaps it while the wrapper stays
         * attached to the views.
         */
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the views have their listener cleared instead
            // of receiving a wrapper with nothing to forward to.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged, so the target can tell the seven buttons
            // apart.
            this.value.onClick(arg0);
        }
    }
}
