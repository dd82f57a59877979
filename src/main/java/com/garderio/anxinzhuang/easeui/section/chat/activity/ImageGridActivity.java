/*
 * Shows an ImageGridFragment inside this activity's fl_fragment container, adding it from initData
 * only when the fragment manager holds no fragment tagged with this class's name.
 */
package com.garderio.anxinzhuang.easeui.section.chat.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.easeui.section.base.BaseInitActivity;
import com.garderio.anxinzhuang.easeui.section.chat.fragment.ImageGridFragment;

public class ImageGridActivity extends BaseInitActivity {
    private static final String TAG = "ImageGridActivity";

    @Override protected int getLayoutId() {
        return R.layout.demo_activity_image_grid;
    }

    @Override protected void initData() {
        super.initData();
        // Looking it up by tag keeps a fragment the manager restored after the activity was
        // recreated from being added a second time.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_fragment, new ImageGridFragment(), TAG);
            transaction.commit();
        }
    }
}
