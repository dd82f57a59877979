/*
 * Runs the sign-in screen, offering SMS-code login, carrier one-key login, and WeChat or QQ login.
 * Each route posts to a backend endpoint and, on success, hands the parsed UserInfo to HXlogin.
 * HXlogin signs into the chat service, saves the user, opens MainActivity and closes this screen.
 * QQ results arrive through qqIUiListener as EventCenter events. onEventComing turns code 19 into
 * qqlogin and code 18 into wxlogin, and codes 15, 16 and 17 only hide the loading dialog. The
 * phone length in sizeNum is shared by every check that needs an 11-character number.
 */
package com.garderio.anxinzhuang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.easeui.base.DemoHelper;
import com.garderio.anxinzhuang.easeui.common.db.DemoDbHelper;
import com.garderio.anxinzhuang.easeui.common.repositories.EMClientRepository;
import com.garderio.anxinzhuang.easeui.common.utils.PreferenceManager;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.qq.QqLoginInfo;
import com.garderio.anxinzhuang.util.CountDownTimerUtil;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.util.NetworkMgsUtils;
import com.garderio.anxinzhuang.util.UIConfig;
import com.garderio.anxinzhuang.util.WxQQLoginUtil;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.helpdesk.callback.Callback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_to_register)
    TextView mTvToRegister;
    @BindView(R.id.tv_to_forget)
    TextView mTvToForget;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;

    @BindView(R.id.tv_ys)
    TextView tv_ys;
    @BindView(R.id.tv_xy)
    TextView tv_xy;

    @BindView(R.id.btOneKey)
    Button btOneKey;

    @BindView(R.id.tv_code_login)
    TextView tv_code_login;

    @BindView(R.id.img_vi)
    ImageView imgVi;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.bar)
    View mBar;
    /**
     * Character count of the phone field, refreshed after every edit; login and getCode accept
     * only the value 11.
     */
    private int sizeNum;
    /**
     * Raw result string from the one-key phone-info prefetch, kept but not read elsewhere in this
     * class.
     */
    private String syResult = "";


    /**
     * Holds the loading-dialog text read from resources, not an Android Context.
     */
    private String context;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initLogic() {
        tv_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("title", "用户协议")
                        .putExtra("url", "https://www.app.example/agreement/protocol.html"));

            }
        });
        tv_ys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("title", "隐私政策").putExtra("url", "https://www.app.example/agreement/privacy.html"));

            }
        });
        // Prefetches one-key phone info as soon as the screen starts; the button label is set to
        // the one-key text whatever status code comes back.
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                syResult = result;
                btOneKey.setText("一键登录");
            }
        });
        // Shows one-key login only when mobile data is on, since the carrier check needs the
        // cellular network.
        if (NetworkMgsUtils.getMobileDataEnabled(mContext)){
            btOneKey.setVisibility(View.VISIBLE);
        }else {
            btOneKey.setVisibility(View.GONE);
        }

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after){

            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count){
            }

            @Override
            public void afterTextChanged (Editable s){
                // Recounts the whole field rather than using the callback's counts, so pastes and
                // deletions give the same result; "13800138000" gives 11 and passes, while a
                // 10-digit entry fails every phone check.
                sizeNum = mEtPhone.getText().length();
            }
        });
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }


    /**
     * Receives the QQ SDK result once onActivityResult forwards it, and only re-posts it as an
     * EventCenter event so onEventComing does the handling.
     */
    IUiListener qqIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            XLog.d("TAG", "onComplete1：" + o.toString());
            // Parses the SDK's JSON text into QqLoginInfo; code 19 carries it to onEventComing,
            // which sends its access token to qqlogin.
            QqLoginInfo qqLoginInfo = FastJsonUtil.getObject(o.toString(), QqLoginInfo.class);
            EventBus.getDefault().post(new EventCenter(19, qqLoginInfo));
        }

        @Override
        public void onError(UiError uiError) {
            XLog.d("TAG", "onErro1r：" + uiError.toString());
            // Error, cancel and warning each post their own code (17, 15, 16), and all three only
            // dismiss the loading dialog.
            EventBus.getDefault().post(new EventCenter(17));
        }

        @Override
        public void onCancel() {
            XLog.d("TAG", "onCa1ncel");
            EventBus.getDefault().post(new EventCenter(15));
        }

        @Override
        public void onWarning(int warning) {
            XLog.d("TAG", "onWar1ning：" + warning);
            EventBus.getDefault().post(new EventCenter(16));
        }
    };

    private void qq() {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Code 18 must carry a String and code 19 a QqLoginInfo, because the data is cast without
        // a type check.
        if (eventCenter.getEventCode() == 18) {
            wxlogin((String) eventCenter.getData());
        } else if (eventCenter.getEventCode() == 19) {
            QqLoginInfo qqLoginInfo = (QqLoginInfo) eventCenter.getData();
            qqlogin(qqLoginInfo.getAccess_token());
        } else if (eventCenter.getEventCode() == 15 || eventCenter.getEventCode() == 16 || eventCenter.getEventCode() == 17) {
            dismissLoading();
        }

    }


    @OnClick({R.id.tv_getCode, R.id.img_vi, R.id.btn_bar, R.id.tv_to_register, R.id.tv_to_forget, R.id.btn_login, R.id.llWx, R.id.llQQ, R.id.btOneKey})
    public void onViewClicked (View view){
        // Registration is the only navigation that skips the agreement checkbox; forgot-password,
        // code login and one-key login all require it.
        switch (view.getId()) {
            case R.id.tv_getCode:
                getCode();
                break;
            case R.id.tv_to_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_to_forget:
                if (!checkBox.isChecked()) {
                    toast("请先阅读并同意用户协议和隐私协议");
                    return;
                }
                startActivity(ForgetActivity.class);
                break;
            case R.id.btn_login:
                if (!checkBox.isChecked()) {
                    toast("请先阅读并同意用户协议和隐私协议");
                    return;
                }
                // Checks emptiness first, then the tracked length, so a field of 11 spaces would
                // still pass here.
                if (empty(mEtPhone) || sizeNum != 11) {
                    toast("请输入正确的手机号");
                    return;
                }
                if (empty(mEtPassword)) {
                    toast("验证码不能为空");
                    return;
                }
                // Shows the dialog before the request; it is hidden by a failure callback or at
                // the end of HXlogin.
                context = getResources().getString(R.string.loading);
                showLoading(context);
                loginByCode();
                break;

            case R.id.img_vi:
                // The tag records the visibility state: with no tag or "1", this branch hides the
                // text and sets "0"; otherwise it shows the text and sets "1". The first tap, with
                // a null tag, therefore reveals the field.
                if (imgVi.getTag() != null && !imgVi.getTag().toString().equals("0")) {
                    imgVi.setTag("0");
                    mEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgVi.setImageResource(R.mipmap.biyan_icon);
                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the text.
                    mEtPassword.setSelection(mEtPassword.getText().length());
                } else {
                    imgVi.setTag("1");
                    imgVi.setImageResource(R.mipmap.yj_icon);
                    mEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mEtPassword.setSelection(mEtPassword.getText().length());
                }
                break;
            case R.id.llQQ:
                context = getResources().getString(R.string.loading);
                showLoading(context);
                // The QQ result returns through onActivityResult into qqIUiListener, so the
                // loading dialog stays up until an event code arrives.
                WxQQLoginUtil.openQq(mContext, qqIUiListener);
                break;
            case R.id.llWx:
                context = getResources().getString(R.string.loading);
                showLoading(context);
                // Unlike QQ, no listener is passed; the WeChat code reaches this screen only as an
                // event with code 18.
                WxQQLoginUtil.openWx(mContext);
                break;
            case R.id.btOneKey:
                if (!checkBox.isChecked()) {
                    toast("请先阅读并同意用户协议和隐私协议");
                    return;
                }
                // Opens the carrier authorization page; the open-status callback is ignored, and
                // only the final login status is acted on.
                OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
                    @Override
                    public void getOpenLoginAuthStatus(int i, String s) {

                    }
                }, new OneKeyLoginListener() {
                    @Override
                    public void getOneKeyLoginStatus(int code, String result) {

                        // Only status 1000 continues; the token field is taken from the JSON
                        // result and exchanged with the backend by loginFastLogin, and any other
                        // status does nothing.
                        if (code==1000){
                            context = getResources().getString(R.string.loading);
                            showLoading(context);
                            String token = FastJsonUtil.getString(result, "token");
                            loginFastLogin(token);
                        }
                    }
                });
                //设置授权页样式
                OneKeyLoginManager.getInstance().setAuthThemeConfig(UIConfig.initUi());
                break;
            default:
                break;
        }
    }

    /**
     * Exchanges a WeChat authorization code, sent as the last path segment, for a login.
     */
    private void wxlogin(String code) {
        Map<String, Object> map = new HashMap<>();
        ApiClient.requestNetPost(this, "https://www.app.example/anxinzhuang/login/wxLogin/" + code, "登录中...", map, new ResultListener() {
            @Override
            public void onSuccess(String resultData, String msg) {
                // A substring test decides the branch: a reply containing "token" is parsed as a
                // logged-in user, and any other reply is passed whole as the id to
                // BindPhoneActivity with flag 0 so a phone number can be bound.
                if (resultData.contains("token")) {
                    UserInfo userInfo = FastJsonUtil.getObject(resultData, UserInfo.class);
                    LoginActivity.this.HXlogin(userInfo);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", resultData);
                    bundle.putInt("flag", 0);
                    LoginActivity.this.startActivity(BindPhoneActivity.class, bundle);
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                ToastUtil.toast(msg);
            }
        });
    }

    /**
     * Same flow as wxlogin, but with the QQ access token in the path and flag 1 for
     * BindPhoneActivity.
     */
    private void qqlogin(String code) {
        Map<String, Object> map = new HashMap<>();
        ApiClient.requestNetPost(this, "https://www.app.example/anxinzhuang/login/QQLogin/" + code, "登录中...", map, new ResultListener() {
            @Override
            public void onSuccess(String resultData, String msg) {
                if (resultData.contains("token")) {
                    UserInfo userInfo = FastJsonUtil.getObject(resultData, UserInfo.class);
                    LoginActivity.this.HXlogin(userInfo);
                } else {
                    // Shows the server message, or a default prompt to bind a phone number when
                    // the message is empty, before opening the binding screen.
                    toast(empty(msg) ? "请绑定手机号登录" : msg);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", resultData);
                    bundle.putInt("flag", 1);
                    LoginActivity.this.startActivity(BindPhoneActivity.class, bundle);
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                ToastUtil.toast(msg);
            }
        });
    }

    /**
     * Exchanges the carrier token for a user, sending type "1" in a JSON body; the reply is parsed
     * straight into UserInfo without checking for a token.
     */
    private void loginFastLogin(String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("type", "1");
        // The request helper takes the loading text as its third argument; the same text appears
        // on every login route.
        ApiClient.requestNetPostJson(this, "https://www.app.example/anxinzhuang//login/fastLogin", "登录中...", map, new ResultListener() {
            @Override
            public void onSuccess(String resultData, String msg) {
                    UserInfo userInfo = FastJsonUtil.getObject(resultData, UserInfo.class);
                    HXlogin(userInfo);
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                toast(msg);
            }
        });
    }

    /**
     * Logs in by phone number alone, sent in the path; on failure only a toast is shown.
     */
    private void login() {
        Map<String, Object> map = new HashMap<>();
        ApiClient.requestNetPost(this, "https://www.app.example/anxinzhuang/login/commonLogin/" + mEtPhone.getText().toString(), "登录中...", map, new ResultListener() {
            @Override
            public void onSuccess(String resultData, String msg) {
                UserInfo userInfo = FastJsonUtil.getObject(resultData, UserInfo.class);
                HXlogin(userInfo);

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);

            }

        });
    }

    /**
     * Repeats the phone and code checks from the click handler, so a direct call still needs an
     * 11-character number and a non-empty code.
     */
    private void loginByCode() {
        if (StringUtil.isEmpty(mEtPhone) || sizeNum != 11) {
            toast("手机号不能为空");
            return;
        }
        if (StringUtil.isEmpty(mEtPassword)) {
            toast("验证码不能为空");
            return;
        }
        // The password field holds the SMS code, which is sent as "code" next to the phone number.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mEtPhone.getText().toString());
        map.put("code", mEtPassword.getText().toString());
        ApiClient.requestNetPostJson(this, "https://www.app.example/anxinzhuang/login/loginByCode", "登录中...", map, new ResultListener() {
            @Override
            public void onSuccess(String resultData, String msg) {
                UserInfo userInfo = FastJsonUtil.getObject(resultData, UserInfo.class);
                HXlogin(userInfo);

            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                ToastUtil.toast(msg);

            }
        });

    }

    /**
     * Finishes the chat login, then either forwards a deep-link Uri to MainActivity or starts it
     * plainly.
     */
    private void HXlogin(UserInfo userInfo) {
        HXlogin(this, userInfo, () -> {
            Intent intent = getIntent();
            if (intent != null && intent.getData() != null) {//带链接数据启动时，把数据转给主页
                Intent mainIntent = new Intent(mContext, MainActivity.class);
                Uri uri = getIntent().getData();
                if (uri != null) {
                    mainIntent.setData(uri);
                    LoginActivity.this.startActivity(mainIntent);
                }
            } else {
                LoginActivity.this.startActivity(MainActivity.class);
            }
        });
    }

    /**
     * Chat login with the user's hx id (also BindPhoneActivity's); on success the user is saved and
     * made current, open runs and the screen closes.
     */
    static void HXlogin(BaseActivity screen, UserInfo userInfo, Runnable open) {
        // The chat account is the hx user id from the backend reply, not the phone number.
        String userName = userInfo.getHxUserId();
        DemoHelper.getInstance().init(MyApplication.getInstance());
        DemoHelper.getInstance().getModel().setCurrentUserName(userName);
        // The same fixed password is stored in the model and passed to the chat login, so both
        // must stay equal.
        DemoHelper.getInstance().getModel().setCurrentUserPwd("123456");
        ChatClient.getInstance().login(userName, "123456", new Callback() {
            @Override
            public void onSuccess() {
                // Starts a background conversation sync whose result is ignored; the login steps
                // below do not wait for it.
                EMClient.getInstance().chatManager().asyncFetchConversationsFromServer(new EMValueCallBack<Map<String, EMConversation>>() {
                    @Override
                    public void onSuccess(Map<String, EMConversation> value) {
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                    }
                });
                // Auto-login is turned on and user data saved before open runs, so the main screen
                // starts with a current user already set.
                DemoHelper.getInstance().setAutoLogin(true);
                new EMClientRepository().loadAllInfoFromHX();
                MyApplication.getInstance().saveUserInfo(userInfo);
                setCurrentUser(screen, userInfo);
                // open runs before finish, so the next screen is started while this activity is
                // still alive.
                open.run();
                screen.dismissLoading();
                screen.finish();

            }

            @Override
            public void onError(final int code, final String message) {
                // Error handling is posted to the UI thread because it hides the dialog and shows
                // a toast.
                screen.runOnUiThread(new Runnable() {
                    public void run() {
                        // On code 200 the client is logged out first, and the failure toast then
                        // appears either way.
                        if (code == 200) {
                            ChatClient.getInstance().logout(true, new Callback() {
                                @Override
                                public void onProgress(int progress, String status) {

                                }

                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(int error, String errorMsg) {

                                }
                            });
                        }
                        screen.dismissLoading();
                        screen.toast("登录失败" + message);
                        // Closes the local database after a failed chat login.
                        DemoDbHelper.getInstance(MyApplication.getInstance()).closeDb();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * Writes the chat identity into preferences, using the phone number when the hx id or nickname
     * is empty.
     */
    private static void setCurrentUser(BaseActivity screen, UserInfo userInfo) {
        PreferenceManager.getInstance().setCurrentUserName(screen.empty(userInfo.getHxUserId()) ? userInfo.getPhone() : userInfo.getHxUserId());
        PreferenceManager.getInstance().
                setCurrentUserNick(screen.empty(userInfo.getNickName()) ? userInfo.getPhone() : userInfo.getNickName());
        // The avatar is stored as the full address built from the stored head image value.
        PreferenceManager.getInstance().setCurrentUserAvatar(ImageAddressUrlUtils.getHeadAddress(userInfo.getHeadImg()));
    }

    /**
     * Requests an SMS code for the entered phone; on success the countdown utility takes over the
     * button label.
     */
    private void getCode() {
        if (empty(mEtPhone) || sizeNum != 11) {
            toast("手机号不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Any "+" is removed, so "+8613800138000" is sent as "8613800138000", although the length
        // check above has already required exactly 11 characters.
        map.put("phone", mEtPhone.getText().toString().replace("+", ""));
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//login/getMsgCode", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String resultData, String msg) {
                // The countdown is started on the button that was tapped, so it begins only after
                // the server accepts the request.
                new CountDownTimerUtil(tv_getCode);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }


        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the activity result to the Tencent SDK, which is how qqIUiListener receives the
        // QQ login result.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqIUiListener);
    }
}
