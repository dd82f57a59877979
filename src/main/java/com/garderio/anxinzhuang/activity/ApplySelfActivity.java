/*
 * Collects a service provider's application form for one of four user types, checks it, and posts
 * it as JSON to the backend. The type code in userType decides which rows initUI shows, which
 * checks checkValues applies, and which map key initMap stores the ApplyDto under. On start,
 * service types, design styles (designers only) and a province, city and district tree are fetched
 * into lists that the adapters and the options picker read from. Each of five photo slots goes
 * through a dialog, a permission check, the picker, compression and upload in turn. The returned
 * file URL is stored in the slot's p…Url field, which checkValues and initMap read later, and
 * onDestroy deletes the compressed copies.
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

public class ApplySelfActivity extends BaseActivity {
    /**
     * 自己申请入驻材料
     */
    //设计师 1 施工 3 家政 5 二手 7
    public static String SHEJISHI="1";
    public static String SHIGONG="3";
    public static String JIAZHENG="5";
    public static String ERSHOU="7";

    /**
     * getBundleExtras replaces this default. initUI, checkValues, initMap and the service list URL
     * all branch on or include it.
     */
    private String userType = "0";
    @BindView(R.id.mRecyclerViewService)
    RecyclerView mRecyclerViewService;
    @BindView(R.id.mRecyclerViewStyle)
    RecyclerView mRecyclerViewStyle;
    private ApplyServiceAdapter serviceAdapter;
    private List<UserOfferTypeInfo> serviceInfos;
    private List<SheJiStyleInfo> styleInfos;
    private StyleServiceAdapter styleServiceAdapter;

    @BindView(R.id.edName)
    EditText edName;
    @BindView(R.id.edYYName)
    EditText edYYName;
    @BindView(R.id.edYYPhone)
    EditText edYYPhone;
    @BindView(R.id.edYYCard)
    EditText edYYCard;
    @BindView(R.id.edPriceMax)
    EditText edPriceMax;
    @BindView(R.id.edPriceMin)
    EditText edPriceMin;
    @BindView(R.id.edAddress)
    EditText edAddress;
    //服务类型
    @BindView(R.id.llServiceType)
    LinearLayout llServiceType;
    //风格类型
    @BindView(R.id.llStyleType)
    LinearLayout llStyleType;
    //个人名称
    @BindView(R.id.llName)
    LinearLayout llName;
    //运营人姓名
    @BindView(R.id.llYYName)
    LinearLayout llYYName;
    @BindView(R.id.llYYPhone)
    LinearLayout llYYPhone;
    @BindView(R.id.llYYCard)
    LinearLayout llYYCard;
    //价格设置
    @BindView(R.id.llPriceMax)
    LinearLayout llPriceMax;
    @BindView(R.id.llPriceMin)
    LinearLayout llPriceMin;
    //所属城市
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.llGrGongHanContain)
    LinearLayout llGrGongHanContain;
    @BindView(R.id.llGrGongHan)
    LinearLayout llGrGongHan;
    @BindView(R.id.llQyGongHanContain)
    LinearLayout llQyGongHanContain;
    @BindView(R.id.llQyGongHan)
    LinearLayout llQyGongHan;
    @BindView(R.id.llPrize)
    LinearLayout llPrize;
    @BindView(R.id.llPrizeContain)
    LinearLayout llPrizeContain;
    @BindView(R.id.llZmCard)
    LinearLayout llZmCard;
    @BindView(R.id.llFmCard)
    LinearLayout llFmCard;

    @BindView(R.id.tvQyGongHanXz)
    TextView tvQyGongHanXz;
    @BindView(R.id.tvGrGongHanXz)
    TextView tvGrGongHanXz;
    @BindView(R.id.ivGrGonghan)
    ImageView ivGrGonghan;
    @BindView(R.id.ivQyGonghan)
    ImageView ivQyGonghan;
    @BindView(R.id.ivPrize)
    ImageView ivPrize;
    @BindView(R.id.ivZmCard)
    ImageView ivZmCard;
    @BindView(R.id.ivFmCard)
    ImageView ivFmCard;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
