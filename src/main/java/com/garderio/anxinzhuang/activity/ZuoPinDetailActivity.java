/*
 * Shows the activity_zuo_pin_detail layout and nothing more: the setup, extras and event hooks
 * that BaseActivity requires are left empty, so no data is loaded.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.zds.base.entity.EventCenter;

public class ZuoPinDetailActivity extends BaseActivity {

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zuo_pin_detail);
    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
