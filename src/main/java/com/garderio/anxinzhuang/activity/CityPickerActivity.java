/*
 * Shows a city picker: getList fetches the province tree from the server, initAreaList flattens
 * every province's child cities into infos, and initAdapter fills the indexable list and adds one
 * header row. That header holds a grid of hot cities, the stored current city and a locate button.
 * Every pick, from the list or the header, posts EventCenter code 14 with a
 * CityInfo.ChildrenListBean and finishes the activity. The locate button asks for location
 * permission, then getLatLng runs a one-shot AMap fix whose listener stores the city and, while
 * the "firstCity" flag is unset, also saves the city info and posts code 33. initview must run
 * before the data arrives, because initAdapter uses indexableLayout.
 */
package com.garderio.anxinzhuang.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.CYBChangeCityGridViewAdapter;
import com.garderio.anxinzhuang.adapter.ContactAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.Storage;
import com.garderio.anxinzhuang.dialog.PromptDialog;
import com.garderio.anxinzhuang.entity.CityInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.SPUtils;
import com.garderio.anxinzhuang.view.QGridView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.Preference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：城市选择
 */
public class CityPickerActivity extends BaseActivity{
    /**
     * Found in initview; initAdapter sets its adapter and header, so it must be assigned before a
     * server response arrives.
     */
    private IndexableLayout indexableLayout;
    private Intent intent;
    private ContactAdapter mAdapter;
    /**
     * Refreshed from Storage.getCity() on every header bind. Clicking the current-city text
     * matches this name exactly against the loaded cities.
     */
    private String cityName;
    private BannerHeaderAdapter mBannerHeaderAdapter;
    private CYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;
    /**
     * Hot-city names shown in the header grid. They are short forms, so pickCity matches them by
     * prefix against the loaded names.
     */
    private String[] city = {"东莞", "深圳", "广州", "温州", "郑州", "金华", "佛山", "上海", "苏州", "杭州", "长沙", "中山"};
    /**
     * Flattened child cities from all provinces, in province order. initLogic creates it before
     * the request goes out, initAreaList appends to it, the list adapter shows it and pickCity
     * searches it.
     */
    private List<CityInfo.ChildrenListBean> infos;
    /**
     * Rebuilt on each header bind from city. The grid click reads it by position, so it must hold
     * the same items, in the same order, as the grid adapter.
     */
    private ArrayList<String> list;

