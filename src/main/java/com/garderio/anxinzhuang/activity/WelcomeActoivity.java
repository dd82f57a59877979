/*
 * Splash screen that decides where the app goes at launch. A link with the "axz" scheme opened
 * while the app is in the background goes straight to MainActivity. Otherwise initDialog runs and
 * shows a consent dialog until the user has accepted once, which is recorded in the "first_show"
 * preference. Accepting, or an earlier acceptance, initializes the SDKs and queues a delayed
 * message on handlerLogin. Its callback opens LoginActivity or MainActivity, passes on any link
 * data and finishes; onDestroy clears that pending message and the dialog.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.Constant;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.easeui.common.repositories.EMClientRepository;
import com.garderio.anxinzhuang.view.MyClickText;
import com.garderio.anxinzhuang.view.dialog.CommonDialog;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.Preference;
import com.zds.base.util.StringUtil;

public class WelcomeActoivity extends BaseActivity {

    @BindView(R.id.img_welcome)
    ImageView imgWelcome;
    /**
     * Read once when the activity object is constructed, before this activity's own lifecycle
     * callbacks run.
     */
    private boolean isInBackground = MyApplication.getInstance().getLifecycleCallbacks().isAppInBackground();
    private CommonDialog commonDialog;



    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome);
    }

    /**
     * Called only on the path where consent was already saved.
     */
    private void initRepository() {
        EMClientRepository emClientRepository = new EMClientRepository();
        emClientRepository.loadAllInfoFromHX();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initLogic() {
        Intent intent = new Intent(mContext, MainActivity.class);
        Intent intent2 = getIntent();
        // A launch without data always reaches initDialog; with data, only the "axz" scheme is
        // handled here.
        if (intent2 != null && intent2.getData() != null) {
            Uri uri = intent2.getData();
            if ("axz".equals(uri.getScheme())) {
                // With CLEAR_TOP, any activities above an existing MainActivity in the task are
                // cleared and the link data goes to it directly, skipping the dialog and the
                // delay.
                if (isInBackground) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setData(uri);
                    startActivity(intent);
                    finish();
                } else {
                    initDialog();
                }
            }
        } else {
            initDialog();
        }
        // Activity was only brought to the front of an existing task
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            finish();
        }
    }

    public void initDialog() {
        // The flag defaults to false, so the dialog shows on first launch and on every launch
        // until the user accepts.
        if (!Preference.getBoolPreferences(this, "first_show", false)) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this).center().setView(R.layout.dialog_xieyi1);
            // Not cancelable, so the user has to press one of the two buttons.
            builder.setCancelable(false);
            builder.setOnClickListener(R.id.tv_cell, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes the splash without saving the flag, so the dialog appears
                    // again next time.
                    builder.dismiss();
                    finish();
                }
            });
            builder.setOnClickListener(R.id.tv_sure, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                    // SDK setup and the location library's privacy state wait for consent; then
                    // the flag is saved and navigation is scheduled 2 seconds later.
                    MyApplication.getInstance().initSkd();
                    //更新隐私状态。
                    AMapLocationClient.updatePrivacyShow(mContext, true, true);
                    AMapLocationClient.updatePrivacyAgree(mContext, true);
                    Preference.saveBoolPreferences(WelcomeActoivity.this, "first_show", true);
                    handlerLogin.sendEmptyMessageDelayed(1, 2000);
                }
            });
            commonDialog = builder.create();
            TextView textContent = commonDialog.findViewById(R.id.text_content);
            SpannableStringBuilder ssb = new SpannableStringBuilder(Constant.xieyi);
            MyClickText myClickText = new MyClickText(this) {
                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(WelcomeActoivity.this, WebViewActivity.class).putExtra("title", "用户协议").putExtra("url", "https://www.app-site.example/agreement/protocol.html"));
                }
            };

            MyClickText myClickText1 = new MyClickText(this) {
                @Override
                public void onClick(View widget) {
                    //点击事件响应

                    startActivity(new Intent(WelcomeActoivity.this, WebViewActivity.class).putExtra("title", "隐私政策").putExtra("url", "https://www.app-site.example/agreement/privacy.html"));

                }
            };
            // Each marker is 6 characters, the two brackets plus four inner characters, so start
            // to start + 6 covers the whole bracketed title. EXCLUSIVE_EXCLUSIVE keeps the span
            // from growing when text is inserted at its edges.
            ssb.setSpan(myClickText, ssb.toString().indexOf("《用户协议》"), ssb.toString().indexOf("《用户协议》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(myClickText1, ssb.toString().indexOf("《隐私政策》"), ssb.toString().indexOf("《隐私政策》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textContent.setText(ssb);
            // LinkMovementMethod is what routes taps on the text to the clickable spans' onClick.
            textContent.setMovementMethod(LinkMovementMethod.getInstance());
            commonDialog.show();
        } else {
            MyApplication.getInstance().initSkd();
            initRepository();
            // Consent was already given, so the SDKs start and the repository loads right away,
            // and navigation waits 3 seconds.
            handlerLogin.sendEmptyMessageDelayed(1, 3000);
        }

    }

    /**
     * The message's what value is never read; any delivered message triggers the login-or-main
     * decision.
     */
    private Handler handlerLogin = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // An empty token sends the user to LoginActivity; in both branches the launch intent's
            // link data travels along.
            if (StringUtil.isEmpty(MyApplication.getInstance().getToken())) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                Uri uri = getIntent().getData();
                if (uri != null) {
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(mContext, MainActivity.class);
                Uri uri = getIntent().getData();
                if (uri != null) {
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    startActivity(intent);
                }
            }
            // Finishing removes the splash from the back stack; returning false lets
            // Handler.handleMessage run too, which does nothing for a plain Handler.
            finish();
            return false;
        }
    });

    @Override
    protected void onEventComing(EventCenter center) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending delayed message stops navigation from firing after the activity is
        // gone; a dialog that is still showing is dismissed along with it.
        handlerLogin.removeCallbacksAndMessages(null);
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
    }
}
