/*
 * Builds the navigation actions that lead from the edit screen to each tool screen. Each action
 * pairs a fixed action id with an argument Bundle. Callers only see the companion factory
 * functions, which return the NavDirections interface and hide the private data classes behind it.
 * Every tool action carries an origin string and a singleFeature flag, and the layer action also
 * carries a Layer value. The global preview, picker and pay actions are passed straight through to
 * MobileNavigationDirections.
 */
package com.selvarex.ps.ui.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.ui.layer.Layer
import java.io.Serializable

/**
 * The constructor is private, so the class is never instantiated; everything is reached through
 * its companion object.
 */
class EditFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same origin and singleFeature are equal and hash
   * alike. singleFeature defaults to false when the caller omits it.
   */
  private data class ActionEditFragmentToFilterFragment(
    public val origin: String,
    public val singleFeature: Boolean = false
  ) : NavDirections {
    /**
     * The navigation controller uses this id to find the matching action in the navigation graph,
     * so it must name an action that starts at the edit screen.
     */
    public override val actionId: Int
      get() = R.id.action_editFragment_to_filterFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // Each read of arguments builds a new Bundle. Changing a Bundle that was already returned
        // therefore has no effect on the next read.
        val result = Bundle()
        // The keys "origin" and "singleFeature" must match the argument names the destination
        // reads. A mismatch would leave the destination with its defaults or a missing value.
        result.putString("origin", this.origin)
        result.putBoolean("singleFeature", this.singleFeature)
        return result
      }
  }

  /**
   * Same shape as the filter action: the same two arguments under the same keys, differing only in
   * the action id.
   */
  private data class ActionEditFragmentToCropFragment(
    public val origin: String,
    public val singleFeature: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_editFragment_to_cropFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("origin", this.origin)
        result.putBoolean("singleFeature", this.singleFeature)
        return result
      }
  }

  private data class ActionEditFragmentToSpecialFragment(
    public val origin: String,
    public val singleFeature: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_editFragment_to_specialFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("origin", this.origin)
        result.putBoolean("singleFeature", this.singleFeature)
        return result
      }
  }

  private data class ActionEditFragmentToAdjustFragment(
    public val origin: String,
    public val singleFeature: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_editFragment_to_adjustFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("origin", this.origin)
        result.putBoolean("singleFeature", this.singleFeature)
        return result
      }
  }

  private data class ActionEditFragmentToPixelFragment(
    public val origin: String,
    public val singleFeature: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_editFragment_to_pixelFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("origin", this.origin)
        result.putBoolean("singleFeature", this.singleFeature)
        return result
      }
  }

  /**
   * This is the only tool action with an extra required argument, layerType, placed between origin
   * and the defaulted flag.
   */
  private data class ActionEditFragmentToLayerFragment(
    public val origin: String,
    public val layerType: Layer,
    public val singleFeature: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_editFragment_to_layerFragment

    /**
     * The casts below are guarded by the class checks next to them.
     */
    @Suppress("UNCHECKED_CAST")
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("origin", this.origin)
        // The storage method is chosen by testing the declared Layer class, not the runtime class
        // of the value. If Layer implements Parcelable it is stored with putParcelable. Otherwise,
        // if it is Serializable, it is stored with putSerializable. A Kotlin enum class takes the
        // second branch, because java.lang.Enum implements Serializable but not Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Layer::class.java)) {
          result.putParcelable("layerType", this.layerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Layer::class.java)) {
          result.putSerializable("layerType", this.layerType as Serializable)
        } else {
          // This exception is raised only when arguments is read, usually during navigation, and
          // not when the action is built. A Layer type that fits neither branch therefore fails
          // late.
          throw UnsupportedOperationException(Layer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Bundle lookups go by key, so adding singleFeature after layerType does not change what
        // the destination reads.
        result.putBoolean("singleFeature", this.singleFeature)
        return result
      }
  }

  private data class ActionEditFragmentToThinFragment(
    public val origin: String,
    public val singleFeature: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_editFragment_to_thinFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("origin", this.origin)
        result.putBoolean("singleFeature", this.singleFeature)
        return result
      }
  }

  private data class ActionEditFragmentToCartoonFragment(
    public val origin: String,
    public val singleFeature: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_editFragment_to_cartoonFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("origin", this.origin)
        result.putBoolean("singleFeature", this.singleFeature)
        return result
      }
  }

  private data class ActionEditFragmentToStyleFragment(
    public val origin: String,
    public val singleFeature: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_editFragment_to_styleFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("origin", this.origin)
        result.putBoolean("singleFeature", this.singleFeature)
        return result
      }
  }

  private data class ActionEditFragmentToSegmentationFragment(
    public val origin: String,
    public val singleFeature: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_editFragment_to_segmentationFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("origin", this.origin)
        result.putBoolean("singleFeature", this.singleFeature)
        return result
      }
  }

  private data class ActionEditFragmentToCutOutFragment(
    public val origin: String,
    public val singleFeature: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_editFragment_to_cutOutFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("origin", this.origin)
        result.putBoolean("singleFeature", this.singleFeature)
        return result
      }
  }

  /**
   * Each factory returns NavDirections rather than the concrete class, which lets the private data
   * classes stay out of callers' reach.
   */
  public companion object {
    /**
     * Example: actionEditFragmentToFilterFragment("home") yields arguments with origin="home" and
     * singleFeature=false, plus the filter action id.
     */
    public fun actionEditFragmentToFilterFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionEditFragmentToFilterFragment(origin, singleFeature)

    public fun actionEditFragmentToCropFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionEditFragmentToCropFragment(origin, singleFeature)

    public fun actionEditFragmentToSpecialFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionEditFragmentToSpecialFragment(origin, singleFeature)

    public fun actionEditFragmentToAdjustFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionEditFragmentToAdjustFragment(origin, singleFeature)

    public fun actionEditFragmentToPixelFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionEditFragmentToPixelFragment(origin, singleFeature)

    /**
     * layerType has no default, so every caller must supply a Layer. It ends up in the Bundle
     * through the Parcelable or Serializable branch of the layer action.
     */
    public fun actionEditFragmentToLayerFragment(
      origin: String,
      layerType: Layer,
      singleFeature: Boolean = false
    ): NavDirections = ActionEditFragmentToLayerFragment(origin, layerType, singleFeature)

    public fun actionEditFragmentToThinFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionEditFragmentToThinFragment(origin, singleFeature)

    public fun actionEditFragmentToCartoonFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionEditFragmentToCartoonFragment(origin, singleFeature)

    public fun actionEditFragmentToStyleFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionEditFragmentToStyleFragment(origin, singleFeature)

    public fun actionEditFragmentToSegmentationFragment(origin: String, singleFeature: Boolean =
        false): NavDirections = ActionEditFragmentToSegmentationFragment(origin, singleFeature)

    public fun actionEditFragmentToCutOutFragment(origin: String, singleFeature: Boolean = false):
        NavDirections = ActionEditFragmentToCutOutFragment(origin, singleFeature)

    /**
     * Delegating here lets the edit screen reach the global preview action through its own
     * directions class. cachePicture is passed on unchanged.
     */
    public fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
        MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

    /**
     * The defaults FeaturesType.All, pickCount 1, splicType 0 and splicThemeId 0 apply only when a
     * caller leaves them out. All four values are forwarded as-is.
     */
    public fun actionGlobalPickerFragment(
      feature: FeaturesType = FeaturesType.All,
      pickCount: Int = 1,
      splicType: Int = 0,
      splicThemeId: Int = 0
    ): NavDirections = MobileNavigationDirections.actionGlobalPickerFragment(feature, pickCount,
        splicType, splicThemeId)

    /**
     * The pay action takes no arguments, so its directions carry only the global action id.
     */
    public fun actionGlobalPayFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalPayFragment()
  }
}
