/*
 * Wires the pay screen. The id table places four views in slots 4 to 7, the back button, pay
 * button and protocol text fill slots 1 to 3 without ids in the table, and the root LinearLayout
 * sits in slot 0. setClickListener sets dirty bit 0x1 and invalidateAll sets bit 0x2, and both
 * request a rebind. executeBindings reads and clears the flags; if either bit was set, it wraps
 * the listener in a cached OnClickListenerImpl and attaches that wrapper, or null, to those three
 * views.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

public class PayFragmentBindingImpl extends PayFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are absent from this table, so mapBindings fills them from the views'
        // binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.desc_hit, 4);
        sViewsWithIds.put(R.id.original_price, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.products, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // cached wrapper around the click listener
    private OnClickListenerImpl mOnClickListener;

    public PayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: payButton comes from
        // slot 2 but is the fourth view, and protocol comes from slot 3 but is passed last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.back.setTag(null);
        this.payButton.setTag(null);
        this.protocol.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit, kept apart from the listener bit 0x1; both fall
            // inside the mask 0x3 that executeBindings tests.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller the variable is not in this layout. A
        // clickListener value that is not an OnClickListener fails the cast.
        if (com.selvarex.ps.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change at once, but the views are updated only
        // when the scheduled executeBindings runs.
        notifyPropertyChanged(com.selvarex.ps.BR.clickListener);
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
        // Stays null when no listener is set, so the calls below remove whatever listener the
        // views had.
        OnClickListenerImpl clickListenerImpl = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                // The wrapper is created once and reused; each later pass only swaps the listener
                // it forwards to.
                if (mOnClickListener == null) {
                    mOnClickListener = new OnClickListenerImpl();
                }
                // For a non-null listener, setValue returns the wrapper itself, so
                // clickListenerImpl is non-null here.
                clickListenerImpl = mOnClickListener.setValue(clickListener);
            }
        }
        // Example: a listener set before the first pass leaves flags 0x3, and one set after it
        // leaves 0x1. Either value ANDed with 0x3 is non-zero, so all three views are re-attached.
        if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(clickListenerImpl);
            this.payButton.setOnClickListener(clickListenerImpl);
            this.protocol.setOnClickListener(clickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate lets the caller clear the views' listeners
            // through the same call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards every click to the listener last passed to setValue.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
