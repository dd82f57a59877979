/*
 * Shows the account and security screen, with the phone number from the application's stored user
 * info and a phone row wired for clicks. The number is read once, when the screen's logic is set
 * up.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.zds.base.entity.EventCenter;

public class AccountSecureActivity extends BaseActivity {


    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_secure);
    }

    @Override
    protected void initLogic() {
        setTitle("账户与安全");
        // Any exception while reading the number, such as from absent user info, is caught and
        // ignored, so the text keeps its value from the layout.
        try {
            tvPhone.setText(MyApplication.getInstance().getUserInfo().getPhone());
        }catch (Exception e){

        }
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
        ButterKnife.bind(this);
    }



    @OnClick(R.id.llPhone)
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
