/*
 * Binds the close and save buttons of the thin_fragment layout to one click listener. The
 * constructor maps seven view slots and calls invalidateAll. invalidateAll and setClickListener
 * each set a bit in mDirtyFlags under the binding's lock and request a rebind. executeBindings
 * then takes and clears those bits and attaches a reused OnClickListenerImpl, or null, to both
 * buttons.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrinex.picture.SmallFaceView;
import com.selvarex.ps.R;

public class ThinFragmentBindingImpl extends ThinFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Image, progress bar, action layout and thinHit take slots 3 to 6; the root, close and save
     * use 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.progressbar, 4);
        sViewsWithIds.put(R.id.action_layout, 5);
        sViewsWithIds.put(R.id.thin_hit, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bit 0 marks a listener change and bit 1 a full invalidation; the starting -1 is narrowed to
     * 2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ThinFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots match the highest mapped index, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ThinFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only close, save and the root are reset below; the other views have slots here and carry
        // no binding expressions.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (ImageView) bindings[1], (SmallFaceView) bindings[3], (ContentLoadingProgressBar) bindings[4], (ImageView) bindings[2], (TextView) bindings[6]);
        this.close.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // Guarantees a first pass even if no listener is ever set, so both buttons start with a
        // null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 & 3 is nonzero, so the next pass rewires both buttons.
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
        // Id 2 routes to setClickListener; any other id returns false and changes nothing.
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
            // 1 & 3 is nonzero, so this change alone is enough to trigger rewiring.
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
            dirtyFlags = mDirtyFlags;
            // Clearing while holding the lock keeps a change made during this pass for the next
            // one.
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
                    // Created only once a non-null listener arrives and kept for later passes.
                    clickListenerImpl = new OnClickListenerImpl();
                    this.clickListenerImpl = clickListenerImpl;
                }
                clickListenerImpl1 = clickListenerImpl.setValue(ClickListener);
            }
        }
        // With a null listener clickListenerImpl1 stays null, which removes the listeners from
        // close and save.
        if (dirtyFlagsAndValue != 0) {
            this.close.setOnClickListener(clickListenerImpl1);
            this.save.setOnClickListener(clickListenerImpl1);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so the views never hold a wrapper with nothing to
            // forward to.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on, letting the target distinguish close from save.
            this.value.onClick(arg0);
        }
    }
}
