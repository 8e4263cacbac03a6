/*
 * Builds the NavDirections objects that tell the Navigation component which action to run from the
 * picker screen and which arguments the destination receives. Each companion factory wraps its
 * parameters in a private data class. That class's actionId names an action resource, and its
 * arguments getter packs the fields into a Bundle under fixed string keys, which the destination
 * reads back by the same keys. The global preview, picker and pay actions are handed off to
 * MobileNavigationDirections. No state is shared: every read of arguments builds a new Bundle from
 * the immutable fields.
 */
package com.selvarex.ps.ui.picker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.ui.edit.FeaturesType
import com.selvarex.ps.ui.layer.Layer
import java.io.Serializable

/**
 * The constructor is private, so callers only use the companion factories and never create this
 * class.
 */
class PickerFragmentDirections private constructor() {
  companion object {
    /**
     * The edit action takes only origin, so its Bundle holds no "singleFeature" key at all.
     */
    fun actionPickerFragmentToEditFragment(origin: String): NavDirections =
        ActionPickerFragmentToEditFragment(origin)

    /**
     * singleFeature defaults to false, so actionPickerFragmentToCartoonFragment("x") yields a
     * Bundle with origin "x" and singleFeature false.
     */
    fun actionPickerFragmentToCartoonFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionPickerFragmentToCartoonFragment(origin, singleFeature)

    fun actionPickerFragmentToSegmentationFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionPickerFragmentToSegmentationFragment(origin, singleFeature)

    fun actionPickerFragmentToAdjustFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionPickerFragmentToAdjustFragment(origin, singleFeature)

    fun actionPickerFragmentToStyleFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionPickerFragmentToStyleFragment(origin, singleFeature)

    /**
     * layerType has no default and comes before singleFeature, so callers must always supply a
     * Layer.
     */
    fun actionPickerFragmentToLayerFragment(
      origin: String,
      layerType: Layer,
      singleFeature: Boolean = false
    ): NavDirections = ActionPickerFragmentToLayerFragment(origin, layerType, singleFeature)

    fun actionPickerFragmentToSpecialFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionPickerFragmentToSpecialFragment(origin, singleFeature)

    fun actionPickerFragmentToThinFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionPickerFragmentToThinFragment(origin, singleFeature)

    fun actionPickerFragmentToPixelFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionPickerFragmentToPixelFragment(origin, singleFeature)

    fun actionPickerFragmentToFilterFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionPickerFragmentToFilterFragment(origin, singleFeature)

    fun actionPickerFragmentToCropFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionPickerFragmentToCropFragment(origin, singleFeature)

    /**
     * pictures has no default but follows three defaulted ints, so a caller who wants the defaults
     * must name it. For example, actionPickerFragmentToSplicingFragment(pictures = arr) gives
     * splicType 0, splicCount 0 and themeId 0.
     */
    fun actionPickerFragmentToSplicingFragment(
      splicType: Int = 0,
      splicCount: Int = 0,
      themeId: Int = 0,
      pictures: Array<String>
    ): NavDirections = ActionPickerFragmentToSplicingFragment(splicType, splicCount, themeId,
        pictures)

    fun actionPickerFragmentToCutOutFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionPickerFragmentToCutOutFragment(origin, singleFeature)

    /**
     * The global actions return MobileNavigationDirections objects, so the picker reaches these
     * destinations without an action class of its own.
     */
    fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
        MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

    /**
     * With no arguments this asks for FeaturesType.All, a pickCount of 1, and splicType and
     * splicThemeId of 0.
     */
    fun actionGlobalPickerFragment(
      feature: FeaturesType = FeaturesType.All,
      pickCount: Int = 1,
      splicType: Int = 0,
      splicThemeId: Int = 0
    ): NavDirections = MobileNavigationDirections.actionGlobalPickerFragment(feature, pickCount,
        splicType, splicThemeId)

    fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment()
  }

