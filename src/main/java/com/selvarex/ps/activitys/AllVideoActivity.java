/*
 * Shows a vertical list of video rows under a title bar restyled to white text on the background
 * colour. onBaseCreate builds the adapter over a shared list and only then fills that list, so
 * initView must run before initData. Three tab views share one click handler, wired by the
 * generated binder.
 */
package com.selvarex.ps.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.selvarex.lib_base.views.FontLayout;
import com.selvarex.ps.R;
import com.selvarex.ps.beans.AllVideoBean;
import com.selvarex.ps.net.legacy.Api;
import com.selvarex.ps.tools.RecyUtils;
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter;
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder;

import java.util.ArrayList;

public class AllVideoActivity extends BaseActivity {

    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The adapter keeps the same list instance, so new rows appear when the list is changed and
     * the adapter is notified.
     */
    private RecyclerAdapter<AllVideoBean> allVideoBeanRecyclerAdapter;
    /**
     * This list is created when the field is initialised, so it exists before the adapter is built
     * over it.
     */
    private ArrayList<AllVideoBean> allVideoBeanArrayList=new ArrayList<>();

    public static void startActivity(Context from) {
        Intent intent = new Intent(from, AllVideoActivity.class);
        from.startActivity(intent);
    }

    @Override
    public Api onApiCreate() {
        return new Api(mContext);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        setBackTitle("精彩教程");
        layoutTitle.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_color));
        tvNavTitle.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        ivNavBack.setImageResource(R.drawable.back_white_icon);
        // initData calls notifyDataSetChanged on the adapter that initView creates; if the two
        // calls were swapped, that call would throw a NullPointerException.
        initView();
        initData();
    }

    private void initData() {
        // Adds five default-constructed beans, giving five rows, and each row inflates
        // adapter_video.
        for (int i = 0; i < 5; i++) {
            allVideoBeanArrayList.add(new AllVideoBean());
        }
        allVideoBeanRecyclerAdapter.notifyDataSetChanged();

    }

    private void initView() {
        allVideoBeanRecyclerAdapter = new RecyclerAdapter<AllVideoBean>(allVideoBeanArrayList) {
            @Override
            protected void bindData(RecyclerViewHolder holder, AllVideoBean item, int position) {

            }

            @Override
            protected int getLayoutIdType(int pos) {
                // Every position returns the same layout, so the list has a single view type.
                return R.layout.adapter_video;
            }
        };
        RecyUtils.setRyLayoutManagerVer(recyclerview, mContext);
        recyclerview.setAdapter(allVideoBeanRecyclerAdapter);
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_all_video_layout;
    }

    /**
     * The generated binder routes clicks on all three views here through a debouncing listener,
     * and the switch picks the case by view id.
     */
    @OnClick({R.id.rb_1, R.id.rb_2, R.id.rb_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_1:
                break;
            case R.id.rb_2:
                break;
            case R.id.rb_3:
                break;
        }
    }
}
