package com.base.lib_base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' base activity: the subclass gives its content view, then builds the screen in
 * onBaseCreate. mContext is the activity itself.
 */
public abstract class LibBaseActivity extends AppCompatActivity {
    public Context mContext;

    protected abstract View getLayoutId();

    protected abstract void onBaseCreate(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        View content = getLayoutId();
        if (content != null) {
            setContentView(content);
        }
        onBaseCreate(savedInstanceState);
    }

    /** A transparent status bar with dark icons over the screen's light top. */
    protected void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
