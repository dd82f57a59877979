/*
 * Hosts a view pager that holds a single MessageFragment. initLogic builds the fragment list,
 * wraps it in a ViewPageAdapter backed by the support fragment manager and attaches that adapter
 * to the pager. It therefore relies on mViewPage already being bound when initLogic runs.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.fragment.MessageFragment;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.mViewPage)
    MyViewPage mViewPage;
    private List<Fragment> fgFragment;
    private ViewPageAdapter mAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        fgFragment = new ArrayList<>();
        MessageFragment msgwebAppointmentFragment = new MessageFragment();
        fgFragment.add(msgwebAppointmentFragment);
        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment);
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        // With one fragment the offscreen limit is 1, so every page in the list stays created when
        // off screen; adding fragments raises the limit along with them.
        mViewPage.setOffscreenPageLimit(fgFragment.size());
    }
}
