/*
 * Loads the offer type list from the server when the screen starts, then builds one
 * SheJiFuWuFragment per returned type and shows them in a tabbed pager whose tab titles are the
 * type names. An event with code 20 can open a service prompt dialog once, when its data marks
 * userType 1 and carries non-empty text. Toolbar clicks close the screen, open the search screen,
 * or show a share dialog for the design page. initFrg uses the bound tab layout and pager, so it
 * depends on the binding done in onCreate.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.dialog.ServicePromptDialog;
import com.garderio.anxinzhuang.dialog.ShareWxDialog;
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

public class DesignServicesActivity extends BaseActivity {

    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.mViewPage)
    MyViewPage mViewPage;

    /**
     * One fragment per offer type, at the same index as the type in typeTreeListInfos and its
     * title in titles.
     */
    private List<Fragment> fgFragment;

    private String[] titles;
    private ViewPageAdapter mAdapter;

    private ShareWxDialog shareWxDialog;
    /**
     * Stays null until getTypes succeeds and parses a list.
     */
    private List<UserOfferTypeInfo> typeTreeListInfos;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_design_services);
    }

    /**
     * Created at most once, since showServiceDialog only builds and shows it while this is still
     * null.
     */
    private ServicePromptDialog servicePromptDialog;
    /**
     * Set by the first code-20 event, so the prompt logic runs once per activity instance.
     */
    private boolean show;

    @Override
    protected void initLogic() {
        getTypes();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // The event data is read as a Map with "userType" and "data" keys; Integer.parseInt throws
        // NumberFormatException when userType is absent or not numeric.
        if (eventCenter.getEventCode() == 20) {
            if (show) {
                return;
            }
            // Set before parsing, so an event that ends up showing nothing still uses the single
            // chance.
            show = true;
            Map<String, String> data = (Map<String, String>) eventCenter.getData();
            int userType = Integer.parseInt(data.get("userType"));
            if (userType == 1) {
                String detail = data.get("data");
                if (!StringUtil.isEmpty(detail)) {
                    showServiceDialog(detail);
                }
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getTypes() {

        // GET with no parameters. On failure nothing is built, so the pager stays empty.
        ApiClient.requestNetGet(this, "https://www.homedeco.example/anxinzhuang//app/user/offer/type/list/1", "加载中...", new HashMap<>(), new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                typeTreeListInfos = FastJsonUtil.getList(json, UserOfferTypeInfo.class);
                // An empty list still reaches initFrg and produces zero tabs.
                if (typeTreeListInfos != null) {
                    initFrg();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });

    }

    /**
     * Builds fragments and titles in one pass over the types, then sets up the pager and wires the
     * tabs to it.
     */
    private void initFrg() {
        fgFragment = new ArrayList<>();
        titles = new String[typeTreeListInfos.size()];
        for (int i = 0; i < typeTreeListInfos.size(); i++) {
            SheJiFuWuFragment sheJiFuWuFragment = new SheJiFuWuFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its own type as "bean", with flag 1 and userType "1".
            bundle.putSerializable("bean", typeTreeListInfos.get(i));
            bundle.putInt("flag", 1);
            bundle.putString("userType", "1");
            sheJiFuWuFragment.setArguments(bundle);
            titles[i] = typeTreeListInfos.get(i).getName();
            fgFragment.add(sheJiFuWuFragment);
        }
        // The tab layout's first child is cast to LinearLayout, so dividers drawn between its
        // children appear between the tabs.
        LinearLayout root = (LinearLayout) mXTabLayout.getChildAt(0);
        //设置中间间隔 --> 必须
        root.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Divider padding is in pixels and applies at both ends of each divider.
        root.setDividerPadding(38);
        // 设置一个Drawable
        root.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_xtab));

        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, titles);
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        // The offscreen limit equals the page count, so every fragment stays alive once created;
        // with 4 types, all 4 are kept.
        mViewPage.setOffscreenPageLimit(fgFragment.size());
        // Tab titles are taken from the adapter, so the adapter has to be set on the pager first.
        mXTabLayout.setupWithViewPager(mViewPage);
        mXTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        mXTabLayout.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    @OnClick({R.id.ll_back, R.id.tvSearchBar, R.id.toolbar_shape})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tvSearchBar:
                // The position is 1 when the first tab is selected and 2 for any other tab.
                int position = 1;
                if (mXTabLayout.getSelectedTabPosition() != 0) {
                    position = 2;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("tvSearchBar", position);
                startActivity(SjSearchActivity.class);
                break;
            case R.id.toolbar_shape:
                showShareWxDialog();
                break;
        }
    }

    /**
     * One dialog is reused across clicks, and its URL and title are reapplied each time. Any
     * exception is only printed, so in that case no dialog appears.
     */
    private void showShareWxDialog() {
        try {
            if (shareWxDialog == null) {
                shareWxDialog = new ShareWxDialog(mContext);
            }
            String url = "https://www.homedeco.example/h5/#/pages/index/sharePage/sharePage?pageName=design";
            shareWxDialog.setUrl(url);
            shareWxDialog.setTitle("设计师列表");//标题
            shareWxDialog.setContext("");//描述
            shareWxDialog.setImage("");//图片路径
            shareWxDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The detail text is applied only when the dialog is first created; later calls with new text
     * change nothing.
     */
    private void showServiceDialog(String detail) {
        if (servicePromptDialog == null) {
            servicePromptDialog = new ServicePromptDialog(mContext, "1");
            servicePromptDialog.setDetail(detail);
            servicePromptDialog.show();
        }
    }
}
