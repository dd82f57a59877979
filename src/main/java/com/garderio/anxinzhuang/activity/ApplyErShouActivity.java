/*
 * Collects a service-provider application: the user picks service types loaded from the server,
 * fills in a name, operator contact and ID number, a price range and a province/city/district, and
 * uploads identity or business-license photos, and everything is then posted as one JSON request.
 * Service types and the address tree are fetched at start into lists that the adapter and the
 * three-level picker read directly. Each photo goes through one shared pipeline: showPhotoDialog
 * records the target slot, checkPermission opens the image picker, onActivityResult takes the
 * path, compressFile shrinks the image, requestUploadFile sends it, and setUrlPath stores the
 * returned URL for that slot. Event code 21 switches between the personal and enterprise document
 * sections, and checkValues validates the form against that choice before initMap builds and
 * submits the payload.
 */
package com.garderio.anxinzhuang.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ApplyServiceAdapter;
import com.garderio.anxinzhuang.adapter.StyleServiceAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.dialog.SelectDialog;
import com.garderio.anxinzhuang.entity.ApplyDto;
import com.garderio.anxinzhuang.entity.CityInfo;
import com.garderio.anxinzhuang.entity.FileInfo;
import com.garderio.anxinzhuang.entity.SheJiStyleInfo;
import com.garderio.anxinzhuang.entity.UserOfferTypeInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.util.PermissionUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.lym.image.select.PictureSelector;
import org.lym.image.select.imageloader.GlideImageLoader;

/**
 * Relies on BaseActivity for mContext, toast, empty, startActivity, setTitle and the
 * initContentView/initLogic/getBundleExtras/onEventComing hooks overridden below.
 */
