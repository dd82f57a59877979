package com.garderio.anxinzhuang.activity;

import android.os.Bundle;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.zds.base.entity.EventCenter;

/**
 * Coupon instructions, opened from the coupon list's "使用说明": which coupon applies where and
 * which coupons can be combined.
 */
public class UseActivity extends BaseActivity {

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_use);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initLogic() {
        setTitle("使用说明");
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }
}
