/*
 * Shows a full-screen pager of three inflated pages. The last page's start button opens
 * MainActivity and closes this screen. Before building the pages, it writes fixed starting values
 * into several preference stores, resetting saved location, payment, play and like state. The
 * pages are kept in mList, which the inner adapter reads by position, so the list must be filled
 * before the adapter is set.
 */
package com.selvarex.ps.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selvarex.lib_base.utils.SPUtil;
import com.selvarex.ps.R;
import com.selvarex.ps.net.legacy.Api;

import java.util.ArrayList;
import java.util.List;

public class GuidanceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Holds the pages in display order. The adapter's count and positions come straight from this
     * list.
     */
    private List<View> mList = new ArrayList<>();
    private View view1;
    private View view2;
    private View view4;




    @Override
    public Api onApiCreate() {
        // The legacy Api is built with this activity's context.
        return new Api(mContext);
    }


    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, GuidanceActivity.class));
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // 去掉顶部信息栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
    }

    private void initView() {
        // These four saves run on every launch of this screen, so any stored location, pay, play
        // or like value is overwritten with null or "0" each time.
        SPUtil.save(mContext, "save_location", "save_location_key", null);
        SPUtil.save(mContext, "pay_status", "pay_status_key", "0");
        SPUtil.save(mContext, "play", "play_status", "0");
        SPUtil.save(mContext, "like", "like_status", null);
        view1 = View.inflate(mContext, R.layout.java_pager_item_one, null);
        view2 = View.inflate(mContext, R.layout.java_pager_item_two, null);
        view4 = View.inflate(mContext, R.layout.pager_item_four, null);
        // Only the third page gets a listener, and its button id is the one onClick handles.
        view4.findViewById(R.id.btn_start).setOnClickListener(this);
        // 将三个视图添加到集合mList
        mList.add(view1);
        mList.add(view2);
        mList.add(view4);
        // The adapter is attached after all three views are in mList. Setting it earlier would
        // report fewer pages.
        mViewPager.setAdapter(new GuideAdapter());
        // 设置滑动事件监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    /**
     * Serves the pre-inflated views instead of creating new ones, so each page's key object is the
     * View itself.
     */
    class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Adds the stored view for this position to the pager and returns that same view as
            // the page key.
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in mList, so it can be added again
            // when the user swipes back.
            container.removeView(mList.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // This identity check works because instantiateItem returns the view itself as its
            // key.
            return arg0 == arg1;
        }
    }

    @Override
    public View getTitleView() {
        // No title view is supplied for this screen.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:// 第四个view--引导页关闭按钮点击事件
                // Opens the main screen. finish then removes this screen from the back stack, so
                // Back does not return to it.
                MainActivity.startActivity(mContext);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.java_act_guidance_layout;
    }
}