  /**
   * As a data class, two instances with the same origin are equal and hash alike.
   */
  private data class ActionPickerFragmentToEditFragment(
    val origin: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_pickerFragment_to_editFragment

    /**
     * A getter rather than a stored field, so each read returns a separate Bundle and changes to
     * one never reach the next.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The key "origin" must match the argument name the destination reads, or the destination
      // will not find the value.
      result.putString("origin", this.origin)
      return result
    }
  }

  private data class ActionPickerFragmentToCartoonFragment(
    val origin: String,
    val singleFeature: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_pickerFragment_to_cartoonFragment

    /**
     * This shape, origin plus singleFeature, repeats for the cartoon, segmentation, adjust, style,
     * special, thin, pixel, filter, crop and cut-out actions. Only the actionId differs between
     * them.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("origin", this.origin)
      result.putBoolean("singleFeature", this.singleFeature)
      return result
    }
  }

  private data class ActionPickerFragmentToSegmentationFragment(
    val origin: String,
    val singleFeature: Boolean = false
  ) : NavDirections {
    /**
     * Segmentation uses the same two keys. Only this action id tells it apart from the cartoon
     * action.
     */
    override val actionId: Int get() = R.id.action_pickerFragment_to_segmentationFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("origin", this.origin)
      result.putBoolean("singleFeature", this.singleFeature)
      return result
    }
  }

  private data class ActionPickerFragmentToAdjustFragment(
    val origin: String,
    val singleFeature: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_pickerFragment_to_adjustFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("origin", this.origin)
      result.putBoolean("singleFeature", this.singleFeature)
      return result
    }
  }

  private data class ActionPickerFragmentToStyleFragment(
    val origin: String,
    val singleFeature: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_pickerFragment_to_styleFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("origin", this.origin)
      result.putBoolean("singleFeature", this.singleFeature)
      return result
    }
  }

  private data class ActionPickerFragmentToLayerFragment(
    val origin: String,
    val layerType: Layer,
    val singleFeature: Boolean = false
  ) : NavDirections {
    /**
     * Layer is the only non-primitive argument among these actions, so it is the only one that
     * needs a type check before it goes into the Bundle.
     */
    override val actionId: Int get() = R.id.action_pickerFragment_to_layerFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("origin", this.origin)
      // Layer is stored as Parcelable if possible, otherwise as Serializable
      if (Parcelable::class.java.isAssignableFrom(Layer::class.java)) {
        result.putParcelable("layerType", this.layerType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Layer::class.java)) {
        result.putSerializable("layerType", this.layerType as Serializable)
      } else {
        // This throws when arguments is read, which happens at navigation time, not when the
        // direction object is built.
        throw UnsupportedOperationException(Layer::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The order of the put calls does not matter. The destination reads each value by its key.
      result.putBoolean("singleFeature", this.singleFeature)
      return result
    }
  }

  private data class ActionPickerFragmentToSpecialFragment(
    val origin: String,
    val singleFeature: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_pickerFragment_to_specialFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("origin", this.origin)
      result.putBoolean("singleFeature", this.singleFeature)
      return result
    }
  }

  /**
   * Thin follows the same origin and singleFeature pattern. Callers that need the defaults can
   * omit singleFeature.
   */
  private data class ActionPickerFragmentToThinFragment(
    val origin: String,
    val singleFeature: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_pickerFragment_to_thinFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("origin", this.origin)
      result.putBoolean("singleFeature", this.singleFeature)
      return result
    }
  }

  private data class ActionPickerFragmentToPixelFragment(
    val origin: String,
    val singleFeature: Boolean = false
  ) : NavDirections {
    /**
     * The pixel action writes the same keys as the others, so its destination must declare both
     * origin and singleFeature.
     */
    override val actionId: Int get() = R.id.action_pickerFragment_to_pixelFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("origin", this.origin)
      result.putBoolean("singleFeature", this.singleFeature)
      return result
    }
  }

  private data class ActionPickerFragmentToFilterFragment(
    val origin: String,
    val singleFeature: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_pickerFragment_to_filterFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("origin", this.origin)
      result.putBoolean("singleFeature", this.singleFeature)
      return result
    }
  }

  private data class ActionPickerFragmentToCropFragment(
    val origin: String,
    val singleFeature: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_pickerFragment_to_cropFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("origin", this.origin)
      result.putBoolean("singleFeature", this.singleFeature)
      return result
    }
  }

  /**
   * pictures is an Array, and a data class compares arrays by reference. Two instances with equal
   * picture contents held in different arrays are therefore not equal.
   */
  private data class ActionPickerFragmentToSplicingFragment(
    val splicType: Int = 0,
    val splicCount: Int = 0,
    val themeId: Int = 0,
    val pictures: Array<String>
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_pickerFragment_to_splicingFragment

    /**
     * Unlike the other actions, this Bundle carries no "origin" key. It holds three ints and a
     * string array instead.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("splicType", this.splicType)
      result.putInt("splicCount", this.splicCount)
      result.putInt("themeId", this.themeId)
      // The key "pictures" must match the string array argument the splicing destination expects.
      result.putStringArray("pictures", this.pictures)
      return result
    }
  }

  private data class ActionPickerFragmentToCutOutFragment(
    val origin: String,
    val singleFeature: Boolean = false
  ) : NavDirections {
    /**
     * Cut-out is the last picker-specific action. It sends origin and singleFeature like the
     * editing tools above.
     */
    override val actionId: Int get() = R.id.action_pickerFragment_to_cutOutFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("origin", this.origin)
      result.putBoolean("singleFeature", this.singleFeature)
      return result
    }
  }
}
