/*
 * Runs each fragment's setup in a fixed order once its view exists. First the layout from
 * getLayoutId is inflated, then getBundleExtras gets the arguments, ButterKnife binds the views,
 * the fragment joins the default EventBus and initLogic runs. EventCenter events reach
 * onEventComing on the main thread until onDestroyView leaves the bus and unbinds. The loading
 * indicator is forwarded to a BaseActivity host.
 */
package com.garderio.anxinzhuang.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.util.StatusBarUtils;

import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Template of the app's fragments: arguments, the layout, ButterKnife binding and the fragment's
 * logic; EventBus events reach onEventComing on the main thread.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void initLogic();

    protected abstract void onEventComing(EventCenter center);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Intent helpers below need this context, so they only work from attach on.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments come before initLogic so it can read the fields they set. getArguments is null
        // when none were given, and that null is passed on as is.
        getBundleExtras(getArguments());
        unbinder = ButterKnife.bind(this, view);
        // EventBus rejects registering the same subscriber twice, so the check skips a
        // registration that already exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs last, when the views are bound and events can already arrive.
        initLogic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter center) {
        onEventComing(center);
    }

    public void toast(String msg) {
        ToastUtil.toast(msg);
    }

    public void showLoading(String text) {
        // With a host that is not a BaseActivity, or with no host at all, no indicator is shown.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(text);
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(mContext, cls).putExtras(bundle));
    }

    public void toActivity(Class<?> cls) {
        startActivity(cls);
    }

    public void toActivity(Class<?> cls, Bundle bundle) {
        startActivity(cls, bundle);
    }

    /** A see-through status bar over the tab's top. */
    protected void initBar() {
        StatusBarUtils.setTransparent(getActivity());
    }

    protected void initBarTm() {
        StatusBarUtils.setTransparent(getActivity());
    }

    /** A white status bar. */
    protected void initBarBai() {
        StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(mContext, R.color.white));
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Null when the view went away before onViewCreated could bind it.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
