/*
 * Binds the act_register_layout resource: inflate builds the tree and passes its root to bind.
 * bind resolves thirteen children by ID in a fixed order and returns a binding only when all are
 * present, throwing with the first missing ID otherwise. The bound views mix platform widgets
 * (EditText, CheckBox, Button, TextView), a CardView and Material components. Each field's
 * declared class is what bind casts the found view to, so the XML must use matching classes.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selvarex.ps.R;

/**
 * Final, with only a private constructor, so each instance is produced by bind and its references
 * stay fixed.
 */
public final class ActRegisterLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts it to ConstraintLayout, so the layout's top view must
   * be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText affPassWord;

  @NonNull
  public final TextView agreementClick;

  /**
   * Here backClick is a FloatingActionButton, while the other layouts bind the same ID as an
   * ImageView. Each binding casts to its own declared type, so the ID's class may differ between
   * layouts without conflict.
   */
  @NonNull
  public final FloatingActionButton backClick;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView getCodeClick;

  @NonNull
  public final EditText passWord;

  @NonNull
  public final TextView policyClick;

  @NonNull
  public final Button registerClick;

  /**
   * A Material TextInputLayout, bound on its own ID alongside the EditText fields rather than in
   * their place.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final EditText userName;

  /**
   * Plain View, so bind checks only that this ID exists under the root.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after all lookups have succeeded. Four EditText and three TextView
   * parameters sit close together, so argument order must follow the field list or views end up
   * swapped without a compile error.
   */
  private ActRegisterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText affPassWord, @NonNull TextView agreementClick,
      @NonNull FloatingActionButton backClick, @NonNull CardView cardView, @NonNull CheckBox check,
      @NonNull EditText codeEdit, @NonNull TextView getCodeClick, @NonNull EditText passWord,
      @NonNull TextView policyClick, @NonNull Button registerClick,
      @NonNull TextInputLayout textInputLayout, @NonNull EditText userName, @NonNull View view) {
    this.rootView = rootView;
    this.affPassWord = affPassWord;
    this.agreementClick = agreementClick;
    this.backClick = backClick;
    this.cardView = cardView;
    this.check = check;
    this.codeEdit = codeEdit;
    this.getCodeClick = getCodeClick;
    this.passWord = passWord;
    this.policyClick = policyClick;
    this.registerClick = registerClick;
    this.textInputLayout = textInputLayout;
    this.userName = userName;
    this.view = view;
  }

  /**
   * Returns the root that bind received, under its concrete ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without LayoutParams from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later keeps LayoutParams generation separate from
    // attachment, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.act_register_layout, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegisterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // bind performs no recovery: the first null lookup ends the block, and nothing after it is
    // checked.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the failing view.
      // A tree missing affPassWord and userName reports affPassWord, because it is checked first.
      id = R.id.affPassWord;
      EditText affPassWord = ViewBindings.findChildViewById(rootView, id);
      if (affPassWord == null) {
        break missingId;
      }

      id = R.id.agreementClick;
      TextView agreementClick = ViewBindings.findChildViewById(rootView, id);
      if (agreementClick == null) {
        break missingId;
      }

      id = R.id.backClick;
      // If the view with this ID is not a FloatingActionButton, the inferred cast throws
      // ClassCastException here rather than producing the missing-view message.
      FloatingActionButton backClick = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.getCodeClick;
      TextView getCodeClick = ViewBindings.findChildViewById(rootView, id);
      if (getCodeClick == null) {
        break missingId;
      }

      id = R.id.passWord;
      EditText passWord = ViewBindings.findChildViewById(rootView, id);
      if (passWord == null) {
        break missingId;
      }

      id = R.id.policyClick;
      TextView policyClick = ViewBindings.findChildViewById(rootView, id);
      if (policyClick == null) {
        break missingId;
      }

      id = R.id.registerClick;
      Button registerClick = ViewBindings.findChildViewById(rootView, id);
      if (registerClick == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast requires rootView to be
      // a ConstraintLayout.
      return new ActRegisterLayoutBinding((ConstraintLayout) rootView, affPassWord, agreementClick,
          backClick, cardView, check, codeEdit, getCodeClick, passWord, policyClick, registerClick,
          textInputLayout, userName, view);
    }
    // Looks up the resource name of the failing ID so the exception names it instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a missing view at bind time, so no caller ever receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
