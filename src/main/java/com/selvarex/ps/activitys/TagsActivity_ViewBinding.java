/*
 * Connects TagsActivity to its layout: four views are looked up by id into the activity's fields,
 * and the back and output_click views are wired to onViewClicked, which is annotated with @OnClick
 * for those two ids. ButterKnife's Utils throws when an id is missing or the view type differs,
 * and unbind detaches both listeners and nulls the fields, throwing IllegalStateException if it is
 * called twice.
 */
package com.selvarex.ps.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarex.ps.R;

public class TagsActivity_ViewBinding implements Unbinder {
    private TagsActivity target;

    private View view7f080075;

    private View view7f0801ba;

    public TagsActivity_ViewBinding(TagsActivity target) {
        // Looks views up under the decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TagsActivity_ViewBinding(final TagsActivity target, View source) {
        this.target = target;

        View view;
        target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", LinearLayout.class);
        target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
        target.filterRl = Utils.findRequiredViewAsType(source, R.id.filter_rl, "field 'filterRl'", RelativeLayout.class);
        target.bomRecyclerview = Utils.findRequiredViewAsType(source, R.id.bom_recyclerview, "field 'bomRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // Kept only so unbind can remove this listener; the same pattern holds for output_click
        // below.
        view7f080075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.output_click, "method 'onViewClicked'");
        view7f0801ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TagsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first turns a repeated unbind into an exception.
        this.target = null;

        target.topRl = null;
        target.bgImg = null;
        target.filterRl = null;
        target.bomRecyclerview = null;

        view7f080075.setOnClickListener(null);
        view7f080075 = null;
        view7f0801ba.setOnClickListener(null);
        view7f0801ba = null;
    }
}
