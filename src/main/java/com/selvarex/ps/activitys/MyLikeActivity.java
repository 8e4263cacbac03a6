/*
 * Shows entries from a stored history record. It reads a JSON string from preferences and turns
 * each stored id into a VideoBean, using a picture from a fixed drawable array and a title looked
 * up by id, then shows them in the left list. Tapping a row opens VideoActivity with that id. Two
 * tab buttons switch between the left and right lists by toggling their visibility. initView must
 * run before initData, because initData notifies the adapter that initView creates.
 */
package com.selvarex.ps.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.selvarex.lib_base.utils.SPUtil;
import com.selvarex.lib_base.views.FontLayout;
import com.selvarex.ps.R;
import com.selvarex.ps.beans.HistoryRecordBean;
import com.selvarex.ps.beans.VideoBean;
import com.selvarex.ps.net.legacy.Api;
import com.selvarex.ps.tools.RecyUtils;
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter;
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder;

import java.util.ArrayList;

/**
 * 我的喜欢
 */
public class MyLikeActivity extends BaseActivity {


    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;
    @BindView(R.id.left_recyclerview)
    RecyclerView leftRecyclerview;
    @BindView(R.id.right_recyclerview)
    RecyclerView rightRecyclerview;


    /**
     * Backing list shared by the adapter and the item click listener, so positions in both refer
     * to the same entries.
     */
    private ArrayList<VideoBean> leftVideoBeanArrayList = new ArrayList<>();
    private RecyclerAdapter<VideoBean> leftVideoBeanRecyclerAdapter;
    /**
     * Picture for each history entry by its position: entry i always takes imgArr[i], whatever its
     * id.
     */
    private int[] imgArr = {R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4, R.drawable.image5, R.drawable.image6, R.drawable.image7, R.drawable.image8, R.drawable.image9, R.drawable.image11};

    @Override
    public View getTitleView() {
        // Unlike MakeActivity, this screen hands its title layout to the base class as the title
        // view.
        return layoutTitle;
    }

    @Override
    public Api onApiCreate() {
        return new Api(mContext);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyLikeActivity.class));
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        // Reads the "history_key" string from the "history" store. An absent or empty value
        // returns early and leaves the list empty.
        String historyId = SPUtil.getString(mContext, "history", "history_key");
        if (TextUtils.isEmpty(historyId)) {
            return;
        } else {
            // Parses the whole history as a HistoryRecordBean. The order of its id list becomes
            // the display order.
            HistoryRecordBean historyRecordBean = new Gson().fromJson(historyId, HistoryRecordBean.class);
            for (int i = 0; i < historyRecordBean.getHistoryIdList().size(); i++) {
                VideoBean videoBean = new VideoBean();
                videoBean.setNumber(historyRecordBean.getHistoryIdList().get(i));
                // Example: the third stored id gets image3, because i is 2 and imgArr[2] is
                // image3.
                videoBean.setImg(imgArr[i]);
                videoBean.setContent(getTitleContext(historyRecordBean.getHistoryIdList().get(i)));
                leftVideoBeanArrayList.add(videoBean);
            }
            // Refreshes the adapter once after the loop, not once per item.
            leftVideoBeanRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps a fixed set of id strings to chapter titles. Any other id, for example "262", yields
     * null, and that row shows no title.
     */
    private String getTitleContext(String s) {
        String content = null;
        switch (s) {
            case "258":
                content = "定向学习导读";
                break;
            case "259":
                content = "PS基础知识";
                break;
            case "260":
                content = "图层的基础操作";
                break;
            case "261":
                content = "颜色设置与绘画";
                break;
            case "263":
                content = "简单选区与填充";
                break;
            case "264":
                content = "文字编辑";
                break;
            case "266":
                content = "图像细节修饰";
                break;
            case "267":
                content = "滤镜图像特效";
                break;
            case "268":
                content = "标志设计";
                break;
            case "269":
                content = "热点视频";
                break;
        }
        return content;
    }

    private void initView() {
        ImmersionBar.with(this).init();

        setBackTitle("我的喜欢");
        layoutTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.title_colors));
        tvNavTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        ivNavBack.setImageResource(R.drawable.back_white_icon);
        //视频
        leftVideoBeanRecyclerAdapter = new RecyclerAdapter<VideoBean>(leftVideoBeanArrayList) {
            @Override
            protected int getLayoutIdType(int position) {
                return R.layout.adapter_like_video;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, VideoBean data, int position) {
                ImageView imageView = (ImageView) holder.findViewById(R.id.adapter_img);
                // Glide loads the drawable resource id stored in the bean into the row's image.
                Glide.with(mContext).load(data.getImg()).into(imageView);
                holder.setText(R.id.adapter_title, data.getContent());
            }
        };
        RecyUtils.setRyLayoutManagerVer(leftRecyclerview, mContext);
        leftRecyclerview.setAdapter(leftVideoBeanRecyclerAdapter);
        leftVideoBeanRecyclerAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the clicked entry's stored id and "0" to VideoActivity.
                VideoActivity.startActivity(mContext, leftVideoBeanArrayList.get(position).getNumber(), "0");
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_mylike_layout;
    }

    /**
     * Shows exactly one of the two lists at a time: video_rb shows the left list and article_rb
     * shows the right.
     */
    @OnClick({R.id.video_rb, R.id.article_rb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_rb:
                leftRecyclerview.setVisibility(View.VISIBLE);
                rightRecyclerview.setVisibility(View.GONE);
                break;

            case R.id.article_rb:
                leftRecyclerview.setVisibility(View.GONE);
                rightRecyclerview.setVisibility(View.VISIBLE);
                break;

            default:
                break;

        }
    }
}
