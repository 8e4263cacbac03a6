/*
 * Binds the style screen's close and save buttons to one click listener and applies inset padding
 * to the style recycler. invalidateAll and setClickListener set different bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, rewires both
 * buttons when either bit is set, and runs the inset padding only on a full invalidation. A
 * boolean carries the inset state from one pass to the next.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvarex.ps.R;
import com.selvarex.ps.util.BindingAdaptersKt;

public class StyleFragmentBindingImpl extends StyleFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for views reached without binding expressions: image, progress bar and action layout
     * fill slots 4 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
        sViewsWithIds.put(R.id.action_layout, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bit 0 marks the listener as changed and bit 1 a full invalidation; the initial -1 is
     * replaced by 2 in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * False until the first inset pass completes, then true; it is passed to the inset call as the
     * earlier state.
     */
    private boolean oldBooleanTrue;

    public StyleFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots cover indexes 0 to 6, with the root at 0 and close, save and the recycler at
        // 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StyleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (ImageView) bindings[1], (ImageView) bindings[4], (ContentLoadingProgressBar) bindings[5], (ImageView) bindings[2], (RecyclerView) bindings[3]);
        this.close.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.save.setTag(null);
        this.styleRecycler.setTag(null);
        setRootTag(root);
        // Sets bit 1 before any variable is set, so the first pass applies both the listeners and
        // the inset padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 triggers both the listener rewiring (2 & 3) and the inset padding (2 &
            // 2) on the next pass.
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false with no effect.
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
            // Sets bit 0 only, so the next pass redoes the listeners but skips the inset padding,
            // because 1 & 2 is 0.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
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
            // Taking and clearing the bits together means a change made during binding is kept for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = mClickListener;
        OnClickListenerImpl clickListenerImpl1 = null;

        long dirtyFlagsAndValue = dirtyFlags & 3;
        if (dirtyFlagsAndValue != 0) {
            // has listener
            if (ClickListener != null) {
                OnClickListenerImpl clickListenerImpl = this.clickListenerImpl;
                if (clickListenerImpl == null) {
                    clickListenerImpl = new OnClickListenerImpl();
                    this.clickListenerImpl = clickListenerImpl;
                }
                clickListenerImpl1 = clickListenerImpl.setValue(ClickListener);
            }
        }
        // A null listener leaves clickListenerImpl1 null, which clears the close and save
        // listeners.
        if (dirtyFlagsAndValue != 0) {
            this.close.setOnClickListener(clickListenerImpl1);
            this.save.setOnClickListener(clickListenerImpl1);
        }
        // Bit 1 comes only from invalidateAll, so the padding runs once per full invalidation
        // rather than on every listener change.
        long dirtyFlagsAndValue2 = dirtyFlags & 2;
        if (dirtyFlagsAndValue2 != 0) {
            // oldBooleanTrue goes in the fifth argument and true in the ninth, with the rest
            // false; the first pass sends false in the fifth, later passes true.
            BindingAdaptersKt.applySystemWindowInsetsPadding(this.styleRecycler, false, false, false, this.oldBooleanTrue, false, false, false, true);
        }
        if (dirtyFlagsAndValue2 != 0) {
            // Updated after the call so the call sees the state from before this pass.
            this.oldBooleanTrue = true;
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Target of forwarded clicks; the wrapper stays attached to the views while setValue swaps
         * this.
         */
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null input yields null, so the views get their listener cleared rather than a
            // wrapper with an empty target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view so the listener can tell close from save.
            this.value.onClick(arg0);
        }
    }
}