public class ApplyErShouActivity extends BaseActivity {
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.llFmCard)
    LinearLayout llFmCard;
    @BindView(R.id.llZmCard)
    LinearLayout llZmCard;
    @BindView(R.id.mRecyclerViewService)
    RecyclerView mRecyclerViewService;
    @BindView(R.id.mRecyclerViewStyle)
    RecyclerView mRecyclerViewStyle;
    @BindView(R.id.edName)
    EditText edName;
    @BindView(R.id.edAddress)
    EditText edAddress;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.llPrize)
    LinearLayout llPrize;
    @BindView(R.id.tvPrizeTop)
    TextView tvPrizeTop;
    @BindView(R.id.llPrizeContain)
    LinearLayout llPrizeContain;
    @BindView(R.id.llYYName)
    LinearLayout llYYName;
    @BindView(R.id.edYYName)
    EditText edYYName;
    @BindView(R.id.llYYPhone)
    LinearLayout llYYPhone;
    @BindView(R.id.edYYPhone)
    EditText edYYPhone;
    @BindView(R.id.llYYCard)
    LinearLayout llYYCard;
    @BindView(R.id.edYYCard)
    EditText edYYCard;
    @BindView(R.id.llPriceMin)
    LinearLayout llPriceMin;
    @BindView(R.id.edPriceMin)
    EditText edPriceMin;
    @BindView(R.id.llPriceMax)
    LinearLayout llPriceMax;
    @BindView(R.id.edPriceMax)
    EditText edPriceMax;
    @BindView(R.id.ivFmCard)
    ImageView ivFmCard;
    @BindView(R.id.ivZmCard)
    ImageView ivZmCard;
    @BindView(R.id.llServiceType)
    LinearLayout llServiceType;
    @BindView(R.id.llStyleType)
    LinearLayout llStyleType;
    @BindView(R.id.tvTopTip)
    TextView tvTopTip;
    @BindView(R.id.tvNameLeft)
    TextView tvNameLeft;
    @BindView(R.id.ivPrize)
    ImageView ivPrize;
    @BindView(R.id.llCardContain)
    LinearLayout llCardContain;
    @BindView(R.id.llQyGongHanContain)
    LinearLayout llQyGongHanContain;
    @BindView(R.id.llQyGongHan)
    LinearLayout llQyGongHan;
    @BindView(R.id.ivQyGonghan)
    ImageView ivQyGonghan;
    @BindView(R.id.llGrGongHanContain)
    LinearLayout llGrGongHanContain;
    @BindView(R.id.llGrGongHan)
    LinearLayout llGrGongHan;
    @BindView(R.id.ivGrGonghan)
    ImageView ivGrGonghan;
    @BindView(R.id.tvGrGongHanXz)
    TextView tvGrGongHanXz;
    @BindView(R.id.tvQyGongHanXz)
    TextView tvQyGongHanXz;


    /**
     * Shared by reference with serviceAdapter, so entries added in getServiceList appear in the
     * grid; their isSelect flags are what getSelectService reads at submit time.
     */
    private List<UserOfferTypeInfo> serviceInfos;
    private ApplyServiceAdapter serviceAdapter;
    /**
     * Request body for the submit call, reused and cleared on every submit attempt so keys from an
     * earlier attempt are not resent.
     */
    private HashMap<String, Object> map;
    /**
     * Overwritten from the launching extras in getBundleExtras; initUI, initServiceAdapter,
     * getServiceList and initMap all read it, so it must hold the final value before initLogic
     * runs.
     */
    private String userType = "0";
    /**
     * User-type codes kept as strings; this screen compares userType against ERSHOU to choose its
     * labels and the submit payload key.
     */
    public static String SHEJISHI = "1";
    private static final int IMAGES_CODE = 101;
    public static String SHIGONG = "3";
    public static String JIAZHENG = "5";
    public static String ERSHOU = "7";
    private StyleServiceAdapter styleServiceAdapter;
    private List<SheJiStyleInfo> styleInfos;
    private OptionsPickerView pvOptions;
    private List<CityInfo> proList;
    private List<List<CityInfo.ChildrenListBean>> cityList;
    private List<List<List<CityInfo.ChildrenListBean.AreaListBean>>> areaList;
    /**
     * Province, city and district positions chosen in the picker; initMap uses all three to look
     * up ids and names in proList.
     */
    private int[] areaIndex;
    /**
     * True when the selected service type's name marks it as personal; decides which photo section
     * is shown and which photos checkValues requires. Starts false, so the enterprise license is
     * required until event 21 says otherwise.
     */
    private boolean self;

    private SelectDialog selectDialog;
    private List<String> filePaths;
    private List<String> comPaths;
    /**
     * comPath starts as an empty string so requestUploadFile can tell that no compressed file
     * exists yet.
     */
    private String comPath = "", filePath;


    //身份证 正面 反面
    private String pZmUrl, pFmUrl;

    //营业执照(改个体没有)
    private String pGongShangUrl;

    private String pGrGongHanUrl;
    private String pPrizeUrl;
    /**
     * Which image slot the current pick is for (0 to 4); read only when the upload finishes, in
     * setUrlPath.
     */
    private int photoType;



    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_self);
    }

    @Override
    protected void initLogic() {
        // initUI must run before initAddress is irrelevant here, but initUI needs userType already
        // set, since it both relabels the form and builds the service-type request from it.
        setTitle("入驻材料填写");
        initUI();
        initAddress();
    }

    private void initUI() {
        map = new HashMap<>();
        // For the second-hand type the top tip and name label are replaced; other types keep the
        // layout's text.
        if (userType.equals(ERSHOU)) {
            tvTopTip.setText("请选择服务类型(单选)");
            tvNameLeft.setText("个人名称");
        }


        initServiceAdapter();

    }

    private void initStyleAdapter() {
        styleInfos = new ArrayList<>();
        styleServiceAdapter = new StyleServiceAdapter(styleInfos);
        mRecyclerViewStyle.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerViewStyle.setAdapter(styleServiceAdapter);
        styleServiceAdapter.notifyDataSetChanged();
        getStyleList();


    }

    /**
     * The adapter is given the same list instance that getServiceList fills later, so no new
     * adapter is needed when data arrives.
     */
    private void initServiceAdapter() {
        serviceInfos = new ArrayList<>();
        serviceAdapter = new ApplyServiceAdapter(serviceInfos);
        serviceAdapter.setUserType(userType);
        mRecyclerViewService.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerViewService.setAdapter(serviceAdapter);
        serviceAdapter.notifyDataSetChanged();
        getServiceList();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // The event data is cast to int and used as an index into serviceInfos, so it must be
        // within the loaded list; the section toggle follows from the name of that single entry,
        // not from all selected entries.
        if (eventCenter.getEventCode() == 21) {
            //服务类型 改变
            int index = (int) eventCenter.getData();
            // A type counts as personal when its name contains 个人; any other name, or an empty
            // entry, selects the enterprise section.
            if (!empty(serviceInfos.get(index)) && serviceInfos.get(index).getName().contains("个人")){
                self=true;
            }else {
                self=false;
            }

            initPhotoUI();
        }
    }

    private void initPhotoUI() {
        if (self){
            llCardContain.setVisibility(View.VISIBLE);
            llQyGongHanContain.setVisibility(View.GONE);
        }else {
            llQyGongHanContain.setVisibility(View.VISIBLE);
            llCardContain.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Replaces the default "0"; the value is then compared with ERSHOU and appended to the
        // service-type request path.
        userType = extras.getString("userType");
    }

    @OnClick({R.id.llAddress, R.id.tvAgreement, R.id.tvSubmit, R.id.llFmCard, R.id.llZmCard, R.id.llPrize, R.id.tvGrGongHanXz, R.id.llGrGongHan, R.id.llQyGongHan, R.id.tvQyGongHanXz})
    public void onClick(View view) {
        // Only the agreement case puts anything in the bundle; it is created on every click
        // regardless.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llAddress:
                showAreaList();
                break;
            case R.id.tvAgreement:
                bundle.putString("url", "https://www.service-host.example/h5/#/pages/settleAgreement/settleAgreement");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tvSubmit:
                checkValues();
                break;
            // Each photo area passes its own slot number, which later routes the uploaded URL in
            // setUrlPath: 0 personal, 1 enterprise license, 2 permit, 3 ID front, 4 ID back.
            case R.id.llFmCard: //反面
                showPhotoDialog(4);
                break;
            case R.id.llZmCard: //正面
                showPhotoDialog(3);
                break;
            case R.id.llQyGongHan:  //企业
                showPhotoDialog(1);
                break;
            case R.id.llPrize: //经营许可
                showPhotoDialog(2);
                break;
            case R.id.tvGrGongHanXz:
                toast("开发中");
                break;
            case R.id.llGrGongHan: //个人证
                showPhotoDialog(0);
                break;

        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with one toast, so the user
     * sees one problem at a time. Which photos are required depends on self: both ID sides (slots
     * 3 and 4) when personal, otherwise the enterprise license (slot 1).
     */
    private void checkValues() {
        String[] selectService = getSelectService();
        if (selectService == null || selectService.length == 0) {
            toast("请选择服务类型");
            return;
        }
        if (empty(edName)) {
            toast("请输入个人名称");
            return;
        }
        if (empty(edYYName) || empty(edYYPhone) || empty(edYYCard)) {
            toast("请输入运营人信息");
            return;
        }
        if (self){//个人
            if (empty(pZmUrl) || empty(pFmUrl)){
                toast("请上传身份证图片");
                return;
            }
        }else {
            if (empty(pGongShangUrl)){
                toast("请上传企业工商营业执照图片");
                return;
            }
        }
        if (empty(edPriceMin) || empty(edPriceMax)) {
            toast("请设置价格区间");
            return;
        }
        if (empty(edAddress)) {
            toast("请选择城市");
            return;
        }
        // Any JSONException from building the payload is only printed; the user then gets no
        // feedback and nothing is submitted.
        try {
            initMap();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Assumes the address picker has set areaIndex and that proList is loaded. Example: areaIndex
     * {2, 0, 5} takes the third province, its first city and that city's sixth district, and each
     * id is turned into a string by appending "".
     */
    private void initMap() throws JSONException {
        map.clear();
        ApplyDto applyDto = new ApplyDto();
        applyDto.setUserId(MyApplication.getInstance().getUserInfo().getUserId() + "");
        applyDto.setOfferTypeIds(getSelectService());
        applyDto.setProvinceId(proList.get(areaIndex[0]).getProvinceId() + "");
        applyDto.setProvinceName(proList.get(areaIndex[0]).getProvinceName() + "");
        applyDto.setCityId(proList.get(areaIndex[0]).getChildrenList().get(areaIndex[1]).getCityId() + "");
        applyDto.setCityName(proList.get(areaIndex[0]).getChildrenList().get(areaIndex[1]).getCityName() + "");
        applyDto.setDistrictId(proList.get(areaIndex[0]).getChildrenList().get(areaIndex[1]).getChildrenList().get(areaIndex[2]).getDistrictId() + "");
        applyDto.setDistrictName(proList.get(areaIndex[0]).getChildrenList().get(areaIndex[1]).getChildrenList().get(areaIndex[2]).getDistrictName() + "");
        applyDto.setOperatorName(edYYName.getText().toString());
        applyDto.setPhone(edYYPhone.getText().toString());
        applyDto.setIdCardNum(edYYCard.getText().toString());
        applyDto.setMaxOfferPrice(edPriceMax.getText().toString());
        applyDto.setMinOfferPrice(edPriceMin.getText().toString());

        // The applicant name and photo URLs are sent only for the second-hand type, nested under
        // one key; other types send just "type".
        if (userType.equals(ERSHOU)) {
            applyDto.setPersonalName(edName.getText().toString());
            // Only the photos matching the current personal/enterprise choice are sent, even if
            // both kinds were uploaded.
            if (self){
                applyDto.setFrontCardPic(pZmUrl);
                applyDto.setOreverseCardPic(pFmUrl);
            }else {
                applyDto.setBusinessLicensePic(pGongShangUrl);
            }
            map.put("appUserApplySecondhand", applyDto);
        }
        map.put("type", userType);
        appUserApplySubmitApply();


    }

    /**
     * Collects the ids of entries whose select flag is set, in list order; with ids "3" and "8"
     * selected out of five, it returns {"3", "8"}. Nothing selected gives a zero-length array
     * rather than null. toArray into a String[] needs every id to be a String, or it throws
     * ArrayStoreException.
     */
    private String[] getSelectService() {
        List idList = new ArrayList<>();
        for (int i = 0; i < serviceInfos.size(); i++) {
            if (serviceInfos.get(i).isSelect()) {
                idList.add(serviceInfos.get(i).getId());
            }
        }
        if (idList.size() == 0) {
            return new String[0];
        }
        String[] idArr = new String[idList.size()];
        idList.toArray(idArr);

        return idArr;
    }

    private String[] getSelectStyle() {
        List idList = new ArrayList<>();
        for (int i = 0; i < styleInfos.size(); i++) {
            if (styleInfos.get(i).isSelected()) {
                idList.add(styleInfos.get(i).getId());
            }
        }
        if (idList.size() == 0) {
            return new String[0];
        }
        String[] idArr = new String[idList.size()];
        idList.toArray(idArr);

        return idArr;
    }

    /**
     * The user type is appended to the request path, so each type gets its own list; a failure is
     * ignored and leaves the list empty, which checkValues then rejects.
     */
    private void getServiceList() {
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.requestNetGet(this, "https://www.service-host.example/anxinzhuang//app/user/offer/type/list/" + userType, "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // A null or empty result adds nothing, but the adapter is still refreshed.
                List<UserOfferTypeInfo> types = FastJsonUtil.getList(data, UserOfferTypeInfo.class);
                if (types != null && types.size() > 0) {
                    serviceInfos.addAll(types);
                }
                serviceAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void getStyleList() {
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.requestNetPostJson(mContext, "https://www.service-host.example/anxinzhuang//app/style/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<SheJiStyleInfo> infoList = FastJsonUtil.getList(data, SheJiStyleInfo.class);
                if (infoList.size() > 0) {
                    styleInfos.addAll(infoList);
                }
                styleServiceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Sends the map built by initMap as JSON. On success it posts event code 10 on the default
     * EventBus before closing; on failure it shows the server message and keeps the form open for
     * another try.
     */
    private void appUserApplySubmitApply() {
        ApiClient.requestNetPostJson(mContext, "https://www.service-host.example/anxinzhuang//app/user/apply/submitApply", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                EventBus.getDefault().post(new EventCenter(10));
                toast("提交成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Creates the three picker lists once and defaults the selection to the first entry of each
     * level, then starts the tree request.
     */
    private void initAddress() {
        proList = new ArrayList<>();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        areaIndex = new int[]{0, 0, 0};
        getAddressList();
    }

    private void getAddressList() {
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.requestNetPostJson(mContext, "https://www.service-host.example/anxinzhuang//app/province/treeList", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // Only a non-empty tree is stored, and the city and district lists are derived
                // from it straight away.
                List<CityInfo> dataList = FastJsonUtil.getList(data, CityInfo.class);
                if (dataList != null && dataList.size() > 0) {
                    proList.addAll(dataList);
                    initAreaList();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Flattens the tree into the nested shapes the picker expects: cityList[i] holds province i's
     * cities and areaList[i][j] holds the districts of city j in province i. A province with three
     * cities adds one entry holding three district lists, so the indices line up with proList.
     */
    private void initAreaList() {

        for (int i = 0; i < proList.size(); i++) {
            cityList.add(proList.get(i).getChildrenList());
            List<List<CityInfo.ChildrenListBean.AreaListBean>> areaH = new ArrayList<>();
            for (int j = 0; j < proList.get(i).getChildrenList().size(); j++) {
                areaH.add(proList.get(i).getChildrenList().get(j).getChildrenList());
            }
            areaList.add(areaH);

        }

    }

    /**
     * The picker is built once and cached; setPicker runs only on that first build, with the lists
     * as filled at that moment.
     */
    private void showAreaList() {
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    areaIndex[0] = options1;
                    areaIndex[1] = options2;
                    areaIndex[2] = options3;
                    // The three labels are joined with no separator, so labels "A", "B" and "C"
                    // give "ABC".
                    String address = proList.get(options1).getPickerViewText()
                            + cityList.get(options1).get(options2).getPickerViewText()
                            + areaList.get(options1).get(options2).get(options3).getPickerViewText();
                    edAddress.setText(address);
                }


            }).build();
            pvOptions.setPicker(proList, cityList, areaList);

        }
        pvOptions.show();
    }


    /**
     * The slot is stored on every call even though the dialog is built once. filePaths and
     * comPaths are created here, so they stay null until a photo dialog is first opened, which
     * onDestroy checks for.
     */
    private void showPhotoDialog(int photoType) {
        this.photoType=photoType;
        if (selectDialog == null) {
            filePaths = new ArrayList<>();
            comPaths = new ArrayList<>();
            List<String> nameList = new ArrayList<>();
            nameList.add("拍照");
            nameList.add("相册");
            selectDialog = new SelectDialog(mContext, nameList);
            selectDialog.setTitle("选择图片方式");
            selectDialog.setOnSelItem(new SelectDialog.OnSelItem() {
                @Override
                public void OnSelItem(int index) {
                    // Index 0 is the first name in nameList, which checkPermission treats as the
                    // camera option.
                    selectDialog.dismiss();
                    checkPermission(index);
                }
            });
        }
        selectDialog.show();
    }

    private void checkPermission(int index) {
        // Camera and both storage permissions are requested together, whichever option was picked.
        String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        PermissionUtils.requestPermissions(mContext, 310, perms, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Both branches allow one image and use IMAGES_CODE so the result reaches
                // onActivityResult; only the first also enables the camera.
                if (index == 0) {
                    try {
                        PictureSelector.with((Activity) mContext)
                                .selectSpec()
                                .setImageLoader(new GlideImageLoader())
                                .setSpanCount(3)
                                .setOpenCamera()
                                .setAuthority("com.garderio.anxinzhuang.fileProvider")
                                .setMaxSelectImage(1)
                                .startForResult(IMAGES_CODE);
                    } catch (Exception e) {
                        toast(e.toString());
                    }

                } else {
                    try {
                        PictureSelector.with((Activity) mContext)
                                .selectSpec()
                                .setImageLoader(new GlideImageLoader())
                                .setSpanCount(3)
                                .setAuthority("com.garderio.anxinzhuang.fileProvider")
                                .setMaxSelectImage(1)
                                .startForResult(IMAGES_CODE);
                    } catch (Exception e) {
                        toast(e.toString());
                    }
                }
            }

            @Override
            public void onPermissionDenied() {
                // Denial only shows a tips dialog; the picker is not opened.
                PermissionUtils.showTipsDialog(mContext);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == IMAGES_CODE) {
                // The picker is limited to one image, so only the first path is used; it is also
                // kept in filePaths.
                List<String> path = PictureSelector.obtainPathResult(data);//拿到路径
                filePath = path.get(0);
                filePaths.add(filePath);
                compressFile();
            }
        }
    }

    /**
     * Compresses the single picked file with default options. On success each output path becomes
     * comPath (the last one wins) and is recorded in comPaths for deletion in onDestroy, then the
     * upload starts; on failure nothing happens.
     */
    private void compressFile() {
        String[] files = new String[]{filePath};
        Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(files).batchAsFile().withOptions(fileCompressOptions).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] strings, Throwable t) {
                if (isSuccess) {
                    for (String path : strings) {
                        comPath = path;
                        comPaths.add(path);
                    }
                    requestUploadFile();

                }
            }
        });
    }

    private void requestUploadFile() {
        // Guards against uploading before any compressed file exists.
        if (comPath.equals("")) {
            return;
        }
        ApiClient.requestNetHandleFile(mContext, "https://www.service-host.example/anxinzhuang/common/uploadFileOSS", "上传中...", new File(comPath), new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // An empty response or unparsable body is ignored, leaving the slot's previous URL
                // and image untouched.
                if (empty(data)) {
                    return;
                }
                FileInfo fileInfo = FastJsonUtil.getObject(data, FileInfo.class);
                if (empty(fileInfo)) {
                    return;
                }
                setUrlPath(fileInfo.getFileUrl());
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Uses the photoType at the moment the upload completes, so the URL goes to the slot chosen
     * most recently. The stored value is the raw fileUrl, while the preview loads the result of
     * ImageAddressUrlUtils.getAddress.
     */
    private void setUrlPath(String fileUrl) {
        if (photoType==0){
            pGrGongHanUrl=fileUrl;
            GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(fileUrl), ivGrGonghan);
        }else if (photoType==1){
            pGongShangUrl=fileUrl;
            GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(fileUrl), ivQyGonghan);
        }else if (photoType==2){
            pPrizeUrl=fileUrl;
            GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(fileUrl), ivPrize);
        }else if (photoType==3){
            pZmUrl=fileUrl;
            GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(fileUrl), ivZmCard);
        }else if (photoType==4){
            pFmUrl=fileUrl;
            GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(fileUrl), ivFmCard);
        }
    }
    /**
     * Deletes only the compressed copies in comPaths; the originally picked files in filePaths are
     * left in place. Each deletion failure is swallowed so the rest are still tried.
     */
    @Override
    protected void onDestroy() {
        if (filePaths != null && comPaths != null) {
            for (int i = 0; i < comPaths.size(); i++) {
                try {
                    File file = new File(comPaths.get(i));
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {

                }
            }
        }
        super.onDestroy();
    }
}
