/*
 * Binds one SpecialEffect and one SpecialAdapter.SpecialClickListener to a list item's image, name
 * and root view. Each setter stores its value, sets the single dirty bit, notifies property
 * observers and requests a rebind. executeBindings then pushes the bitmap, the name and a click
 * handler to the views in one pass. The root is kept as mboundView0 because it carries the click
 * handler, while image and name come from the id table.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.BR;
import com.selvarex.ps.R;
import com.selvarex.ps.ui.special.SpecialAdapter;
import com.selvarex.ps.ui.special.SpecialEffect;

/** Shows the effect's thumbnail and name; a click on the item picks the effect. */
public class ItemSpecialEffectBindingImpl extends ItemSpecialEffectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two looked-up ids to slots 1 and 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.name, 2);
    }

    @NonNull
    private final View mboundView0;

    public ItemSpecialEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSpecialEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Kept in a field because executeBindings sets its click listener on every pass.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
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
        // Routes a BR id to its typed setter. An unknown id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.special == variableId) {
            setSpecial((SpecialEffect) variable);
        } else if (BR.listener == variableId) {
            setListener((SpecialAdapter.SpecialClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSpecial(@Nullable SpecialEffect special) {
        // Both setters set the same bit 0x1, so changing either one rebinds the image, the name
        // and the click handler together.
        this.mSpecial = special;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.special);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable SpecialAdapter.SpecialClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Copied into locals after the flags are cleared. The click lambda captures these copies,
        // so a click picks the effect that was bound, not one set later without a rebind.
        final SpecialEffect special = mSpecial;
        final SpecialAdapter.SpecialClickListener listener = mListener;
        this.image.setImageBitmap(special == null ? null : special.getBitmap());
        this.name.setText(special == null ? null : special.getName());
        // Both values must be present. With special set but listener null, or the reverse, the
        // root gets a null listener and a click does nothing.
        this.mboundView0.setOnClickListener(special == null || listener == null ? null : v -> listener.onSpecialPicked(special));
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
