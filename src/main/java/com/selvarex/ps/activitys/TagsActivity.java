/*
 * Sticker editor: the screen shows a background image loaded from a URL extra, a grid of twenty
 * bundled sticker drawables, and a canvas layout (filterRl) to which each tapped sticker is added
 * as a new ImageStickerView. Saving renders filterRl to a bitmap and writes it to the app's
 * external cache directory, but only after a gate built from three SPUtil entries: the "command"
 * flag stored by SplashActivity, a login token and a payment status. onBaseCreate must call
 * initView before initData, because the adapter that initData notifies is created in initView.
 */
package com.selvarex.ps.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvarex.lib_base.utils.SPUtil;
import com.selvarex.ps.R;
import com.selvarex.ps.ui.activitys.LoginActivity;
import com.selvarex.ps.ui.activitys.PayActivity;
import com.selvarex.ps.beans.TagsBean;
import com.selvarex.ps.net.legacy.Api;
import com.selvarex.ps.tools.RecyUtils;
import com.selvarex.ps.utils.SaveUtils;
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter;
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder;
import com.selvarex.ps.views.ImageStickerView;

import java.util.ArrayList;

public class TagsActivity extends BaseActivity {

    @BindView(R.id.top_rl)
    LinearLayout topRl;
    @BindView(R.id.bg_img)
    ImageView bgImg;
    @BindView(R.id.filter_rl)
    RelativeLayout filterRl;
    @BindView(R.id.bom_recyclerview)
    RecyclerView bomRecyclerview;

    private RecyclerAdapter<TagsBean> tagsBeanRecyclerAdapter;
    private ArrayList<TagsBean> tagsBeanArrayList = new ArrayList<>();
    private String imgUrl;
    /**
     * initData turns each entry into one grid item in this order, so list position i shows
     * tagsArr[i].
     */
    private int[] tagsArr = new int[]{
            R.drawable.img1,
            R.drawable.img2,
            R.drawable.img3,
            R.drawable.img4,
            R.drawable.img5,
            R.drawable.img6,
            R.drawable.img7,
            R.drawable.img8,
            R.drawable.img9,
            R.drawable.img10,
            R.drawable.img11,
            R.drawable.img12,
            R.drawable.img13,
            R.drawable.img14,
            R.drawable.img15,
            R.drawable.img16,
            R.drawable.img17,
            R.drawable.img18,
            R.drawable.img19,
            R.drawable.img20
    };

    @Override
    public int getLayoutId() {
        return R.layout.act_tags_layout;
    }

    @Override
    public View getTitleView() {
        return topRl;
    }

    /**
     * A null or empty URL is allowed; initView then leaves the background image unloaded.
     */
    public static void startActivity(Context context, String markImgUrl) {
        Intent intent = new Intent(context, TagsActivity.class);
        intent.putExtra("imgUrl", markImgUrl);
        context.startActivity(intent);
    }

    @Override
    public Api onApiCreate() {
        return new Api(mContext);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        for (int i = 0; i < tagsArr.length; i++) {
            TagsBean tagsBean = new TagsBean();
            tagsBean.setImg(tagsArr[i]);
            tagsBeanArrayList.add(tagsBean);
        }
        // tagsBeanRecyclerAdapter, built in initView, wraps this same list, so notifying it is
        // enough to show the twenty new items.
        tagsBeanRecyclerAdapter.notifyDataSetChanged();
    }


    private void initView() {
        imgUrl = getIntent().getStringExtra("imgUrl");
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(mContext).load(imgUrl).into(bgImg);
        }

        tagsBeanRecyclerAdapter = new RecyclerAdapter<TagsBean>(tagsBeanArrayList) {
            @Override
            protected void bindData(RecyclerViewHolder recyclerViewHolder, TagsBean tagsBean, int i) {
                ImageView adapterImg = (ImageView) recyclerViewHolder.findViewById(R.id.adapter_img);
                adapterImg.setImageResource(tagsBean.getImg());
            }

            @Override
            protected int getLayoutIdType(int i) {
                return R.layout.adapter_tags;
            }
        };
        RecyUtils.setRyLaSpanCount(bomRecyclerview, mContext, 4);
        bomRecyclerview.setAdapter(tagsBeanRecyclerAdapter);
        tagsBeanRecyclerAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                ImageStickerView imageSticker = new ImageStickerView(mContext);
                // Each tap decodes the drawable again and adds a new sticker, so tapping the same
                // item twice gives two independent stickers; nothing limits their number.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), tagsBeanArrayList.get(i).getImg());
                imageSticker.setImgUrl(bitmap);
                imageSticker.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                filterRl.addView(imageSticker);
            }
        });
    }

    @OnClick({R.id.back, R.id.output_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.output_click:
                String payStatus = SPUtil.getString(mContext, "pay_status", "pay_status_key");
                String command = SPUtil.getString(mContext, "command", "command_key");
                String apptoken = SPUtil.getString(mContext, "apptoken", "apptoken_key");

                // Only command "1" gates saving. Example: with command "1", a token present and
                // pay_status "0", PayActivity opens; with no token, LoginActivity opens; with any
                // other pay_status, the image is saved. Any command other than "1" saves directly.
                if ("1".equals(command)) {
                    if (TextUtils.isEmpty(apptoken)) {
                        LoginActivity.startActivity(mContext);
                    } else {//已登陆
                        if ("0".equals(payStatus)) {//未支付
                            PayActivity.startActivity(mContext);
                        } else {//支付成功
                            SaveImg();
                        }
                    }
                } else {
                    SaveImg();
                }
                break;
        }
    }

    private void SaveImg() {
        int childCount = filterRl.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Index 0 is skipped and never cast; every later child is taken to be an
            // ImageStickerView added by onItemClick, and setGone is called on each before the
            // capture.
            if (i != 0) {
                ImageStickerView childAt = (ImageStickerView) filterRl.getChildAt(i);
                childAt.setGone();
            }
        }
        // Captures filterRl as a single bitmap after the setGone calls above, then writes it under
        // the external cache directory.
        Bitmap viewBitmap = SaveUtils.getViewBitmap(filterRl);
        long currentTime = System.currentTimeMillis();
        // The current time in milliseconds names the file, so saves made at different moments do
        // not overwrite each other.
        SaveUtils.savePhotoToSDCard(mContext, viewBitmap, getExternalCacheDir().getAbsolutePath(), String.valueOf(currentTime));
        Toast.makeText(mContext, "保存在：" + getExternalCacheDir().getAbsolutePath() + "下", Toast.LENGTH_LONG).show();
        // The screen closes after each save; the toast shows the cache directory that was used.
        finish();
    }
}
