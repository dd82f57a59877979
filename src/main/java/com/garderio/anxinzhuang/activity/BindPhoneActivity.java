/*
 * Binds a phone number to a social-login account. getBundleExtras keeps the social id and flag.
 * The code link calls the base class's sendSmsCode with the phone field and code label. The bind
 * button runs bindPhone, which checks the form, posts id, flag, phone and code, and turns the
 * returned UserInfo into a session through LoginActivity.HXlogin before opening MainActivity. The
 * ButterKnife fields are filled by BindPhoneActivity_ViewBinding.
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
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * First WeChat / QQ sign-in of an account with no phone: binds a phone (SMS code) to the
 * WeChat or QQ id ("id" extra, "flag" 0 WeChat, 1 QQ) and logs in like LoginActivity.
 */
@SuppressLint("NonConstantResourceId")
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.btn_bind)
    Button mBtnBind;
    /**
     * Social account id from the launching screen. When it is null or empty, bindPhone cannot
     * proceed and closes the screen.
     */
    private String id;
    private int flag;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
        // getInt returns 0 when "flag" is missing, which is the WeChat value.
        flag = extras.getInt("flag");
    }

    @Override
    protected void initLogic() {
        setTitle("绑定手机号");
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }

    @OnClick({R.id.tv_code, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendSmsCode(mEtPhone, mTvCode);
                break;
            case R.id.btn_bind:
                bindPhone();
                break;
            default:
                break;
        }
    }

    private void bindPhone() {
        // Checked before the form, so an unusable authorization ends the screen instead of letting
        // the user fill in fields that cannot succeed.
        if (empty(id)) {
            toast("授权信息已失效，请重新登录");
            finish();
            return;
        }
        // Only the length is checked, so any 11 characters pass. A 10-digit entry is rejected.
        if (empty(mEtPhone) || mEtPhone.getText().length() != 11) {
            toast("请输入正确的手机号");
            return;
        }
        if (empty(mEtCode)) {
            toast("验证码不能为空");
            return;
        }
        // The four keys are sent as one JSON body. The code is not checked here; the server judges
        // it.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("flag", flag);
        map.put("phone", mEtPhone.getText().toString());
        map.put("code", mEtCode.getText().toString());
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang/login/bindPhone", "绑定中...", map, new ResultListener() {
            @Override
            public void onSuccess(String resultData, String msg) {
                UserInfo userInfo = FastJsonUtil.getObject(resultData, UserInfo.class);
                // A success response whose data does not parse to a UserInfo counts as a failure.
                // The toast shows the server's message, or "绑定失败" if there is none.
                if (userInfo == null) {
                    toast(empty(msg) ? "绑定失败" : msg);
                    return;
                }
                // The loading indicator stays up while HXlogin runs; only the callback below moves
                // on to the main screen.
                showLoading(getResources().getString(R.string.loading));
                // LoginActivity's chat login; the login screen closes as well.
                LoginActivity.HXlogin(BindPhoneActivity.this, userInfo, () -> {
                    // Runs only when HXlogin calls back. The other screens are told to finish
                    // before MainActivity starts.
                    finishOtherActivities();
                    startActivity(MainActivity.class);
                });
            }

            @Override
            public void onFailure(String msg) {
                // The form stays open, so the user can correct it and try again.
                toast(msg);
            }
        });
    }
}
