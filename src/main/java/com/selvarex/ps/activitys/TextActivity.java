/*
 * Adds a caption to a photo. The photo passed as imgUrl is loaded into bg_img, and every edit of
 * caption_edit is mirrored into caption_tv. Output renders text_rl, which holds the photo with its
 * caption, into a bitmap through SaveUtils and saves it in the external cache folder. It then
 * toasts that folder and closes the screen; back just closes it.
 */
package com.selvarex.ps.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.selvarex.ps.R;
import com.selvarex.ps.net.legacy.Api;
import com.selvarex.ps.utils.SaveUtils;

/**
 * Adds a caption to a photo: the typed text shows over its foot; output saves the captioned photo
 * to the external cache, named by the time.
 */
public class TextActivity extends BaseActivity {
    /**
     * Kept for saveImg, which renders this view; onBaseCreate sets it before the output click is
     * wired.
     */
    private View textRl;

    public static void startActivity(Context context, String imgUrl) {
        Intent intent = new Intent(context, TextActivity.class);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.java_act_text_layout;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.top_rl);
    }

    @Override
    public Api onApiCreate() {
        return null;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        textRl = findViewById(R.id.text_rl);
        String imgUrl = getIntent().getStringExtra("imgUrl");
        // Without an imgUrl, bg_img keeps whatever the layout gives it, and the caption still
        // works.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(mContext).load(imgUrl).into((ImageView) findViewById(R.id.bg_img));
        }
        TextView caption = findViewById(R.id.caption_tv);
        ((EditText) findViewById(R.id.caption_edit)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copying the whole text on each change keeps the overlay equal to the field,
                // deletions included, so the other two callbacks do nothing.
                caption.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.output_click).setOnClickListener(v -> saveImg());
    }

    private void saveImg() {
        Bitmap bitmap = SaveUtils.getViewBitmap(textRl);
        String dir = getExternalCacheDir().getAbsolutePath();
        // The file is named by the current time in milliseconds, so saves made at different
        // milliseconds do not share a name.
        SaveUtils.savePhotoToSDCard(mContext, bitmap, dir, String.valueOf(System.currentTimeMillis()));
        Toast.makeText(mContext, "保存在：" + dir, Toast.LENGTH_SHORT).show();
        finish();
    }
}
