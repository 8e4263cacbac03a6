/*
 * Concrete pixel binding: it resolves the layout's views into numbered slots, keeps a bit set of
 * which variables changed, and on each rebind pushes only the affected values into the views.
 * Setters store a value, set its dirty bit and request a rebind. executeBindings later takes and
 * clears the bits under the object lock, then tests masks to choose which views to update.
 * PixelShapeInfo fills the four sliders, and the click listener reaches three image views through
 * a reusable forwarding wrapper. The slider listener and window-inset padding go through the app's
 * binding adapters. A full invalidation sets a separate bit that every mask includes, so all
 * bindings run.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

public class PixelFragmentBindingImpl extends PixelFragmentBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 17 of the bindings array; slots 0 to 8 hold the root and the
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.progressbar, 10);
        sViewsWithIds.put(R.id.action_layout, 11);
        sViewsWithIds.put(R.id.slider_group, 12);
        sViewsWithIds.put(R.id.resolution_hit, 13);
        sViewsWithIds.put(R.id.offset_hit, 14);
        sViewsWithIds.put(R.id.size_hit, 15);
        sViewsWithIds.put(R.id.alpha_hit, 16);
        sViewsWithIds.put(R.id.shape_recycler_view, 17);
    }
    /**
     * Root ConstraintLayout taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click wrapper reused across rebinds; it is created the first time a non-null click listener
     * is bound.
     */
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    // OldBooleanTrue is for getting old version.
    private boolean mOldBooleanTrue;
    // State for onChange tracking.
    private long mDirtyFlags = -1L;

    public PixelFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indexes 0 to 17, the highest index used by the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot for its parameter; for example, actionLayout is slot 11 from the id
     * table and addShape is slot 8.
     */
    private PixelFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.slider.Slider) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.slider.Slider) bindings[5]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.slider.Slider) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.slider.Slider) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            );
        // Clears the tags on the slot 0 to 8 views, then links the root to this binding.
        // invalidateAll schedules the first full pass, so the views start from the initial null
        // variables.
        this.addShape.setTag(null);
        this.alphaSlier.setTag(null);
        this.close.setTag(null);
        this.controlLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offsetSlier.setTag(null);
        this.resolutionSlier.setTag(null);
        this.save.setTag(null);
        this.sizeSlier.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3. Because every mask in executeBindings includes 0x8, this one
                // bit still refreshes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one written by a setter after the last pass, means a rebind
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those the setters pass to notifyPropertyChanged: 6 pixelInfo, 8
        // sliderChangeListener, 2 clickListener. Any other id returns false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (6 == variableId) {
            setPixelInfo((com.selvarex.ps.ui.pixel.PixelShapeInfo) variable);
        }
        else if (8 == variableId) {
            setSliderChangeListener((com.google.android.material.slider.Slider.OnChangeListener) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPixelInfo(@Nullable com.selvarex.ps.ui.pixel.PixelShapeInfo PixelInfo) {
        // The flag update is synchronized because executeBindings reads and clears mDirtyFlags
        // under the same lock.
        this.mPixelInfo = PixelInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are told first, then a pass is scheduled; several
        // setters before that pass merge their bits into one rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setSliderChangeListener(@Nullable com.google.android.material.slider.Slider.OnChangeListener SliderChangeListener) {
        this.mSliderChangeListener = SliderChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never marks
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the lock. A setter that runs during the pass sets
        // a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay 0.0f when pixelInfo is null, so all four sliders are then set to 0.
        float pixelInfoAlpha = 0.0f;
        float pixelInfoOffset = 0.0f;
        float pixelInfoResolution = 0.0f;
        float pixelInfoSize = 0.0f;
        com.selvarex.ps.ui.pixel.PixelShapeInfo pixelInfo = mPixelInfo;
        com.google.android.material.slider.Slider.OnChangeListener sliderChangeListener = mSliderChangeListener;
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;

        // 0x9 is the pixelInfo bit or full invalidation. After setClickListener alone the flags
        // are 0x4, and 0x4 & 0x9 is 0, so the sliders keep their values.
        if ((dirtyFlags & 0x9L) != 0) {
                if (pixelInfo != null) {
                    // read pixelInfo.alpha
                    pixelInfoAlpha = pixelInfo.getAlpha();
                    // read pixelInfo.offset
                    pixelInfoOffset = pixelInfo.getOffset();
                    // read pixelInfo.resolution
                    pixelInfoResolution = pixelInfo.getResolution();
                    // read pixelInfo.size
                    pixelInfoSize = pixelInfo.getSize();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null click listener leaves the local null, so the three views below get null
                // and stop using the old listener.
                if (clickListener != null) {
                        // Reuses the one wrapper: setValue stores the new delegate and returns the
                        // wrapper itself.
                        clickListenerOnClickAndroidViewViewOnClickListener = (((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnClickAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.addShape.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.close.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.save.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
        // Writes the values read above, or the 0.0f defaults when pixelInfo is null.
        if ((dirtyFlags & 0x9L) != 0) {
            this.alphaSlier.setValue(pixelInfoAlpha);
            this.offsetSlier.setValue(pixelInfoOffset);
            this.resolutionSlier.setValue(pixelInfoResolution);
            this.sizeSlier.setValue(pixelInfoSize);
        }
        // 0xa is the sliderChangeListener bit or full invalidation; the listener is passed on even
        // when it is null.
        if ((dirtyFlags & 0xaL) != 0) {
            com.selvarex.ps.util.BindingAdaptersKt.addChangeListener(this.alphaSlier, sliderChangeListener);
            com.selvarex.ps.util.BindingAdaptersKt.addChangeListener(this.offsetSlier, sliderChangeListener);
            com.selvarex.ps.util.BindingAdaptersKt.addChangeListener(this.resolutionSlier, sliderChangeListener);
            com.selvarex.ps.util.BindingAdaptersKt.addChangeListener(this.sizeSlier, sliderChangeListener);
        }
        // Runs only on full invalidation. The first pass, started from the constructor, passes
        // mOldBooleanTrue as false and later full passes pass true, so this call must come before
        // the flag is set below.
        if ((dirtyFlags & 0x8L) != 0) {
            com.selvarex.ps.util.BindingAdaptersKt.applySystemWindowInsetsPadding(this.controlLayout, false, false, false, mOldBooleanTrue, false, false, false, true);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            mOldBooleanTrue = true;
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of forwarded clicks, replaced on each rebind that touches the click listener.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so the caller installs no listener at all rather than a
         * wrapper around null.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to whichever listener setValue stored last.
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): pixelInfo
        flag 1 (0x2L): sliderChangeListener
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
