/*
 * Binds frg_home_layout, a NestedScrollView holding forty-one required child views: seventeen
 * functionNClick containers, several text views, image buttons, radio controls, two recycler
 * lists, a horizontal scroller and a Banner from the imported com.youth.banner package. Callers
 * obtain a binding through inflate, which inflates the layout and optionally attaches it, or
 * through bind on an existing tree. bind looks up every child in a fixed order and throws naming
 * the first absent id, so no field of a returned binding is null. Fields, constructor parameters
 * and lookups are kept in the same order.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;
import com.youth.banner.Banner;

public final class FrgHomeLayoutBinding implements ViewBinding {
  /**
   * Scrolling root of the screen; bind casts the view it is given to NestedScrollView only after
   * all forty-one children are found.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A TextView in the layout; the name alone does not make it clickable, so any listener has to be
   * set by the caller.
   */
  @NonNull
  public final TextView allImageClick;

  /**
   * cameraClick and myProjectClick are RadioButtons and tableLayout is a RadioGroup; this class
   * only looks them up and sets no listeners or checked state.
   */
  @NonNull
  public final RadioButton cameraClick;

  @NonNull
  public final TextView freeImage;

  /**
   * Fourteen functionNClick fields are LinearLayout, while function2Click, function12Click and
   * function17Click are ConstraintLayout; changing any of these tags in the XML means changing the
   * field, constructor parameter and lookup type together.
   */
  @NonNull
  public final LinearLayout function10Click;

  @NonNull
  public final LinearLayout function11Click;

  @NonNull
  public final ConstraintLayout function12Click;

  @NonNull
  public final LinearLayout function13Click;

  @NonNull
  public final LinearLayout function14Click;

  @NonNull
  public final LinearLayout function15Click;

  @NonNull
  public final LinearLayout function16Click;

  @NonNull
  public final ConstraintLayout function17Click;

  @NonNull
  public final LinearLayout function1Click;

  @NonNull
  public final ConstraintLayout function2Click;

  @NonNull
  public final LinearLayout function3Click;

  @NonNull
  public final LinearLayout function4Click;

  @NonNull
  public final LinearLayout function5Click;

  @NonNull
  public final LinearLayout function6Click;

  @NonNull
  public final LinearLayout function7Click;

  @NonNull
  public final LinearLayout function8Click;

  @NonNull
  public final LinearLayout function9Click;

  /**
   * functionLayout is looked up from the root like every other child; nothing here assumes which
   * functionNClick views sit inside it.
   */
  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final TextView hintText;

  /**
   * Banner is a view class from the imported banner library, so the XML tag must name that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final HorizontalScrollView horView;

  /**
   * imageRecyclerView and recyclerView are two separate RecyclerViews with their own ids; adapters
   * set on one do not affect the other.
   */
  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView messageClick;

  @NonNull
  public final TextView moreClick;

  @NonNull
  public final RadioButton myProjectClick;

  @NonNull
  public final LinearLayout newLayout;

  /**
   * noPhotoText and permissionText are plain TextViews; any showing or hiding of them is left to
   * the code that uses this binding.
   */
  @NonNull
  public final TextView noPhotoText;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView settingClick;

  @NonNull
  public final LinearLayout stickerClick;

  @NonNull
  public final RadioGroup tableLayout;

  @NonNull
  public final TextView titleHintText2;

  @NonNull
  public final TextView titleHintText3;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final TextView videotitleHintText;

  /**
   * The constructor is positional and has runs of same-typed parameters, mostly LinearLayout, so
   * swapping two arguments still compiles but binds the wrong views; keep the call in bind in the
   * order of this parameter list.
   */
  private FrgHomeLayoutBinding(@NonNull NestedScrollView rootView, @NonNull TextView allImageClick,
      @NonNull RadioButton cameraClick, @NonNull TextView freeImage,
      @NonNull LinearLayout function10Click, @NonNull LinearLayout function11Click,
      @NonNull ConstraintLayout function12Click, @NonNull LinearLayout function13Click,
      @NonNull LinearLayout function14Click, @NonNull LinearLayout function15Click,
      @NonNull LinearLayout function16Click, @NonNull ConstraintLayout function17Click,
      @NonNull LinearLayout function1Click, @NonNull ConstraintLayout function2Click,
      @NonNull LinearLayout function3Click, @NonNull LinearLayout function4Click,
      @NonNull LinearLayout function5Click, @NonNull LinearLayout function6Click,
      @NonNull LinearLayout function7Click, @NonNull LinearLayout function8Click,
      @NonNull LinearLayout function9Click, @NonNull LinearLayout functionLayout,
      @NonNull TextView hintText, @NonNull Banner homeBanner,
      @NonNull HorizontalScrollView horView, @NonNull RecyclerView imageRecyclerView,
      @NonNull ImageView logoImage, @NonNull ImageView messageClick, @NonNull TextView moreClick,
      @NonNull RadioButton myProjectClick, @NonNull LinearLayout newLayout,
      @NonNull TextView noPhotoText, @NonNull TextView permissionText,
      @NonNull LinearLayout recyclerLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView settingClick, @NonNull LinearLayout stickerClick,
      @NonNull RadioGroup tableLayout, @NonNull TextView titleHintText2,
      @NonNull TextView titleHintText3, @NonNull LinearLayout videoLayout,
      @NonNull TextView videotitleHintText) {
    this.rootView = rootView;
    this.allImageClick = allImageClick;
    this.cameraClick = cameraClick;
    this.freeImage = freeImage;
    this.function10Click = function10Click;
    this.function11Click = function11Click;
    this.function12Click = function12Click;
    this.function13Click = function13Click;
    this.function14Click = function14Click;
    this.function15Click = function15Click;
    this.function16Click = function16Click;
    this.function17Click = function17Click;
    this.function1Click = function1Click;
    this.function2Click = function2Click;
    this.function3Click = function3Click;
    this.function4Click = function4Click;
    this.function5Click = function5Click;
    this.function6Click = function6Click;
    this.function7Click = function7Click;
    this.function8Click = function8Click;
    this.function9Click = function9Click;
    this.functionLayout = functionLayout;
    this.hintText = hintText;
    this.homeBanner = homeBanner;
    this.horView = horView;
    this.imageRecyclerView = imageRecyclerView;
    this.logoImage = logoImage;
    this.messageClick = messageClick;
    this.moreClick = moreClick;
    this.myProjectClick = myProjectClick;
    this.newLayout = newLayout;
    this.noPhotoText = noPhotoText;
    this.permissionText = permissionText;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.settingClick = settingClick;
    this.stickerClick = stickerClick;
    this.tableLayout = tableLayout;
    this.titleHintText2 = titleHintText2;
    this.titleHintText3 = titleHintText3;
    this.videoLayout = videoLayout;
    this.videotitleHintText = videotitleHintText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach false so the root still gets layout params
   * suited to a non-null parent, and it is added by hand only when attachToParent is true, which
   * requires that parent.
   */
  @NonNull
  public static FrgHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView rather than the root itself, so each of the
   * forty-one ids must belong to a descendant.
   */
  @NonNull
  public static FrgHomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to that lookup,
    // skipping the constructor; the code after the block runs only on failure.
    missingId: {
      id = R.id.allImageClick;
      TextView allImageClick = ViewBindings.findChildViewById(rootView, id);
      if (allImageClick == null) {
        break missingId;
      }

      id = R.id.cameraClick;
      RadioButton cameraClick = ViewBindings.findChildViewById(rootView, id);
      if (cameraClick == null) {
        break missingId;
      }

      id = R.id.freeImage;
      TextView freeImage = ViewBindings.findChildViewById(rootView, id);
      if (freeImage == null) {
        break missingId;
      }

      // Ids are checked in string order, so function10Click through function17Click come before
      // function1Click; if function10Click and function1Click are both missing, the message names
      // function10Click.
      id = R.id.function10Click;
      LinearLayout function10Click = ViewBindings.findChildViewById(rootView, id);
      if (function10Click == null) {
        break missingId;
      }

      id = R.id.function11Click;
      LinearLayout function11Click = ViewBindings.findChildViewById(rootView, id);
      if (function11Click == null) {
        break missingId;
      }

      // findChildViewById is generic and the declared type decides the cast, so a view with this
      // id that is not a ConstraintLayout throws ClassCastException here instead of reaching the
      // missing-id path.
      id = R.id.function12Click;
      ConstraintLayout function12Click = ViewBindings.findChildViewById(rootView, id);
      if (function12Click == null) {
        break missingId;
      }

      id = R.id.function13Click;
      LinearLayout function13Click = ViewBindings.findChildViewById(rootView, id);
      if (function13Click == null) {
        break missingId;
      }

      id = R.id.function14Click;
      LinearLayout function14Click = ViewBindings.findChildViewById(rootView, id);
      if (function14Click == null) {
        break missingId;
      }

      id = R.id.function15Click;
      LinearLayout function15Click = ViewBindings.findChildViewById(rootView, id);
      if (function15Click == null) {
        break missingId;
      }

      id = R.id.function16Click;
      LinearLayout function16Click = ViewBindings.findChildViewById(rootView, id);
      if (function16Click == null) {
        break missingId;
      }

      id = R.id.function17Click;
      ConstraintLayout function17Click = ViewBindings.findChildViewById(rootView, id);
      if (function17Click == null) {
        break missingId;
      }

      // function1Click is checked after function17Click and before function2Click, which is the
      // same string order that the field list follows.
      id = R.id.function1Click;
      LinearLayout function1Click = ViewBindings.findChildViewById(rootView, id);
      if (function1Click == null) {
        break missingId;
      }

      id = R.id.function2Click;
      ConstraintLayout function2Click = ViewBindings.findChildViewById(rootView, id);
      if (function2Click == null) {
        break missingId;
      }

      id = R.id.function3Click;
      LinearLayout function3Click = ViewBindings.findChildViewById(rootView, id);
      if (function3Click == null) {
        break missingId;
      }

      id = R.id.function4Click;
      LinearLayout function4Click = ViewBindings.findChildViewById(rootView, id);
      if (function4Click == null) {
        break missingId;
      }

      id = R.id.function5Click;
      LinearLayout function5Click = ViewBindings.findChildViewById(rootView, id);
      if (function5Click == null) {
        break missingId;
      }

      id = R.id.function6Click;
      LinearLayout function6Click = ViewBindings.findChildViewById(rootView, id);
      if (function6Click == null) {
        break missingId;
      }

      id = R.id.function7Click;
      LinearLayout function7Click = ViewBindings.findChildViewById(rootView, id);
      if (function7Click == null) {
        break missingId;
      }

      id = R.id.function8Click;
      LinearLayout function8Click = ViewBindings.findChildViewById(rootView, id);
      if (function8Click == null) {
        break missingId;
      }

      id = R.id.function9Click;
      LinearLayout function9Click = ViewBindings.findChildViewById(rootView, id);
      if (function9Click == null) {
        break missingId;
      }

      // A missing functionLayout is reported only if all twenty earlier lookups have succeeded,
      // because the block stops at the first null.
      id = R.id.functionLayout;
      LinearLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The Banner lookup works like the platform-view lookups; only the type named in the
      // declaration differs.
      id = R.id.homeBanner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.horView;
      HorizontalScrollView horView = ViewBindings.findChildViewById(rootView, id);
      if (horView == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.messageClick;
      ImageView messageClick = ViewBindings.findChildViewById(rootView, id);
      if (messageClick == null) {
        break missingId;
      }

      id = R.id.moreClick;
      TextView moreClick = ViewBindings.findChildViewById(rootView, id);
      if (moreClick == null) {
        break missingId;
      }

      id = R.id.myProjectClick;
      RadioButton myProjectClick = ViewBindings.findChildViewById(rootView, id);
      if (myProjectClick == null) {
        break missingId;
      }

      id = R.id.newLayout;
      LinearLayout newLayout = ViewBindings.findChildViewById(rootView, id);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.noPhotoText;
      TextView noPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (noPhotoText == null) {
        break missingId;
      }

      id = R.id.permissionText;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      // recyclerView is checked after recyclerLayout, so if both are absent the error names
      // recyclerLayout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.settingClick;
      ImageView settingClick = ViewBindings.findChildViewById(rootView, id);
      if (settingClick == null) {
        break missingId;
      }

      id = R.id.stickerClick;
      LinearLayout stickerClick = ViewBindings.findChildViewById(rootView, id);
      if (stickerClick == null) {
        break missingId;
      }

      // tableLayout is a RadioGroup, not a TableLayout; the declared type here must match the XML
      // tag or the assignment fails.
      id = R.id.tableLayout;
      RadioGroup tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.titleHintText2;
      TextView titleHintText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleHintText2 == null) {
        break missingId;
      }

      id = R.id.titleHintText3;
      TextView titleHintText3 = ViewBindings.findChildViewById(rootView, id);
      if (titleHintText3 == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, control falls through to the constructor call
      // and the block returns.
      id = R.id.videotitleHintText;
      TextView videotitleHintText = ViewBindings.findChildViewById(rootView, id);
      if (videotitleHintText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, and the NestedScrollView
      // cast throws ClassCastException if the root tag changes.
      return new FrgHomeLayoutBinding((NestedScrollView) rootView, allImageClick, cameraClick,
          freeImage, function10Click, function11Click, function12Click, function13Click,
          function14Click, function15Click, function16Click, function17Click, function1Click,
          function2Click, function3Click, function4Click, function5Click, function6Click,
          function7Click, function8Click, function9Click, functionLayout, hintText, homeBanner,
          horView, imageRecyclerView, logoImage, messageClick, moreClick, myProjectClick,
          newLayout, noPhotoText, permissionText, recyclerLayout, recyclerView, settingClick,
          stickerClick, tableLayout, titleHintText2, titleHintText3, videoLayout,
          videotitleHintText);
    }
    // Only a break reaches this line, so id is the first missing child's id; getResourceName gives
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
