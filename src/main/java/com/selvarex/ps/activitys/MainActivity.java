/*
 * Hosts the four tab fragments in main_container. onBaseCreate takes back any fragments the
 * fragment manager restored under the tags "tab0" to "tab3", checks the home button and shows tab
 * 0. A tap on a tab button maps its id to an index. show adds that fragment on its first visit,
 * shows it on later ones and hides the others.
 */
package com.selvarex.ps.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.selvarex.ps.R;
import com.selvarex.ps.fragments.HomeFragment;
import com.selvarex.ps.fragments.MineFragment;
import com.selvarex.ps.fragments.ShareFragment;
import com.selvarex.ps.fragments.VideoFragment;
import com.selvarex.ps.net.legacy.Api;
import com.selvarex.ps.tools.ActivityManager;

/**
 * The Java screens' home: four tabs (home, video, share, mine), one fragment each, shown and
 * hidden in one container.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.home_rb)
    RadioButton homeRb;

    /**
     * Fresh instances that onBaseCreate replaces with restored ones; the index is both the tab
     * number and the tag suffix.
     */
    private final Fragment[] tabs = {new HomeFragment(), new VideoFragment(), new ShareFragment(), new MineFragment()};

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.java_act_main_layout;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public Api onApiCreate() {
        return new Api(mContext);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        ActivityManager.addActivity(this);
        for (int i = 0; i < tabs.length; i++) {
            // After recreation the manager has already re-added the fragments. Taking them by tag
            // keeps show from adding a second copy of a tab.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) tabs[i] = restored;
        }
        homeRb.setChecked(true);
        show(0);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Any id other than the three named buttons, the home button included, selects tab 0; a
        // tap on share_rb, for example, shows tab 2.
        show(id == R.id.video_rb ? 1 : id == R.id.share_rb ? 2 : id == R.id.mine_rb ? 3 : 0);
    }

    private void show(int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // The first visit adds the fragment with its tag, which is what lets onBaseCreate find
            // it again. Later visits only show it, and tabs never added are skipped when hiding.
            if (i == tab && !tabs[i].isAdded()) transaction.add(R.id.main_container, tabs[i], "tab" + i);
            else if (i == tab) transaction.show(tabs[i]);
            else if (tabs[i].isAdded()) transaction.hide(tabs[i]);
        }
        // commitNow applies the transaction before returning, so isAdded is already current on the
        // next call to show.
        transaction.commitNow();
    }
}
