/*
 * Supplies the fragment_service layout id through the BaseFragment hooks and otherwise does
 * nothing: its setup, bundle-argument and event hooks have empty bodies.
 */
package com.garderio.anxinzhuang.fragment.user;

import android.os.Bundle;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.zds.base.entity.EventCenter;

public class ServiceFragment extends BaseFragment {


    @Override
    protected void initLogic() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    /**
     * Any EventCenter passed here is ignored, so events have no effect on this fragment.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
