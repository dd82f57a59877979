/*
 * Shows two tabs of service providers, construction teams and individual trades, each a
 * JzExtendFragment given user type 2 or 3, paged by a MyViewPage linked to an XTabLayout. Toolbar
 * clicks go back, open search, or show a share dialog with a fixed page URL. After building the
 * tabs the activity requests the tips text for user type 2. When text comes back and the stored
 * flag for that type is false, it posts an EventBus event with code 20 carrying the user type and
 * the text, leaving display to whichever subscriber handles that code.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.Constant;
import com.garderio.anxinzhuang.dialog.ShareWxDialog;
import com.garderio.anxinzhuang.entity.ServiceUserInfo;
import com.garderio.anxinzhuang.fragment.offertype.JzExtendFragment;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.Preference;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShiGongfwActivity extends BaseActivity {

    @BindView(R.id.tvSearchBar)
    TextView tvSearchBar;
    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.mViewPage)
    MyViewPage mViewPage;

    /**
     * Tab labels, in the same order as the fragments added to mFragment.
     */
    private String[] titles = {"施工团队", "个人工种"};
    private ViewPageAdapter mAdapter;
    private List<Fragment> mFragment;
    private ShareWxDialog shareWxDialog;

    /**
     * Collects each parsed reply of the tips request and is recreated before every request.
     */
    private List<ServiceUserInfo> serviceUserInfos;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jzfw);
    }

    @Override
    protected void initLogic() {
        initFrg();
    }

    private void initFrg() {
        mFragment = new ArrayList<>();
        JzExtendFragment fragment = new JzExtendFragment();
        fragment.setUserType(2);//施工团队类型
        mFragment.add(fragment);
        JzExtendFragment fragment1 = new JzExtendFragment();
        fragment1.setUserType(3);//个人工种
        mFragment.add(fragment1);
        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), mFragment, titles);
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        // Keeps both pages alive off-screen so switching tabs does not recreate them.
        mViewPage.setOffscreenPageLimit(mFragment.size());
        mXTabLayout.setupWithViewPager(mViewPage);
        mXTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        mXTabLayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        // The first child is cast to the LinearLayout that holds the tabs, so a divider is drawn
        // between tabs, inset 38 pixels at each end.
        LinearLayout linearLayout = (LinearLayout) mXTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(38);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_xtab));
        // Only type 2 is requested, matching the first tab.
        getDicByGroupKeyAndUserType(2);
    }

    @OnClick({R.id.tvSearchBar, R.id.toolbar_shape, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.toolbar_shape:
                showShareWxDialog();
                break;
            case R.id.tvSearchBar:
                startActivity(SearchActivity.class);
                break;
        }
    }

    private void showShareWxDialog() {
        try {
            // Created lazily and reused; URL, title and the other fields are set again before each
            // show.
            if (shareWxDialog == null) {
                shareWxDialog = new ShareWxDialog(mContext);
            }
            shareWxDialog.setUrl("https://www.app-service.example/h5/#/pages/index/sharePage/sharePage?pageName=master");//施工团队
            shareWxDialog.setTitle("施工团队列表");
            shareWxDialog.setContext("");
            shareWxDialog.setImage("");
            shareWxDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据用户类型获取对应文本
     */
    private void getDicByGroupKeyAndUserType(int type) {
        // Posts the group key "SERVICE_LIST_TIPS" with the given user type, and on success parses
        // the reply into ServiceUserInfo and decides from its remark and a stored flag whether to
        // post the tips event.
        serviceUserInfos = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("groupKey", "SERVICE_LIST_TIPS");
        map.put("userType", type);
        ApiClient.requestNetPostJson(mContext,
                "https://www.app-service.example/anxinzhuang//system/group/dic/getDicByGroupKeyAndUserType",
                "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                XLog.d("TAG", "json:" + json);
                ServiceUserInfo serviceUserInfo = FastJsonUtil.getObject(json, ServiceUserInfo.class);
                if (serviceUserInfo != null) {
                    serviceUserInfos.add(serviceUserInfo);
                    // No event is posted when the reply has no remark text.
                    if (StringUtil.isEmpty(serviceUserInfo.getOtherRemark())) return;
                    // The key is Constant.SERVICE_TYPE followed by the type, so each user type has
                    // its own flag; this method only reads it, with false as the default.
                    boolean showDialog = Preference.getBoolPreferences(mContext, Constant.SERVICE_TYPE + type, false);
                    if (!showDialog) {
                        Map<String, String> m = new HashMap<>();
                        m.put("userType", type + "");
                        m.put("data", serviceUserInfo.getOtherRemark());
                        // Event code 20 with a map holding "userType" and "data"; subscribers pick
                        // it out by that code.
                        EventCenter center = new EventCenter(20, m);
                        EventBus.getDefault().post(center);
                    }
                }
            }


            // Failures are ignored and no tips event is posted.
            @Override
            public void onFailure(String msg) {
            }
        });
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the three click handlers to this activity.
        ButterKnife.bind(this);
    }


    private void frgSwitch() {

    }

    private void switchUI() {
    }
}
