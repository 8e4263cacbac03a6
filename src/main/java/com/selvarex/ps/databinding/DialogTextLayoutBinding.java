/*
 * Wraps the view tree of dialog_text_layout so callers reach its button, its text field and two
 * recycler lists through typed fields instead of repeated id lookups. Both inflate overloads
 * inflate the layout and hand its root to bind, and bind can also be called directly on a tree
 * built elsewhere. bind resolves all four children once, in a fixed order, and throws on the first
 * one it cannot find, so a constructed binding has no null fields.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class DialogTextLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, kept as the binding's getRoot result; bind casts it to LinearLayout, so a
   * different root tag in the XML fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText dialogEditText;

  @NonNull
  public final RecyclerView listColor;

  @NonNull
  public final RecyclerView listFont;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded.
   */
  private DialogTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull EditText dialogEditText, @NonNull RecyclerView listColor,
      @NonNull RecyclerView listFont) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.dialogEditText = dialogEditText;
    this.listColor = listColor;
    this.listFont = listFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when not attaching, so the root still gets layout
   * params built for that parent; attachToParent true needs a non-null parent, and the root is
   * added before bind runs.
   */
  @NonNull
  public static DialogTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves this block with id still naming the lookup that failed, and the return inside
    // is reached only when all four views are found; a missing list_color, for example, stops
    // there and list_font is never looked up.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.dialogEditText;
      EditText dialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditText == null) {
        break missingId;
      }

      id = R.id.list_color;
      RecyclerView listColor = ViewBindings.findChildViewById(rootView, id);
      if (listColor == null) {
        break missingId;
      }

      id = R.id.list_font;
      RecyclerView listFont = ViewBindings.findChildViewById(rootView, id);
      if (listFont == null) {
        break missingId;
      }

      return new DialogTextLayoutBinding((LinearLayout) rootView, btnDone, dialogEditText,
          listColor, listFont);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
