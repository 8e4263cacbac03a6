/*
 * Binds the act_forget_layout view tree to typed fields under a ConstraintLayout root. The inflate
 * overloads build the tree and pass its root to bind. bind looks up eight child views by id and
 * hands them, with the root, to the private constructor. The holder keeps no state beyond these
 * final references, and a missing child stops binding with a NullPointerException.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selvarex.ps.R;

public final class ActForgetLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View type declared by ViewBinding
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView getCodeClick;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final Button pushClick;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Private, so instances come only from bind, which has already confirmed that none of the views
   * is null.
   */
  private ActForgetLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backClick,
      @NonNull CardView cardView, @NonNull EditText codeEdit, @NonNull TextView getCodeClick,
      @NonNull EditText passwordEdit, @NonNull EditText phoneEdit, @NonNull Button pushClick,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.cardView = cardView;
    this.codeEdit = codeEdit;
    this.getCodeClick = getCodeClick;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.pushClick = pushClick;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActForgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent to build LayoutParams from, and it is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActForgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach, so inflate returns the new
    // root instead of the parent. A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.act_forget_layout, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must not be null, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActForgetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the id names, and the first absent view leaves
      // the block. So when several are missing, only the earliest of them is reported.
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

      id = R.id.passwordEdit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.pushClick;
      Button pushClick = ViewBindings.findChildViewById(rootView, id);
      if (pushClick == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root fails
      // here with ClassCastException rather than the missing-view error.
      return new ActForgetLayoutBinding((ConstraintLayout) rootView, backClick, cardView, codeEdit,
          getCodeClick, passwordEdit, phoneEdit, pushClick, textInputLayout);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName gives
    // package:type/entry, so a missing codeEdit yields a message ending in id/codeEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
