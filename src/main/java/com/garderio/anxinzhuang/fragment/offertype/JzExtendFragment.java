/*
 * Loads the list of offer types for one user type from the server, then builds a tabbed pager with
 * one JzInnerFragment per type. setUserType has to be called before initLogic runs, because the
 * request path ends with userType. Each inner page gets its type bean, its index, a flag derived
 * from userType, and userType as a string. The fragment also listens for event code 20 and shows a
 * service prompt dialog when the event is for this user type and the fragment is visible.
 */
package com.garderio.anxinzhuang.fragment.offertype;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.dialog.ServicePromptDialog;
import com.garderio.anxinzhuang.entity.UserOfferTypeInfo;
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

public class JzExtendFragment extends BaseFragment {

    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.mViewPage)
    MyViewPage mViewPage;

    private ViewPageAdapter mAdapter;
    private List<Fragment> fgFragment;
    private String[] titles;
    private List<UserOfferTypeInfo> typeTreeListInfos;
    /**
     * userType picks the server list path, is passed to every inner page, and is matched against
     * incoming events; it stays 0 until setUserType is called.
     */
    private int userType;

    private boolean showDialog;

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_jz_extend;
    }

    @Override
    protected void initLogic() {
        getTypes();
    }

    private void getTypes() {
        Map<String, Object> map = new HashMap<>();
        // The parameter map is empty; the only input is userType, appended to the path, so user
        // type 3 asks for the list ending in "/3".
        ApiClient.requestNetGet(mContext, "https://www.server.example/anxinzhuang//app/user/offer/type/list/" + userType, "", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                typeTreeListInfos = FastJsonUtil.getList(json, UserOfferTypeInfo.class);
                // A null parse result leaves the pager unbuilt, and onFailure does nothing, so a
                // failed request leaves the tabs empty.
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
        // Titles and fragments are filled in the same index order so that tab i labels page i;
        // three types give three pages and titles[0..2] from their names.
        titles = new String[typeTreeListInfos.size()];
        for (int i = 0; i < typeTreeListInfos.size(); i++) {
            JzInnerFragment jzInnerFragment = new JzInnerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", typeTreeListInfos.get(i));
            bundle.putInt("index", i);
            // User types 2 and 3 get flag 1 and every other type gets flag 2; JzInnerFragment
            // reads flag to choose its layout.
            if (userType==2 || userType==3) {
                bundle.putInt("flag", 1);
            } else {
                bundle.putInt("flag", 2);
            }
            bundle.putString("userType", userType + "");
            jzInnerFragment.setArguments(bundle);
            titles[i] = typeTreeListInfos.get(i).getName();
            fgFragment.add(jzInnerFragment);

        }
        mAdapter = new ViewPageAdapter(getChildFragmentManager(), fgFragment, titles);
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        // Setting the limit to the page count keeps every inner fragment alive while switching
        // tabs, so their loaded lists and filter choices are not rebuilt.
        mViewPage.setOffscreenPageLimit(fgFragment.size());
        mXTabLayout.setupWithViewPager(mViewPage);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // The map's userType is a String parsed with Integer.parseInt, so a non-numeric value
        // throws NumberFormatException; only a matching type with non-empty data reaches the
        // dialog.
        if (eventCenter.getEventCode() == 20 && getUserVisibleHint()) {
            Map<String, Object> map = (Map<String, Object>) eventCenter.getData();
            int type = Integer.parseInt((String) map.get("userType"));
            if (type == userType && getUserVisibleHint()) {
                String data = (String) map.get("data");
                if (!StringUtil.isEmpty(data)){
                    showServiceDialog(data);
                }
            }
        }
    }

    private ServicePromptDialog servicePromptDialog;

    private void showServiceDialog(String data) {
        // The dialog is created and shown only on the first call; afterwards the field stays set,
        // so later events carrying data show nothing new.
        if (servicePromptDialog == null) {
            servicePromptDialog = new ServicePromptDialog(mContext, "" + userType);
             servicePromptDialog.setDetail(data);
            servicePromptDialog.show();
        }

    }

}
