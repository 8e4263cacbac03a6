/*
 * Shows a titled screen and restyles its title bar. After setting up the immersive status bar, it
 * sets the title text, recolors the bar background and the title text, and swaps in the white back
 * icon. It loads act_make_layout and builds a legacy Api, with no other behavior.
 */
package com.selvarex.ps.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.selvarex.lib_base.views.FontLayout;
import com.selvarex.ps.R;
import com.selvarex.ps.net.legacy.Api;

/**
 * 我的制作
 */
public class MakeActivity extends BaseActivity {


    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public Api onApiCreate() {
        return new Api(mContext);
    }

    /**
     * Static entry point that needs only a context and passes no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MakeActivity.class));
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();

        setBackTitle("我的制作");
        // The background, text color and back icon below are changed on views supplied by the
        // binding, so these lines depend on those fields being set.
        layoutTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.title_colors));
        tvNavTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        ivNavBack.setImageResource(R.drawable.back_white_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_make_layout;
    }
}
