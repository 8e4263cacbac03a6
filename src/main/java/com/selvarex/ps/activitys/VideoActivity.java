/*
 * Plays one video of a lesson. The screen opens with a lesson id and a position string and records
 * the id in the watch history. It then asks playDetail for the lesson's materials. When they
 * arrive, the material at position gives the title bar its name, and its URL plays in the
 * VideoView with a media controller.
 */
package com.selvarex.ps.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.selvarex.lib_base.funinterfaces.IBaseRequestImp;
import com.selvarex.lib_base.utils.SPUtil;
import com.selvarex.ps.R;
import com.selvarex.ps.beans.HistoryRecordBean;
import com.selvarex.ps.beans.PlayDetailBean;
import com.selvarex.ps.net.legacy.Api;

import java.util.List;

/**
 * Plays one video of a lesson: the lesson id's materials from playDetail, the one at position.
 * The lesson goes into the watch history ("history") that My likes and Mine read.
 */
public class VideoActivity extends BaseActivity {
    private VideoView videoView;

    /**
     * position travels as a string and onBaseCreate parses it, so it must be a decimal integer
     * such as "2".
     */
    public static void startActivity(Context context, String id, String position) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.java_act_video_layout;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.layout_title);
    }

    @Override
    public Api onApiCreate() {
        return new Api(mContext);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        String id = getIntent().getStringExtra("id");
        // A missing or non-numeric extra throws NumberFormatException here, before anything is
        // requested.
        int position = Integer.parseInt(getIntent().getStringExtra("position"));
        // The lesson is recorded before the request, so it enters the history whether or not the
        // details load.
        remember(id);
        api.playDetail(id, new IBaseRequestImp<PlayDetailBean>() {
            @Override
            public void onRequestSuccess(PlayDetailBean bean) {
                List<PlayDetailBean.MaterialsBean> materials = bean.getMaterials();
                // A position at or past the end leaves the screen untitled and the video unset;
                // with three materials, position 3 stops here.
                if (position >= materials.size()) return;
                // setBackTitle puts the name on the layout_title bar and makes its back image
                // close the screen.
                setBackTitle(materials.get(position).getName());
                videoView.setVideoURI(Uri.parse(materials.get(position).getUrl()));
                videoView.start();
            }
        });
    }

    /**
     * Appends id to the stored list unless it is already there, so the list keeps the order of
     * first watching.
     */
    private void remember(String id) {
        String history = SPUtil.getString(mContext, "history", "history_key");
        // An empty or absent string starts a new record; otherwise the stored JSON is read back
        // into one.
        HistoryRecordBean record = TextUtils.isEmpty(history) ? new HistoryRecordBean() : new Gson().fromJson(history, HistoryRecordBean.class);
        // A lesson that is already listed keeps its place, and the file is not rewritten.
        if (record.getHistoryIdList().contains(id)) return;
        record.getHistoryIdList().add(id);
        SPUtil.save(mContext, "history", "history_key", new Gson().toJson(record));
    }
}
