/*
 * Collects an enterprise's onboarding application for one of four service categories, picked by
 * the "userType" extra, and posts it as JSON. On start it makes two asynchronous requests: one
 * loads the category's offer types into a three-column grid, the other loads a
 * province/city/district tree for a cascading picker. Each image slot runs a chain: photoType
 * records the slot, a camera/gallery chooser and permission check open the picker, and the result
 * is compressed and uploaded; the returned URL is then stored in that slot's field and displayed.
 * Submit validates the inputs in a fixed order and builds an ApplyDto from them and the picker
 * indices. The DTO is wrapped under a key that depends on userType, and on success the screen
 * broadcasts event code 10 and closes; on destroy, every recorded original and compressed image
 * file is deleted.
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
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.dialog.SelectDialog;
import com.garderio.anxinzhuang.entity.ApplyDto;
import com.garderio.anxinzhuang.entity.CityInfo;
import com.garderio.anxinzhuang.entity.FileInfo;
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

public class ApplyEnterpriseActivity extends BaseActivity {

    @BindView(R.id.tvAddressLeft)
    TextView tvAddressLeft;
    @BindView(R.id.tvNameLeft)
    TextView tvNameLeft;
    @BindView(R.id.edName)
    EditText edName;
    @BindView(R.id.edYYName)
    EditText edYYName;
    @BindView(R.id.edYYPhone)
    EditText edYYPhone;
    @BindView(R.id.edYYCard)
    EditText edYYCard;
    @BindView(R.id.edEntName)
    EditText edEntName;
    @BindView(R.id.edAddress)
    EditText edAreaAddress;
    @BindView(R.id.edEntAddress)
    EditText edEntDetailAddress;
    @BindView(R.id.edEntCode)
    EditText edEntCode;
    @BindView(R.id.ivEntYYZZ)
    ImageView ivEntYYZZ;
    @BindView(R.id.ivEntGongHan)
    ImageView ivEntGongHan;
    @BindView(R.id.ivEntZhengshu)
    ImageView ivEntZhengshu;
    @BindView(R.id.ivPrize)
    ImageView ivPrize;
    @BindView(R.id.llEntYYZZContain)
    LinearLayout llEntYYZZContain;
    @BindView(R.id.llEntZhengshuContain)
    LinearLayout llEntZhengshuContain;
    @BindView(R.id.llPrizeContain)
    LinearLayout llPrizeContain;
    @BindView(R.id.llPriceMin)
    LinearLayout llPriceMin;
    @BindView(R.id.llPriceMax)
    LinearLayout llPriceMax;
    @BindView(R.id.edPriceMax)
    EditText edPriceMax;
    @BindView(R.id.edPriceMin)
    EditText edPriceMin;

    @BindView(R.id.mRecyclerViewService)
    RecyclerView mRecyclerViewService;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;

    /**
     * Replaced by the extra in getBundleExtras; "0" matches none of the four type codes, so initUI
     * changes no row visibility and initMap would send only "type".
     */
    private String userType = "0";

    private List<UserOfferTypeInfo> serviceInfos;
    private ApplyServiceAdapter serviceAdapter;

    /**
     * Province, city and district positions from the last picker confirmation; initMap resolves
     * ids and names through them, so they must index into proList as the picker saw it.
     */
    private int[] areaIndex;
    private OptionsPickerView pvOptions;
    private List<CityInfo> proList;
    /**
     * cityList and areaList are projections of proList built by initAreaList, so index i in each
     * refers to the same province and the picker can cascade.
     */
    private List<List<CityInfo.ChildrenListBean>> cityList;
    private List<List<List<CityInfo.ChildrenListBean.AreaListBean>>> areaList;

    private SelectDialog selectDialog;
    /**
     * Slot code: 0 business letter, 1 business licence, 2 award, 3 certificate. It is set when the
     * chooser opens and read only after the upload returns, so the URL goes to whichever slot was
     * tapped last.
     */
    private int photoType;
    /**
     * Both path lists are created on the first showPhotoDialog call and stay null until then;
     * onDestroy deletes the files they name.
     */
    private List<String> filePaths;
    private List<String> comPaths;
    private String filePath;
    /**
     * Stays "" until the first successful compression; requestUploadFile returns early while it is
     * empty.
     */
    private String comPath = "";
    private String pGongShangUrl, pGongHanUrl, pPrizeUrl, pZhengShuUrl;
    private HashMap<String, Object> map;
    /**
     * Request code shared by the camera and gallery picker calls; onActivityResult only handles
     * results carrying it.
     */
    private final static int IMAGES_CODE = 101;
    /**
     * These four codes are compared with userType, appended to the offer-type list URL, and sent
     * back as the "type" field.
     */
    private static String SHIGONG = "2";
    private static String PINPAI = "4";
    private static String JIAZHENG = "8";
    private static String YUANLIN = "6";

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_enterprise);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        userType = extras.getString("userType");
    }

    @Override
    protected void initLogic() {
        setTitle("入驻材料填写");
        // Created once here; initMap clears and refills it on every submit attempt.
        map = new HashMap<>();
        // initUI starts the offer-type request and initAddress the address-tree request; both
        // finish asynchronously, after this method returns.
        initUI();
        initAddress();
        if(userType.equals(PINPAI)){//品牌商入驻
            tvAgreement.setText("《品牌商家入驻协议》");
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    private void initUI() {
        tvAddressLeft.setText("公司实际地址");
        // Only the SHIGONG branch shows the award slot, only the PINPAI branch shows the
        // certificate slot, and PINPAI is the one branch that does not show the price-range rows.
        if(userType.equals(SHIGONG)){//施工
            tvNameLeft.setText("工长名称");
            llPrizeContain.setVisibility(View.VISIBLE);
            llPriceMax.setVisibility(View.VISIBLE);
            llPriceMin.setVisibility(View.VISIBLE);
        }else if(userType.equals(PINPAI)){//品牌
            tvNameLeft.setText("商家名称");
            llEntZhengshuContain.setVisibility(View.VISIBLE);
        }else if(userType.equals(JIAZHENG)){//家政
            tvNameLeft.setText("商家名称");
            llPriceMax.setVisibility(View.VISIBLE);
            llPriceMin.setVisibility(View.VISIBLE);
        }else if(userType.equals(YUANLIN)){//园林
            tvNameLeft.setText("工长名称");
            llPriceMax.setVisibility(View.VISIBLE);
            llPriceMin.setVisibility(View.VISIBLE);
        }
        initServiceAdapter();
    }

    private void initServiceAdapter() {
        serviceInfos = new ArrayList<>();
        // The adapter keeps this same list instance, so getServiceList can addAll into it and then
        // notify.
        serviceAdapter = new ApplyServiceAdapter(serviceInfos);
        mRecyclerViewService.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerViewService.setAdapter(serviceAdapter);
        // Renders an empty grid until the offer-type response arrives.
        serviceAdapter.notifyDataSetChanged();
        getServiceList();
    }

    /**
     * The integers passed to showPhotoDialog are the photoType codes that setUrlPath later uses to
     * pick the field and ImageView.
     */
    @OnClick({R.id.llAddress, R.id.tvSubmit,R.id.tvAgreement,
            R.id.llEntYYZZ, R.id.llEntGongHan, R.id.llEntZhengshu, R.id.llPrize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAddress://地址
                showAreaList();
                break;
            case R.id.tvSubmit://提交
                checkValues();
                break;
            case R.id.llEntYYZZ://营业执照
                showPhotoDialog(1);
                break;
            case R.id.llEntGongHan://公函
                showPhotoDialog(0);
                break;
            case R.id.llEntZhengshu:
                showPhotoDialog(3);
                break;
            case R.id.llPrize:
                showPhotoDialog(2);
                break;
            case R.id.tvAgreement://协议
                // Opens the agreement page in WebViewActivity, passing its address and title
                // through the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("url","https://www.shop-host.example/agreement/business.html");
                bundle.putString("title","入驻协议");
                startActivity(WebViewActivity.class, bundle);
                break;
        }
    }

    /**
     * Checks run top to bottom and the first failure toasts and returns, so only one message shows
     * per tap. The award and certificate images are never required, and the price range is
     * required for every type except PINPAI.
     */
    private void checkValues() {
        // getSelectService returns null, not an empty array, when no offer type is ticked.
        if (getSelectService() == null) {//服务类型
            toast("请选择服务类型");
            return;
        }
        // SHIGONG gets its own prompt for the name field; every other type gets the merchant-name
        // prompt.
        if(userType.equals(SHIGONG)){
            if(empty(edName)){
                toast("请输入工长名称");
                return;
            }
        }else if(empty(edName)){
            toast("请输入商家名称");
            return;
        }
        if (empty(edYYName) || empty(edYYPhone) || empty(edYYCard)) {//运营人信息
            toast("请输入运营人信息");
            return;
        }
        if (empty(edEntName)) {
            toast("请输入公司名称");
            return;
        }
        // This field is filled only by the picker callback, so a non-empty value stands in for "an
        // area was picked".
        if (empty(edAreaAddress)) {
            toast("请选择城市");
            return;
        }
        if (empty(edEntDetailAddress)) {
            toast("请输入公司详细地址");
            return;
        }
        if (empty(edEntCode)) {
            toast("请输入统一社会信用代码");
            return;
        }
        if (empty(pGongShangUrl)) {
            toast("请上传企业工商营业执照");
            return;
        }
        if (empty(pGongHanUrl)) {
            toast("请上传企业申请公函图片");
            return;
        }
        if (!userType.equals(PINPAI) && (empty(edPriceMin) || empty(edPriceMax))) {
            toast("请设置价格区间");
            return;
        }
        // If initMap throws, the stack trace is printed and no request is sent, because the submit
        // call is initMap's last step.
        try{
            initMap();
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    private void initMap() throws JSONException{
        // Clearing first means a retry after a failed submit does not carry keys from the earlier
        // attempt.
        map.clear();
        ApplyDto applyDto = new ApplyDto();

        // Every id is sent as a string; the +"" concatenation does the conversion.
        applyDto.setUserId(MyApplication.getInstance().getUserInfo().getUserId()+"");
        applyDto.setOperatorName(edYYName.getText().toString());
        applyDto.setPhone(edYYPhone.getText().toString());
        applyDto.setIdCardNum(edYYCard.getText().toString());
        applyDto.setCompanyName(edEntName.getText().toString());
        applyDto.setCompanyAddress(edEntDetailAddress.getText().toString());
        // Example: a picker confirmation of (2, 0, 5) resolves to proList[2], its city 0, and that
        // city's district 5 for the three id/name pairs below.
        applyDto.setProvinceId(proList.get(areaIndex[0]).getProvinceId()+"");
        applyDto.setProvinceName(proList.get(areaIndex[0]).getProvinceName()+"");
        applyDto.setCityId(proList.get(areaIndex[0]).getChildrenList().get(areaIndex[1]).getCityId()+"");
        applyDto.setCityName(proList.get(areaIndex[0]).getChildrenList().get(areaIndex[1]).getCityName()+"");
        applyDto.setDistrictId(proList.get(areaIndex[0]).getChildrenList().get(areaIndex[1]).getChildrenList().get(areaIndex[2]).getDistrictId()+"");
        applyDto.setDistrictName(proList.get(areaIndex[0]).getChildrenList().get(areaIndex[1]).getChildrenList().get(areaIndex[2]).getDistrictName()+"");
        applyDto.setOfferTypeIds(getSelectService());
        applyDto.setBusinessLetterPic(pGongHanUrl);
        applyDto.setBusinessLicensePic(pGongShangUrl);
        // Example: userType "4" yields {"appUserApplyBusiness": dto, "type": "4"}; each category
        // wraps the same DTO under its own key.
        if(userType.equals(SHIGONG)) {
            applyDto.setTeamName(edName.getText().toString());
            applyDto.setSocialCode(edEntCode.getText().toString());
            // Optional images are set only when an upload has already stored a URL for that slot.
            if(!empty(pPrizeUrl)){
                applyDto.setAwardCertificatePic(pPrizeUrl);
            }
            applyDto.setMaxOfferPrice(edPriceMax.getText().toString());
            applyDto.setMinOfferPrice(edPriceMin.getText().toString());
            map.put("appUserApplyConstructionTeam",applyDto);
        } else if(userType.equals(PINPAI)){
            applyDto.setBusinessName(edName.getText().toString());
            applyDto.setSocialCode(edEntCode.getText().toString());
            if(!empty(pZhengShuUrl)) {//证书图片
                applyDto.setGoodsCertificationPic(pZhengShuUrl);
            }
            map.put("appUserApplyBusiness",applyDto);
        } else if(userType.equals(JIAZHENG)){
            applyDto.setBusinessName(edName.getText().toString());
            applyDto.setSocialCode(edEntCode.getText().toString());
            applyDto.setMaxOfferPrice(edPriceMax.getText().toString());
            applyDto.setMinOfferPrice(edPriceMin.getText().toString());
            map.put("appUserApplyHouseholdServiceBusiness",applyDto);
        }else if(userType.equals(YUANLIN)){
            applyDto.setBusinessName(edName.getText().toString());
            applyDto.setSocialCode(edEntCode.getText().toString());
            applyDto.setMaxOfferPrice(edPriceMax.getText().toString());
            applyDto.setMinOfferPrice(edPriceMin.getText().toString());
            map.put("appUserApplyLandscapeGardening",applyDto);
        }
        // "type" is added for every userType, even one that matched no branch above.
        map.put("type",userType);
        appUserApplySubmitApply();
    }

    private void appUserApplySubmitApply() {
        String url = "https://www.shop-host.example/app-api//app/user/apply/submitApply";
        ApiClient.requestNetPostJson(mContext, url, "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                // Posts EventCenter code 10 on the default bus before finishing, so subscribers
                // receive it while this screen closes.
                EventBus.getDefault().post(new EventCenter<>(10));
                toast("提交成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // Shows the server's message and leaves the form open with its values, so the user
                // can submit again.
                toast(msg);
            }
        });
    }


    private void getServiceList() {//获取服务类型
        HashMap<String, Object> map = new HashMap<>();
        // userType is appended to the path, so the grid lists only the offer types of this
        // category.
        String url = "https://www.shop-host.example/app-api//app/user/offer/type/list/"+userType;
        ApiClient.requestNetGet(this, url, "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List<UserOfferTypeInfo> infos = FastJsonUtil.getList(json, UserOfferTypeInfo.class);
                if (infos != null && infos.size() > 0) {
                    // An empty or unparsable response leaves the grid empty, and onFailure ignores
                    // errors, so the user then cannot pass the service-type check.
                    serviceInfos.addAll(infos);
                }
                serviceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Returns the ids of selected items in grid order. Example: items A (selected), B, C
     * (selected) give [A.id, C.id].
     */
    private String[] getSelectService() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < serviceInfos.size(); i++) {
            if (serviceInfos.get(i).isSelect()) {
                ids.add(serviceInfos.get(i).getId());
            }
        }
        if (ids.size() == 0) {
            return null;
        }
        String[] idArray = new String[ids.size()];
        ids.toArray(idArray);
        return idArray;
    }

    private void initAddress() {
        proList = new ArrayList<>();           //数据就是由这三个传过来的
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        // Starting indices, used until the picker is first confirmed.
        areaIndex = new int[]{0, 0, 0};
        getAddressList();
    }

    /**
     * 获取地址列表
     */
    private void getAddressList() {
        String url = "https://www.shop-host.example/app-api//app/province/treeList";
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty JSON body; the tree arrives as a list of CityInfo provinces with nested
        // cities and districts.
        ApiClient.requestNetPostJson(mContext, url, "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List<CityInfo> infos = FastJsonUtil.getList(json, CityInfo.class);
                if (infos != null && infos.size() > 0) {
                    proList.addAll(infos);
                    // The parallel picker lists are built only when the tree is non-empty.
                    initAreaList();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * For each province this adds its city list to cityList and a list of each city's district
     * list to areaList. Example: a province with 3 cities adds one entry to cityList and a
     * 3-element list to areaList.
     */
    private void initAreaList() {
        for (int i = 0; i < proList.size(); i++) {                         //标题为省,第一级是省,第二级是市,第三季是县
            cityList.add(proList.get(i).getChildrenList());
            List<List<CityInfo.ChildrenListBean.AreaListBean>> areas = new ArrayList<>();
            for (int j = 0; j < proList.get(i).getChildrenList().size(); j++) {
                areas.add(proList.get(i).getChildrenList().get(j).getChildrenList());
            }
            areaList.add(areas);
        }
    }

    private void showAreaList() {
        // The picker is built and handed its data lists on the first tap only; later taps reuse
        // the same instance.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Stored for initMap, which resolves the submitted ids and names from these
                    // positions.
                    areaIndex[0] = options1;
                    areaIndex[1] = options2;
                    areaIndex[2] = options3;
                    //返回的分别是三个级别的选中位置  options1表示省市 options2表示哪一个市 options3哪一个区
                    String address = proList.get(options1).getPickerViewText() +
                            proList.get(options1).getChildrenList().get(options2).getPickerViewText() +
                            proList.get(options1).getChildrenList().get(options2).getChildrenList().get(options3).getPickerViewText();
                    // Names are joined with no separator, e.g. province + city + district;
                    // checkValues only tests that this text is non-empty.
                    edAreaAddress.setText(address);
                }
            }).build();

            pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        }
        pvOptions.show();
    }

    private void showPhotoDialog(int i) {
        // Recorded before every show because the dialog instance is reused for all four slots.
        photoType = i;
        // The dialog and both path lists are created together on the first call only.
        if (selectDialog == null) {
            filePaths = new ArrayList<>();
            comPaths = new ArrayList<>();
            List<String> strings = new ArrayList<>();
            strings.add("拍照");
            strings.add("相册");
            selectDialog = new SelectDialog(mContext, strings);
            selectDialog.setTitle("选择图片方式");
            selectDialog.setOnSelItem(new SelectDialog.OnSelItem() {
                @Override
                public void OnSelItem(int position) {
                    // Position 0 is the camera option and 1 the gallery option; checkPermission
                    // branches on it.
                    selectDialog.dismiss();
                    checkPermission(position);
                }
            });
        }

        selectDialog.show();
    }

    private void checkPermission(final int position) {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,};
        // Camera and storage permissions are requested together for either option, under request
        // code 310.
        PermissionUtils.requestPermissions(mContext, 310, permissions, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // The camera branch differs only by setOpenCamera; both allow one image and reuse
                // IMAGES_CODE, so onActivityResult treats them alike.
                if (position == 0) {
                    try {
                        PictureSelector.with((Activity) mContext)    // activity
                                .selectSpec()         // choose spec
                                .setImageLoader(new GlideImageLoader())   // set image loader
                                .setSpanCount(3)          // set span count
                                .setOpenCamera()          // open camera
                                .setAuthority("com.garderio.anxinzhuang.fileProvider")         // set authority
                                .setMaxSelectImage(1)    // set max select image
                                .startForResult(IMAGES_CODE);             // request code
                    } catch (Exception e) {
                        // Picker launch failures are only shown as a toast; photoType keeps the
                        // slot already chosen.
                        toast(e.toString());
                    }
                } else {
                    try {
                        PictureSelector.with((Activity) mContext)    // activity
                                .selectSpec()         // choose spec
                                .setImageLoader(new GlideImageLoader())   // set image loader
                                .setSpanCount(3)          // set span count
                                .setAuthority("com.garderio.anxinzhuang.fileProvider")         // set authority
                                .setMaxSelectImage(1)    // set max select image
                                .startForResult(IMAGES_CODE);             // request code
                    } catch (Exception e) {
                        toast(e.toString());
                    }
                }
            }

            @Override
            public void onPermissionDenied() {
                // On denial a tips dialog is shown and no picker opens.
                PermissionUtils.showTipsDialog(mContext);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == IMAGES_CODE) {

            List<String> pathResult = PictureSelector.obtainPathResult(data);
            // The picker allows a single image, so only the first path is used.
            filePath = pathResult.get(0);
            // Recorded so onDestroy deletes this file as well.
            filePaths.add(filePath);
            compressFile();

        }
    }

    private void compressFile() {
        String[] array = {filePath};
        // Compression uses Tiny's default file options.
        Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
        Tiny.getInstance()
                .source(array)
                .batchAsFile()
                .withOptions(compressOptions)
                .batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                        // return list of compressed images path
                        if (isSuccess) {
                            for (String string : outfile) {
                                // With one input there is one output, so comPath ends up as this
                                // pick's compressed file.
                                comPath = string;
                                comPaths.add(string);
                            }
                            requestUploadFile();
                        }
                    }
                });
    }

    private void requestUploadFile() {
        // Guard for the case where no compressed file has been produced yet.
        if (comPath.equals("")) {
            return;
        }
        String url = "https://www.shop-host.example/app-api/common/uploadFileOSS";
        ApiClient.requestNetHandleFile(mContext, url, "上传中...", new File(comPath), new ResultListener() {

            @Override
            public void onSuccess(String json, String msg) {
                // An empty body, or one that does not parse into FileInfo, ends the chain without
                // a message.
                if (empty(json)) {
                    return;
                }

                FileInfo info = FastJsonUtil.getObject(json, FileInfo.class);
                if (empty(info)) {
                    return;
                }
                // The raw fileUrl is what gets submitted; only the displayed image goes through
                // ImageAddressUrlUtils.getAddress.
                setUrlPath(info.getFileUrl());
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void setUrlPath(String url) {
        // Maps the code saved by showPhotoDialog to the matching URL field and preview ImageView.
        if (photoType == 0) {
            pGongHanUrl = url;
            GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(url), ivEntGongHan);
        } else if (photoType == 1) {
            pGongShangUrl = url;
            GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(url), ivEntYYZZ);
        } else if (photoType == 2) {
            pPrizeUrl = url;
            GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(url), ivPrize);
        } else if (photoType == 3) {
            pZhengShuUrl = url;
            GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(url), ivEntZhengshu);
        }
    }

    @Override
    protected void onDestroy() {
        // Both lists exist only if the photo chooser was opened at least once.
        if (filePaths != null && comPaths != null) {
            for (int i = 0; i < filePaths.size(); i++) {
                // Each deletion has its own try block, so one failure does not stop the remaining
                // files from being deleted.
                try {
                    File file = new File(filePaths.get(i));
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception ex) {

                }
            }
            for (int i = 0; i < comPaths.size(); i++) {
                try {
                    File file = new File(comPaths.get(i));
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception ex) {

                }
            }
        }
        // The base class is destroyed only after the files are removed.
        super.onDestroy();
    }
}
