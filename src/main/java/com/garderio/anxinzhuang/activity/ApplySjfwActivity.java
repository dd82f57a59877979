/*
 * Shows the design-service screen: it inflates activity_apply_sjfw, sets the screen title, then
 * calls getData, which fills userType = "1" into a local map.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.zds.base.entity.EventCenter;

import java.util.HashMap;
import java.util.Map;

public class ApplySjfwActivity extends BaseActivity {
    /**
     * Only inflates the layout here; the title is set separately in initLogic.
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_sjfw);
    }

    @Override
    protected void initLogic() {
        setTitle("设计服务");
        getData();
    }

    // Builds the request parameters; no request is sent yet.
    private void getData() {
        Map<String,String> map = new HashMap<>();
        map.put("userType","1");
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter center) {

    }
}
