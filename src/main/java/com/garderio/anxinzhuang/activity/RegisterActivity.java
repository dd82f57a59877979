/*
 * Registration form. onViewClicked sends the code link to the base class's sendSmsCode, opens the
 * agreement page in WebViewActivity, and runs register. register checks phone length, code, both
 * passwords and their match, in that order and stopping at the first failure. It then posts phone,
 * code, password and the trimmed referrer. Success shows a toast and closes the screen; failure
 * keeps the form.
 */
package com.garderio.anxinzhuang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.zds.base.entity.EventCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration: phone, SMS code, password twice and an optional referrer. A successful
 * registration goes back to the login screen.
 */
@SuppressLint("NonConstantResourceId")
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.bar)
    View mBar;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.rel_con)
    RelativeLayout mRelCon;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password2)
    EditText mEtPassword2;
    @BindView(R.id.tv_xiyi)
    TextView mTvXiyi;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    /**
     * The referrer field is never validated, so it may stay empty.
     */
    @BindView(R.id.et_tuijianren)
    EditText etTuijianren;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initLogic() {
        mToolbarTitle.setText("注册");
        // This screen's own toolbar back button simply closes it.
        mLlBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }

    @OnClick({R.id.tv_xiyi, R.id.btn_register, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendSmsCode(mEtPhone, mTvCode);
                break;
            case R.id.tv_xiyi:
                // WebViewActivity gets the page title and the address to load as the "title" and
                // "url" extras.
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "用户协议")
                        .putExtra("url", "https://www.app.example/agreement/protocol.html"));
                break;
            case R.id.btn_register:
                register();
                break;
            default:
                break;
        }
    }

    private void register() {
        // Only the length is checked; any 11 characters pass, and a blank phone gets the same
        // message.
        if (empty(mEtPhone) || mEtPhone.getText().length() != 11) {
            toast("请输入正确的手机号");
            return;
        }
        if (empty(mEtCode)) {
            toast("验证码不能为空");
            return;
        }
        // Both fields must be filled before they are compared, so a blank pair shows "密码不能为空", not
        // the mismatch message.
        if (empty(mEtPassword) || empty(mEtPassword2)) {
            toast("密码不能为空");
            return;
        }
        // An exact comparison with no trimming; "abc" and "abc " are rejected as different.
        if (!mEtPassword.getText().toString().equals(mEtPassword2.getText().toString())) {
            toast("两次输入的密码不一致");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mEtPhone.getText().toString());
        map.put("code", mEtCode.getText().toString());
        // Only the first password is sent; the second field exists only for the check above.
        map.put("password", mEtPassword.getText().toString());
        // Trimmed and always sent. A blank field goes out as an empty string, and "  abc " goes
        // out as "abc".
        map.put("referrer", etTuijianren.getText().toString().trim());
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang/login/register", "注册中...", map, new ResultListener() {
            @Override
            public void onSuccess(String resultData, String msg) {
                // The server's message is preferred; "注册成功" is shown only when it is empty.
                toast(empty(msg) ? "注册成功" : msg);
                // Closing returns to whatever screen opened registration.
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // The form stays filled in so the user can correct it and resubmit.
                toast(msg);
            }
        });
    }
}
