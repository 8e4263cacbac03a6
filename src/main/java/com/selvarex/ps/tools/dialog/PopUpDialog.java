/*
 * Builds untitled dialogs from a layout resource; both public methods go through show and differ
 * only in width, full or wrapped.
 */
package com.selvarex.ps.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/** A dialog of the given layout at the given gravity, full width or wrapped; the caller shows it. */
public class PopUpDialog {
    public static Dialog btmMatchLog(Context context, int layout, int gravity) {
        return show(context, layout, gravity, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static Dialog btmWrapLog(Context context, int layout, int gravity) {
        return show(context, layout, gravity, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static Dialog show(Context context, int layout, int gravity, int width) {
        Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, or Dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            // Width is MATCH_PARENT or WRAP_CONTENT from the caller; height always wraps the
            // content.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
