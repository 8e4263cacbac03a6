package com.selvarex.ps.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Maps the layouts of the fragment screens' host (activity, home, picker, edit hub, preview, mine,
 * user screens, policy) to their bindings until com.selvarex.ps.DataBinderMapperImpl, which maps
 * all 47 layouts including the editors', is in the build (issues 8 and 9); then this class goes.
 */
public class HostBinderMapper extends DataBinderMapper {
  private static final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDERS = new HashMap<>();
  private static final Map<Integer, String> TAGS = new HashMap<>();

  private static void put(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> binder) {
    BINDERS.put(layoutId, binder);
    TAGS.put(layoutId, "layout/" + name + "_0");
  }

  static {
    put(R.layout.activity_main, "activity_main", ActivityMainBindingImpl::new);
    put(R.layout.fragment_home, "fragment_home", FragmentHomeBindingImpl::new);
    put(R.layout.item_home_banner, "item_home_banner", ItemHomeBannerBindingImpl::new);
    put(R.layout.fragment_mine, "fragment_mine", FragmentMineBindingImpl::new);
    put(R.layout.fragment_about, "fragment_about", FragmentAboutBindingImpl::new);
    put(R.layout.fragment_feedback, "fragment_feedback", FragmentFeedbackBindingImpl::new);
    put(R.layout.fragment_privacy, "fragment_privacy", FragmentPrivacyBindingImpl::new);
    put(R.layout.dialog_fragment_policy, "dialog_fragment_policy", DialogFragmentPolicyBindingImpl::new);
    put(R.layout.picker_fragment, "picker_fragment", PickerFragmentBindingImpl::new);
    put(R.layout.item_picker_picture, "item_picker_picture", ItemPickerPictureBindingImpl::new);
    put(R.layout.edit_fragment, "edit_fragment", EditFragmentBindingImpl::new);
    put(R.layout.item_edit_features, "item_edit_features", ItemEditFeaturesBindingImpl::new);
    put(R.layout.preview_fragment, "preview_fragment", PreviewFragmentBindingImpl::new);
    put(R.layout.login_fragment, "login_fragment", LoginFragmentBindingImpl::new);
    put(R.layout.forget_fragment, "forget_fragment", ForgetFragmentBindingImpl::new);
    put(R.layout.register_fragment, "register_fragment", RegisterFragmentBindingImpl::new);
    put(R.layout.pay_fragment, "pay_fragment", PayFragmentBindingImpl::new);
    put(R.layout.item_product, "item_product", ItemProductBindingImpl::new);
    put(R.layout.thin_fragment, "thin_fragment", ThinFragmentBindingImpl::new);
    put(R.layout.pixel_fragment, "pixel_fragment", PixelFragmentBindingImpl::new);
    put(R.layout.item_pixel_shape, "item_pixel_shape", ItemPixelShapeBindingImpl::new);
    put(R.layout.layer_fragment, "layer_fragment", LayerFragmentBindingImpl::new);
    put(R.layout.layer_brush_control_layout, "layer_brush_control_layout", LayerBrushControlLayoutBindingImpl::new);
    put(R.layout.layer_text_control_layout, "layer_text_control_layout", LayerTextControlLayoutBindingImpl::new);
    put(R.layout.layer_sticker_contrcol_layout, "layer_sticker_contrcol_layout", LayerStickerContrcolLayoutBindingImpl::new);
    put(R.layout.item_layer_sticker, "item_layer_sticker", ItemLayerStickerBindingImpl::new);
    put(R.layout.item_layer_color_pick, "item_layer_color_pick", ItemLayerColorPickBindingImpl::new);
    put(R.layout.special_fragment, "special_fragment", SpecialFragmentBindingImpl::new);
    put(R.layout.item_special_effect, "item_special_effect", ItemSpecialEffectBindingImpl::new);
    put(R.layout.filter_fragment, "filter_fragment", FilterFragmentBindingImpl::new);
    put(R.layout.item_filter_effect, "item_filter_effect", ItemFilterEffectBindingImpl::new);
    // issue 9: the editors of part 2
    put(R.layout.crop_fragment, "crop_fragment", CropFragmentBindingImpl::new);
    put(R.layout.item_crop_ratio, "item_crop_ratio", ItemCropRatioBindingImpl::new);
    put(R.layout.cut_out_fragment, "cut_out_fragment", CutOutFragmentBindingImpl::new);
    put(R.layout.splicing_fragment, "splicing_fragment", SplicingFragmentBindingImpl::new);
    put(R.layout.splicing_layout_fragment, "splicing_layout_fragment", SplicingLayoutFragmentBindingImpl::new);
    // issue 8: the adjust editor
    put(R.layout.adjust_fragment, "adjust_fragment", AdjustFragmentBindingImpl::new);
    put(R.layout.item_adjust_value, "item_adjust_value", ItemAdjustValueBindingImpl::new);
    put(R.layout.fragment_adjust_value, "fragment_adjust_value", FragmentAdjustValueBindingImpl::new);
    put(R.layout.fragment_adjust_blur, "fragment_adjust_blur", FragmentAdjustBlurBindingImpl::new);
    put(R.layout.fragment_adjust_color, "fragment_adjust_color", FragmentAdjustColorBindingImpl::new);
    // issue 9: segmentation, cartoon, style
    put(R.layout.segmentation_fragment, "segmentation_fragment", SegmentationFragmentBindingImpl::new);
    put(R.layout.item_segmentation_background, "item_segmentation_background", ItemSegmentationBackgroundBindingImpl::new);
    put(R.layout.cartoon_fragment, "cartoon_fragment", CartoonFragmentBindingImpl::new);
    put(R.layout.style_fragment, "style_fragment", StyleFragmentBindingImpl::new);
    put(R.layout.item_style, "item_style", ItemStyleBindingImpl::new);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    BiFunction<DataBindingComponent, View, ViewDataBinding> binder = BINDERS.get(layoutId);
    if (binder == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!TAGS.get(layoutId).equals(tag)) {
      throw new IllegalArgumentException("The tag for " + TAGS.get(layoutId) + " is invalid. Received: " + tag);
    }
    return binder.apply(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    for (Map.Entry<Integer, String> entry : TAGS.entrySet()) {
      if (entry.getValue().equals(tag)) {
        return entry.getKey();
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
