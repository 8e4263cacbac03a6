/*
 * Binds FilterActivity's views and its two click targets through ButterKnife. The constructor
 * assigns the image view, title row, output button and list to the activity. It also attaches
 * debounced listeners to the output and back buttons, and both of them call onViewClicked with the
 * clicked view. unbind nulls those fields, removes both listeners and is allowed only once.
 */
package com.selvarex.ps.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarex.ps.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  private View view7f0801ba;

  private View view7f080075;

  public FilterActivity_ViewBinding(FilterActivity target) {
    // Uses the decor view as the root, so the activity's layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    target.filterImg = Utils.findRequiredViewAsType(source, R.id.filter_img, "field 'filterImg'", GPUImageView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", LinearLayout.class);
    // output_click serves both as a field and as a click target. One lookup feeds both: castView
    // checks that the view is an ImageView before it is stored, and the description string names
    // both uses for error messages.
    view = Utils.findRequiredView(source, R.id.output_click, "field 'outputClick' and method 'onViewClicked'");
    target.outputClick = Utils.castView(view, R.id.output_click, "field 'outputClick'", ImageView.class);
    view7f0801ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterRecyclerview = Utils.findRequiredViewAsType(source, R.id.filter_recyclerview, "field 'filterRecyclerview'", RecyclerView.class);
    // back has no field; only its view is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than act on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterImg = null;
    target.topRl = null;
    target.outputClick = null;
    target.filterRecyclerview = null;

    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
  }
}
