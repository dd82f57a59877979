/*
 * Hosts five tab fragments in one container and switches between them. initLogic binds each bottom
 * button to showTab or publish and opens the tab chosen by the launch intent. onNewIntent repeats
 * that choice for an instance that is already running. showTab creates fragments only when first
 * needed, reuses those the FragmentManager restored under the "tab"+index tags, hides the others
 * and recolors the bar. The nested StoreFragment builds its own pager of shop pages from a
 * goods-type request.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.entity.GoodsTypeTreeListInfo;
import com.garderio.anxinzhuang.fragment.HomeFragment;
import com.garderio.anxinzhuang.fragment.shangcheng.ShangChengFragment;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.garderio.anxinzhuang.fragment.PersonalFragment;
import com.garderio.anxinzhuang.fragment.ServiceFragment;
import com.garderio.anxinzhuang.fragment.SheQuExtendFragment;
import com.zds.base.entity.EventCenter;

/**
 * The main screen: a bottom bar (home, community, store, service, my, publish) switching the tab
 * fragments in fragment_container.
 */
public class MainActivity extends BaseActivity {
    /**
     * Each constant is an index into fragments, into the icon and name arrays in showTab, and the
     * suffix of the fragment tag, so all of these must keep the same order.
     */
    static final int TAB_HOME = 0, TAB_COMMUNITY = 1, TAB_STORE = 2, TAB_SERVICE = 3, TAB_MY = 4;

    LinearLayout mBtnRoom;
    RelativeLayout mBtnContainerRoom;
    LinearLayout mBtnConversation;
    RelativeLayout mBtnContainerConversation;
    LinearLayout mBtnAddressList;
    RelativeLayout mBtnContainerAddressList;
    LinearLayout mBtnSetting;
    RelativeLayout mBtnContainerSetting;
    LinearLayout mMainBottom;
    RelativeLayout mFragmentContainer;
    RelativeLayout mMainLayout;
    LinearLayout btnServiceList;
    RelativeLayout btnContainerServiceList;
    ImageView homeIcon;
    TextView homeName;
    ImageView communityIcon;
    TextView communityName;
    ImageView storeIcon;
    TextView storeName;
    ImageView serviceIcon;
    TextView serviceName;
    ImageView myIcon;
    TextView myName;
    LinearLayout publish;
    RelativeLayout btnContainerPublish;

    /**
     * One slot per tab, filled when the tab is first shown or found by tag. A slot stays null
     * until then.
     */
    private final Fragment[] fragments = new Fragment[5];
    /**
     * -1 means no tab has been shown yet, so the first showTab call always runs, even for TAB_HOME
     * (0).
     */
    private int current = -1;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initLogic() {
        mBtnContainerRoom.setOnClickListener(v -> showTab(TAB_HOME));
        mBtnContainerConversation.setOnClickListener(v -> showTab(TAB_COMMUNITY));
        mBtnContainerAddressList.setOnClickListener(v -> showTab(TAB_STORE));
        btnContainerServiceList.setOnClickListener(v -> showTab(TAB_SERVICE));
        mBtnContainerSetting.setOnClickListener(v -> showTab(TAB_MY));
        btnContainerPublish.setOnClickListener(v -> publish());
        // The initial tab comes from the launch intent's extras, defaulting to home.
        showTab(tabOf(getIntent()));
    }

    /** toStore (a coupon to use) opens the store tab, toMy (an order paid) the my tab. */
    private int tabOf(Intent intent) {
        // toStore is checked first, so an intent that sets both extras opens the store.
        if (intent.getBooleanExtra("toStore", false)) {
            return TAB_STORE;
        }
        return intent.getBooleanExtra("toMy", false) ? TAB_MY : TAB_HOME;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest extras instead of the launch
        // intent.
        setIntent(intent);
        // If the chosen tab is already showing, showTab returns early. A toStore intent that
        // arrives while on the store tab changes nothing.
        showTab(tabOf(intent));
    }

    /** Providers publish a work (a case); customers, merchants and sellers a community post. */
    private void publish() {
        // Assumes a logged-in user, because getUserInfo() is used without a null check.
        int userType = MyApplication.getInstance().getUserInfo().getUserType();
        if (userType == 0 || userType == 4 || userType == 7) {
            startActivity(AddSheQuDynamicActivity.class);
        } else {
            startActivity(new Intent(this, PublishActivity.class).putExtra("worksType", 1));
        }
    }

