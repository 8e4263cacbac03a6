// Stand-in for xinlan's image editor library (not served): its loading dialog, a plain spinner with the message.
package com.xinlan.imageeditlibrary;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BaseActivity {
    public static Dialog getLoadingDialog(Context context, int titleId, boolean canCancel) {
        Dialog dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setPadding(40, 40, 40, 40);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(titleId);
        box.addView(text);
        dialog.setContentView(box);
        dialog.setCancelable(canCancel);
        return dialog;
    }
}
