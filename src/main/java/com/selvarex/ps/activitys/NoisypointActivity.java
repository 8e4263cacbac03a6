/*
 * Opens an image file passed by path and shows it in a GPU-filtered view. Two seek bars apply a
 * contrast or a sharpen filter and show the value as a number. Each bar replaces the view's whole
 * filter, so moving one discards the effect of the other. The output button either saves the
 * filtered image into the app's external cache directory or first sends the user to login or
 * payment, depending on three stored preference values.
 */
package com.selvarex.ps.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvarex.lib_base.utils.SPUtil;
import com.selvarex.ps.R;
import com.selvarex.ps.ui.activitys.LoginActivity;
import com.selvarex.ps.ui.activitys.PayActivity;
import com.selvarex.ps.net.legacy.Api;
import com.selvarex.ps.utils.SaveUtils;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * 降噪锐化
 */
public class NoisypointActivity extends BaseActivity {


    @BindView(R.id.filter_img)
    GPUImageView filterImg;
    @BindView(R.id.noisypoint_sb)
    SeekBar noisypointSb;
    @BindView(R.id.acutance_sb)
    SeekBar acutanceSb;

    @BindView(R.id.top_rl)
    LinearLayout topRl;
    @BindView(R.id.noisypoint_tv)
    TextView noisypointTv;
    @BindView(R.id.acutance_tv)
    TextView acutanceTv;
    private String imgUrl;
    /**
     * Also receives the decoded bitmap, but the filters are applied through filterImg, not through
     * this object.
     */
    private GPUImage gpuImage;

    @Override
    public View getTitleView() {
        return topRl;
    }

    @Override
    public Api onApiCreate() {
        // This screen builds no Api.
        return null;
    }

    public static void startActivity(Context context, String imgUrl) {
        Intent intent = new Intent(context, NoisypointActivity.class);
        // The path is passed under "imgUrl" and read back in initView.
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        imgUrl = getIntent().getStringExtra("imgUrl");
        // An empty path, or a file that does not decode, leaves the view without an image. The
        // seek bar listeners are still registered.
        if (!TextUtils.isEmpty(imgUrl)) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgUrl);
            if (bitmap != null) {
                gpuImage = new GPUImage(mContext);
                gpuImage.setImage(bitmap);
                filterImg.setImage(bitmap);
            }
        }
        noisypointSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to progress minus 10, so progress 13 gives 3. A result of 0 is
                // replaced with -1, so this bar's label never shows 0.
                int type = progress - 10;
                if (type == 0) {
                    type = -1;
                }
                noisypointTv.setText(String.valueOf(type));
                // The int is widened to the float contrast value the filter takes.
                filterImg.setFilter(new GPUImageContrastFilter(type));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        acutanceSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Uses the same offset as the noise bar but without the zero substitution, so
                // progress 10 gives sharpness 0.
                int type = progress - 10;
                acutanceTv.setText(String.valueOf(type));
                filterImg.setFilter(new GPUImageSharpenFilter(type));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_noisypoint_layout;
    }

    @OnClick({R.id.back, R.id.output_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.output_click:
                // The pay status, the command flag and the login token each come from a separate
                // preference store.
                String payStatus = SPUtil.getString(mContext, "pay_status", "pay_status_key");
                String command = SPUtil.getString(mContext, "command", "command_key");
                String apptoken = SPUtil.getString(mContext, "apptoken", "apptoken_key");
                // Gating applies only when command is "1": with no token the user goes to login,
                // with pay status "0" to payment, and otherwise the image is saved. Any other
                // command value saves directly.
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

            default:
                break;

        }
    }

    /*保存图片*/
    private void saveImg() {
        try {
            // capture reads back the frame currently rendered with its filter. It declares
            // InterruptedException, which is caught below.
            Bitmap filteredBitmap = filterImg.capture();
            // The current time in milliseconds becomes the file name, so each save gets a new
            // name.
            long currentDateTime = System.currentTimeMillis();
            SaveUtils.savePhotoToSDCard(mContext, filteredBitmap, getExternalCacheDir().getAbsolutePath(), String.valueOf(currentDateTime));
            Toast.makeText(mContext, "保存在:" + getExternalCacheDir().getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
