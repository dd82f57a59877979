/*
 * Builds a tabbed pager of offer types for one user type. initLogic requests the type list for
 * userType, and on success initFrg creates one JzInnerFragment per type, passing flag 1 and the
 * type as "bean", with the type names as tab titles. setUserType must be called before initLogic
 * runs, because the request address is built from userType and no bundle argument sets it. A
 * failed request leaves the pager and tabs empty.
 */
package com.garderio.anxinzhuang.fragment.offertype;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.entity.UserOfferTypeInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShiGongExtendFragment extends BaseFragment {

    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.mViewPage)
    MyViewPage mViewPage;

    private ViewPageAdapter mAdapter;//viewpage适配器
    private String[] titles;
    /**
     * Set only through setUserType, since getBundleExtras reads nothing; it stays 0 if the setter
     * is never called.
     */
    private int userType;
    private List<UserOfferTypeInfo> typeTreeListInfos;
    private List<Fragment> fgFragment;


    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_jz_extend;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }


    @Override
    protected void initLogic() {
        getTypes();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    private void getTypes() {
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//app/user/offer/type/list/" + userType, "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                typeTreeListInfos = FastJsonUtil.getList(json, UserOfferTypeInfo.class);
                // Only a null list is skipped; an empty list still runs initFrg and gives a pager
                // with no pages.
                if (typeTreeListInfos != null) {
                    initFrg();

                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    private void initFrg() {
        fgFragment = new ArrayList<>();
        // titles and fgFragment are filled at the same index, so tab i is labelled with the name
        // of type i.
        titles = new String[typeTreeListInfos.size()];
        for (int i = 0; i < typeTreeListInfos.size(); i++) {
            JzInnerFragment fragment = new JzInnerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 1);
            bundle.putSerializable("bean", typeTreeListInfos.get(i));
            fragment.setArguments(bundle);
            titles[i] = typeTreeListInfos.get(i).getName();
            fgFragment.add(fragment);
        }
        mAdapter = new ViewPageAdapter(getChildFragmentManager(), fgFragment, titles);
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        // The limit equals the page count, so with 4 types up to 4 neighbouring pages stay loaded
        // beside the current one.
        mViewPage.setOffscreenPageLimit(fgFragment.size());
        // Runs after the adapter is set so the tabs take their titles from it.
        mXTabLayout.setupWithViewPager(mViewPage);
    }


}
