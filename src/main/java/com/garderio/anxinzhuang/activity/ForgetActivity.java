/*
 * Resets a password. The code link calls the base class's sendSmsCode with the phone field and
 * code label. The submit button runs submit, which checks the phone length, the code, that both
 * passwords are present, and that they match, in that order, stopping at the first failure with a
 * toast. It then posts phone, code and new password. Success closes the screen; failure shows the
 * server's message and keeps the form.
 */
package com.garderio.anxinzhuang.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * Resets a forgotten password with the phone's SMS code, then goes back to the login screen.
 */
@SuppressLint("NonConstantResourceId")
public class ForgetActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password2)
    EditText mEtPassword2;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initLogic() {
        setTitle("忘记密码");
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }

    @OnClick({R.id.tv_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendSmsCode(mEtPhone, mTvCode);
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Because the checks run in order, the user sees one message at a time. With both phone
        // and code blank, only the phone message appears.
        if (empty(mEtPhone) || mEtPhone.getText().length() != 11) {
            toast("请输入正确的手机号");
            return;
        }
        if (empty(mEtCode)) {
            toast("验证码不能为空");
            return;
        }
        // Both fields must be filled before they are compared, so a blank pair gets "密码不能为空", not
        // the mismatch message.
        if (empty(mEtPassword) || empty(mEtPassword2)) {
            toast("密码不能为空");
            return;
        }
        // An exact comparison with no trimming, so "abc" and "abc " count as different and are
        // rejected.
        if (!mEtPassword.getText().toString().equals(mEtPassword2.getText().toString())) {
            toast("两次输入的密码不一致");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mEtPhone.getText().toString());
        map.put("code", mEtCode.getText().toString());
        // Only the first password is sent; the second field exists only for the equality check
        // above.
        map.put("password", mEtPassword.getText().toString());
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang/login/forgetPassword", "提交中...", map, new ResultListener() {
            @Override
            public void onSuccess(String resultData, String msg) {
                // The server's message is preferred; the default text is used only when it is
                // empty.
                toast(empty(msg) ? "密码修改成功，请重新登录" : msg);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }
}
