/*
 * Shared base of the app's screens. onCreate runs a fixed sequence: extras, the subclass's layout,
 * ButterKnife binding, EventBus registration, then the subclass's logic. onDestroy undoes these
 * steps in reverse. setContentView wraps each layout under a title bar that stays hidden until
 * setTitle. A static list of live screens lets one screen close all the others. The rest are
 * helpers for toasts, empty checks, the loading dialog, SMS codes, starting screens and app
 * updates.
 */
package com.garderio.anxinzhuang.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.CountDownTimerUtil;
import com.garderio.anxinzhuang.util.StatusBarUtils;
import com.zds.base.util.DensityUtils;
import com.garderio.anxinzhuang.entity.UpdateModel;
import com.garderio.anxinzhuang.updata.CretinAutoUpdateUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.upDated.model.UpdateEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Template of the app's screens: extras, then the content view, ButterKnife binding and the
 * screen's logic; EventBus events reach onEventComing on the main thread.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Every screen between its onCreate and onDestroy. It is static, so it spans all screens of
     * the process.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog loading;
    private View titleBar;
    private TextView titleView;
    /** The title bar's right-hand text, hidden until a screen shows it. */
    protected TextView toolbar_subtitle;

    protected abstract void initContentView(Bundle savedInstanceState);

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void initLogic();

    protected abstract void onEventComing(EventCenter center);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ACTIVITIES.add(this);
        // Extras are handed over before the layout is built, so initContentView and initLogic can
        // already use them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        initContentView(savedInstanceState);
        // Binding must follow initContentView because ButterKnife looks the views up in the layout
        // just set.
        unbinder = ButterKnife.bind(this);
        // Registration works for every subclass because this class declares the @Subscribe method.
        // It comes before initLogic, so events posted from there are received.
        EventBus.getDefault().register(this);
        initLogic();
    }

    /** The layout under a title bar (back, title, right-hand text) that shows once setTitle is called. */
    @Override
    public void setContentView(int layoutResID) {
        // Builds a vertical root whose first child is a 48dp bar with back, title and right-hand
        // text. The bar is added before the inflated layout, so it always sits above the screen's
        // content.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout bar = new RelativeLayout(this);
        bar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // The bar starts hidden; only setTitle shows it, so screens that never set a title keep
        // their full layout.
        bar.setVisibility(View.GONE);
        TextView back = barText("〈", RelativeLayout.ALIGN_PARENT_LEFT);
        back.setOnClickListener(v -> onBackPressed());
        bar.addView(back);
        titleView = barText("", RelativeLayout.CENTER_IN_PARENT);
        titleView.setTextSize(18);
        bar.addView(titleView);
        toolbar_subtitle = barText("", RelativeLayout.ALIGN_PARENT_RIGHT);
        toolbar_subtitle.setVisibility(View.GONE);
        bar.addView(toolbar_subtitle);
        titleBar = bar;
        root.addView(bar, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 48));
        // Inflating with attach true puts the layout into the root with its own layout params.
        getLayoutInflater().inflate(layoutResID, root, true);
        super.setContentView(root);
        // Looked up after inflation so a layout's own toolbar_subtitle wins over the bar's.
        TextView own = root.findViewById(R.id.toolbar_subtitle);
        if (own != null) { // a layout with its own right-hand text uses that one
            toolbar_subtitle = own;
        }
    }

    private TextView barText(String text, int rule) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(DensityUtils.dip2px(this, 14), 0, DensityUtils.dip2px(this, 14), 0);
        view.setTextColor(ContextCompat.getColor(this, R.color.text_black));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // titleView is made only by setContentView(int). With content set any other way it stays
        // null, and only the window title changes.
        if (titleView != null) {
            titleView.setText(title);
            titleBar.setVisibility(View.VISIBLE);
        }
    }

    /** A status bar in the screen's white. */
    public void setBarWhite() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.white));
    }

    /** A see-through status bar over the screen's top image. */
    public void initBarTm() {
        StatusBarUtils.setTransparent(this);
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The trimmed text of a field. */
    public String getText(TextView view) {
        return view.getText().toString().trim();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter center) {
        onEventComing(center);
    }

    public void toast(String msg) {
        ToastUtil.toast(msg);
    }

    public boolean empty(String s) {
        // Whitespace-only text counts as empty.
        return s == null || s.trim().length() == 0;
    }

    public boolean empty(Object o) {
        // Any non-null object other than a String counts as non-empty.
        return o == null || (o instanceof String && empty((String) o));
    }

    public boolean empty(TextView view) {
        return empty(view.getText().toString());
    }

    public void showLoading(String text) {
        // One dialog is made and reused, so repeated calls only change its message.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(true);
        }
        loading.setMessage(text);
        // Not shown while the screen is finishing, since a dialog on a closing window can fail to
        // attach.
        if (!isFinishing()) {
            loading.show();
        }
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /** Asks the server to text a login code to an 11-digit phone; the code button then counts down. */
    protected void sendSmsCode(TextView phone, TextView codeButton) {
        // Only a non-blank number of exactly 11 characters is sent; anything else just toasts.
        if (empty(phone) || phone.getText().length() != 11) {
            toast("请输入正确的手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone.getText().toString());
        ApiClient.requestNetPostJson(this, "https://www.app.example/anxinzhuang//login/getMsgCode", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String resultData, String msg) {
                // The countdown starts only after the server accepts the request; on failure its
                // message is toasted.
                new CountDownTimerUtil(codeButton);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    /** Downloads the offered version and starts its install (the update dialog's "update"). */
    public void update(UpdateModel versionInfo) {
        // Copies the server's version fields into the updater's entity, then hands the download
        // and install to the CretinAutoUpdateUtils instance.
        UpdateEntity entity = new UpdateEntity();
        entity.setVersionCode(versionInfo.getVersionNumber());
        entity.setVersionName(versionInfo.getVersionShow());
        entity.setUpdateLog(versionInfo.getUpdateContent());
        entity.setIsForceUpdate(versionInfo.getIsForceUpdate());
        entity.setDownurl(versionInfo.getDownloadUrl());
        CretinAutoUpdateUtils.getInstance(this).startUpdate(entity);
    }

    /** Finishes every open screen but this one. */
    public void finishOtherActivities() {
        // Iterates over a copy so changes to ACTIVITIES during the loop cannot disturb it.
        for (Activity a : new ArrayList<>(ACTIVITIES)) {
            if (a != this) {
                a.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before teardown so it does not outlive its window.
        dismissLoading();
        EventBus.getDefault().unregister(this);
        // The binder may be null if onCreate did not get as far as binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        ACTIVITIES.remove(this);
        super.onDestroy();
    }
}
