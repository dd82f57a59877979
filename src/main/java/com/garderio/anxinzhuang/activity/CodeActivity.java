/*
 * Shows the QR code screen: it sets the layout and the title, and ButterKnife binds the twoCode
 * image view after super.onCreate returns.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.zds.base.entity.EventCenter;

/**
 * 类描述：二维码
 */
public class CodeActivity extends BaseActivity {

    @BindView(R.id.two_code)
    ImageView twoCode;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_code);
    }

    @Override
    protected void initLogic() {
        setTitle("二维码");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the layout must already be set; otherwise ButterKnife
        // fails to find the required view.
        ButterKnife.bind(this);
    }
}
