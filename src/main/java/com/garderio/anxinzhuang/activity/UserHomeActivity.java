/*
 * Shows a user's profile page from one server response. It requests the service detail for the
 * userId taken from the extras. The first response decides the tab layout: user type 0 gets a
 * single community tab, and any other type gets home, community and review tabs. Every response
 * refills the name, introduction, counts, star score, avatar and follow buttons. Tapping follow
 * posts a fans edit and then repeats the detail request, so initUI runs again, and the first flag
 * keeps the tabs from being rebuilt.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.UserHomeInfo;
import com.garderio.anxinzhuang.fragment.user.CommonUserCommunityFragment;
import com.garderio.anxinzhuang.fragment.user.PingJiaFragment;
import com.garderio.anxinzhuang.fragment.user.SheQuFragment;
import com.garderio.anxinzhuang.fragment.user.UserHomeFragment;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.FloatUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.garderio.anxinzhuang.view.StarBar;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserHomeActivity extends BaseActivity {

    /**
     * Id of the user whose page this is. It is read from the extras, sent with both requests and
     * passed to every tab fragment, so it must be set before initLogic sends the first request.
     */
    private String userId;

    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDes)
    TextView tvDes;

    @BindView(R.id.stMark)
    StarBar stMark;
    @BindView(R.id.tvMark)
    TextView tvMark;

    @BindView(R.id.tvGuanZhu)
    TextView tvGuanZhu;
    @BindView(R.id.tvFenSi)
    TextView tvFenSi;
    @BindView(R.id.tvHuoZan)
    TextView tvHuoZan;

    @BindView(R.id.btGuanZhu)
    Button btGuanZhu;
    @BindView(R.id.btHadGuanZhu)
    Button btHadGuanZhu;

    @BindView(R.id.rbMark)
    RatingBar rbMark;
    @BindView(R.id.rel_con)
    RelativeLayout rlTranBar;

    /**
     * The latest parsed response, replaced on each successful reload. initUI reads it without a
     * null check, so initUI must only run right after a successful parse.
     */
    private UserHomeInfo userHomeInfo;

    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.mViewPage)
    MyViewPage mViewPage;
    private List<Fragment> fgFragment;
    private ViewPageAdapter mAdapter;

    /**
     * Titles matched by position to the three fragments that initPage adds: home, community and
     * reviews.
     */
    private String[] titles = {"主页", "社区", "评价"};
    /**
     * The single title for the one-tab layout that initSelfPage builds.
     */
    private String[] titlesCommon = {"主页"};

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_home);
    }

    @Override
    protected void initLogic() {
        findViewById(R.id.ivBack).setOnClickListener(this::onClick);
        findViewById(R.id.ivBackTop).setOnClickListener(this::onClick);
        initBarTm();
        // Tabs are not built here. They wait for the first response because the tab set depends on
        // the user type that response returns.
        getUserServiceDetail();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "userId" key leaves userId null, and that null is then sent as is with the
        // requests and the fragment arguments.
        userId = extras.getString("userId");
    }

    /**
     * Builds the three-tab layout used when the user type is not 0. All three fragments receive
     * the same Bundle holding userId.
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
        // The off-screen limit equals the page count, so with three pages every fragment stays
        // alive while the user switches tabs.
        mViewPage.setOffscreenPageLimit(fgFragment.size());
        mXTabLayout.setupWithViewPager(mViewPage);
        mXTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        mXTabLayout.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    /**
     * first guards the one-time tab setup, because initUI runs again after every follow request.
     * self records that the user type was 0, and from then on it hides both follow buttons.
     */
    private boolean first = true;
    private boolean self;
    /**
     * Builds the one-tab layout for type-0 users: only the community fragment, under the home
     * title.
     */
    private void initSelfPage() {
        fgFragment = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("userId",userId);
        CommonUserCommunityFragment communityFragment = new CommonUserCommunityFragment();
        communityFragment.setArguments(bundle);
        fgFragment.add(communityFragment);
        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, titlesCommon);
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        mViewPage.setOffscreenPageLimit(fgFragment.size());
        mXTabLayout.setupWithViewPager(mViewPage);
        mXTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        mXTabLayout.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    private void initUI() {

        // Without this guard, each reload would create new fragments and a new adapter for the
        // pager.
        if (first) {
            if (userHomeInfo.getUserType() == 0) {//普通用户
                self = true;
                initSelfPage();
            } else {
                initPage();
            }
            first = false;
        }


        tvName.setText(empty(userHomeInfo.getNickName()) ? "" : userHomeInfo.getNickName());
        tvDes.setText(empty(userHomeInfo.getIntroduce()) ? "" : userHomeInfo.getIntroduce());

        // Concatenating with "" makes sure each count is shown as text and is never passed to the
        // setText overload that takes a resource id.
        tvGuanZhu.setText("" + userHomeInfo.getToFansCount());
        tvFenSi.setText("" + userHomeInfo.getFansCount());
        tvHuoZan.setText("" + userHomeInfo.getLikeCount());


        // The score label uses an int cast, which drops any fraction. For example, if s were 4.7,
        // the label would read 4分 while the star bar gets 4.7.
        float s = FloatUtils.formatObj(userHomeInfo.getStar(), 0);
        tvMark.setText(((int) s) + "分");
        stMark.setStarMark(s);
        // The rating bar receives the raw star value, not the formatted s.
        rbMark.setRating(userHomeInfo.getStar());

        GlideUtils.yuanxing(ImageAddressUrlUtils.getAddress(userHomeInfo.getHeadImg()),ivHead,R.mipmap.img_head_default);

        // On a type-0 page both follow buttons are hidden. Otherwise exactly one is shown, chosen
        // by ifFans: an existing fan sees btHadGuanZhu, and anyone else sees btGuanZhu.
        if (self) {
            btGuanZhu.setVisibility(View.GONE);
            btHadGuanZhu.setVisibility(View.GONE);
        } else {
            if (userHomeInfo.getIfFans()) {
                btGuanZhu.setVisibility(View.GONE);
                btHadGuanZhu.setVisibility(View.VISIBLE);
            } else {
                btGuanZhu.setVisibility(View.VISIBLE);
                btHadGuanZhu.setVisibility(View.GONE);
            }
        }

    }


    @OnClick({R.id.ivBack, R.id.ivMore,
            R.id.ivBackTop, R.id.ivMoreTop, R.id.btGuanZhu})
    public void onClick(View v) {
        // Only the follow button and the two back icons have a case. A click on any other bound id
        // does nothing.
        switch (v.getId()) {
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
     * Posts userId and, on success, parses the body into userHomeInfo and refreshes the screen. A
     * failure leaves the current screen unchanged.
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
     * Sends the follow request for userId. On success it reloads the detail, so the buttons follow
     * the server's ifFans value rather than a local guess. On failure it shows the server's
     * message as a toast.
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
                        toast(msg);
                    }
                });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
}
