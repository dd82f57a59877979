/*
 * Displays R.layout.activity_sjfw; the extras, setup and event hooks are all empty, so the screen
 * does nothing beyond showing its layout.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.zds.base.entity.EventCenter;

public class SjfwActivity extends BaseActivity {
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sjfw);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
