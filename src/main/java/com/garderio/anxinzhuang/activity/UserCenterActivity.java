/*
 * Shows another user's or the signed-in user's profile page: a collapsing header with cover,
 * avatar, name, rating, sex, fan and like counts, follow or edit controls, and a tab pager whose
 * pages depend on the profiled user's type and a server "switch" value. Startup runs in a fixed
 * order: configuration sets up the toolbar and collapse listener, initView fetches the switch
 * value, and only then does getUserServiceDetail load the profile, whose success calls initUI.
 * initUI builds the pager once and refreshes the header on every load. The floating action buttons
 * are recomputed by initMyBottom from the shared fields userHomeInfo, self and currentIndex after
 * each load, each page change and every tenth collapse callback. A follow request reloads the
 * profile, so the follow buttons are always redrawn from server data.
 */
package com.garderio.anxinzhuang.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.TagInfoAdapter;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.dialog.ShareWxDialog;
import com.garderio.anxinzhuang.easeui.base.DemoHelper;
import com.garderio.anxinzhuang.easeui.common.model.DemoModel;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;
import com.garderio.anxinzhuang.entity.DicInfo;
import com.garderio.anxinzhuang.entity.UserHomeInfo;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.fragment.user.CommonUserCommunityFragment;
import com.garderio.anxinzhuang.fragment.user.PingJiaFragment;
import com.garderio.anxinzhuang.fragment.user.SheQuFragment;
import com.garderio.anxinzhuang.fragment.user.TestFrg;
import com.garderio.anxinzhuang.fragment.user.UserHomeFragment;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.FloatUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.util.StatusBarUtils;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.garderio.anxinzhuang.view.StarBar;
import com.hyphenate.easeui.domain.EaseUser;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户个人中心
 */

