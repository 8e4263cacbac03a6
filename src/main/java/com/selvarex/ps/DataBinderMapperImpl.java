/*
 * Picks a data-binding class for each of 47 Android layout resources, keyed by the layout's
 * resource id. When a root view is inflated from a known layout, getDataBinder turns the R.layout
 * id into a small local id, checks that the view's tag names the same layout, and builds the
 * matching binding object. getLayoutId does the reverse lookup from a tag string to an R.layout
 * id, and convertBrIdToString turns a numeric binding-property id into its name. The static tables
 * fill when the class or its nested holders first load, and every lookup only reads them after
 * that. collectDependencies adds one further mapper from the base adapters library.
 */
package com.selvarex.ps;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.databinding.ActivityMainBindingImpl;
import com.selvarex.ps.databinding.AdjustFragmentBindingImpl;
import com.selvarex.ps.databinding.CartoonFragmentBindingImpl;
import com.selvarex.ps.databinding.CropFragmentBindingImpl;
import com.selvarex.ps.databinding.CutOutFragmentBindingImpl;
import com.selvarex.ps.databinding.DialogFragmentPolicyBindingImpl;
import com.selvarex.ps.databinding.EditFragmentBindingImpl;
import com.selvarex.ps.databinding.FilterFragmentBindingImpl;
import com.selvarex.ps.databinding.ForgetFragmentBindingImpl;
import com.selvarex.ps.databinding.FragmentAboutBindingImpl;
import com.selvarex.ps.databinding.FragmentAdjustBlurBindingImpl;
import com.selvarex.ps.databinding.FragmentAdjustColorBindingImpl;
import com.selvarex.ps.databinding.FragmentAdjustValueBindingImpl;
import com.selvarex.ps.databinding.FragmentFeedbackBindingImpl;
import com.selvarex.ps.databinding.FragmentHomeBindingImpl;
import com.selvarex.ps.databinding.FragmentMineBindingImpl;
import com.selvarex.ps.databinding.FragmentPrivacyBindingImpl;
import com.selvarex.ps.databinding.ItemAdjustValueBindingImpl;
import com.selvarex.ps.databinding.ItemCropRatioBindingImpl;
import com.selvarex.ps.databinding.ItemEditFeaturesBindingImpl;
import com.selvarex.ps.databinding.ItemFilterEffectBindingImpl;
import com.selvarex.ps.databinding.ItemHomeBannerBindingImpl;
import com.selvarex.ps.databinding.ItemLayerColorPickBindingImpl;
import com.selvarex.ps.databinding.ItemLayerStickerBindingImpl;
import com.selvarex.ps.databinding.ItemPickerPictureBindingImpl;
import com.selvarex.ps.databinding.ItemPixelShapeBindingImpl;
import com.selvarex.ps.databinding.ItemProductBindingImpl;
import com.selvarex.ps.databinding.ItemSegmentationBackgroundBindingImpl;
import com.selvarex.ps.databinding.ItemSpecialEffectBindingImpl;
import com.selvarex.ps.databinding.ItemStyleBindingImpl;
import com.selvarex.ps.databinding.LayerBrushControlLayoutBindingImpl;
import com.selvarex.ps.databinding.LayerFragmentBindingImpl;
import com.selvarex.ps.databinding.LayerStickerContrcolLayoutBindingImpl;
import com.selvarex.ps.databinding.LayerTextControlLayoutBindingImpl;
import com.selvarex.ps.databinding.LoginFragmentBindingImpl;
import com.selvarex.ps.databinding.PayFragmentBindingImpl;
import com.selvarex.ps.databinding.PickerFragmentBindingImpl;
import com.selvarex.ps.databinding.PixelFragmentBindingImpl;
import com.selvarex.ps.databinding.PopupPolicyBindingImpl;
import com.selvarex.ps.databinding.PreviewFragmentBindingImpl;
import com.selvarex.ps.databinding.RegisterFragmentBindingImpl;
import com.selvarex.ps.databinding.SegmentationFragmentBindingImpl;
import com.selvarex.ps.databinding.SpecialFragmentBindingImpl;
import com.selvarex.ps.databinding.SplicingFragmentBindingImpl;
import com.selvarex.ps.databinding.SplicingLayoutFragmentBindingImpl;
import com.selvarex.ps.databinding.StyleFragmentBindingImpl;
import com.selvarex.ps.databinding.ThinFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances behave the same. Every answer comes from the
 * static tables and the switch below. To add a layout, four things must agree: a LAYOUT_ constant,
 * an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in the single-view getDataBinder, and an
 * InnerLayoutIdLookup key whose string matches the tag that case checks.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 47 with no gaps. None of them may be 0, because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ADJUSTFRAGMENT = 2;

  private static final int LAYOUT_CARTOONFRAGMENT = 3;

  private static final int LAYOUT_CROPFRAGMENT = 4;

  private static final int LAYOUT_CUTOUTFRAGMENT = 5;

  private static final int LAYOUT_DIALOGFRAGMENTPOLICY = 6;

  private static final int LAYOUT_EDITFRAGMENT = 7;

  private static final int LAYOUT_FILTERFRAGMENT = 8;

  private static final int LAYOUT_FORGETFRAGMENT = 9;

  private static final int LAYOUT_FRAGMENTABOUT = 10;

  private static final int LAYOUT_FRAGMENTADJUSTBLUR = 11;

  private static final int LAYOUT_FRAGMENTADJUSTCOLOR = 12;

  private static final int LAYOUT_FRAGMENTADJUSTVALUE = 13;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 14;

  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_FRAGMENTMINE = 16;

  private static final int LAYOUT_FRAGMENTPRIVACY = 17;

  private static final int LAYOUT_ITEMADJUSTVALUE = 18;

  private static final int LAYOUT_ITEMCROPRATIO = 19;

  private static final int LAYOUT_ITEMEDITFEATURES = 20;

  private static final int LAYOUT_ITEMFILTEREFFECT = 21;

  private static final int LAYOUT_ITEMHOMEBANNER = 22;

  private static final int LAYOUT_ITEMLAYERCOLORPICK = 23;

  private static final int LAYOUT_ITEMLAYERSTICKER = 24;

  private static final int LAYOUT_ITEMPICKERPICTURE = 25;

  private static final int LAYOUT_ITEMPIXELSHAPE = 26;

  private static final int LAYOUT_ITEMPRODUCT = 27;

  private static final int LAYOUT_ITEMSEGMENTATIONBACKGROUND = 28;

  private static final int LAYOUT_ITEMSPECIALEFFECT = 29;

  private static final int LAYOUT_ITEMSTYLE = 30;

  private static final int LAYOUT_LAYERBRUSHCONTROLLAYOUT = 31;

  private static final int LAYOUT_LAYERFRAGMENT = 32;

  private static final int LAYOUT_LAYERSTICKERCONTRCOLLAYOUT = 33;

  private static final int LAYOUT_LAYERTEXTCONTROLLAYOUT = 34;

  private static final int LAYOUT_LOGINFRAGMENT = 35;

  private static final int LAYOUT_PAYFRAGMENT = 36;

  private static final int LAYOUT_PICKERFRAGMENT = 37;

  private static final int LAYOUT_PIXELFRAGMENT = 38;

  private static final int LAYOUT_POPUPPOLICY = 39;

  private static final int LAYOUT_PREVIEWFRAGMENT = 40;

  private static final int LAYOUT_REGISTERFRAGMENT = 41;

  private static final int LAYOUT_SEGMENTATIONFRAGMENT = 42;

  private static final int LAYOUT_SPECIALFRAGMENT = 43;

  private static final int LAYOUT_SPLICINGFRAGMENT = 44;

  private static final int LAYOUT_SPLICINGLAYOUTFRAGMENT = 45;

  private static final int LAYOUT_STYLEFRAGMENT = 46;

  /**
   * This is the highest local id, and it equals both the number of layouts and the initial
   * capacity of the sparse array below. A new layout would take 48.
   */
  private static final int LAYOUT_THINFRAGMENT = 47;

  /**
   * Keys are R.layout resource ids, which are large and not contiguous, so a sparse array is used
   * instead of an indexed array. Values are the small LAYOUT_ constants that the switch in
   * getDataBinder can branch on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // For example, getDataBinder with R.layout.activity_main reads back 1 here. That selects case
    // LAYOUT_ACTIVITYMAIN, which accepts only the tag "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_fragment, LAYOUT_ADJUSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cartoon_fragment, LAYOUT_CARTOONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crop_fragment, LAYOUT_CROPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cut_out_fragment, LAYOUT_CUTOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_policy, LAYOUT_DIALOGFRAGMENTPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_fragment, LAYOUT_EDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_fragment, LAYOUT_FILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_fragment, LAYOUT_FORGETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adjust_blur, LAYOUT_FRAGMENTADJUSTBLUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adjust_color, LAYOUT_FRAGMENTADJUSTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adjust_value, LAYOUT_FRAGMENTADJUSTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adjust_value, LAYOUT_ITEMADJUSTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crop_ratio, LAYOUT_ITEMCROPRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_features, LAYOUT_ITEMEDITFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_effect, LAYOUT_ITEMFILTEREFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layer_color_pick, LAYOUT_ITEMLAYERCOLORPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layer_sticker, LAYOUT_ITEMLAYERSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picker_picture, LAYOUT_ITEMPICKERPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pixel_shape, LAYOUT_ITEMPIXELSHAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_segmentation_background, LAYOUT_ITEMSEGMENTATIONBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_effect, LAYOUT_ITEMSPECIALEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style, LAYOUT_ITEMSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_brush_control_layout, LAYOUT_LAYERBRUSHCONTROLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_fragment, LAYOUT_LAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_sticker_contrcol_layout, LAYOUT_LAYERSTICKERCONTRCOLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_text_control_layout, LAYOUT_LAYERTEXTCONTROLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_fragment, LAYOUT_PAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_fragment, LAYOUT_PICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pixel_fragment, LAYOUT_PIXELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_policy, LAYOUT_POPUPPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_fragment, LAYOUT_PREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_fragment, LAYOUT_REGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.segmentation_fragment, LAYOUT_SEGMENTATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_fragment, LAYOUT_SPECIALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splicing_fragment, LAYOUT_SPLICINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splicing_layout_fragment, LAYOUT_SPLICINGLAYOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.style_fragment, LAYOUT_STYLEFRAGMENT);
    // After this block runs, all 47 local ids appear as values exactly once. A layout added to the
    // switch but left out here would never reach its case, because get would return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thin_fragment, LAYOUT_THINFRAGMENT);
  }

  /**
   * Builds the binding for a layout that has one root view. It returns null when layoutId is not
   * in the lookup. It throws when the layout is known but the root's tag is absent or names a
   * different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id this mapper does not know yields 0. That skips the whole block and returns null
    // instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this mapper's. Views from
      // unrelated layouts can therefore carry any tag or none.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against the expected layout, so
      // this is treated as an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 47 local ids have a case here, and each case returns or throws. Reaching the return
      // null after the switch is therefore only possible when the lookup gave 0.
      switch(localizedLayoutId) {
        // Each case follows the same pattern. It compares the tag with one fixed string of the
        // form "layout/<layout name>_0", and the string is placed first so that a non-String tag
        // compares false instead of failing.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // A tag that names some other layout throws instead of returning null. The message
          // includes the received tag, so the wrong root view or layout pairing can be seen.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTFRAGMENT: {
          if ("layout/adjust_fragment_0".equals(tag)) {
            return new AdjustFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTOONFRAGMENT: {
          if ("layout/cartoon_fragment_0".equals(tag)) {
            return new CartoonFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cartoon_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CROPFRAGMENT: {
          if ("layout/crop_fragment_0".equals(tag)) {
            return new CropFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for crop_fragment is invalid. Received: " + tag);
        }
        // The tag keeps the underscores of the resource name "cut_out_fragment". The constant and
        // the class name drop or camel-case them, so the tag string cannot be rebuilt from the
        // constant's name.
        case  LAYOUT_CUTOUTFRAGMENT: {
          if ("layout/cut_out_fragment_0".equals(tag)) {
            return new CutOutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cut_out_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPOLICY: {
          if ("layout/dialog_fragment_policy_0".equals(tag)) {
            return new DialogFragmentPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITFRAGMENT: {
          if ("layout/edit_fragment_0".equals(tag)) {
            return new EditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERFRAGMENT: {
          if ("layout/filter_fragment_0".equals(tag)) {
            return new FilterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGETFRAGMENT: {
          if ("layout/forget_fragment_0".equals(tag)) {
            return new ForgetFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forget_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADJUSTBLUR: {
          if ("layout/fragment_adjust_blur_0".equals(tag)) {
            return new FragmentAdjustBlurBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adjust_blur is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADJUSTCOLOR: {
          if ("layout/fragment_adjust_color_0".equals(tag)) {
            return new FragmentAdjustColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adjust_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADJUSTVALUE: {
          if ("layout/fragment_adjust_value_0".equals(tag)) {
            return new FragmentAdjustValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adjust_value is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACY: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new FragmentPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADJUSTVALUE: {
          if ("layout/item_adjust_value_0".equals(tag)) {
            return new ItemAdjustValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adjust_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCROPRATIO: {
          if ("layout/item_crop_ratio_0".equals(tag)) {
            return new ItemCropRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crop_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITFEATURES: {
          if ("layout/item_edit_features_0".equals(tag)) {
            return new ItemEditFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_features is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTEREFFECT: {
          if ("layout/item_filter_effect_0".equals(tag)) {
            return new ItemFilterEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_effect is invalid. Received: " + tag);
        }
        // A layout whose name begins with item_ takes the same path as any other. The tag check
        // and constructor call do not depend on how the view is later used.
        case  LAYOUT_ITEMHOMEBANNER: {
          if ("layout/item_home_banner_0".equals(tag)) {
            return new ItemHomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYERCOLORPICK: {
          if ("layout/item_layer_color_pick_0".equals(tag)) {
            return new ItemLayerColorPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layer_color_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYERSTICKER: {
          if ("layout/item_layer_sticker_0".equals(tag)) {
            return new ItemLayerStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layer_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICKERPICTURE: {
          if ("layout/item_picker_picture_0".equals(tag)) {
            return new ItemPickerPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picker_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIXELSHAPE: {
          if ("layout/item_pixel_shape_0".equals(tag)) {
            return new ItemPixelShapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pixel_shape is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCT: {
          if ("layout/item_product_0".equals(tag)) {
            return new ItemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEGMENTATIONBACKGROUND: {
          if ("layout/item_segmentation_background_0".equals(tag)) {
            return new ItemSegmentationBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_segmentation_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIALEFFECT: {
          if ("layout/item_special_effect_0".equals(tag)) {
            return new ItemSpecialEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTYLE: {
          if ("layout/item_style_0".equals(tag)) {
            return new ItemStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_style is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYERBRUSHCONTROLLAYOUT: {
          if ("layout/layer_brush_control_layout_0".equals(tag)) {
            return new LayerBrushControlLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layer_brush_control_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYERFRAGMENT: {
          if ("layout/layer_fragment_0".equals(tag)) {
            return new LayerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layer_fragment is invalid. Received: " + tag);
        }
        // The spelling "contrcol" must stay identical in the constant, the R.layout name, this tag
        // string, the class name and the InnerLayoutIdLookup key. A change in just one place would
        // make the tag check throw or the reverse lookup return 0.
        case  LAYOUT_LAYERSTICKERCONTRCOLLAYOUT: {
          if ("layout/layer_sticker_contrcol_layout_0".equals(tag)) {
            return new LayerStickerContrcolLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layer_sticker_contrcol_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYERTEXTCONTROLLAYOUT: {
          if ("layout/layer_text_control_layout_0".equals(tag)) {
            return new LayerTextControlLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layer_text_control_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYFRAGMENT: {
          if ("layout/pay_fragment_0".equals(tag)) {
            return new PayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERFRAGMENT: {
          if ("layout/picker_fragment_0".equals(tag)) {
            return new PickerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PIXELFRAGMENT: {
          if ("layout/pixel_fragment_0".equals(tag)) {
            return new PixelFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pixel_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPOLICY: {
          if ("layout/popup_policy_0".equals(tag)) {
            return new PopupPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWFRAGMENT: {
          if ("layout/preview_fragment_0".equals(tag)) {
            return new PreviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERFRAGMENT: {
          if ("layout/register_fragment_0".equals(tag)) {
            return new RegisterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEGMENTATIONFRAGMENT: {
          if ("layout/segmentation_fragment_0".equals(tag)) {
            return new SegmentationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for segmentation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALFRAGMENT: {
          if ("layout/special_fragment_0".equals(tag)) {
            return new SpecialFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for special_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLICINGFRAGMENT: {
          if ("layout/splicing_fragment_0".equals(tag)) {
            return new SplicingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splicing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLICINGLAYOUTFRAGMENT: {
          if ("layout/splicing_layout_fragment_0".equals(tag)) {
            return new SplicingLayoutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splicing_layout_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STYLEFRAGMENT: {
          if ("layout/style_fragment_0".equals(tag)) {
            return new StyleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for style_fragment is invalid. Received: " + tag);
        }
        // This is the last case and matches the highest local id, 47. Any case added after it
        // needs its own constant and lookup entries, or it can never be selected.
        case  LAYOUT_THINFRAGMENT: {
          if ("layout/thin_fragment_0".equals(tag)) {
            return new ThinFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thin_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller
    // that this mapper does not handle the layout.
    return null;
  }

  /**
   * This overload takes a layout inflated into several root views. A null or empty array gives
   * null before any lookup, so views[0] below is always present.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The other views in the array are not inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. A known layout with a tagged first view therefore falls through
      // to null, while one whose first view has no tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout id. For example, "layout/crop_fragment_0"
   * gives R.layout.crop_fragment, while null or any unlisted string gives 0, the same "unknown"
   * value the SparseIntArray uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here runs its static block, so the HashMap fills on
    // the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before unboxing matters here: returning the Integer straight as an int
    // would throw NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding-property id. Ids 0 to 13 give names such as "_all" for
   * 0 or "textColorInt" for 13, and any other id gives null from SparseArray.get, passed back
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one fresh base adapters mapper. The capacity of 1
   * matches the single element, so add never grows the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-name table. Being a nested class, it initializes only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 matches the entries for ids 0 to 13. The ids are contiguous, but SparseArray
     * still returns null cleanly for ids outside that range.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 maps to "_all" and all other ids map to one property name each. A lookup is a direct
      // key read, so the order of the puts has no effect.
      sKeys.put(0, "_all");
      sKeys.put(1, "adjustFilter");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "listener");
      sKeys.put(4, "pickedListener");
      sKeys.put(5, "picture");
      sKeys.put(6, "pixelInfo");
      sKeys.put(7, "position");
      sKeys.put(8, "sliderChangeListener");
      sKeys.put(9, "sliderListener");
      sKeys.put(10, "sliderVisList");
      sKeys.put(11, "special");
      sKeys.put(12, "style");
      // This is the highest property id, 13. A new property name would take 14 and would need the
      // capacity above raised to stay matched.
      sKeys.put(13, "textColorInt");
    }
  }

  /**
   * Holder for the tag-to-layout table. It loads only when getLayoutId first needs it, so code
   * that only calls getDataBinder never builds this map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a requested capacity of 47 up to a table of 64. With the default load factor
     * of 0.75, that gives a resize threshold of 48, so all 47 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Keys are the same strings the getDataBinder cases compare against. A key spelled
      // differently from its case would let getDataBinder accept a view whose tag getLayoutId then
      // reports as 0.
      sKeys.put("layout/activity_main_0", com.selvarex.ps.R.layout.activity_main);
      sKeys.put("layout/adjust_fragment_0", com.selvarex.ps.R.layout.adjust_fragment);
      sKeys.put("layout/cartoon_fragment_0", com.selvarex.ps.R.layout.cartoon_fragment);
      sKeys.put("layout/crop_fragment_0", com.selvarex.ps.R.layout.crop_fragment);
      sKeys.put("layout/cut_out_fragment_0", com.selvarex.ps.R.layout.cut_out_fragment);
      sKeys.put("layout/dialog_fragment_policy_0", com.selvarex.ps.R.layout.dialog_fragment_policy);
      sKeys.put("layout/edit_fragment_0", com.selvarex.ps.R.layout.edit_fragment);
      sKeys.put("layout/filter_fragment_0", com.selvarex.ps.R.layout.filter_fragment);
      sKeys.put("layout/forget_fragment_0", com.selvarex.ps.R.layout.forget_fragment);
      sKeys.put("layout/fragment_about_0", com.selvarex.ps.R.layout.fragment_about);
      sKeys.put("layout/fragment_adjust_blur_0", com.selvarex.ps.R.layout.fragment_adjust_blur);
      sKeys.put("layout/fragment_adjust_color_0", com.selvarex.ps.R.layout.fragment_adjust_color);
      sKeys.put("layout/fragment_adjust_value_0", com.selvarex.ps.R.layout.fragment_adjust_value);
      sKeys.put("layout/fragment_feedback_0", com.selvarex.ps.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_home_0", com.selvarex.ps.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.selvarex.ps.R.layout.fragment_mine);
      sKeys.put("layout/fragment_privacy_0", com.selvarex.ps.R.layout.fragment_privacy);
      sKeys.put("layout/item_adjust_value_0", com.selvarex.ps.R.layout.item_adjust_value);
      sKeys.put("layout/item_crop_ratio_0", com.selvarex.ps.R.layout.item_crop_ratio);
      sKeys.put("layout/item_edit_features_0", com.selvarex.ps.R.layout.item_edit_features);
      sKeys.put("layout/item_filter_effect_0", com.selvarex.ps.R.layout.item_filter_effect);
      sKeys.put("layout/item_home_banner_0", com.selvarex.ps.R.layout.item_home_banner);
      sKeys.put("layout/item_layer_color_pick_0", com.selvarex.ps.R.layout.item_layer_color_pick);
      sKeys.put("layout/item_layer_sticker_0", com.selvarex.ps.R.layout.item_layer_sticker);
      sKeys.put("layout/item_picker_picture_0", com.selvarex.ps.R.layout.item_picker_picture);
      sKeys.put("layout/item_pixel_shape_0", com.selvarex.ps.R.layout.item_pixel_shape);
      sKeys.put("layout/item_product_0", com.selvarex.ps.R.layout.item_product);
      sKeys.put("layout/item_segmentation_background_0", com.selvarex.ps.R.layout.item_segmentation_background);
      sKeys.put("layout/item_special_effect_0", com.selvarex.ps.R.layout.item_special_effect);
      sKeys.put("layout/item_style_0", com.selvarex.ps.R.layout.item_style);
      sKeys.put("layout/layer_brush_control_layout_0", com.selvarex.ps.R.layout.layer_brush_control_layout);
      sKeys.put("layout/layer_fragment_0", com.selvarex.ps.R.layout.layer_fragment);
      sKeys.put("layout/layer_sticker_contrcol_layout_0", com.selvarex.ps.R.layout.layer_sticker_contrcol_layout);
      sKeys.put("layout/layer_text_control_layout_0", com.selvarex.ps.R.layout.layer_text_control_layout);
      sKeys.put("layout/login_fragment_0", com.selvarex.ps.R.layout.login_fragment);
      sKeys.put("layout/pay_fragment_0", com.selvarex.ps.R.layout.pay_fragment);
      sKeys.put("layout/picker_fragment_0", com.selvarex.ps.R.layout.picker_fragment);
      sKeys.put("layout/pixel_fragment_0", com.selvarex.ps.R.layout.pixel_fragment);
      sKeys.put("layout/popup_policy_0", com.selvarex.ps.R.layout.popup_policy);
      sKeys.put("layout/preview_fragment_0", com.selvarex.ps.R.layout.preview_fragment);
      sKeys.put("layout/register_fragment_0", com.selvarex.ps.R.layout.register_fragment);
      sKeys.put("layout/segmentation_fragment_0", com.selvarex.ps.R.layout.segmentation_fragment);
      sKeys.put("layout/special_fragment_0", com.selvarex.ps.R.layout.special_fragment);
      sKeys.put("layout/splicing_fragment_0", com.selvarex.ps.R.layout.splicing_fragment);
      sKeys.put("layout/splicing_layout_fragment_0", com.selvarex.ps.R.layout.splicing_layout_fragment);
      sKeys.put("layout/style_fragment_0", com.selvarex.ps.R.layout.style_fragment);
      // This closes the 47 entries, one for each local id in INTERNAL_LAYOUT_ID_LOOKUP. Every
      // R.layout id that getDataBinder accepts can therefore be found again from its tag.
      sKeys.put("layout/thin_fragment_0", com.selvarex.ps.R.layout.thin_fragment);
    }
  }
}