    private Fragment newTab(int tab) {
        switch (tab) {
            case TAB_COMMUNITY:
                return new SheQuExtendFragment();
            case TAB_STORE:
                return new StoreFragment();
            case TAB_SERVICE:
                return new ServiceFragment();
            case TAB_MY:
                return new PersonalFragment();
            // TAB_HOME and any other index fall through to a new HomeFragment.
            default:
                return new HomeFragment();
        }
    }

    void showTab(int tab) {
        // Tapping the current tab again does nothing and commits no transaction.
        if (tab == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                // After the activity is recreated, this array is empty but the FragmentManager may
                // still hold the old fragments. Looking them up by tag reuses them instead of
                // adding a second copy on top.
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            // Tabs are only hidden, never removed, so their views and state survive switching.
            if (i != tab && fragments[i] != null) {
                ft.hide(fragments[i]);
            }
        }
        // tab must be 0 to 4; any other value throws here when the array is indexed.
        if (fragments[tab] == null) {
            fragments[tab] = newTab(tab);
            ft.add(R.id.fragment_container, fragments[tab], "tab" + tab);
        } else {
            ft.show(fragments[tab]);
        }
        // Allowing state loss lets a switch run even after the state has been saved, for example
        // from onNewIntent while stopped. If the state is later restored, this transaction may not
        // be kept.
        ft.commitAllowingStateLoss();
        // Updated right after the commit is scheduled, so a repeat call before the transaction
        // runs is still treated as the current tab.
        current = tab;
        ImageView[] icons = {homeIcon, communityIcon, storeIcon, serviceIcon, myIcon};
        TextView[] names = {homeName, communityName, storeName, serviceName, myName};
        // For tab 2, only storeIcon is selected and only storeName turns orange; the other four go
        // grey.
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == tab);
            names[i].setTextColor(ContextCompat.getColor(this, i == tab ? R.color.colorOrange : R.color.colorDisGrey));
        }
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }

    /** The store tab: one shop home (ShangChengFragment) per goods type of the server's type tree. */
    public static class StoreFragment extends Fragment {
        /**
         * The tab reuses the store screen's layout, which has its own title bar, pager and tab
         * strip.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.activity_axsc, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            // Back is hidden because a tab has no screen to return to.
            view.findViewById(R.id.ll_back).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tvTitle)).setText("商城");
            view.findViewById(R.id.llRight).setOnClickListener(v -> startActivity(new Intent(getContext(), ShopCarActivity.class)));
            // The type tree is requested each time the view is created, and the pager is built
            // only in the callback.
            ApiClient.requestNetGet(getContext(), "https://www.api-host.example/anxinzhuang//app/goods/type/treeList/1", "", new HashMap<>(), new ResultListener() {
                @Override
                public void onSuccess(String data, String msg) {
                    // The response can arrive after the view has been destroyed. getView() is then
                    // null, and the result is dropped instead of touching views that are gone.
                    if (getView() == null) {
                        return;
                    }
                    List<GoodsTypeTreeListInfo> types = FastJsonUtil.getList(data, GoodsTypeTreeListInfo.class);
                    // A response that does not parse gives an empty list, and so no pages and no
                    // titles.
                    if (types == null) {
                        types = new ArrayList<>();
                    }
                    List<Fragment> pages = new ArrayList<>();
                    String[] titles = new String[types.size()];
                    for (int i = 0; i < types.size(); i++) {
                        ShangChengFragment page = new ShangChengFragment();
                        Bundle bundle = new Bundle();
                        // Each page gets its type object (passed as Serializable) and the goods
                        // type "1". titles[i] is kept in step with pages.
                        bundle.putSerializable("bean", types.get(i));
                        bundle.putString("goodsType", "1");
                        page.setArguments(bundle);
                        titles[i] = types.get(i).getName();
                        pages.add(page);
                    }
                    MyViewPage pager = getView().findViewById(R.id.mViewPage);
                    pager.setEditHieght(false);
                    // The child fragment manager is used because the shop pages are nested inside
                    // this fragment.
                    pager.setAdapter(new ViewPageAdapter(getChildFragmentManager(), pages, titles));
                    // Keeps every page loaded. When there are no pages, the limit stays at 1
                    // instead of 0.
                    pager.setOffscreenPageLimit(Math.max(1, pages.size()));
                    ((XTabLayout) getView().findViewById(R.id.mXTabLayout)).setupWithViewPager(pager);
                }

                @Override
                public void onFailure(String msg) {
                }
            });
        }
    }
}
