package com.garderio.anxinzhuang.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.UpdateModel;
import com.garderio.anxinzhuang.updata.CretinAutoUpdateUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.upDated.model.UpdateEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Template of the app's screens: extras, then the content view, ButterKnife binding and the
 * screen's logic; EventBus events reach onEventComing on the main thread.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog loading;
    private TextView titleView;

    protected abstract void initContentView(Bundle savedInstanceState);

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void initLogic();

    protected abstract void onEventComing(EventCenter center);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ACTIVITIES.add(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        initContentView(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initLogic();
    }

    /** The layout under a title bar that shows once setTitle is called. */
    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setTextColor(getResources().getColor(R.color.text_black));
        titleView.setPadding(0, 24, 0, 24);
        titleView.setVisibility(View.GONE);
        root.addView(titleView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        getLayoutInflater().inflate(layoutResID, root, true);
        super.setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter center) {
        onEventComing(center);
    }

    public void toast(String msg) {
        ToastUtil.toast(msg);
    }

    public boolean empty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public boolean empty(TextView view) {
        return empty(view.getText().toString());
    }

    public void showLoading(String text) {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(false);
        }
        loading.setMessage(text);
        if (!isFinishing()) {
            loading.show();
        }
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    /** Downloads the offered version and starts its install (the update dialog's "update"). */
    public void update(UpdateModel versionInfo) {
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
        for (Activity a : new ArrayList<>(ACTIVITIES)) {
            if (a != this) {
                a.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        ACTIVITIES.remove(this);
        super.onDestroy();
    }
}
