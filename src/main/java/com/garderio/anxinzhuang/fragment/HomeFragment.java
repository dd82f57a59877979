/*
 * Builds the home tab and fills it from four independent requests. initLogic wires the static
 * parts: the city label, the two service entries, the menu and type lists, and pull-to-refresh. It
 * then calls loadData, which is also what a pull runs, and each request updates only its own views
 * when it returns. The bell count needs a stored login token. The feed pager is built only on the
 * first feed result, so later refreshes refetch cases without rebuilding the pages. City changes
 * arrive as events through onEventComing.
 */
package com.garderio.anxinzhuang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.CityPickerActivity;
import com.garderio.anxinzhuang.activity.D3ListActivity;
import com.garderio.anxinzhuang.activity.DesignServicesActivity;
import com.garderio.anxinzhuang.activity.ErShouJiaoYiActivity;
import com.garderio.anxinzhuang.activity.JingGuanYYActivity;
import com.garderio.anxinzhuang.activity.JzfwActivity;
import com.garderio.anxinzhuang.activity.MessageActivity;
import com.garderio.anxinzhuang.activity.SearchActivity;
import com.garderio.anxinzhuang.activity.ShiGongfwActivity;
import com.garderio.anxinzhuang.activity.StyleTestActivity;
import com.garderio.anxinzhuang.activity.YzalActivity;
import com.garderio.anxinzhuang.activity.ZxznActivity;
import com.garderio.anxinzhuang.adapter.AdapterHomeIcon;
import com.garderio.anxinzhuang.adapter.AdapterHomeType;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.base.Storage;
import com.garderio.anxinzhuang.entity.AnLiInfo;
import com.garderio.anxinzhuang.entity.CityInfo;
import com.garderio.anxinzhuang.entity.HomeBannerInfo;
import com.garderio.anxinzhuang.entity.HomeTypeInfo;
import com.garderio.anxinzhuang.entity.IconList;
import com.garderio.anxinzhuang.fragment.home.AnLiFragment;
import com.garderio.anxinzhuang.fragment.home.FaXianFragment;
import com.garderio.anxinzhuang.fragment.home.ShiPinFragment;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.AppConfig;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home tab: city, search, message bell, banner, the server's menu, the service entries and
 * the works feeds (cases, discover, videos).
 */
public class HomeFragment extends BaseFragment {
    View mBar;
    RelativeLayout mRlBarlayout;
    RecyclerView mRecyclerViewTopMenu;
    RecyclerView mRecyclerViewType;
    Banner banner;
    TextView tvArea;
    SmartRefreshLayout swipeLayout;
    FrameLayout tvSearch;
    LinearLayout llZsj;
    LinearLayout llZsg;
    Banner yxBanner;
    ImageView homeMsg;
    TextView msgCount;
    ImageView findDesign;
    ImageView findBuild;
    XTabLayout mXTabLayout;
    MyViewPage mViewPage;
    View mainView;
    RelativeLayout rlBg;

    /**
     * Backs iconAdapter. getMenu refills it in place, so the adapter and the click handler always
     * read the same list.
     */
    private final List<IconList> icons = new ArrayList<>();
    private AdapterHomeIcon iconAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initLogic() {
        String city = Storage.getCity();
        // With no stored city, the label asks the user to choose one.
        tvArea.setText(StringUtil.isEmpty(city) ? "选择城市" : city);
        findDesign.setOnClickListener(v -> startActivity(new Intent(mContext, DesignServicesActivity.class)));
        findBuild.setOnClickListener(v -> startActivity(new Intent(mContext, ShiGongfwActivity.class)));

        mRecyclerViewTopMenu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        iconAdapter = new AdapterHomeIcon(icons);
        // The position indexes icons, the same list the adapter displays.
        iconAdapter.setOnItemClickListener((adapter, view, position) -> openMenu(icons.get(position)));
        mRecyclerViewTopMenu.setAdapter(iconAdapter);

        List<HomeTypeInfo> types = new ArrayList<>();
        types.add(new HomeTypeInfo(R.mipmap.img_sjfu_bg, "设计服务", null, DesignServicesActivity.class));
        types.add(new HomeTypeInfo(R.mipmap.img_sg_bg, "施工服务", null, ShiGongfwActivity.class));
        mRecyclerViewType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        AdapterHomeType typeAdapter = new AdapterHomeType(types);
        // Each type entry carries the activity class it opens, so a click starts that class
        // directly.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, types.get(position).getZlass())));
        mRecyclerViewType.setAdapter(typeAdapter);

        // Only pull-down refresh is enabled, because nothing on this tab pages.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // The first load runs right away; a pull later repeats the same four requests.
        loadData();
    }

