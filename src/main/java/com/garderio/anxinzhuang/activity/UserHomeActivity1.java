/*
 * Shows a service provider's profile page with fixed home, community and review tabs. The tabs are
 * built at startup, before the detail request for the userId from the extras returns. The response
 * fills the service name, introduction and counts. It also decides the buttons: on the logged-in
 * user's own page, the two edit buttons appear and open PersonalActivity. On anyone else's page,
 * the edit buttons are hidden and the follow button shows only while the viewer is not yet a fan.
 * A successful follow request reloads the detail so that button updates.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.entity.UserHomeInfo;
import com.garderio.anxinzhuang.fragment.user.PingJiaFragment;
import com.garderio.anxinzhuang.fragment.user.SheQuFragment;
import com.garderio.anxinzhuang.fragment.user.UserHomeFragment;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserHomeActivity1 extends BaseActivity {

    private String userId;

    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDes)
    TextView tvDes;

    @BindView(R.id.tvGuanZhu)
    TextView tvGuanZhu;
    @BindView(R.id.tvFenSi)
    TextView tvFenSi;
    @BindView(R.id.tvHuoZan)
    TextView tvHuoZan;

    @BindView(R.id.btGuanZhu)
    Button btGuanZhu;
    @BindView(R.id.btEdit)
    Button btEdit;

    @BindView(R.id.rel_con)
    RelativeLayout rlTranBar;
    @BindView(R.id.llToolBar)
    LinearLayout llToolBar;
    @BindView(R.id.ivHeadBar)
    ImageView ivHeadBar;
    @BindView(R.id.tvNameBar)
    TextView tvNameBar;
    @BindView(R.id.btEditBar)
    Button btEditBar;

    private UserHomeInfo userHomeInfo;

    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.mViewPage)
    MyViewPage mViewPage;
    private List<Fragment> fgFragment;
    private ViewPageAdapter mAdapter;

    /**
     * Titles matched by position to the three fragments that initPage adds.
     */
    private String[] titles = {"主页", "社区", "评价"};

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_home1);
    }

    @Override
    protected void initLogic() {
        // The compact toolbar row with its own avatar, name and edit button starts hidden.
        llToolBar.setVisibility(View.GONE);
        // Both edit buttons are wired here to the same onClick, which opens the profile editor for
        // either one.
        btEdit.setOnClickListener(this::onClick);
        btEditBar.setOnClickListener(this::onClick);
        findViewById(R.id.ivBack).setOnClickListener(this::onClick);
        findViewById(R.id.ivBackTop).setOnClickListener(this::onClick);
        initBarTm();
        // The tabs are built before any data arrives, because this page always has the same three
        // regardless of the response.
        initPage();
        getUserServiceDetail();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        userId = extras.getString("userId");
    }

    /**
     * All three fragments share one Bundle holding userId. The off-screen limit equal to the page
     * count keeps every tab's fragment alive.
     */
    private void initPage() {
        fgFragment = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("userId",userId);
        UserHomeFragment userHomeFragment = new UserHomeFragment();
        userHomeFragment.setArguments(bundle);
        SheQuFragment sheQuFragment = new SheQuFragment();
        sheQuFragment.setArguments(bundle);
        PingJiaFragment pingJiaFragment = new PingJiaFragment();
        pingJiaFragment.setArguments(bundle);
        fgFragment.add(userHomeFragment);
        fgFragment.add(sheQuFragment);
        fgFragment.add(pingJiaFragment);
        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, titles);
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        mViewPage.setOffscreenPageLimit(fgFragment.size());
        mXTabLayout.setupWithViewPager(mViewPage);
    }

    private void initUI() {
        tvName.setText(empty(userHomeInfo.getServiceName()) ? "" : userHomeInfo.getServiceName());
        // When the introduction is empty, it shows 暂无简介, meaning no introduction yet, instead of a
        // blank.
        tvDes.setText(empty(userHomeInfo.getIntroduce()) ? "暂无简介" : userHomeInfo.getIntroduce());

        // The toolbar name repeats the service name so the compact bar matches the header.
        tvNameBar.setText(empty(userHomeInfo.getServiceName()) ? "" : userHomeInfo.getServiceName());

        tvGuanZhu.setText(userHomeInfo.getToFansCount()+"");
        tvFenSi.setText(userHomeInfo.getFansCount()+"");
        tvHuoZan.setText(userHomeInfo.getLikeCount()+"");

        // Calls equals on userId, so userId must not be null here. When it matches the logged-in
        // user's id, this is the user's own page.
        if (userId.equals(MyApplication.getInstance().getUserInfo().getUserId())) {
            btEdit.setVisibility(View.VISIBLE);
            btEditBar.setVisibility(View.VISIBLE);
        } else {
            btEdit.setVisibility(View.GONE);
            btEditBar.setVisibility(View.GONE);

            // On someone else's page the follow button shows only while the viewer is not a fan.
            // On one's own page its visibility is left as the layout sets it.
            if (userHomeInfo.getIfFans()) {
                btGuanZhu.setVisibility(View.GONE);
            } else {
                btGuanZhu.setVisibility(View.VISIBLE);
            }
        }


    }


    @OnClick({R.id.ivBack, R.id.ivMore,
            R.id.ivBackTop, R.id.ivMoreTop, R.id.btGuanZhu, 2131297322})
    public void onClick(View v) {
        switch (v.getId()) {
            // Both edit buttons lead to the same PersonalActivity screen.
            case R.id.btEdit:
                startActivity(PersonalActivity.class);
                break;
            case R.id.btEditBar:
                startActivity(PersonalActivity.class);
                break;
            case R.id.btGuanZhu:
                appUserFansEdit();
                break;
            case R.id.ivBack:
            case R.id.ivBackTop:
                finish();
                break;
        }
    }

    /**
     * Posts userId and, on success, parses the response and refreshes the header. On failure
     * nothing on screen changes.
     */
    private void getUserServiceDetail() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        ApiClient.requestNetPostJson(mContext, "https://www.home-service.example/anxinzhuang//app/user/serviceDetail", "加载中...", params,
                new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        userHomeInfo = FastJsonUtil.getObject(result, UserHomeInfo.class);
                        initUI();
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * A failed follow request shows nothing to the user. Success reloads the detail, so
     * btGuanZhu's visibility reflects the new ifFans value.
     */
    private void appUserFansEdit() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        ApiClient.requestNetPostJson(mContext, "https://www.home-service.example/anxinzhuang//app/user/fans/edit", "关注中...", params,
                new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        getUserServiceDetail();
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
}
