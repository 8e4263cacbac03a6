/*
 * Binds act_now_login_layout into a holder with twenty-one typed fields. They cover five
 * EditTexts, six LinearLayouts, three TextViews, two ImageViews, two plain Views, a CheckBox, a
 * Button and a ConstraintLayout. Either inflate overload inflates the layout and passes its root
 * to bind. bind finds each child by id in alphabetical field order and throws on the first one
 * absent. The private constructor is reached only from bind, so every public field of a returned
 * holder is non-null.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActNowLoginLayoutBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot. Unlike the children it is not looked up, since it is
   * the view passed to bind.
   */
  private final ConstraintLayout rootView;

  public final EditText affPassWordEdit;

  public final ImageView backClick;

  public final CheckBox checkBox;

  public final TextView forgetClick;

  public final LinearLayout hintLayout;

  /**
   * loginClick is a LinearLayout, as is registerClick below; toLoginOrRegister is the only Button
   * here.
   */
  public final LinearLayout loginClick;

  public final LinearLayout loginLayout;

  public final EditText loginPassWordEdit;

  public final EditText loginUserNameEdit;

  /**
   * Declared as plain View, so callers get only View methods unless they cast; registerView below
   * is the same.
   */
  public final View loginView;

  public final TextView privacyClick;

  public final LinearLayout registerClick;

  public final LinearLayout registerLayout;

  public final EditText registerPassWordEdit;

  public final EditText registerUserNameEdit;

  public final View registerView;

  public final ImageView selectImage;

  public final LinearLayout tabLayout;

  public final Button toLoginOrRegister;

  public final TextView userClick;

  public final ConstraintLayout viewLayout;

  /**
   * Takes twenty-two parameters: the root first, then the children in bind's lookup order. Many of
   * them share a type, such as the five EditTexts, so mistakes in argument order still compile.
   */
  private ActNowLoginLayoutBinding(ConstraintLayout rootView, EditText affPassWordEdit,
      ImageView backClick, CheckBox checkBox, TextView forgetClick, LinearLayout hintLayout,
      LinearLayout loginClick, LinearLayout loginLayout, EditText loginPassWordEdit,
      EditText loginUserNameEdit, View loginView, TextView privacyClick,
      LinearLayout registerClick, LinearLayout registerLayout, EditText registerPassWordEdit,
      EditText registerUserNameEdit, View registerView, ImageView selectImage,
      LinearLayout tabLayout, Button toLoginOrRegister, TextView userClick,
      ConstraintLayout viewLayout) {
    this.rootView = rootView;
    this.affPassWordEdit = affPassWordEdit;
    this.backClick = backClick;
    this.checkBox = checkBox;
    this.forgetClick = forgetClick;
    this.hintLayout = hintLayout;
    this.loginClick = loginClick;
    this.loginLayout = loginLayout;
    this.loginPassWordEdit = loginPassWordEdit;
    this.loginUserNameEdit = loginUserNameEdit;
    this.loginView = loginView;
    this.privacyClick = privacyClick;
    this.registerClick = registerClick;
    this.registerLayout = registerLayout;
    this.registerPassWordEdit = registerPassWordEdit;
    this.registerUserNameEdit = registerUserNameEdit;
    this.registerView = registerView;
    this.selectImage = selectImage;
    this.tabLayout = tabLayout;
    this.toLoginOrRegister = toLoginOrRegister;
    this.userClick = userClick;
    this.viewLayout = viewLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNowLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNowLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root for bind's cast.
    // Meanwhile parent, if one is given, still shapes its layout params.
    View root = inflater.inflate(R.layout.act_now_login_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNowLoginLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    // Across twenty-one lookups, id always names the latest one tried. For example, if every child
    // through privacyClick is found but registerClick is not, id is R.id.registerClick at the
    // break, and later views such as registerLayout are never searched.
    missingId: {
      id = R.id.affPassWordEdit;
      EditText affPassWordEdit = ViewBindings.findChildViewById(rootView, id);
      if (affPassWordEdit == null) {
        break missingId;
      }

      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.forgetClick;
      TextView forgetClick = ViewBindings.findChildViewById(rootView, id);
      if (forgetClick == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.loginClick;
      LinearLayout loginClick = ViewBindings.findChildViewById(rootView, id);
      if (loginClick == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loginPassWordEdit;
      EditText loginPassWordEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPassWordEdit == null) {
        break missingId;
      }

      id = R.id.loginUserNameEdit;
      EditText loginUserNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginUserNameEdit == null) {
        break missingId;
      }

      id = R.id.loginView;
      // A plain View lookup accepts a view of any class carrying this id, so no type check happens
      // for loginView or registerView.
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.privacyClick;
      TextView privacyClick = ViewBindings.findChildViewById(rootView, id);
      if (privacyClick == null) {
        break missingId;
      }

      id = R.id.registerClick;
      LinearLayout registerClick = ViewBindings.findChildViewById(rootView, id);
      if (registerClick == null) {
        break missingId;
      }

      id = R.id.registerLayout;
      LinearLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.registerPassWordEdit;
      EditText registerPassWordEdit = ViewBindings.findChildViewById(rootView, id);
      if (registerPassWordEdit == null) {
        break missingId;
      }

      id = R.id.registerUserNameEdit;
      EditText registerUserNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (registerUserNameEdit == null) {
        break missingId;
      }

      id = R.id.registerView;
      View registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.selectImage;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toLoginOrRegister;
      // For typed lookups like this Button, a view with the right id but another class fails with
      // a ClassCastException at the assignment, rather than being reported as a missing view.
      Button toLoginOrRegister = ViewBindings.findChildViewById(rootView, id);
      if (toLoginOrRegister == null) {
        break missingId;
      }

      id = R.id.userClick;
      TextView userClick = ViewBindings.findChildViewById(rootView, id);
      if (userClick == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      ConstraintLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new ActNowLoginLayoutBinding((ConstraintLayout) rootView, affPassWordEdit, backClick,
          checkBox, forgetClick, hintLayout, loginClick, loginLayout, loginPassWordEdit,
          loginUserNameEdit, loginView, privacyClick, registerClick, registerLayout,
          registerPassWordEdit, registerUserNameEdit, registerView, selectImage, tabLayout,
          toLoginOrRegister, userClick, viewLayout);
    }
    // getResourceName yields the full package:type/entry name for the failing id, and the message
    // appends it.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning a partly filled holder, so callers never see
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
