/*
 * Loads the offer types for user type 6 from the server and shows one SheJiFuWuFragment per type
 * in a tabbed pager. initLogic starts the request, and on success the parsed list is stored in
 * typeTreeListInfos and initFrg builds the fragments, titles and adapter from it, so the pager
 * stays empty until the response arrives. Separately, the first event with code 20 may open a
 * ServicePromptDialog whose text comes from the event's data. The back row closes the screen.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.dialog.ServicePromptDialog;
import com.garderio.anxinzhuang.entity.UserOfferTypeInfo;
import com.garderio.anxinzhuang.fragment.offertype.SheJiFuWuFragment;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JingGuanYYActivity extends BaseActivity {

    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.mViewPage)
    MyViewPage mViewPage;
    private List<Fragment> fgFragment;
    private String[] titles;
    private ViewPageAdapter mAdapter;
    private ServicePromptDialog servicePromptDialog;
    /**
     * Set on the first code-20 event and never reset, so every later code-20 event is ignored.
     */
    private boolean show;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_design_services);
    }

    @Override
    protected void initLogic() {
        getTypes();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Show the service prompt once, for user type 6
        if (eventCenter.getEventCode() == 20 && !show) {
            // The flag is set before the user type is checked. If the first code-20 event carries
            // another user type or empty text, no prompt ever appears; for example, an event with
            // userType "3" uses up the one chance.
            show = true;
            Map<String, Object> data = (Map<String, Object>) eventCenter.getData();
            // The userType value must be a String that holds a number. Any other type throws
            // ClassCastException, and non-numeric text throws NumberFormatException.
            int userType = Integer.parseInt((String) data.get("userType"));
            if (userType == 6) {
                String data1 = (String) data.get("data");
                if (!StringUtil.isEmpty(data1)) {
                    showServiceDialog(data1);
                }
            }
        }

    }

    /**
     * Filled by the type request and read by initFrg. It stays null if the request fails or
     * parsing yields null.
     */
    private List<UserOfferTypeInfo> typeTreeListInfos;


    /**
     * 获取服务分类
     */
    private void getTypes() {
        String url = "https://api.example/anxinzhuang//app/user/offer/type/list/6";
        // Sends an empty parameter map and a loading message. Failures are ignored, which leaves
        // the tabs empty.
        ApiClient.requestNetGet(this, url, "加载中...", new HashMap<String, Object>(), new ResultListener() {
            @Override
            public void onSuccess(String jsonObject, String msg) {

                typeTreeListInfos = FastJsonUtil.getList(jsonObject, UserOfferTypeInfo.class);
                // A null parse result skips building the pages.
                if (typeTreeListInfos != null) {
                    initFrg();
                }

            }
            @Override
            public void onFailure(String msg) {
            }
        });
    }



    private void initFrg() {
        fgFragment = new ArrayList<>();
        // titles and fgFragment are filled index by index, so tab i shows the name of type i over
        // its fragment.
        titles = new String[typeTreeListInfos.size()];
        for (int i = 0; i < typeTreeListInfos.size(); i++) {
            SheJiFuWuFragment sheJiFuWuFragment=new SheJiFuWuFragment();
            Bundle bundle=new Bundle();
            // Each fragment receives its own type, flag 2 and user type "6" as arguments.
            bundle.putSerializable("bean",typeTreeListInfos.get(i));
            bundle.putInt("flag",2);
            bundle.putString("userType","6");//查询不同用户的报价
            sheJiFuWuFragment.setArguments(bundle);
            titles[i]=typeTreeListInfos.get(i).getName();
            fgFragment.add(sheJiFuWuFragment);
        }

        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, titles);
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        // The offscreen limit equals the page count, so every page stays alive once created and
        // switching tabs does not recreate it.
        mViewPage.setOffscreenPageLimit(fgFragment.size());
        // Linked after the adapter is set, so the tab layout is set up with the pager's pages
        // already in place.
        mXTabLayout.setupWithViewPager(mViewPage);

    }

    @OnClick({R.id.ll_back, R.id.tvSearchBar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            // The search bar click is received but does nothing.
            case R.id.tvSearchBar:

                break;
            default:
                break;
        }
    }

    private void showServiceDialog(String data) {
        // The dialog is created and shown only on the first call, and later calls with new text
        // leave it unchanged.
        if (servicePromptDialog == null) {
            servicePromptDialog = new ServicePromptDialog(mContext, "6");
            servicePromptDialog.setDetail(data);
            servicePromptDialog.show();
        }
    }
}