//弹框选择
    private OptionsPickerView pvOptions;
    //上传图片
    private SelectDialog selectDialog;
    //所需要上传文件的类型
    private int photoType;
    //当前弹框对应的文件类型
    private int pickType;
    @BindView(R.id.tvNameLeft)
    TextView tvNameLeft;
    @BindView(R.id.tvPrizeTop)
    TextView tvPrizeTop;
    @BindView(R.id.llCardContain)
    LinearLayout llCardContain;
    /**
     * Request code for the image picker. onActivityResult only handles results that carry it.
     */
    private static final int IMAGES_CODE = 101;
    //请求的文件路径
    private String filePath;
    private List<String> filePaths;
    private List<String> comPaths;
    private String comPath="";

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_self);
    }

    @Override
    protected void initLogic() {
        setTitle("入驻材料填写");
        // initUI creates the request map and starts the service (and, for designers, style)
        // fetches. initAddress starts the region tree fetch.
        initUI();
        initAddress();

    }

    private void initUI() {
        // Created once here. initMap clears and refills it on each submit.
        map=new HashMap<>();
        // The business license row is visible for every type. The rows below are shown per type:
        // designer gets style, personal letter and prize; construction gets prize and personal
        // letter; household gets personal letter; second-hand gets none of them.
        llQyGongHanContain.setVisibility(View.VISIBLE);
        if(userType.equals( SHEJISHI)){
            tvNameLeft.setText("设计师名称");
            llStyleType.setVisibility(View.VISIBLE);
            llGrGongHanContain.setVisibility(View.VISIBLE);
            llPrizeContain.setVisibility(View.VISIBLE);
            llStyleType.setVisibility(View.VISIBLE);
            tvAgreement.setText("《设计服务入驻协议》\n");
            // styleInfos is only created on this path. getSelectStyle reads it, and checkValues
            // and initMap call that only in their designer branches.
            initStyleAdapter();
        }else if(userType.equals(SHIGONG)){
            tvPrizeTop.setText("曾获得奖项或证书(选填)");
            tvNameLeft.setText("个人名称");
            tvAgreement.setText("《施工服务入驻协议》");
            llPrizeContain.setVisibility(View.VISIBLE);
            llGrGongHanContain.setVisibility(View.VISIBLE);

        }else if(userType.equals(JIAZHENG)){
            tvNameLeft.setText("个人名称");
            llGrGongHanContain.setVisibility(View.VISIBLE);

        }else if(userType.equals( ERSHOU)){
            tvNameLeft.setText("个人名称");

        }
        initServiceAdapter();
    }

    private void initStyleAdapter() {
        styleInfos= new ArrayList<>();
        styleServiceAdapter = new StyleServiceAdapter(styleInfos);
        // The style grid uses three columns, as does the service grid below.
        mRecyclerViewStyle.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerViewStyle.setAdapter(styleServiceAdapter);
        // The adapter holds the same list instance that the fetch callback later appends to, so
        // notifyDataSetChanged after addAll is enough to show the results.
        styleServiceAdapter.notifyDataSetChanged();
        getStyleList();
    }

    private void initServiceAdapter() {
        serviceInfos = new ArrayList<>();
        serviceAdapter = new ApplyServiceAdapter(serviceInfos);
        mRecyclerViewService.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerViewService.setAdapter(serviceAdapter);
        serviceAdapter.notifyDataSetChanged();
        // An empty or failed fetch leaves the grid empty. getSelectService then returns an empty
        // array and checkValues stops at its first check.
        getServiceList();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Read from the "userType" extra. initUI and getServiceList use this value, so it only
        // shapes the screen if it is set before initLogic runs.
        userType=extras.getString("userType");
    }

    @OnClick({R.id.llAddress,R.id.llFmCard,R.id.tvGrGongHanXz,R.id.llGrGongHan,
            R.id.tvSubmit,R.id.tvQyGongHanXz,R.id.llQyGongHan,R.id.llPrize,R.id.llZmCard,R.id.tvAgreement})
    public void onClick(View view) {
        // The slot numbers passed to showPhotoDialog must match the branches in setUrlPath. That
        // mapping is the only link between a tapped row and the field its upload fills.
        switch (view.getId()) {
            //所属城市
            case R.id.llAddress:
                showAreaList();
                break;
            case R.id.tvGrGongHanXz:
                toast("开发中");
                break;
            case  R.id.llGrGongHan:
                showPhotoDialog(0);
                break;
            case  R.id.llQyGongHan:
                showPhotoDialog(1);
                break;
            case  R.id.llPrize:
                showPhotoDialog(2);
                break;
            case  R.id.llZmCard:
                showPhotoDialog(3);
                break;
            case  R.id.llFmCard:
                showPhotoDialog(4);
                break;
            case R.id.tvSubmit:
                checkValues();
                break;
            case  R.id.tvAgreement:
                // Only designer and construction types open an agreement page. For the other types
                // the tap does nothing.
                if(userType.equals( SHEJISHI )){
                    Bundle bundle = new Bundle();
                    bundle.putString("url","https://www.backend.example/agreement/designer.html");
                    bundle.putString("title","入驻协议");
                    startActivity(WebViewActivity.class,bundle);
                }else if(userType.equals( SHIGONG )){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",  "https://www.backend.example/agreement/construction.html");
                    bundle.putString("title","入驻协议");
                    startActivity(WebViewActivity.class,bundle);
                }
                break;
        }
    }

    /**
     * 校验数据
     */
    private void checkValues() {

        // Checks run in a fixed order and stop at the first failure with a toast. Only when every
        // check passes does initMap build and send the request.
        if (getSelectService().length==0) {
            toast("请选择服务类型");
            return;
        }
        if(userType.equals(  SHEJISHI)){
            if (getSelectStyle().length==0) {
                toast("请选择风格类型");
                return;
            }
            if (empty(edName)) {
                toast("请输入设计师名称");
                return;
            }
        }else{
            if (empty(edName)) {
                toast("请输入个人名称");
                return;
            }
        }
        // All three operator fields are required for every type.
        if (empty(edYYName)||
                empty(edYYPhone) || empty(edYYCard)) {
            toast("请输入运营人信息");
            return;
        }

        // The personal letter is required for designer, construction and household, the same types
        // whose letter row initUI shows. Second-hand is exempt.
        if ((empty(pGrGongHanUrl) && !userType.equals(ERSHOU))) {
            toast("请上传个人公函图片");
            return;
        }
        // The business license is required unless the type is designer or household, so
        // construction and second-hand must upload it.
        if (empty(pGongShangUrl) && !(userType.equals(    SHEJISHI) || userType.equals(JIAZHENG))) {
            toast("请上传企业工商营业执照图片");
            return;
        }
        // Both ID card sides are required for every type.
        if (empty(pZmUrl) || empty(pFmUrl)) {
            toast("请上传身份证图片");
            return;
        }


        // Only emptiness is checked. Both texts are sent to the server exactly as typed.
        if (empty(edPriceMin) || empty(edPriceMax)) {
            toast("请设置价格区间");
            return;
        }
        // A non-empty edAddress is taken to mean the picker has set areaIndex, which initMap uses
        // to index the region tree.
        if (empty(edAddress)) {
            toast("请选择城市");
            return;
        }

        try {
            initMap();
        }catch (JSONException e){
            e.printStackTrace();
        }

    }
    /**
     * Shared by initMap and appUserApplySubmitApply. It holds the DTO under a type-specific key
     * plus "type".
     */
    private HashMap<String, Object> map;
    /**
     * 构造请求 参数
     * @throws JSONException
     */
    private void initMap() throws JSONException {
        // Clearing keeps only this attempt's entries when the user submits again after a failed
        // request.
        map.clear();
        ApplyDto applyDto = new ApplyDto();
        //userId
        applyDto.setUserId(MyApplication.getInstance().getUserInfo().getUserId()+"");
        //服务列表
        applyDto.setOfferTypeIds(getSelectService());
        //省id
        applyDto.setProvinceId(proList.get( areaIndex[0] ).getProvinceId()+"" );
        //省名称
        applyDto.setProvinceName(proList.get( areaIndex[0] ).getProvinceName()+"" );
        //市id
        applyDto.setCityId(
                proList.get( areaIndex[0] )
                        .getChildrenList().get(areaIndex[1]).getCityId()+"" );
        //市名称
        applyDto.setCityName(
                proList.get( areaIndex[0] )
                        .getChildrenList().get(areaIndex[1]).getCityName()+"" );
        //县 id
        applyDto.setDistrictId(
                proList.get( areaIndex[0] )
                        .getChildrenList().get(areaIndex[1]).getChildrenList()
                        .get(areaIndex[2]).getDistrictId()+"" );
        //县名称
        applyDto.setDistrictName(
                proList.get( areaIndex[0] )
                        .getChildrenList().get(areaIndex[1]).getChildrenList()
                        .get(areaIndex[2]).getDistrictName()+"" );
        //运营人姓名
        applyDto.setOperatorName(edYYName.getText().toString());
        //运营人电话
        applyDto.setPhone(edYYPhone.getText().toString());
        //运营人身份证号
        applyDto.setIdCardNum(edYYCard.getText().toString());
        //最高价格
        applyDto.setMaxOfferPrice(edPriceMax.getText().toString());
        //最小价格
        applyDto.setMinOfferPrice(edPriceMin.getText().toString());
        // Set for every type. It stays null if the slot was never uploaded, which designer and
        // household are allowed to skip.
        applyDto.setBusinessLicensePic(pGongShangUrl);


        // Designers fill designerName and their selected style ids. The other types fill
        // personalName instead. The award picture is added only if one was uploaded, and
        // second-hand gets no personal letter.
        if(userType.equals( SHEJISHI)){
            applyDto.setDesignerName(edName.getText().toString());
            //身份证图片正
            applyDto.setFrontCardPic(pZmUrl);
            applyDto.setOreverseCardPic(pFmUrl);
            applyDto.setPersonalLetterPic(pGrGongHanUrl);
            //不一定有
            if(!empty(pPrizeUrl)){
                applyDto.setAwardCertificatePic(pPrizeUrl);
            }
            //选择的风格
            applyDto.setAppStyleIds(getSelectStyle());

            map.put("appUserApplyDesigner",applyDto);
        }else if(userType.equals(  SHIGONG)){
            applyDto.setPersonalName(edName.getText().toString());
            //身份证图片正
            applyDto.setFrontCardPic(pZmUrl);
            applyDto.setOreverseCardPic(pFmUrl);
            applyDto.setPersonalLetterPic(pGrGongHanUrl);
            if(!empty(pPrizeUrl)){
                applyDto.setAwardCertificatePic(pPrizeUrl);
            }

            //最大价格
            applyDto.setMaxOfferPrice(edPriceMax.getText().toString());
            //最小价格
            applyDto.setMinOfferPrice(edPriceMin.getText().toString());
            map.put("appUserApplyConstructionPersonal",applyDto);
        }else if (userType.equals( JIAZHENG)){
            applyDto.setPersonalName(edName.getText().toString());
            //身份证图片正
            applyDto.setFrontCardPic(pZmUrl);
            applyDto.setOreverseCardPic(pFmUrl);
            applyDto.setPersonalLetterPic(pGrGongHanUrl);
            map.put("appUserApplyHouseholdService",applyDto);
        }else if(userType.equals( ERSHOU )){
            applyDto.setPersonalName(edName.getText().toString());
            //身份证图片正
            applyDto.setFrontCardPic(pZmUrl);
            applyDto.setOreverseCardPic(pFmUrl);
            map.put("appUserApplySecondhand",applyDto);
        }

        // "type" is always added next to the type-specific DTO key.
        map.put("type",userType);

appUserApplySubmitApply();

    }

    /**
     *
     * @return 得到所有选择的服务项目
     */
    private String[] getSelectService() {
        // Walks serviceInfos in list order and keeps the id of each item flagged as selected. For
        // example, with five items where the second and fourth are selected, the result is those
        // two ids in that order.
        List<String> res=new ArrayList<>();
        for(int i=0;i<serviceInfos.size();i++){
            if(serviceInfos.get(i).isSelect()){
                res.add(serviceInfos.get(i).getId());
            }
        }

        //没有选择
        if(res.size()==0){
            return new String[0];
        }
        String[] tmp=new String[res.size()];
        //转换
        res.toArray(tmp);
        return tmp;
    }

    /**
     *
     * @return 获得选择的风格
     */
    private String[] getSelectStyle() {
        // Same walk as getSelectService, over the style list and its isSelected flag.
        List<String> res=new ArrayList<>();
        for(int i=0;i<styleInfos.size();i++){
            if(styleInfos.get(i).isSelected()){
                res.add(styleInfos.get(i).getId());
            }
        }

        //没有选择
        if(res.size()==0){
            return new String[0];
        }
        String[] tmp=new String[res.size()];
        //转换
        res.toArray(tmp);
        return tmp;
    }

    //获得服务类型
    private void getServiceList() {
        HashMap<String, Object> map = new HashMap<>();
        // The URL ends with userType, so each type gets its own service list. The body map is
        // empty, and failures are ignored.
        ApiClient.requestNetGet(ApplySelfActivity.this, "https://www.backend.example/anxinzhuang//app/user/offer/type/list/"+userType
                , "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String retObj, String msg) {
                List<UserOfferTypeInfo> categoryInfos = FastJsonUtil.getList(retObj, UserOfferTypeInfo.class);
                if(categoryInfos!=null&&categoryInfos.size()>0){
                    serviceInfos.addAll(categoryInfos);
                }
                serviceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * 得到风格列表
     */
    private void getStyleList() {
        HashMap<String, Object> map = new HashMap<>();
        // Style list request with an empty JSON body. Results are appended to styleInfos, and a
        // failure leaves the grid empty.
        ApiClient.requestNetPostJson(mContext, "https://www.backend.example/anxinzhuang//app/style/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String retObj, String msg) {
                List<SheJiStyleInfo> styles = FastJsonUtil.getList(retObj, SheJiStyleInfo.class);
                if(styles.size()>0){
                    styleInfos.addAll(styles);
                }
                styleServiceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * 提交审请
     */
    private void appUserApplySubmitApply() {
        // On success, posts an EventCenter with code 10 on the default EventBus, shows a toast and
        // closes the screen. On failure, it shows the server message and keeps the form for
        // another attempt.
        ApiClient.requestNetPostJson(mContext, "https://www.backend.example/anxinzhuang//app/user/apply/submitApply", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String retObj, String msg) {
                EventBus.getDefault().post(new EventCenter<String>(10));
                toast("提交成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    //初始化地址集合
    private List<CityInfo> proList;//一级数据

    //二级数据集合
    private List<List<CityInfo.ChildrenListBean>> cityList;
    //三级数据
    private List<List<List<CityInfo.ChildrenListBean.AreaListBean>>> areaList;
    //定义选择的地址值
    private int[] areaIndex;
    /**
     * 省市区三级联动
     */
    private void initAddress() {

        // These are three parallel structures for the picker. cityList.get(i) holds province i's
        // cities, and areaList.get(i).get(j) holds the districts of city j in province i.
        proList = new ArrayList<>();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        //初始化自定义集合
        areaIndex=new int[]{0,0,0};
        //加载省市县 地址列表
        getAddressList();
    }


    //获得数据
    private void getAddressList() {
        HashMap<String, Object> map = new HashMap<>();
        // initAreaList runs only when the tree is non-empty. A failure leaves all three lists
        // empty.
        ApiClient.requestNetPostJson(mContext, "https://www.backend.example/anxinzhuang//app/province/treeList", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String retObj, String msg) {
                List<CityInfo> provinces = FastJsonUtil.getList(retObj, CityInfo.class);
                if (provinces != null && provinces.size() > 0) {
                    proList.addAll(provinces);
                    //初始化地址列表 为二级下拉 三级下拉
                    initAreaList();
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * 初始化地址列表
     * 二级列表 对于三级列表
     */

    private void initAreaList() {
        // For example, if province 0 has cities A and B with three and two districts, cityList
        // gets [A, B] at index 0. areaList gets [[A's three districts], [B's two districts]] at
        // index 0.
        for (int i = 0; i < proList.size(); i++) {
            //当前省份
            cityList.add(proList.get(i).getChildrenList());
            List<List<CityInfo.ChildrenListBean.AreaListBean>> areas = new ArrayList<>();
            for (int j = 0; j < proList.get(i).getChildrenList().size(); j++) {
                areas.add(proList.get(i).getChildrenList().get(j).getChildrenList());//该城市的所有县区列表
            }
            areaList.add(areas);//添加县列表
        }
    }



    /**
     * 显示区域列表
     */
    private void showAreaList() {

        // The picker is built and given its data only on the first tap, using whatever the three
        // lists hold at that moment. Later taps reuse it.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Stores the chosen positions for initMap. The text concatenates province,
                    // city and district names with no separator; for example "X", "Y" and "Z" give
                    // "XYZ".
                    areaIndex[0]=options1;
                    areaIndex[1]=options2;
                    areaIndex[2]=options3;
                    String tx = proList.get(options1).getPickerViewText()
                            + cityList.get(options1).get(options2).getPickerViewText()
                            + areaList.get(options1).get(options2).get(options3).getPickerViewText();
                    edAddress.setText(tx);

                }
            }).build();
            pvOptions.setPicker(proList, cityList, areaList);
        }
        pvOptions.show();
    }


    //显示选择照片 0 个人公函 1 企业工商执照 2 奖项证书 3 身份证正面 4 身份证反面
    private void showPhotoDialog(int type) {
        this.pickType=type;
        // The dialog and both path lists are created on first use and then reused. pickType is
        // set on every call and copied to photoType when a picture returns, so the upload lands
        // in the tapped slot.
        if (selectDialog == null) {
            filePaths=new ArrayList<>();
            comPaths=new ArrayList<>();
            List<String> dataList = new ArrayList<>();
            dataList.add("拍照");
            dataList.add("相册");
            selectDialog = new SelectDialog(mContext, dataList);
            selectDialog.setTitle("选择图片方式");
            selectDialog.setOnSelItem(new SelectDialog.OnSelItem() {
                @Override
                public void OnSelItem(final int position) {
                    selectDialog.dismiss();
                    checkPermission(position);

                }
            });
        }

        selectDialog.show();
    }
    private void checkPermission(int position) {
        // Camera and storage permissions are requested together with request code 310, even for
        // the album path. On denial only a tips dialog is shown.
        String[] permissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.requestPermissions(mContext, 310, permissions, new PermissionUtils.OnPermissionListener() {

            @Override
            public void onPermissionGranted() {
                if (position == 0) {
                    //拍照
                    try {
                        // The camera opens directly, and the album path below differs only by not
                        // calling setOpenCamera. Both allow one image and return to
                        // onActivityResult with IMAGES_CODE.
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
                    //相册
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
                PermissionUtils.showTipsDialog(mContext);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and other request codes. Only the first path is taken, which
        // matches the one-image limit.
        if (resultCode == RESULT_OK && requestCode == IMAGES_CODE) {
            List<String> images = PictureSelector.obtainPathResult(data);
            filePath = images.get(0);
            filePaths.add(filePath);
            photoType = pickType;
            compressFile();
        }
    }

    /**
     * 文件压缩
     */
    private void compressFile() {
        Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
        // Compresses a batch of one file. On success each output path is recorded, the last one
        // becomes comPath, and it is uploaded. On failure nothing happens and the slot keeps its
        // earlier URL.
        Tiny.getInstance().source(new String[]{filePath}).batchAsFile().withOptions(compressOptions).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                if (isSuccess) {
                    for (String path : outfile) {
                        comPath = path;
                        comPaths.add(comPath);
                    }
                    requestUploadFile();
                }
            }
        });
    }
    private void requestUploadFile() {
        // Skips the upload while no compressed file exists yet.
        if(comPath.equals(""))return;
        File file = new File(comPath);
        //提交到后台
        ApiClient.requestNetHandleFile(mContext, "https://www.backend.example/anxinzhuang/common/uploadFileOSS", "上传中...", file, new ResultListener() {
            @Override
            public void onSuccess(String retObj, String msg) {
                if(!empty(retObj)){
                    FileInfo fileInfo= FastJsonUtil.getObject(retObj,FileInfo.class);
                    if(!empty(fileInfo)){
                        setUrlPath(fileInfo.getFileUrl());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }


    /**
     * The five slot URLs stay null until their upload succeeds. checkValues tests them with
     * empty(), and initMap copies them into the DTO.
     */
    private String pGrGongHanUrl;
    private String pGongShangUrl;
    private String pPrizeUrl;
    private String pZmUrl;
    private String pFmUrl;

    /**
     * 设置路径 当前上传到OSS的路径
     */
    private void setUrlPath(String path) {
        // Stores the server path in the field for photoType. It then loads the address that
        // ImageAddressUrlUtils builds from that path into the slot's ImageView as a preview.
        if (photoType==0) {
            //个人公函
           pGrGongHanUrl=path;
            GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(path), ivGrGonghan);

        }else if (photoType==1) {
            //企业工商
           pGongShangUrl=path;
            GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(path), ivQyGonghan);

        }else if (photoType==2) {
            pPrizeUrl=path;
            GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(path), ivPrize);

        }else if (photoType==3) {
            pZmUrl=path;
            GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(path), ivZmCard);

        }else if (photoType==4) {
            pFmUrl=path;
            GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(path), ivFmCard);

        }
    }

    @Override
    protected void onDestroy() {

        // Only the compressed copies in comPaths are deleted, one by one, and any error is
        // ignored. Both lists are created together in showPhotoDialog, so they are null only if no
        // photo dialog was opened.
        if (filePaths != null && comPaths != null) {
            for (int i = 0; i < comPaths.size(); i++) {
                try {
                    File file = new File(comPaths.get(i));
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception ignored) {
                }

            }
        }
        super.onDestroy();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
