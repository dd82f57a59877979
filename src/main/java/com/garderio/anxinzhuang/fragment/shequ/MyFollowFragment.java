/*
 * Inflates the same layout as CommunityFragment but binds no views and loads no data. Extras and
 * events are ignored.
 */
package com.garderio.anxinzhuang.fragment.shequ;

import android.os.Bundle;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.zds.base.entity.EventCenter;

public class MyFollowFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {

        return R.layout.fragment_community;
    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
