/*
 * Shows a tabbed three-column grid of lesson cards above a vertical list of course videos, and
 * sends taps to the video, login, payment or full-list screens. initView builds both adapters over
 * this fragment's own lists, and initData fills them: the grid from fixed local arrays, the list
 * from a playDetail request for "269" combined with local images, blurbs and view counts. The rb_1
 * to rb_3 buttons swap the grid's contents in onViewClicked, and the grid's click handler reads
 * which button is checked to choose an id array. Both click handlers raise a play counter stored
 * through SPUtil under "play"/"play_status".
 */
package com.selvarex.ps.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvarex.lib_base.funinterfaces.IBaseRequestImp;
import com.selvarex.lib_base.utils.SPUtil;
import com.selvarex.ps.R;
import com.selvarex.ps.activitys.AllVideoActivity;
import com.selvarex.ps.ui.activitys.PayActivity;
import com.selvarex.ps.activitys.VideoActivity;
import com.selvarex.ps.ui.activitys.LoginActivity;
import com.selvarex.ps.beans.PlayDetailBean;
import com.selvarex.ps.beans.VideoBean;
import com.selvarex.ps.net.legacy.Api;
import com.selvarex.ps.tools.RecyUtils;
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter;
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.video_recyclerview)
    RecyclerView videoRecyclerview;

    /**
     * Adapter for the lower vertical list; it reads videoBeanArrayList, which only initData's
     * request callback fills.
     */
    private RecyclerAdapter<VideoBean> videoBeanRecyclerAdapter;
    /**
     * Backing list for the upper grid; it is cleared and refilled in place, so the adapter keeps
     * holding this same instance.
     */
    private ArrayList<VideoBean> topVideoBeanArrayList = new ArrayList<>();
    /**
     * Index i of a tab's title, image and id arrays describes one card, so clicking position 1
     * while rb_2 is checked opens id2Arr[1], "263"; each tab's arrays must stay the same length.
     */
    private String[] rb1ItemStrArr = new String[]{"目标学习导读", "PS基础知识", "图层的基础操作",};
    private String[] rb2ItemStrArr = new String[]{"颜色与绘画", "选区与填充", "文字编辑",};
    private String[] rb3ItemStrArr = new String[]{"图像细节修饰", "滤镜图像特效", "标志设计",};
    private int[] rb1ItemIntArr = new int[]{R.drawable.image4, R.drawable.image2, R.drawable.image8};
    private int[] rb2ItemIntArr = new int[]{R.drawable.image9, R.drawable.image16, R.drawable.image1};
    private int[] rb3ItemIntArr = new int[]{R.drawable.image3, R.drawable.image5, R.drawable.image6};
    private String[] id1Arr = new String[]{"258", "259", "260"};
    private String[] id2Arr = new String[]{"261", "263", "264"};
    private String[] id3Arr = new String[]{"266", "267", "268"};
    /**
     * Adapter for the upper grid; initData and onViewClicked call notifyDataSetChanged on it, so
     * it must exist before either runs.
     */
    private RecyclerAdapter<VideoBean> topVideoBeanRecyclerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.frg_video_layout;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void created(View rootView) {
        initView();
    }

    private void initView() {
        // Read here and again on each click, so both click handlers add to the value stored last.
        playNumber = SPUtil.getString(mContext, "play", "play_status");
        // Each grid cell gets only an image and a caption; the fields that the lower list also
        // shows are not bound here.
        topVideoBeanRecyclerAdapter = new RecyclerAdapter<VideoBean>(topVideoBeanArrayList) {
            @Override
            protected void bindData(RecyclerViewHolder holder, VideoBean videoBean, int position) {
                ImageView itemImg = (ImageView) holder.findViewById(R.id.item_img);
                Glide.with(mContext).load(videoBean.getImg()).into(itemImg);
                holder.setText(R.id.item_tv, videoBean.getContent());
            }

            @Override
            protected int getLayoutIdType(int dataType) {
                return R.layout.adapter_banner_img;
            }
        };
        // Three columns, so one tab's three cards fill one row.
        RecyUtils.setRyLaSpanCount(videoRecyclerview, mContext, 3);
        videoRecyclerview.setAdapter(topVideoBeanRecyclerAdapter);
        topVideoBeanRecyclerAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                playNumber = SPUtil.getString(mContext, "play", "play_status");
                // A stored value of zero or less restarts the count at "1"; otherwise it goes up
                // by one, so "4" becomes "5".
                if (Integer.valueOf(playNumber) <= 0) {
                    SPUtil.save(mContext, "play", "play_status", "1");
                } else {
                    Integer integer = Integer.valueOf(playNumber);
                    integer += 1;
                    SPUtil.save(mContext, "play", "play_status", String.valueOf(integer));
                }
                // The rb_1 tab opens its video with no checks; the other tabs go through the same
                // login and payment checks.
                if (rb1.isChecked()) {
                    VideoActivity.startActivity(mContext, id1Arr[position],"0");
                } else if (rb2.isChecked()) {
                    String payStatus = SPUtil.getString(mContext, "pay_status", "pay_status_key");
                    String command = SPUtil.getString(mContext, "command", "command_key");
                    String appToken = SPUtil.getString(mContext, "apptoken", "apptoken_key");
                    // Checks run only when command is "1": with no token the user goes to login,
                    // with pay status "0" to payment, otherwise to the video; any other command
                    // value opens the video at once.
                    if ("1".equals(command)) {
                        if (TextUtils.isEmpty(appToken)) {
                            LoginActivity.startActivity(mContext);
                        } else if ("0".equals(payStatus)) {
                            PayActivity.startActivity(mContext);
                        } else {
                            VideoActivity.startActivity(mContext, id2Arr[position],"0");
                        }
                    } else {
                        VideoActivity.startActivity(mContext, id2Arr[position],"0");
                    }
                } else {
                    String payStatus = SPUtil.getString(mContext, "pay_status", "pay_status_key");
                    String command = SPUtil.getString(mContext, "command", "command_key");
                    String appToken = SPUtil.getString(mContext, "apptoken", "apptoken_key");
                    if ("1".equals(command)) {
                        if (TextUtils.isEmpty(appToken)) {
                            LoginActivity.startActivity(mContext);
                        } else if ("0".equals(payStatus)){
                            PayActivity.startActivity(mContext);
                        }else {
                            VideoActivity.startActivity(mContext, id3Arr[position],"0");
                        }
                    } else {
                        VideoActivity.startActivity(mContext, id3Arr[position],"0");
                    }
                }
            }
        });

        // Adapter for the lower list, whose rows show image, name, blurb and view count from the
        // VideoBean that initData built.
        videoBeanRecyclerAdapter = new RecyclerAdapter<VideoBean>(videoBeanArrayList) {
            @Override
            protected void bindData(RecyclerViewHolder holder, VideoBean videoBean, int position) {
                ImageView itemImg = (ImageView) holder.findViewById(R.id.adapter_img);
                Glide.with(mContext).load(videoBean.getImg()).into(itemImg);
                holder.setText(R.id.adapter_title, videoBean.getContent());
                holder.setText(R.id.adapter_content, videoBean.getTitleContent());
                // The count string is shown followed by a fixed suffix.
                holder.setText(R.id.adapter_number, videoBean.getNumber() + "人看过");
            }

            @Override
            protected int getLayoutIdType(int dataType) {
                return R.layout.adapter_video;
            }
        };
        RecyUtils.setRyLayoutManagerVer(recyclerview, mContext);
        recyclerview.setAdapter(videoBeanRecyclerAdapter);
        videoBeanRecyclerAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row opens the same id "269"; the row position, passed as text, tells which
                // material to play, so the third row sends "2". This handler opens the video
                // before updating the counter, the reverse of the grid handler.
                VideoActivity.startActivity(mContext, "269", String.valueOf(position));
                playNumber = SPUtil.getString(mContext, "play", "play_status");

                if (Integer.valueOf(playNumber) <= 0) {
                    SPUtil.save(mContext, "play", "play_status", "1");
                } else {
                    Integer integer = Integer.valueOf(playNumber);
                    integer += 1;
                    SPUtil.save(mContext, "play", "play_status", String.valueOf(integer));
                }
            }
        });
    }

    /**
     * Holds the counter text read from SPUtil; it is read again right before each update.
     */
    private String playNumber;

    @Override
    public void loadData() {
        initData();
    }

    private void initData() {
        // Fills the grid with the rb_1 cards.
        for (int i = 0; i < rb1ItemStrArr.length; i++) {
            VideoBean videoBean = new VideoBean();
            videoBean.setContent(rb1ItemStrArr[i]);
            videoBean.setImg(rb1ItemIntArr[i]);
            topVideoBeanArrayList.add(videoBean);
        }
        topVideoBeanRecyclerAdapter.notifyDataSetChanged();

        // Only the lower list depends on this request; the grid above is already filled from local
        // data.
        api.playDetail("269", new IBaseRequestImp<PlayDetailBean>() {
            @Override
            public void onRequestSuccess(PlayDetailBean playDetailBean) {
                List<PlayDetailBean.MaterialsBean> materials = playDetailBean.getMaterials();
                // With no materials the callback returns before notifying the adapter, so the
                // lower list stays empty.
                if (materials.size() <= 0) {
                    return;
                }
                // Material i takes the i-th entry of imgArr, contentArr and numberArr, each nine
                // long, so only the first nine materials are shown.
                for (int i = 0; i < materials.size() && i < imgArr.length; i++) {
                    VideoBean videoBean = new VideoBean();
                    videoBean.setImg(imgArr[i]);
                    videoBean.setContent(materials.get(i).getName());
                    videoBean.setUrl(materials.get(i).getUrl());
                    videoBean.setTitleContent(contentArr[i]);
                    videoBean.setNumber(numberArr[i]);
                    videoBeanArrayList.add(videoBean);
                }
                videoBeanRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * numberArr, contentArr and imgArr are index-aligned: material i takes entry i from each of
     * them.
     */
    private String[] numberArr = new String[]{"5123", "45", "3154", "1578", "515", "483", "1345", "651", "645"};
    private String[] contentArr = new String[]{"如何用ps制作帧动画,如何用P制作帧动画呢？带你走进帧动画的世界", "醉美的旅游电子相册动态，精致的相册效果你还在向往，教你交单快速制作电子相册动态效果！",
            "怎样用ps做出漂亮的变换颜色的动态字。", "如何用PS制作动感的模糊效果炫彩效果。", "教你使用多种模糊的滤镜制作页面的背景效果。",
            "图片模糊和锐化其实也可以很简单。模糊图片变清晰，清晰转模糊", "模糊滤镜组中的滤镜可以对相邻像素之间的对比度进行柔化、削弱,使图像产生模糊效果",
            "PS模糊画廊工具的使用 光圈模糊 场景模糊 倾斜模糊 移轴模糊", "锐化滤镜组的高质量详细讲解让你真正理解锐化滤镜组"};
    private int[] imgArr = new int[]{R.drawable.image7, R.drawable.image12, R.drawable.image13, R.drawable.image14, R.drawable.image15, R.drawable.image8, R.drawable.image17, R.drawable.image3, R.drawable.image5};
    /**
     * Backing list for the lower adapter; it is filled only in initData's request callback.
     */
    private ArrayList<VideoBean> videoBeanArrayList = new ArrayList<>();

    @Override
    public Api onApiCreate() {
        // Builds the Api with the fragment's context.
        return new Api(mContext);
    }

    /**
     * Each tab case clears the grid list, rebuilds it from that tab's titles and images, then
     * notifies the adapter. Clearing first keeps the tabs from stacking into one list. The
     * look-all view opens the full video list instead.
     */
    @OnClick({R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.look_all_click})
    public void onViewClicked(View view) {
        // Shared loop index for the three tab cases.
        int i;
        switch (view.getId()) {
            case R.id.rb_1:
                topVideoBeanArrayList.clear();
                for (i = 0; i < rb1ItemStrArr.length; i++) {
                    VideoBean videoBean = new VideoBean();
                    videoBean.setContent(rb1ItemStrArr[i]);
                    videoBean.setImg(rb1ItemIntArr[i]);
                    topVideoBeanArrayList.add(videoBean);
                }
                topVideoBeanRecyclerAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_2:
                topVideoBeanArrayList.clear();
                for (i = 0; i < rb2ItemStrArr.length; i++) {
                    VideoBean videoBean = new VideoBean();
                    videoBean.setContent(rb2ItemStrArr[i]);
                    videoBean.setImg(rb2ItemIntArr[i]);
                    topVideoBeanArrayList.add(videoBean);
                }
                topVideoBeanRecyclerAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_3:
                topVideoBeanArrayList.clear();
                for (i = 0; i < rb3ItemStrArr.length; i++) {
                    VideoBean videoBean = new VideoBean();
                    videoBean.setContent(rb3ItemStrArr[i]);
                    videoBean.setImg(rb3ItemIntArr[i]);
                    topVideoBeanArrayList.add(videoBean);
                }
                topVideoBeanRecyclerAdapter.notifyDataSetChanged();
                break;
            case R.id.look_all_click:
                AllVideoActivity.startActivity(mContext);
                break;
        }
    }
}