public class UserCenterActivity extends BaseActivity {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.topImage)
    ImageView topImage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.mViewPage)
    MyViewPage mViewPage;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserMark)
    TextView tvUserMark;
    @BindView(R.id.stUserMark)
    StarBar stUserMark;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.ivHeadTop)
    ImageView ivHeadTop;
    @BindView(R.id.tvNameTop)
    TextView tvNameTop;
    @BindView(R.id.tvOperateTop)
    TextView tvOperateTop;
    @BindView(R.id.btGuanZhu)
    Button btGuanZhu;
    @BindView(R.id.btHadGuanZhu)
    Button btHadGuanZhu;
    @BindView(R.id.btEdit)
    Button btEdit;
    @BindView(R.id.userLayout)
    ConstraintLayout userLayout;
    @BindView(R.id.tvFenSi)
    TextView tvFenSi;
    @BindView(R.id.tvHuoZan)
    TextView tvHuoZan;
    @BindView(R.id.btZx)
    Button btZx;
    @BindView(R.id.btFb)
    Button btFb;
    @BindView(R.id.user_sex)
    ImageView user_sex;
    @BindView(R.id.btFbZp)
    Button btFbZp;
    @BindView(R.id.rv_tag)
    RecyclerView rv_tag;

    /**
     * The signed-in user; its id is compared with the loaded profile's id to decide whether the
     * page is the user's own.
     */
    private UserInfo userInfo;

    private ViewPageAdapter mAdapter;
    /**
     * Tab labels per layout: titles goes with initPage, titlesNoHome with initNoHomePage (or only
     * its second entry when the community page is off), and titlesCommon with initSelfPage.
     */
    private String[] titles = {"主页", "项目", "社区"};
    private String[] titlesNoHome = {"社区", "项目"};
    private String[] titlesCommon = {"主页"};

    private List<Fragment> fgFragment;
    private ShareWxDialog shareWxDialog;
    /**
     * True while the header has been scrolled at least a quarter of its range, as last seen by the
     * throttled offset listener.
     */
    private boolean top;

    /**
     * Lets initUI build the pager and its page listener on the first profile load only; reloads
     * after a follow request just refresh the header and buttons.
     */
    private boolean first = true;

    /**
     * Index of the selected pager page, written by onPageSelected and read by initMyBottom.
     */
    private int currentIndex = 0;
    private UserHomeInfo userHomeInfo;
    /**
     * Set true in initUI when the profile's user id equals the signed-in user's id; nothing here
     * sets it back to false.
     */
    private boolean self;
    /**
     * The "switch" dictionary value; it stays null when that request fails or returns an empty
     * value, and the community page appears only when it is exactly "1".
     */
    private String value;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_center);
    }

    @Override
    protected void initLogic() {
        userInfo = MyApplication.getInstance().getUserInfo();
        // The tab set built in initUI reads value, so the profile is requested once the "switch"
        // request has answered (see initView).
        configuration();
        initView();
    }

    private void configuration() {
        StatusBarUtils.setTransparent(this);
        // Starts with the fanhuib back icon used while the header is expanded; the offset listener
        // swaps between this and fanhui.
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.fanhuib));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Relies on the toolbar menu already holding at least one item; returning false leaves the
        // click not marked as consumed.
        toolbar.getMenu().getItem(0).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                showShareWxDialog();
                return false;
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (!handelStop()) {
                    return;
                }
                // Integer division sets the threshold: with a scroll range of 400 it is 100, so an
                // offset of -120 gives 120 >= 100 and the white, collapsed look; an offset of -80
                // keeps the transparent one.
                if (-verticalOffset >= appBarLayout.getTotalScrollRange() / 4) {
                    top = true;
                    setBarWhite();
                    StatusBarUtils.setColor((Activity) UserCenterActivity.this.mContext, Color.argb(255, 255, 255, 255));
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    userLayout.setVisibility(View.VISIBLE);
                    toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.fanhui));
                } else {
                    top = false;
                    StatusBarUtils.setTransparent((Activity) UserCenterActivity.this.mContext);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    userLayout.setVisibility(View.INVISIBLE);
                    toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.fanhuib));
                }
                // Button visibility is recomputed on each processed offset change, using the
                // current page and profile.
                initBottom();
            }
        });
    }

    private void initView(){
        Map<String, Object> params = new HashMap<>();
        params.put("keyName", "switch");
        ApiClient.requestNetPostJson(mContext, "https://www.app-host.example/server/system/group/dic/getDicByKeyName", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                DicInfo info = FastJsonUtil.getObject(data, DicInfo.class);
                // The value is replaced only when the server returns a non-empty keyValue;
                // otherwise it stays null.
                if (info != null && !StringUtil.isEmpty(info.getKeyValue())){
                    value = info.getKeyValue();
                }
                // Both outcomes go on to load the profile, so a failed switch lookup still shows
                // the page, just without the community tab.
                getUserServiceDetail();
            }

            @Override
            public void onFailure(String msg) {
                getUserServiceDetail();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    int stopIndex = 0;
    // 每调用10次才返回一次true，用于减少滚动回调的处理次数
    public boolean handelStop() {
        stopIndex++;
        return stopIndex % 10 == 0;
    }

    private void initBottom() {
        initMyBottom();
    }

    private void initMyBottom() {
        // The first block applies only to the user's own profile or to a profile whose type is not
        // 0; self with a nonzero type picks buttons per page, while another user's profile on page
        // 0 gets the consult button btZx.
        if (userHomeInfo != null && (userHomeInfo.getUserId().intValue() == userInfo.getUserId()
                || userHomeInfo.getUserType() != 0)) {
            if (self) {
                if (userHomeInfo.getUserType() != 0) {
                    // The works page (0) offers the works upload (btFbZp), the second page the
                    // post button (btFb); on any later page both are hidden.
                    if (currentIndex == 0) {
                        btFbZp.setVisibility(View.VISIBLE);
                        btFb.setVisibility(View.GONE);
                    } else if (currentIndex == 1) {
                        btFb.setVisibility(View.VISIBLE);
                        btFbZp.setVisibility(View.GONE);
                    } else {
                        btFb.setVisibility(View.GONE);
                        btFbZp.setVisibility(View.GONE);
                    }
                }
            } else if (currentIndex == 0) {
                btZx.setVisibility(View.VISIBLE);
            }
        }
        // Runs after the block above, so for user type 4 or 7 the post button is shown and the
        // works upload hidden, whatever the page or owner.
        if (userHomeInfo != null && (userHomeInfo.getUserType() == 4 || userHomeInfo.getUserType() == 7)) {
            btFb.setVisibility(View.VISIBLE);
            btFbZp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // userId stays null if the extra is absent, and Bundle.getInt gives 0 for a missing
        // "server".
        userId = extras.getString("userId");
        server = extras.getInt("server");
    }

    private String userId;
    private int server;
    /**
     * One handler serves all seven buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btEdit, R.id.tvOperateTop, R.id.btFb, R.id.btGuanZhu, R.id.btHadGuanZhu, R.id.btZx,R.id.btFbZp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btEdit:
                startActivity(PersonalActivity.class);
                break;
            case R.id.tvOperateTop:

                // The top bar button doubles as edit for one's own profile and as the follow
                // control for others, matching the text initUI gives it.
                if (self) {
                    startActivity(PersonalActivity.class);
                } else {
                    appUserFansEdit();
                }

                break;
            case R.id.btFb:

                startActivity(AddSheQuDynamicActivity.class);
                break;
            // Follow and already-followed send the same request; the reloaded profile's ifFans
            // then decides which button initUI shows.
            case R.id.btGuanZhu:
                appUserFansEdit();
                break;

            case R.id.btHadGuanZhu:
                appUserFansEdit();
                break;

            case R.id.btZx:
                toChat();
                break;

            case R.id.btFbZp:
                // For user types outside 1, 2, 3, 5, 6 and 8 this yields an empty string, which is
                // still passed to WebViewActivity.
                String url = getUrlByUsertype();
                Bundle bl = new Bundle();
                bl.putString("url",url);
                startActivity(WebViewActivity.class,bl);
                break;
        }
    }

    /**
     * Maps the profile's user type to its upload page; grouped cases share a page, as types 2 and
     * 3 do, and it reads userHomeInfo, so the profile must be loaded.
     */
    private String getUrlByUsertype(){
        String url = "";
        switch (userHomeInfo.getUserType()){
            case 1 :{
                url = "https://www.app-host.example/h5/#/pages/designerUpload/designerUpload";
                break;
            }
            case 2 :
            case 3 :{
                url = "https://www.app-host.example/h5/#/pages/constructUpload/constructUpload";
                break;
            }
            case 5 :
            case 8 :{
                url = "https://www.app-host.example/h5/#/pages/jiazhengUpload/jiazhengUpload";
                break;
            }
            case 6 :{
                url = "https://www.app-host.example/h5/#/yuanyiUpload/yuanyiUpload";
                break;
            }
        }
        return url;
    }

    private void showShareWxDialog() {
        try {
            // The dialog is built once and reused; each call resets its link, title, text and
            // image before showing it.
            if (shareWxDialog == null) {
                shareWxDialog = new ShareWxDialog(mContext);
            }
            // The shared link carries the userId extra, not the id from the loaded profile.
            shareWxDialog.setUrl("https://www.app-host.example/h5/#/pages/index/sharePage/sharePage?pageName=serverPage&userId=" + userId);
            String title = tvUserName.getText().toString();
            shareWxDialog.setTitle(title);
            // An empty introduction becomes the placeholder "暂无简介"; if the profile has not loaded
            // yet, userHomeInfo is null and the catch below swallows the exception, so no dialog
            // appears.
            shareWxDialog.setContext(empty(userHomeInfo.getIntroduce()) ? "暂无简介" : userHomeInfo.getIntroduce());
            shareWxDialog.setImage(empty(userHomeInfo.getHeadImg()) ? "" : userHomeInfo.getHeadImg());
            shareWxDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toChat() {
        // When the chat helper has no entry for this chat id, a contact is built from the profile,
        // with an empty nickname or a default avatar as fallbacks, then stored in the contact list
        // and saved before the chat opens.
        if (DemoHelper.getInstance().getUserInfo(userHomeInfo.getHxUserId()) == null) {
            EaseUser user = new EaseUser();
            user.setUsername(userHomeInfo.getHxUserId());
            user.setPhone("");
            user.setExt("");
            user.setNickname(StringUtil.isEmpty(userHomeInfo.getServiceName()) ? "" : userHomeInfo.getServiceName());
            user.setAvatar(StringUtil.isEmpty(userHomeInfo.getHeadImg()) ? "https://assets.app-host.example/server/DefaultAvatar.png" : ImageAddressUrlUtils.getHeadAddress(userHomeInfo.getHeadImg()));
            DemoModel demoModel = new DemoModel(mContext);
            demoModel.getContactList().put(userHomeInfo.getHxUserId(), user);
            demoModel.saveContact(user);
            demoModel.setContactSynced(true);
        }
        Intent intent = new Intent(mContext, ChatActivity.class);
        Bundle bl = new Bundle();
        bl.putString("conversationId", userHomeInfo.getHxUserId());
        // The app user id goes along with the chat conversation id, made a string by
        // concatenation.
        bl.putString("userId", userHomeInfo.getUserId() + "");
        bl.putInt("chatType", 1);
        intent.putExtras(bl);
        mContext.startActivity(intent);
    }

    private void initUI() {

        // Tags are shown in a one-row horizontal grid; the list is skipped when the profile has no
        // tags.
        if(userHomeInfo.getUserTagIconDTOList()!=null){
            TagInfoAdapter tagAdapter=new TagInfoAdapter(userHomeInfo.getUserTagIconDTOList());
            rv_tag.setLayoutManager(new GridLayoutManager(mContext,1,GridLayoutManager.HORIZONTAL,false));
            rv_tag.setAdapter(tagAdapter);
        }

        // Page layout by user type: type 0 gets one community page, types 4 and 7 get community
        // and evaluation pages, and every other type gets home, evaluation and, if the switch
        // allows, community.
        if (first) {
            if (userHomeInfo.getUserType()==0){
                initSelfPage();
            }else if (userHomeInfo.getUserType() == 4 || userHomeInfo.getUserType() == 7){
                initNoHomePage();
            }else {
                initPage();
            }

            mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // currentIndex is updated before initBottom so the button logic sees the newly
                    // selected page.
                    currentIndex = position;
                    initBottom();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            first = false;
        }
        // Sets the first consult and post visibility from ownership; initMyBottom at the end of
        // this method then refines it by user type and page.
        if (userHomeInfo.getUserId().intValue() == userInfo.getUserId()) {
            self = true;
            btZx.setVisibility(View.GONE);
            btFb.setVisibility(View.VISIBLE);
        } else {
            btZx.setVisibility(View.VISIBLE);
            btFb.setVisibility(View.GONE);
        }
        String nickName = empty(userHomeInfo.getNickName()) ? "" : userHomeInfo.getNickName();

        // A semi-transparent dark filter over the cover keeps the white header text readable.
        topImage.setColorFilter(Color.parseColor("#BF000000"));
        GlideUtils.loadImageViewLoding(ImageAddressUrlUtils.getAddress(userHomeInfo.getCoverImg()), topImage, R.mipmap.user_home_top);
        GlideUtils.loadCircle(ImageAddressUrlUtils.getAddress(userHomeInfo.getHeadImg()), ivHead, R.drawable.axz);
        GlideUtils.loadCircle(ImageAddressUrlUtils.getAddress(userHomeInfo.getHeadImg()), ivHeadTop, R.drawable.axz);
        // The service name is shown when present; otherwise the nickname is used.
        tvUserName.setText(empty(StringUtil.getUserName(userHomeInfo.getServiceName())) ? "" + nickName : StringUtil.getUserName(userHomeInfo.getServiceName()));
        tvNameTop.setText(empty(StringUtil.getUserName(userHomeInfo.getNickName())) ? "" : StringUtil.getUserName(userHomeInfo.getNickName()));
        // The same formatted float feeds the score label, for example "4.5分", and the star bar.
        float star = FloatUtils.formatObj(userHomeInfo.getStar(), 1);
        tvUserMark.setText(star + "分");
        stUserMark.setStarMark(star);

        // A null sex leaves the icon as laid out; 0 hides it, 1 and 2 set the two icons, and other
        // values change nothing.
        if (userHomeInfo.getSex() != null){
            if (userHomeInfo.getSex() == 0){
                user_sex.setVisibility(View.INVISIBLE);
            }else if (userHomeInfo.getSex() == 1){
                user_sex.setImageResource(R.mipmap.nan);
            }else if (userHomeInfo.getSex() == 2){
                user_sex.setImageResource(R.mipmap.nv);
            }
        }

        tvFenSi.setText(userHomeInfo.getFansCount() + "");
        tvHuoZan.setText(userHomeInfo.getLikeCount() + "");
        if (self) {
            btGuanZhu.setVisibility(View.GONE);
            btHadGuanZhu.setVisibility(View.GONE);
            btEdit.setVisibility(View.VISIBLE);
            tvOperateTop.setText("编辑");
        } else {

            // ifFans from the loaded profile chooses between the followed style (gray top button,
            // blue text) and the follow style (blue top button, white text).
            if (userHomeInfo.getIfFans()) {
                btGuanZhu.setVisibility(View.GONE);
                btHadGuanZhu.setVisibility(View.VISIBLE);
                btHadGuanZhu.setBackground(getResources().getDrawable(R.drawable.shape_white));
                tvOperateTop.setText("已关注");
                tvOperateTop.setBackground(getResources().getDrawable(R.drawable.shape_gray_bg_5));
                tvOperateTop.setTextColor(getResources().getColor(R.color.colorBlue));
            } else {
                tvOperateTop.setText("关注");
                tvOperateTop.setBackground(getResources().getDrawable(R.drawable.shape_blue_bg_5));
                tvOperateTop.setTextColor(getResources().getColor(R.color.white));
                btGuanZhu.setVisibility(View.VISIBLE);
                btHadGuanZhu.setVisibility(View.GONE);
                btGuanZhu.setBackground(getResources().getDrawable(R.drawable.shape_yellow));
            }
        }

        // Runs last so the per-page and per-type rules override the plain ownership visibility set
        // above.
        initMyBottom();
    }


    private void initTestPage() {
        fgFragment = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fgFragment.add(new TestFrg());
        }

        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        mViewPage.setOffscreenPageLimit(fgFragment.size());
        mXTabLayout.setupWithViewPager(mViewPage);
        mXTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mXTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    private void initPage() {
        fgFragment = new ArrayList<>();
        // Every page of this layout gets the same arguments: the userId extra, the whole profile
        // as a Serializable and the server flag.
        Bundle bl = new Bundle();
        try {
            bl.putString("userId", userId);
            bl.putSerializable("userHomeInfo", userHomeInfo);
            bl.putInt("server",server);
        }catch (Exception e){
            e.printStackTrace();
        }
        UserHomeFragment userHomeFragment = new UserHomeFragment();
        userHomeFragment.setArguments(bl);
        fgFragment.add(userHomeFragment);

        PingJiaFragment pingJiaFragment = new PingJiaFragment();
        pingJiaFragment.setArguments(bl);
        fgFragment.add(pingJiaFragment);



        try {
            // The community page is appended third only when value equals "1"; otherwise the pager
            // keeps two pages.
            if (value.equals("1")){
                SheQuFragment sheQuFragment = new SheQuFragment();
                sheQuFragment.setArguments(bl);
                fgFragment.add(sheQuFragment);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, titles, mXTabLayout.getTabCount());
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        // The offscreen limit equals the page count, so all pages stay alive while swiping.
        mViewPage.setOffscreenPageLimit(fgFragment.size());
        // Tabs are linked only after the adapter is set, so they are built from it.
        mXTabLayout.setupWithViewPager(mViewPage);
        mXTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mXTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    private void initNoHomePage(){
        fgFragment = new ArrayList<>();
        Bundle bl = new Bundle();
        bl.putString("userId", userId);
        // This null-safe check leaves out the community page unless the switch value is exactly
        // "1". The fragment order must match titlesNoHome.
        if ("1".equals(value)){
            SheQuFragment sheQuFragment = new SheQuFragment();
            sheQuFragment.setArguments(bl);
            fgFragment.add(sheQuFragment);
        }
        PingJiaFragment pingJiaFragment = new PingJiaFragment();
        pingJiaFragment.setArguments(bl);
        fgFragment.add(pingJiaFragment);

        // Both labels are passed when the community page exists, otherwise only the second label,
        // so the label list lines up with the pages.
        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, "1".equals(value) ? titlesNoHome : new String[]{titlesNoHome[1]}, mXTabLayout.getTabCount());
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        mViewPage.setOffscreenPageLimit(fgFragment.size());
        mXTabLayout.setupWithViewPager(mViewPage);
        mXTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mXTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    private void initSelfPage(){
        fgFragment = new ArrayList<>();
        Bundle bl = new Bundle();
        // Own-profile layout for type 0 users: a single community page with the userId argument.
        bl.putString("userId",userId);
        CommonUserCommunityFragment commonUserCommunityFragment = new CommonUserCommunityFragment();
        commonUserCommunityFragment.setArguments(bl);
        fgFragment.add(commonUserCommunityFragment);
        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, titlesCommon, mXTabLayout.getTabCount());
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        mViewPage.setOffscreenPageLimit(fgFragment.size());
        mXTabLayout.setupWithViewPager(mViewPage);
        mXTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mXTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    //--------------------------------------------网络请求-----------------------------------------------

    //用户主页
    private void getUserServiceDetail() {
        // Posts the userId extra; success parses the profile and redraws the page, while failure
        // does nothing, so the header keeps its layout defaults.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        ApiClient.requestNetPostJson(mContext, "https://www.app-host.example/server//app/user/serviceDetail", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // Every successful load, including the reload after a follow request, refreshes the
                // UI; the page set is built on the first load only.
                userHomeInfo = FastJsonUtil.getObject(data, UserHomeInfo.class);
                initUI();
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }


    //关注
    private void appUserFansEdit() {
        // Sends the profiled userId to the follow endpoint; success reloads the profile to redraw
        // the follow state, failure shows the server message as a toast.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        ApiClient.requestNetPostJson(mContext, "https://www.app-host.example/server//app/user/fans/edit", "关注中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                getUserServiceDetail();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

}
