/*
 * Drives the adjust screen's controls from three variables. The first three items of a ValueSlider
 * list each show or hide one labelled slider row, one click listener is shared by the close,
 * recover and save buttons, and one change listener is added to all three sliders. Each setter
 * stores its value, sets its own dirty bit, notifies observers and requests a rebind.
 * executeBindings later reads and clears all bits and reapplies only the groups whose bit, or the
 * full-invalidation bit 0x8, is set. The constructor calls invalidateAll, so the first pass
 * applies everything, including the inset adapter on the control layout.
 */
package com.selvarex.ps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.selvarex.ps.R;
import com.selvarex.ps.ui.adjust.ValueSlider;

import java.util.List;

public class AdjustFragmentBindingImpl extends AdjustFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id fill slots 14 to 18 of the 19-slot array. Slots 0 to 13 come from binding
    // tags in the layout, and the constructor clears those tags.
    sViewsWithIds.put(R.id.image, 14);
    sViewsWithIds.put(R.id.progressbar, 15);
    sViewsWithIds.put(R.id.action_layout, 16);
    sViewsWithIds.put(R.id.tab_layout, 17);
    sViewsWithIds.put(R.id.view_pager, 18);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView10;
  @NonNull
  private final android.widget.TextView mboundView11;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.LinearLayout mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;
  // variables
  private boolean mOldBooleanTrue;
  // listeners
  private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

  public AdjustFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private AdjustFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Entry i of the slider list maps to a row, a label and a slider: entry 0 to slots 4, 5 and
      // 6, entry 1 to slots 7, 8 and 9, and entry 2 to slots 10, 11 and 12.
      super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.slider.Slider) bindings[6]
            , (com.google.android.material.slider.Slider) bindings[9]
            , (com.google.android.material.slider.Slider) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            );
        this.close.setTag(null);
        this.controlLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recover.setTag(null);
        this.save.setTag(null);
        this.slider0.setTag(null);
        this.slider1.setTag(null);
        this.slider2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-invalidation bit is set. Every group mask includes 0x8, so all groups are
        // applied on the next pass.
        mDirtyFlags = 0x8L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Ids 10, 2 and 9 are the same ids the setters pass to notifyPropertyChanged. An unknown id
      // returns false and changes nothing.
      if (10 == variableId) {
            setSliderVisList((List<com.selvarex.ps.ui.adjust.ValueSlider>) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setSliderListener((com.google.android.material.slider.Slider.OnChangeListener) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

    public void setSliderVisList(@Nullable List<ValueSlider> SliderVisList) {
        this.mSliderVisList = SliderVisList;
        synchronized(this) {
            // Marks only the slider-list group dirty, so the button and slider listeners are not
            // reapplied on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setSliderListener(@Nullable Slider.OnChangeListener SliderListener) {
        this.mSliderListener = SliderListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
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
            // Reading and clearing under the lock means a setter running during the pass sets a
            // new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so the whole pass works from one consistent set
        // of values.
        java.util.List<ValueSlider> sliderVisList = mSliderVisList;
        android.view.View.OnClickListener clickListener = mClickListener;
        Slider.OnChangeListener sliderListener = mSliderListener;
        // split bindings into flags for configuration/`var` changes
        long var_0 = dirtyFlags & 0x9L;
        boolean cond_0 = (var_0) != (0);
        long var_1 = dirtyFlags & 0xaL;
        boolean cond_1 = (var_1) != (0);
        long var_2 = dirtyFlags & 0xcL;
        boolean cond_2 = (var_2) != (0);
        // split functions providing condition & expression arguments
        boolean managedReference$condition2 = false;
        com.selvarex.ps.ui.adjust.ValueSlider sliderVisList0 = null;
        java.lang.String stringValueSliderVisList1Name = null;
        boolean managedReference$condition0 = false;
        java.lang.String stringValueSliderVisList0Name = null;
        boolean managedReference$condition1 = false;
        com.selvarex.ps.ui.adjust.ValueSlider sliderVisList1 = null;
        com.selvarex.ps.ui.adjust.ValueSlider sliderVisList2 = null;
        java.lang.String stringValueSliderVisList2Name = null;
        if (cond_0) {
          if (cond_0) {
              if (sliderVisList != null) {
                // getFromList yields null for an index past the end, so a two-entry list leaves
                // sliderVisList2 null. A null list leaves all three null.
                sliderVisList1 = getFromList(sliderVisList, 1);
                sliderVisList2 = getFromList(sliderVisList, 2);
                sliderVisList0 = getFromList(sliderVisList, 0);
              }
              // A row's visibility flag is true exactly when its entry exists. Its label is the
              // entry's getName result, or null when the entry is missing.
              if (sliderVisList0 != null) {
                managedReference$condition0 = true;
              }
              if (sliderVisList1 != null) {
                managedReference$condition1 = true;
              }
              if (sliderVisList2 != null) {
                managedReference$condition2 = true;
              }
              if (sliderVisList1 != null) {
                stringValueSliderVisList1Name = sliderVisList1.getName();
              }
              if (sliderVisList2 != null) {
                stringValueSliderVisList2Name = sliderVisList2.getName();
              }
              if (sliderVisList0 != null) {
                stringValueSliderVisList0Name = sliderVisList0.getName();
              }
          }
      }
        OnClickListenerImpl clickListenerOnClickAndroidViewViewOnClickListener = null;
        if (cond_1) {
          if (cond_1) {
              if (clickListener != null) {
                // the wrapper is created once and then only repointed at the current listener
                if (mClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                clickListenerOnClickAndroidViewViewOnClickListener = mClickListenerOnClickAndroidViewViewOnClickListener.setValue(clickListener);
              }
          }
      }
        // expand bindings
        if (cond_1) {
            // The same wrapper, or null when no listener is set, goes to all three buttons.
            this.close.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.recover.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.save.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidation. mOldBooleanTrue is false the first time, because
            // it is set to true only at the end of this method.
            com.selvarex.ps.util.BindingAdaptersKt.applySystemWindowInsetsPadding(this.controlLayout, false, false, false, this.mOldBooleanTrue, false, false, false, true);
        }
        if (cond_0) {
            // For a two-entry list, isShow gets false for the third row, its label is set to null
            // and slider2 receives null. Rows 0 and 1 get true, their names and their entries.
            com.selvarex.ps.util.BindingAdaptersKt.isShow(this.mboundView10, managedReference$condition2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stringValueSliderVisList2Name);
            com.selvarex.ps.util.BindingAdaptersKt.isShow(this.mboundView4, managedReference$condition0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueSliderVisList0Name);
            com.selvarex.ps.util.BindingAdaptersKt.isShow(this.mboundView7, managedReference$condition1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringValueSliderVisList1Name);
            com.selvarex.ps.util.BindingAdaptersKt.booleanVisibility(this.slider0, sliderVisList0);
            com.selvarex.ps.util.BindingAdaptersKt.booleanVisibility(this.slider1, sliderVisList1);
            com.selvarex.ps.util.BindingAdaptersKt.booleanVisibility(this.slider2, sliderVisList2);
        }
        if (cond_2) {
            // Runs on each listener change or full invalidation and passes the same listener to
            // all three sliders.
            com.selvarex.ps.util.BindingAdaptersKt.addChangeListener(this.slider0, sliderListener);
            com.selvarex.ps.util.BindingAdaptersKt.addChangeListener(this.slider1, sliderListener);
            com.selvarex.ps.util.BindingAdaptersKt.addChangeListener(this.slider2, sliderListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set after the inset adapter, so that adapter sees false as the old value only on the
            // first full pass.
            this.mOldBooleanTrue = true;
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so the views receive no listener rather than a wrapper
         * with nothing to call.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the listener from the latest setValue. The wrapper is installed on views
            // only after a non-null value was set.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sliderVisList
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): sliderListener
        flag 3 (0x8L): null
    flag mapping end*/
}
