/*
 * Shows two lists of audio beans, a horizontal top row and a vertical bottom list, each driven by
 * a RecyclerAdapter over a list this fragment owns. created builds both adapters and their layout
 * managers through initView. loadData then fills both lists through initData and notifies each
 * adapter, so created must run first or the adapters are still null. Both adapters change only how
 * the last position looks, which is why they read the list size at bind time. Clicks on cut_click
 * and play_audio_click arrive through onViewClicked and are distinguished by view id.
 */
package com.selvarex.ps.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvarex.ps.R;
import com.selvarex.ps.beans.BomAudioBean;
import com.selvarex.ps.beans.TopAudioBean;
import com.selvarex.ps.net.legacy.Api;
import com.selvarex.ps.tools.RecyUtils;
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter;
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder;

import java.util.ArrayList;

public class ShareFragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    RecyclerView topRecyclerview;
    @BindView(R.id.bom_recyclerview)
    RecyclerView bomRecyclerview;
    @BindView(R.id.audio_title_tv)
    TextView audioTitleTv;
    @BindView(R.id.audio_content_tv)
    TextView audioContentTv;
    private RecyclerAdapter<TopAudioBean> topAudioBeanRecyclerAdapter;
    /**
     * initData appends to these same list objects rather than replacing them, then notifies the
     * matching adapter.
     */
    private ArrayList<TopAudioBean> topAudioBeanArrayList = new ArrayList<>();
    private ArrayList<BomAudioBean> bomAudioBeanArrayList = new ArrayList<>();
    private RecyclerAdapter<BomAudioBean> bomAudioBeanRecyclerAdapter;

    @Override
    public Api onApiCreate() {
        return new Api(mContext);
    }

    @Override
    public void created(View view) {
        initView();
    }

    private void initView() {
        topAudioBeanRecyclerAdapter = new RecyclerAdapter<TopAudioBean>(topAudioBeanArrayList) {
            @Override
            protected void bindData(RecyclerViewHolder holder, TopAudioBean bean, int position) {
                LinearLayout linearLayout = (LinearLayout) holder.findViewById(R.id.ll);
                // Only the last top item gets a 30-pixel right margin. The new params replace
                // whatever width and height the item layout declared; other items get the
                // layout's own params back, since holders are recycled.
                ViewGroup.LayoutParams originalParams = (ViewGroup.LayoutParams) linearLayout.getTag(R.id.ll);
                if (originalParams == null) {
                    originalParams = linearLayout.getLayoutParams();
                    linearLayout.setTag(R.id.ll, originalParams);
                }
                // The size is read at bind time. With the five items initData adds, the size is 5,
                // so only position 4 takes this branch.
                if (position == topAudioBeanArrayList.size() - 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 30, 0);
                    linearLayout.setLayoutParams(layoutParams);
                } else if (originalParams != null) {
                    linearLayout.setLayoutParams(originalParams);
                }
            }

            @Override
            protected int getLayoutIdType(int position) {
                return R.layout.adapter_top;
            }
        };
        RecyUtils.setRyLayoutManagerHor(topRecyclerview, mContext);
        topRecyclerview.setAdapter(topAudioBeanRecyclerAdapter);

        bomAudioBeanRecyclerAdapter = new RecyclerAdapter<BomAudioBean>(bomAudioBeanArrayList) {
            @Override
            protected void bindData(RecyclerViewHolder holder, BomAudioBean bean, int position) {
                View view = holder.findViewById(R.id.view);
                // Hidden first because holders are recycled: a holder last bound at the final
                // position would otherwise keep the view visible at another position. With five
                // items, only position 4 shows it.
                view.setVisibility(View.GONE);
                if (position == bomAudioBeanArrayList.size() - 1) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected int getLayoutIdType(int position) {
                return R.layout.adapter_bom;
            }
        };
        RecyUtils.setRyLayoutManagerVer(bomRecyclerview, mContext);
        bomRecyclerview.setAdapter(bomAudioBeanRecyclerAdapter);
    }

    @Override
    public void loadData() {
        initData();
    }

    /**
     * Each call appends five new beans to each list and nothing clears them, so a second loadData
     * would show ten items per list.
     */
    private void initData() {
        for (int i = 0; i < 5; i++) {
            topAudioBeanArrayList.add(new TopAudioBean());
        }
        // notifyDataSetChanged rebinds every row, which also recomputes which item is last for the
        // margin logic in bindData.
        topAudioBeanRecyclerAdapter.notifyDataSetChanged();
        for (int i = 0; i < 5; i++) {
            bomAudioBeanArrayList.add(new BomAudioBean());
        }
        bomAudioBeanRecyclerAdapter.notifyDataSetChanged();
    }


    /**
     * Both ids are wired by ShareFragment_ViewBinding, which passes in the clicked view so that
     * the switch can tell the two apart.
     */
    @OnClick({R.id.cut_click, R.id.play_audio_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cut_click:
                break;
            case R.id.play_audio_click:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.java_frg_template_layout;
    }

    @Override
    public View getTitleView() {
        return null;
    }
}
