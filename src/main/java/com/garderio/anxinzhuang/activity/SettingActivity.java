/*
 * Shows the activity_setting layout under the title set in initLogic and does nothing more: it
 * reads no extras and ignores every event it receives.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.zds.base.entity.EventCenter;

public class SettingActivity extends BaseActivity {

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initLogic() {
        setTitle("设置");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
}