    /**
     * The four requests are fired one after another, and each one's callback touches only its own
     * views.
     */
    private void loadData() {
        getBanner();
        getMenu();
        getNotice();
        getFeeds();
    }

    private void getBanner() {
        ApiClient.requestNetGet(mContext, AppConfig.appHomeBannerHomeList, "", new HashMap<>(), new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // Only the banner request stops the refresh spinner, on both success and failure;
                // the other three requests never touch it.
                swipeLayout.finishRefresh();
                List<HomeBannerInfo> list = FastJsonUtil.getList(data, HomeBannerInfo.class);
                // A null parse leaves both banners showing what they had.
                if (list == null) {
                    return;
                }
                List<HomeBannerInfo> top = new ArrayList<>();
                List<HomeBannerInfo> picks = new ArrayList<>();
                // Type 2 goes to the picks banner, and anything else, null included, goes to the
                // top banner. For example, types [1, 2, null] give top [1, null] and picks [2].
                // The null check comes first so the Integer is never unboxed when it is null.
                for (HomeBannerInfo info : list) {
                    (info.getType() != null && info.getType() == 2 ? picks : top).add(info);
                }
                showBanner(banner, top);
                showBanner(yxBanner, picks);
            }

            @Override
            public void onFailure(String msg) {
                swipeLayout.finishRefresh();
            }
        });
    }

    /**
     * A new adapter is set on each call, so a refresh replaces the banner's items instead of
     * adding to them.
     */
    private void showBanner(Banner view, List<HomeBannerInfo> list) {
        view.setAdapter(new BannerImageAdapter<HomeBannerInfo>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerInfo data, int position, int size) {
                // Image paths pass through ImageAddressUrlUtils.getAddress before Glide loads
                // them.
                GlideUtils.loadImageView(ImageAddressUrlUtils.getAddress(data.getImg()), holder.imageView);
            }
        }).setIndicator(new CircleIndicator(mContext));
    }

    /** The top menu is the server's dictionary "home_menu". */
    private void getMenu() {
        Map<String, Object> params = new HashMap<>();
        params.put("keyName", "home_menu");
        // The key is posted as a JSON body; the response is a list of dictionary entries read as
        // IconList.
        ApiClient.requestNetPostJson(mContext, AppConfig.getDicListByKeyName, "", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<IconList> list = FastJsonUtil.getList(data, IconList.class);
                // The list is cleared before adding, so a null result empties the menu instead of
                // keeping old entries.
                icons.clear();
                if (list != null) {
                    icons.addAll(list);
                }
                iconAdapter.notifyDataSetChanged();
            }

            // A failed request leaves the current menu in place.
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /** Opens the screen a menu entry names. */
    private void openMenu(IconList item) {
        Class<?> target;
        // String.valueOf turns a null keyName into "null", which no case matches, so a null key
        // cannot make the switch throw. Any key not listed opens nothing.
        switch (String.valueOf(item.getKeyName())) {
            case "case":
                target = YzalActivity.class;
                break;
            case "effect3d":
                target = D3ListActivity.class;
                break;
            case "styleTest":
                target = StyleTestActivity.class;
                break;
            case "guide":
                target = ZxznActivity.class;
                break;
            case "household":
                target = JzfwActivity.class;
                break;
            case "landscape":
                target = JingGuanYYActivity.class;
                break;
            case "secondHand":
                target = ErShouJiaoYiActivity.class;
                break;
            default:
                return;
        }
        startActivity(new Intent(mContext, target));
    }

    /** The bell's count: the user's unread notices (none shown without a session). */
    private void getNotice() {
        // Without a token, no request is sent and the badge is hidden.
        if (StringUtil.isEmpty(MyApplication.getInstance().getToken())) {
            msgCount.setVisibility(View.GONE);
            return;
        }
        ApiClient.requestNetGet(mContext, AppConfig.appNoticeNewNotice, "", new HashMap<>(), new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                String count = FastJsonUtil.getString(data, "unReadNum");
                // An empty count or "0" hides the badge, and any other text, such as "5", is shown
                // as given. The text is set even when hidden.
                boolean none = StringUtil.isEmpty(count) || "0".equals(count);
                msgCount.setVisibility(none ? View.GONE : View.VISIBLE);
                msgCount.setText(count);
            }

            @Override
            public void onFailure(String msg) {
                // A failed request hides the badge rather than keeping an old count.
                msgCount.setVisibility(View.GONE);
            }
        });
    }

    /** Cases take their first page from here; discover and videos load their own. */
    private void getFeeds() {
        Map<String, Object> params = new HashMap<>();
        // These parameters ask for the first page of ten; that page becomes AnLiFragment's "info"
        // argument.
        params.put("state", 1);
        params.put("contentType", 1);
        params.put("pageSize", 10);
        params.put("pageNum", 1);
        ApiClient.requestNetGet(mContext, AppConfig.appUserWorksQualityList, "", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<AnLiInfo> list = FastJsonUtil.getList(data, AnLiInfo.class);
                // Both outcomes call initFeeds, so the pager is built even when the request fails,
                // with an empty first page.
                initFeeds(list == null ? new ArrayList<>() : list);
            }

            @Override
            public void onFailure(String msg) {
                initFeeds(new ArrayList<>());
            }
        });
    }

    private void initFeeds(List<AnLiInfo> firstPage) {
        // If the pager already has an adapter, this is a later refresh and its page is dropped. If
        // the fragment is detached, getChildFragmentManager would throw, so nothing is built.
        if (mViewPage.getAdapter() != null || !isAdded()) {
            return;
        }
        AnLiFragment anLi = new AnLiFragment();
        Bundle bundle = new Bundle();
        // The cast needs a Serializable list: the fallbacks are ArrayLists, and the parsed list
        // must be serializable as well.
        bundle.putSerializable("info", (Serializable) firstPage);
        anLi.setArguments(bundle);
        List<Fragment> pages = new ArrayList<>();
        pages.add(anLi);
        pages.add(new FaXianFragment());
        pages.add(new ShiPinFragment());
        // The tab titles follow the order of pages: cases, discover, videos.
        mViewPage.setAdapter(new ViewPageAdapter(getChildFragmentManager(), pages, new String[]{"案例", "发现", "视频"}));
        // A limit equal to the page count keeps all three pages alive, so switching tabs does not
        // recreate them.
        mViewPage.setOffscreenPageLimit(pages.size());
        mXTabLayout.setupWithViewPager(mViewPage);
    }

    /**
     * Dispatches clicks by view id; an id that is not listed does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvArea:
                startActivity(new Intent(mContext, CityPickerActivity.class));
                break;
            case R.id.tvSearch:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.ll_zsj:
                startActivity(new Intent(mContext, DesignServicesActivity.class));
                break;
            case R.id.ll_zsg:
                startActivity(new Intent(mContext, ShiGongfwActivity.class));
                break;
            case R.id.yx_banner:
                startActivity(new Intent(mContext, StyleTestActivity.class));
                break;
            case R.id.home_msg:
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            default:
                break;
        }
    }

    /** 14: a city chosen in the picker (kept for the next start); 33: the first located city. */
    @Override
    protected void onEventComing(EventCenter center) {
        // The instanceof check keeps code 14 from acting on a payload of any other type.
        if (center.getEventCode() == 14 && center.getData() instanceof CityInfo.ChildrenListBean) {
            CityInfo.ChildrenListBean city = (CityInfo.ChildrenListBean) center.getData();
            // A city with an empty name is ignored entirely: nothing is stored and the label does
            // not change.
            if (!StringUtil.isEmpty(city.getCityName())) {
                // Both the name and the whole entry as JSON are stored.
                Storage.saveCity(mContext, city.getCityName());
                Storage.saveCityInfo(FastJsonUtil.toJSONString(city));
                tvArea.setText(city.getCityName());
            }
        } else if (center.getEventCode() == 33 && center.getData() != null) {
            // Unlike code 14, this only changes the label and stores nothing.
            tvArea.setText(String.valueOf(center.getData()));
        }
    }
}
