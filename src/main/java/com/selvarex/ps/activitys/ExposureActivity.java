/*
 * Edits an image file with two sliders and saves the result. The file path arrives as an intent
 * extra, is decoded into a bitmap and shown in a GPUImageView, and each slider puts a new filter
 * on that view. The export button first checks stored login and payment values, then captures the
 * view and writes it to the external cache directory.
 */
package com.selvarex.ps.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.selvarex.lib_base.utils.SPUtil;
import com.selvarex.ps.R;
import com.selvarex.ps.ui.activitys.LoginActivity;
import com.selvarex.ps.ui.activitys.PayActivity;
import com.selvarex.ps.net.legacy.Api;
import com.selvarex.ps.utils.SaveUtils;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ExposureActivity extends BaseActivity {


    @BindView(R.id.top_rl)
    LinearLayout topRl;
    @BindView(R.id.filter_img)
    GPUImageView filterImg;
    @BindView(R.id.exposure_sb)
    SeekBar exposureSb;
    @BindView(R.id.exposure_tv)
    TextView exposureTv;
    @BindView(R.id.intensity_sb)
    SeekBar intensitySb;
    @BindView(R.id.intensity_tv)
    TextView intensityTv;
    private String imgUrl;
    /**
     * Created only when a path is given; otherwise it stays null.
     */
    private GPUImage gpuImage;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            filterImg.setImage(gpuImage.getBitmapWithFilterApplied());
        }
    };

    public static void startActivity(Context context, String imgUrl) {
        Intent intent = new Intent(context, ExposureActivity.class);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        initView();
    }

    @Override
    public Api onApiCreate() {
        // Returns null, so the inherited api field is null on this screen; nothing shown here
        // calls it.
        return null;
    }

    private void initView() {
        imgUrl = getIntent().getStringExtra("imgUrl");
        if (!TextUtils.isEmpty(imgUrl)) {
            // decodeFile returns null when the file cannot be decoded. The same bitmap goes to
            // both the GPUImage instance and the on-screen view.
            Bitmap bitmap=BitmapFactory.decodeFile(imgUrl);
            gpuImage = new GPUImage(mContext);
            gpuImage.setImage(bitmap);
            filterImg.setImage(bitmap);
        }
        exposureSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is centred on 10 and turned into a saturation factor of 1 + p/10.
                // Progress 10 gives p 0 and a factor of 1.0, progress 15 gives p 5 and 1.5, and
                // progress 0 gives p -10 and 0.0.
                int p=progress-10;
                exposureTv.setText(String.valueOf(p));
                // setFilter replaces the view's current filter, so moving this slider drops the
                // filter that the other slider set.
                filterImg.setFilter(new GPUImageSaturationFilter(1 + p / 10f));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        intensitySb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Uses the same shift of 10 and passes p straight in as the exposure value.
                // Progress 12 gives exposure 2, and progress 10 gives 0.
                int p=progress-10;
                intensityTv.setText(String.valueOf(p));
                filterImg.setFilter(new GPUImageExposureFilter(p));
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
    public View getTitleView() {
        return topRl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exposure_layout;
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

                // When command is "1", export is gated: with no app token the login screen opens,
                // pay status "0" opens payment, and anything else saves. Any other command saves
                // directly, so command "0" saves even with no token.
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

    private void saveImg() {
        // save to the external cache directory
        try {
            // capture returns the view's current filtered frame. If it throws
            // InterruptedException, the exception is caught and logged, and no toast appears.
            Bitmap bitmap = filterImg.capture();
            // The current time in milliseconds becomes the file name, so each export gets its own
            // name unless two exports land in the same millisecond.
            long time = System.currentTimeMillis();
            SaveUtils.savePhotoToSDCard(mContext, bitmap, getExternalCacheDir().getAbsolutePath(), String.valueOf(time));
            Toast.makeText(mContext,"保存在:"+getExternalCacheDir().getAbsolutePath(),Toast.LENGTH_SHORT).show();

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
