package com.selvarex.lib_base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.selvarex.lib_base.net.LibApi;

import java.util.HashMap;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The Java screens' base activity: the subclass names its layout, whose views ButterKnife binds
 * (through the screen's _ViewBinding class), and its request client; then onBaseCreate builds the
 * screen. mContext is the activity; mMap holds the parameters of a request.
 */
public abstract class LibBaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected HashMap<String, Object> mMap = new HashMap<>();
    private Unbinder unbinder;

    public abstract int getLayoutId();

    /** The screen's title bar, or null when it has none. */
    public abstract View getTitleView();

    public abstract LibApi onLibApiCreate();

    public abstract void onBaseCreate(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        onLibApiCreate();
        onBaseCreate(savedInstanceState);
    }

    /** Titles the title bar (its first text) and lets its first image go back. */
    public void setBackTitle(String title) {
        View bar = getTitleView();
        TextView text = first(bar, TextView.class);
        if (text != null) text.setText(title);
        ImageView back = first(bar, ImageView.class);
        if (back != null) back.setOnClickListener(v -> finish());
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            T found = first(group.getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
