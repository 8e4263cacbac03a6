/*
 * Shows a picture taken from a file path in the intent and lets the user apply one of thirteen
 * preset effects from a horizontal list. Tapping entry 0 restores the decoded base image. Any
 * other entry starts a ProcessingImage task that runs PhotoProcessing.filterPhoto in the
 * background, using the entry's position as the effect type. The bitmap field holds the unfiltered
 * base, which the list handler and the background task share, while fliterBit holds the latest
 * filtered result on screen. The output button checks stored flags to choose between login,
 * payment and saving the current view to the external cache directory.
 */
package com.selvarex.ps.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.selvarex.lib_base.utils.SPUtil;
import com.selvarex.lib_base.utils.ToastUtil;
import com.selvarex.ps.R;
import com.selvarex.ps.ui.activitys.LoginActivity;
import com.selvarex.ps.ui.activitys.PayActivity;
import com.selvarex.ps.beans.FilterBean;
import com.selvarex.ps.net.legacy.Api;
import com.selvarex.ps.tools.RecyUtils;
import com.selvarex.ps.utils.SaveUtils;
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter;
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterActivity extends BaseActivity {

    @BindView(R.id.filter_img)
    GPUImageView filterImg;
    @BindView(R.id.output_click)
    ImageView outputClick;
    @BindView(R.id.top_rl)
    LinearLayout topRl;
    @BindView(R.id.filter_recyclerview)
    RecyclerView filterRecyclerview;

    private Bitmap bitmap;
    private RecyclerAdapter<FilterBean> filterBeanRecyclerAdapter;

    private ArrayList<FilterBean> filterBeanArrayList = new ArrayList<>();

    /**
     * imgArr and nameArr are read in step by index in initData, so they must stay the same length
     * (13 each); a shorter nameArr would throw ArrayIndexOutOfBoundsException.
     */
    private int[] imgArr = {
            R.drawable.tietu, R.drawable.tietu, R.drawable.tietu, R.drawable.tietu,
            R.drawable.tietu, R.drawable.tietu, R.drawable.tietu, R.drawable.tietu,
            R.drawable.tietu, R.drawable.tietu, R.drawable.tietu, R.drawable.tietu,
            R.drawable.tietu
    };

    private String[] nameArr = {
            "原图", "软化", "黑白", "经典", "华丽", "复古", "优雅",
            "电影", "回忆", "优格", "流年", "发光", "马赛克"
    };
    private String imgUrl;
    private Bitmap fliterBit;

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {

        // initView must run first, because it creates filterBeanRecyclerAdapter, which initData
        // notifies after filling the list.
        initView();

        initData();

    }

    private void initData() {

        // The list order fixes the filter type: an item's position is passed to filterPhoto as the
        // type, so tapping the third entry (position 2) runs type 2.
        for (int i = 0; i < imgArr.length; i++) {
            FilterBean filterBean = new FilterBean();
            filterBean.setImg(imgArr[i]);
            filterBean.setName(nameArr[i]);
            filterBeanArrayList.add(filterBean);
        }

        // The adapter was built around this same list instance, so filling the list and then
        // notifying is enough to show the items.
        filterBeanRecyclerAdapter.notifyDataSetChanged();
    }

    private void initView() {
        ImmersionBar.with(this).init();
        imgUrl = getIntent().getStringExtra("imgUrl");
        // With a missing or empty path nothing is decoded, bitmap stays null and the output button
        // stays visible.
        if (!TextUtils.isEmpty(imgUrl)) {
            bitmap = BitmapFactory.decodeFile(imgUrl);
            if (null != bitmap) {
                GPUImage gpuImage = new GPUImage(this);
                gpuImage.setImage(bitmap);
                // Renders the bitmap through a GPUImage that has no filter set, and the result
                // replaces bitmap as the base for all later filtering.
                bitmap = gpuImage.getBitmapWithFilterApplied();
                filterImg.setImage(bitmap);
            } else {
                // Decoding returned null, so the output button is hidden and nothing can be saved.
                ToastUtil.showShort(mContext, "图片获取失败");
                outputClick.setVisibility(View.GONE);
            }
        }
        filterBeanRecyclerAdapter = new RecyclerAdapter<FilterBean>(filterBeanArrayList) {
            @Override
            protected void bindData(RecyclerViewHolder holder, FilterBean data, int position) {
                ImageView imageView = (ImageView) holder.findViewById(R.id.item_img);
                Glide.with(mContext).load(Integer.valueOf(data.getImg())).into(imageView);
                holder.setText(R.id.item_name, data.getName());
            }

            @Override
            protected int getLayoutIdType(int position) {
                return R.layout.adapter_filter;
            }
        };
        RecyUtils.setRyLayoutManagerHor(filterRecyclerview, mContext);
        filterRecyclerview.setAdapter(filterBeanRecyclerAdapter);
        filterBeanRecyclerAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Position 0 is the original image: it reshows the base bitmap without starting a
                // task.
                if (pos == 0) {
                    filterImg.setImage(bitmap);
                    return;
                }
                // Each tap starts a fresh task, and each task shows and dismisses its own loading
                // dialog.
                new ProcessingImage().execute(pos);
            }
        });
    }

    @Override
    public View getTitleView() {
        return topRl;
    }

    @OnClick({R.id.back, R.id.output_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.output_click:
                // Worked cases: with command "1" and an empty apptoken the user is sent to login;
                // with command "1", a token and payStatus "0" the pay screen opens; every other
                // combination saves straight away.
                String payStatus = SPUtil.getString(mContext, "pay_status", "pay_status_key");
                String command = SPUtil.getString(mContext, "command", "command_key");
                String apptoken = SPUtil.getString(mContext, "apptoken", "apptoken_key");
                if ("1".equals(command)) {
                    if (TextUtils.isEmpty(apptoken)) {
                        LoginActivity.startActivity(mContext);
                    } else {
                        if ("0".equals(payStatus)) {
                            PayActivity.startActivity(mContext);
                        } else {
                            saveImg();
                        }
                    }
                } else {
                    saveImg();
                }
                break;
        }
    }

    /**
     * 保存
     */
    private void saveImg() {
        try {
            // capture reads back what the GPUImageView currently shows, which is the last applied
            // effect. It is the source of the InterruptedException caught below, and the file is
            // named after the current time in milliseconds.
            Bitmap capture = filterImg.capture();
            long l = System.currentTimeMillis();
            SaveUtils.savePhotoToSDCard(mContext, capture, getExternalCacheDir().getAbsolutePath(), String.valueOf(l));
            Toast.makeText(mContext, "保存至：" + getExternalCacheDir().getAbsolutePath(), Toast.LENGTH_SHORT).show();
            finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_filter_layout;
    }

    @Override
    public Api onApiCreate() {
        // Returns null; nothing in this class uses an Api.
        return null;
    }

    /**
     * Despite the key name, imgUrl must be a local file path, because initView passes it to
     * BitmapFactory.decodeFile.
     */
    public static void startActivity(Context context, String imgUrl) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }

    /**
     * Applies one effect off the UI thread. A non-cancelable loading dialog is shown before the
     * work starts and dismissed on completion or on either cancel path.
     */
    public final class ProcessingImage extends AsyncTask<Integer, Void,
            Bitmap> {

        private Dialog dialog;
        private Bitmap srcBitmap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = com.xinlan.imageeditlibrary.BaseActivity.getLoadingDialog(mContext,
                    R.string.handing, false);
            dialog.show();
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            int type = params[0];
            // With no decoded image the task returns null, and onPostExecute then leaves the view
            // unchanged.
            if (null == bitmap) {
                return null;
            }
            if (null != srcBitmap && !srcBitmap.isRecycled()) {
                srcBitmap.recycle();
            }
            // filterPhoto receives a mutable ARGB_8888 copy rather than the shared base bitmap, so
            // position 0 can still restore the untouched original.
            srcBitmap = Bitmap.createBitmap(bitmap.copy(
                    Bitmap.Config.ARGB_8888, true));
            return PhotoProcessing.filterPhoto(srcBitmap, type);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            dialog.dismiss();
        }

        @Override
        protected void onCancelled(Bitmap bitmap) {
            super.onCancelled(bitmap);
            dialog.dismiss();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            dialog.dismiss();
            // A null result leaves the current image and fliterBit unchanged.
            if (result == null) {
                return;
            }
            // The previous filtered result is recycled before it is replaced, so at most one
            // filtered bitmap is held here at a time.
            if (null != fliterBit && !fliterBit.isRecycled()) {
                fliterBit.recycle();
            }
            fliterBit = result;
            filterImg.setImage(fliterBit);

        }

    }
}