    /**
     * PermissionsUtil checks this set and XXPermissions requests it, so both see the same
     * permissions.
     */
    private final String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_city_picker);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        setTitle("选择城市");
        initview();
        // The list must exist before the response handler calls initAreaList, because that method
        // only appends to it.
        infos = new ArrayList<>();
        getList();
    }

    /**
     * Called once, after a non-empty server response. It binds infos to the list and adds the
     * hot-city header above it.
     */
    public void initAdapter() {
        mAdapter = new ContactAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();

        //设置数据
        mAdapter.setDatas(infos);
        indexableLayout.setCompareMode(0);

        // The single placeholder entry makes the header produce exactly one row. Its value is
        // never read in onBindContentViewHolder.
        List<String> testDatas = new ArrayList<>();
        testDatas.add("");
        mBannerHeaderAdapter = new BannerHeaderAdapter("↑", null, testDatas);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);

        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityInfo.ChildrenListBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityInfo.ChildrenListBean entity) {
                // Only entries with a non-negative original position post the pick. For any other
                // position the picker stays open.
                if (originalPosition >= 0) {
                    EventBus.getDefault().post(new EventCenter<>(14, entity));
                    finish();
                }
            }

        });

    }

    public void initview() {
        intent = getIntent();
        indexableLayout = findViewById(R.id.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * There is at most one live client: getLatLng destroys the previous one before creating a new
     * one, and onDestroy releases the last one.
     */
    AMapLocationClient mLocationClient = null;

    /**
     * A null result is ignored, and an error code other than 0 is only logged. A successful fix
     * always overwrites the stored city.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取当前定位结果来源
                    // getCity() needs setNeedAddress(true) below.
                    String locatedCity = amapLocation.getCity();
                    Storage.saveCity(mContext, locatedCity);
                    // The flag is persisted through SPUtils, so the city info is saved and code 33
                    // is posted only on the first successful fix while the flag stays set.
                    if (!SPUtils.getInstance(mContext).getBoolean("firstCity", false)) {
                        SPUtils.getInstance(mContext).putBoolean("firstCity", true);
                        Storage.saveCityInfo(locatedCity);
                        EventBus.getDefault().post(new EventCenter<>(33, locatedCity));
                    }
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Header row placed above the indexed city list. It owns the hot-city grid, the current-city
     * label and the locate button.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter<String> {

        /**
         * A fixed view type of 1 keeps this header's rows apart from the list's own rows in the
         * RecyclerView.
         */
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String tag, String index, List<String> datas) {
            super(tag, index, datas);
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            // The row is inflated with parent for layout params but not attached, because the
            // RecyclerView attaches it itself.
            View inflate = LayoutInflater.from(CityPickerActivity.this).inflate(R.layout.item_city_header, parent, false);
            return new VH(inflate);
        }

        /**
         * Everything here is recreated on each bind: the hot-city list, the grid adapter and all
         * three listeners.
         */
        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String entity) {
            VH vh = (VH) holder;
            list = new ArrayList<String>();
            for (int i = 0; i < city.length; i++) {
                list.add(city[i]);
            }
            System.out.println("------------city" + list);
            // The grid gets the freshly built list each time, so the positions passed to its click
            // listener index list.
            cybChangeCityGridViewAdapter = new CYBChangeCityGridViewAdapter(CityPickerActivity.this, list);
            vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);
            vh.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The loaded city of that name (杭州 is 杭州市 there).
                    pickCity(list.get(position), true);
                }
            });

            // The listener reads cityName when it is clicked, not when it is set, so it sees the
            // value assigned just below.
            vh.item_header_city_dw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickCity(cityName, false);
                }
            });
            cityName = Storage.getCity();
            vh.item_header_city_dw.setText(cityName);

            vh.item_header_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If both location permissions are already granted, the request is skipped and
                    // locating starts at once.
                    if (!PermissionsUtil.hasPermission(mContext, permissions)) {
                        XXPermissions.with(mContext)
                                .permission(permissions)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // On a grant, "first_location" is recorded before locating
                                        // starts.
                                        Preference.saveBoolPreferences(mContext, "first_location", true);
                                        getLatLng();
                                        //权限申请成功时调用
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // Whether or not the denial is permanent, the user is
                                        // offered the app's permission settings page.
                                        if (never) {
                                            Hint(permissions);
                                        } else {
                                            Hint(permissions);
                                        }
                                    }

                                });

                    } else {
                        getLatLng();
                    }
                }
            });


        }

        private class VH extends RecyclerView.ViewHolder {
            GridView head_home_change_city_gridview;
            TextView item_header_city_dw;
            LinearLayout item_header_location;

            public VH(View itemView) {
                super(itemView);
                head_home_change_city_gridview = (QGridView) itemView.findViewById(R.id.item_header_city_gridview);
                item_header_city_dw = itemView.findViewById(R.id.item_header_city_dw);
                item_header_location = itemView.findViewById(R.id.item_header_location);
            }
        }
    }

    /**
     * Posts event 14 with the loaded city of that name (or, with prefix, whose name starts with it)
     * and closes. If none matches, an empty bean is posted; if several match, the last one wins.
     */
    private void pickCity(String name, boolean prefix) {
        // The bean starts empty, and the loop replaces it on every match. For example, with
        // prefix, the name 杭州 matches a loaded 杭州市, and a later match replaces an earlier one.
        CityInfo.ChildrenListBean bean = new CityInfo.ChildrenListBean();
        for (int i = 0; i < infos.size(); i++) {
            String loaded = infos.get(i).getCityName();
            if (prefix ? loaded != null && loaded.startsWith(name) : name.equals(loaded)) {
                bean = infos.get(i);
            }
        }
        EventBus.getDefault().post(new EventCenter<>(14, bean));
        finish();
    }

    /**
     * Asks whether to open the system permission settings. Back and outside taps are disabled, so
     * the user must press confirm or cancel.
     */
    private void Hint(List<String> permissions) {
        PromptDialog promptDialog = new PromptDialog(mContext);
        promptDialog.setTitle("提示");
        promptDialog.setPrompt("是否确定进入应用权限设置页面，手动开启位置权限");
        promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void OnConfirmClick(int i) {
                // Opens the settings page for the denied permissions, then closes the dialog.
                XXPermissions.startPermissionActivity(mContext, permissions);
                promptDialog.dismiss();
            }

            @Override
            public void OnCancelListener() {
                promptDialog.dismiss();
            }
        });

        promptDialog.show();
        promptDialog.setCancelable(false);
        promptDialog.setCanceledOnTouchOutside(false);
    }

    private void getLatLng() {
        //隐私合规
        AMapLocationClient.updatePrivacyShow(mContext, true, true);
        // AMap needs privacy display and consent recorded before a client is created. The
        // constructor is declared to throw, hence the try below.
        AMapLocationClient.updatePrivacyAgree(mContext, true);
        // Any earlier client is stopped and destroyed first, so repeated taps on locate do not
        // leave several clients running.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        // Requests a single fix rather than continuous updates, preferring the most recent one.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);

        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(10000);
        mLocationOption.setNeedAddress(true);
        // Network requests time out after 10000 ms. Caching is off, so a fresh position is
        // returned rather than a cached one.
        mLocationOption.setHttpTimeOut(10000);
        mLocationOption.setLocationCacheEnable(false);

        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped and released before the activity tears down, so no
        // callback reaches a destroyed screen.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Sends an empty parameter map. An empty list or a failure leaves the screen without a list
     * adapter, because initAdapter is never reached.
     */
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        ApiClient.requestNetPostJson(mContext, "https://www.service.example/anxinzhuang//app/province/treeList", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List<CityInfo> list = FastJsonUtil.getList(json, CityInfo.class);
                if (list != null && list.size() > 0) {
                    initAreaList(list);
                }
            }

            @Override
            public void onFailure(String errMsg) {

            }
        });
    }

    /**
     * 转换多层 属地省市结构
     *
     * @param list
     */
    private void initAreaList(List<CityInfo> list) {
        // Appends each province's children in order. For example, provinces with 3 and 5 cities
        // give 8 entries, the first 3 from the first province.
        for (int i = 0; i < list.size(); i++) {
            infos.addAll(list.get(i).getChildrenList());
        }
        initAdapter();
    }

}
