/*
 * Shows a form for creating or editing a delivery address and sends it to the server. When an id
 * extra is present the screen is in edit mode: it fetches the saved address into the fields and
 * shows a delete action; without one the form starts blank. The province-city-district tree is
 * fetched, flattened into three parallel lists for a three-level picker, and the picked positions
 * are kept in areaIndex until submit. Confirming validates the fields, then posts an add or edit
 * request. A successful add, edit or delete posts an EventCenter with code 5 on EventBus and
 * closes the screen, and this screen reloads regions when it receives that code.
 */
package com.garderio.anxinzhuang.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.AddressInfo;
import com.garderio.anxinzhuang.entity.CityInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加收货地址
 */
public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.edName)
    EditText edName;
    @BindView(R.id.edPhone)
    EditText edPhone;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbar_subtitle;
    @BindView(R.id.edAddress)
    EditText edAddress;
    @BindView(R.id.tbDefault)
    ToggleButton tbDefault;
    @BindView(R.id.swDefault)
    Switch swDefault;
    @BindView(R.id.tvConfirm)
    Button tvConfirm;


    /**
     * Address id from the extras; empty means create mode, otherwise edit mode. It chooses the
     * request URL, the titles and whether delete is shown.
     */
    private String id;
    /**
     * Saved address loaded in edit mode; null until the detail request succeeds, and it supplies
     * the region when the user picks no new one.
     */
    private AddressInfo addressInfo;
    /**
     * Region picker, built on first open and reused afterwards.
     */
    private OptionsPickerView pvOptions;
    /**
     * Level one of the picker data: provinces as returned by the server.
     */
    private List<CityInfo> proList;
    /**
     * Level two: cityList.get(i) holds the cities of province i.
     */
    private List<List<CityInfo.ChildrenListBean>> cityList;
    /**
     * Level three: areaList.get(i).get(j) holds the districts of city j in province i.
     */
    private List<List<List<CityInfo.ChildrenListBean.AreaListBean>>> areaList;
    private int[] areaIndex;//数据选择器三个下标的数组

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void onEventComing(EventCenter eventdo) {
        // Code 5 is what this screen posts after a successful add, edit or delete, so such a
        // change triggers a new region request.
        if (eventdo.getEventCode() == 5) {
            getList();
        }
    }

    @Override
    protected void initLogic() {
        setTitle(empty(id) ? "新建收货地址" : "修改收货地址");
        tvConfirm.setText(empty(id) ? "确认添加" : "确认修改");
        // The toolbar delete action only appears in edit mode, since deleting needs an existing
        // id.
        toolbar_subtitle.setVisibility(empty(id) ? View.GONE : View.VISIBLE);
        toolbar_subtitle.setTextColor(Color.parseColor("#F42400"));
        toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appUserAddressDelete();
            }
        });
        toolbar_subtitle.setText("删除地址");
        proList = new ArrayList<>();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        // Slot 0 set to -1 marks that no region has been picked; slots 1 and 2 are only read once
        // slot 0 holds a real index.
        areaIndex = new int[]{-1, 0, 0};
        getList();

        // Edit mode loads the saved address, and initUI fills the form when the reply arrives.
        if (!empty(id)) {
            appUserAddressDetail();
        }
    }

    private void initUI() {
        if (addressInfo != null) {
            edName.setText(empty(addressInfo.getReceiverName()) ? "" : addressInfo.getReceiverName());
            edAddress.setText(empty(addressInfo.getDetailAddress()) ? "" : addressInfo.getDetailAddress());
            edPhone.setText(empty(addressInfo.getReceiverPhone()) ? "" : addressInfo.getReceiverPhone());
            // The region line is the three names joined without separators, the same form the
            // picker writes.
            tvArea.setText(addressInfo.getProvinceName() + addressInfo.getCityName() + addressInfo.getDistrictName());
            // The default flag is a string: empty or "0" leaves the switch off, and any other
            // value, e.g. "1", turns it on.
            swDefault.setChecked(empty(addressInfo.getDefaultAddress()) ? false : !addressInfo.getDefaultAddress().equals("0"));
        }
    }


    /**
     * 地区信息
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        ApiClient.requestNetPostJson(mContext, "https://api.anxinzhuang.example/anxinzhuang//app/province/treeList", "加载中...", map, new ResultListener() {

            @Override
            public void onSuccess(String data, String msg) {
                List<CityInfo> list = FastJsonUtil.getList(data, CityInfo.class);
                // Only a non-empty reply is used; the provinces are appended and then flattened
                // into the picker's second and third levels.
                if (list != null && list.size() > 0) {
                    proList.addAll(list);
                    initAreaList();
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });

    }

    /**
     * 收货地址详情
     */
    private void appUserAddressDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient.requestNetPostJson(mContext, "https://api.anxinzhuang.example/anxinzhuang//app/user/address/detail", "添加中...", map, new ResultListener() {

            @Override
            public void onSuccess(String data, String msg) {
                // Parses the reply into the saved address and copies it into the form fields.
                addressInfo = FastJsonUtil.getObject(data, AddressInfo.class);
                initUI();
            }

            // A failed detail request leaves addressInfo null, so checkAddAddress then requires a
            // region to be picked.
            @Override
            public void onFailure(String msg) {
            }
        });

    }

    /**
     * 删除收货地址
     */
    private void appUserAddressDelete() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient.requestNetPostJson(mContext, "https://api.anxinzhuang.example/anxinzhuang//app/user/address/delete", "添加中...", map, new ResultListener() {

            @Override
            public void onSuccess(String data, String msg) {
                // Posts code 5 so listeners, including onEventComing here, can refresh, then
                // closes the screen.
                EventBus.getDefault().post(new EventCenter(5));
                finish();
            }

            @Override
            public void onFailure(String msg) {
            }
        });

    }

    /**
     * 添加收货地址
     */
    private void appUserAddressAdd() {
        Map<String, Object> map = new HashMap<>();
        // Create mode posts to the add endpoint, edit mode to the edit endpoint, with the same
        // body fields.
        String url = empty(id) ? "https://api.anxinzhuang.example/anxinzhuang//app/user/address/add" : "https://api.anxinzhuang.example/anxinzhuang//app/user/address/edit";
        // A picked region is resolved from the three picker positions; e.g. areaIndex {2, 0, 3}
        // sends province 2, its first city and that city's fourth district, each as id plus name.
        if (areaIndex[0] != -1) {
            map.put("provinceId", proList.get(areaIndex[0]).getProvinceId());
            map.put("provinceName", proList.get(areaIndex[0]).getProvinceName());
            map.put("cityId", proList.get(areaIndex[0]).getChildrenList().get(areaIndex[1]).getCityId());
            map.put("cityName", proList.get(areaIndex[0]).getChildrenList().get(areaIndex[1]).getCityName());
            map.put("districtId", proList.get(areaIndex[0]).getChildrenList().get(areaIndex[1]).getChildrenList().get(areaIndex[2]).getDistrictId());
            map.put("districtName", proList.get(areaIndex[0]).getChildrenList().get(areaIndex[1]).getChildrenList().get(areaIndex[2]).getDistrictName());
        } else {
            // No pick: the saved address's region is resent; checkAddAddress only lets this branch
            // run in edit mode once addressInfo has loaded.
            map.put("provinceId", addressInfo.getProvinceId());
            map.put("provinceName", addressInfo.getProvinceName());
            map.put("cityId", addressInfo.getCityId());
            map.put("cityName", addressInfo.getCityName());
            map.put("districtId", addressInfo.getDistrictId());
            map.put("districtName", addressInfo.getDistrictName());
        }
        map.put("detailAddress", edAddress.getText().toString());
        // The id is only sent in edit mode, so the server knows which address to update.
        if (!StringUtil.isEmpty(id)) {
            map.put("id", "" + id);
        }
        map.put("receiverName", edName.getText().toString());
        map.put("receiverPhone", edPhone.getText().toString());

        // The switch state is sent as the number 1 or 0.
        map.put("defaultAddress", swDefault.isChecked()?1:0);
        ApiClient.requestNetPostJson(mContext, url, empty(id) ? "添加中..." : "修改中", map, new ResultListener() {

            @Override
            public void onSuccess(String data, String msg) {
                // Same code-5 broadcast as delete, then the screen closes.
                EventBus.getDefault().post(new EventCenter(5));
                finish();
            }

            @Override
            public void onFailure(String msg) {
            }
        });

    }

    /**
     * 循环获取地区列表
     */
    private void initAreaList() {
        // Builds the picker's parallel lists from proList: entry i of cityList and areaList comes
        // from province i. E.g. two provinces with 3 and 5 cities give cityList entries of sizes 3
        // and 5, and areaList.get(1) holds 5 district lists.
        for (int i = 0; i < proList.size(); i++) {
            cityList.add(proList.get(i).getChildrenList());
            List<List<CityInfo.ChildrenListBean.AreaListBean>> area = new ArrayList<>();
            for (int j = 0; j < proList.get(i).getChildrenList().size(); j++) {
                area.add(proList.get(i).getChildrenList().get(j).getChildrenList());
            }
            areaList.add(area);
        }
    }

    @OnClick({R.id.llArea, R.id.tvArea, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                checkAddAddress();
                break;
            case R.id.tvArea:
            case R.id.llArea:
                // Opens the picker only once provinces have loaded; before that a tap does
                // nothing.
                if (proList.size() == 0) {

                } else {
                    showAreaList();
                }
                break;
            case R.id.tvDelete:
                appUserAddressDelete();
                break;
        }
    }

    /**
     * 验证地址
     */
    private void checkAddAddress() {
        // Checks run in the order name, phone, detail address, region; the first failure shows its
        // message and stops.
        if (empty(edName)) {
            toast("请输入名称");
            return;
        }
        if (empty(edPhone)) {
            toast("请输入手机号");
            return;
        }
        if (empty(edAddress)) {
            toast("请输入地址");
            return;
        }
        // A region must be picked when creating or when the saved region has not loaded; otherwise
        // the saved region is reused.
        if ((empty(id) || addressInfo == null) && areaIndex[0] == -1) {
            toast("请选择地址");
            return;
        }
        // All checks passed, so the add or edit request is sent.
        appUserAddressAdd();
    }

    /**
     * 选择地区
     */
    private void showAreaList() {
        // The picker is built and given its data only on the first open; later opens show the same
        // instance.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int option3, View v) {
                    // Stores the chosen positions for appUserAddressAdd and shows the joined
                    // names. E.g. positions 0, 1, 2 show province 0, its second city and that
                    // city's third district.
                    areaIndex[0] = options1;
                    areaIndex[1] = options2;
                    areaIndex[2] = option3;
                    String sb = proList.get(options1).getPickerViewText() +
                            proList.get(options1).getChildrenList().get(options2).getPickerViewText() +
                            proList.get(options1).getChildrenList().get(options2).getChildrenList().get(option3).getPickerViewText();
                    tvArea.setText(sb);
                }
            }).build();
            pvOptions.setPicker(proList, cityList, areaList);
        }
        pvOptions.show();
    }
}
