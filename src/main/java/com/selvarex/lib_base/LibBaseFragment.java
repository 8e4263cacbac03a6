/*
 * Base for the Java screens' fragments. onAttach keeps the context and calls onLibApiCreate.
 * onCreateView inflates getLayoutId and binds the subclass's fields with ButterKnife.
 * onViewCreated then runs created followed by loadData, so both see bound views, and onDestroyView
 * releases the bindings.
 */
package com.selvarex.lib_base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvarex.lib_base.net.LibApi;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The Java screens' base fragment: the subclass names its layout, whose views ButterKnife binds;
 * created builds the view, then loadData fills it.
 */
public abstract class LibBaseFragment extends Fragment {
    protected Context mContext;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract View getTitleView();

    public abstract LibApi onLibApiCreate();

    public abstract void created(View rootView);

    public abstract void loadData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        onLibApiCreate();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so inflate returns the layout's own root rather than the
        // container; the fragment manager adds that root to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding against this view makes the fields point at its children, and a recreated view
        // is bound afresh.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        created(view);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound fields are cleared here. Unbinding the
        // same binding twice throws.
        unbinder.unbind();
    }
}
