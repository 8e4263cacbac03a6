/*
 * Wraps the view tree of the act_login_layout resource and exposes ten of its descendant views as
 * non-null public fields, so callers need no repeated id lookups. Either inflate overload builds
 * the tree and hands it to bind, and bind can also be called on a tree that already exists. bind
 * looks up each id in turn and constructs the object only when all are found, so no field is ever
 * null. A missing view makes bind throw rather than return a partly filled binding.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvarex.ps.R;

public final class ActLoginLayoutBinding implements ViewBinding {
  /**
   * The outermost view of the tree, kept private and returned through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementClick;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView forgetClick;

  @NonNull
  public final Button loginClick;

  @NonNull
  public final EditText loginPasswordEdit;

  @NonNull
  public final EditText loginPhoneEdit;

  @NonNull
  public final TextView policyClick;

  @NonNull
  public final FloatingActionButton registerClick;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActLoginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreementClick,
      @NonNull ImageView backClick, @NonNull CardView cardView, @NonNull CheckBox check,
      @NonNull TextView forgetClick, @NonNull Button loginClick, @NonNull EditText loginPasswordEdit,
      @NonNull EditText loginPhoneEdit, @NonNull TextView policyClick,
      @NonNull FloatingActionButton registerClick) {
    this.rootView = rootView;
    this.agreementClick = agreementClick;
    this.backClick = backClick;
    this.cardView = cardView;
    this.check = check;
    this.forgetClick = forgetClick;
    this.loginClick = loginClick;
    this.loginPasswordEdit = loginPasswordEdit;
    this.loginPhoneEdit = loginPhoneEdit;
    this.policyClick = policyClick;
    this.registerClick = registerClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout parameters from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only shapes the root's layout
    // parameters and inflate returns the new root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.act_login_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are tried in alphabetical field order, so when several views are absent the exception
      // names only the first; with both check and registerClick absent, the message names check.
      id = R.id.agreementClick;
      // The found view is cast to TextView on assignment, so a view with this id but another
      // widget class throws ClassCastException instead of breaking out.
      TextView agreementClick = ViewBindings.findChildViewById(rootView, id);
      if (agreementClick == null) {
        break missingId;
      }

      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.forgetClick;
      TextView forgetClick = ViewBindings.findChildViewById(rootView, id);
      if (forgetClick == null) {
        break missingId;
      }

      id = R.id.loginClick;
      Button loginClick = ViewBindings.findChildViewById(rootView, id);
      if (loginClick == null) {
        break missingId;
      }

      id = R.id.loginPasswordEdit;
      EditText loginPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEdit == null) {
        break missingId;
      }

      id = R.id.loginPhoneEdit;
      EditText loginPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneEdit == null) {
        break missingId;
      }

      id = R.id.policyClick;
      TextView policyClick = ViewBindings.findChildViewById(rootView, id);
      if (policyClick == null) {
        break missingId;
      }

      id = R.id.registerClick;
      FloatingActionButton registerClick = ViewBindings.findChildViewById(rootView, id);
      if (registerClick == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout itself; any other root
      // type fails here, after every child was found.
      return new ActLoginLayoutBinding((ConstraintLayout) rootView, agreementClick, backClick,
          cardView, check, forgetClick, loginClick, loginPasswordEdit, loginPhoneEdit, policyClick,
          registerClick);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
