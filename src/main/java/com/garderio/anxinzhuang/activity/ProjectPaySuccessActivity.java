/*
 * Shows a fixed payment-success layout. onCreate sets the content view directly after
 * super.onCreate, and the base-class hooks are all empty, so this screen reads no extras and
 * handles no events.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.zds.base.entity.EventCenter;

public class ProjectPaySuccessActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_pay_success);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {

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
