/*
 * Shows and edits the signed-in user's profile: avatar, nickname, ID, sex, region, introduction,
 * supply price range and cover image. initLogic starts two requests, one for the
 * province/city/district tree and one for the profile detail. Each successful edit posts to the
 * edit endpoint and then calls getUserInfo again, which stores the result in detailInfo and
 * repaints it through initUI. An image change runs a fixed chain: showPhotoDialog records
 * photoType, checkPermission opens the picker, onActivityResult takes the picked path,
 * compressFile shrinks it, requestUploadFile sends it, and updateUserPhoto writes the returned
 * URL. The introduction screen reports a save back through event code 11, which triggers a reload
 * here.
 */
package com.garderio.anxinzhuang.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.dialog.SelectDialog;
import com.garderio.anxinzhuang.entity.CityInfo;
import com.garderio.anxinzhuang.entity.FileInfo;
import com.garderio.anxinzhuang.entity.UserDetailInfo;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.util.PermissionUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.lym.image.select.PictureSelector;
import org.lym.image.select.imageloader.GlideImageLoader;

/**
 * 个人资料
 */
public class PersonalActivity extends BaseActivity {
    @BindView(R.id.ivHead)
    ImageView ivHead;//头像
    @BindView(R.id.tvName)
    TextView tvName;//名字
    @BindView(R.id.tvId)
    TextView tvId;//ID
    @BindView(R.id.tvSex)
    TextView tvSex;//性别
    @BindView(R.id.tvAddress)
    TextView tvAddress;//地区
    @BindView(R.id.tvUser)
    TextView tvUser;//个人简介
    @BindView(R.id.tv_jiage)
    TextView tv_jiage;//供应价格
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;//背景图

    /**
     * Built lazily on the first sex tap and reused afterwards, so its item list and listener come
     * from that first build.
     */
    private SelectDialog sexDialog;
    /**
     * Built once on the first region tap, and its three columns are filled from proList, cityList
     * and areaList at that moment, so those lists must already be populated.
     */
    private OptionsPickerView pvOptions;//省市区
    /**
     * The three lists are parallel: cityList.get(i) holds the cities of proList.get(i), and
     * areaList.get(i).get(j) holds the districts of that city; initAreaList derives the last two
     * from this one.
     */
    private List<CityInfo> proList;
    private List<List<CityInfo.ChildrenListBean>> cityList;
    private List<List<List<CityInfo.ChildrenListBean.AreaListBean>>> areaList;
    /**
     * Starts as {-1, 0, 0}; updateAddress only runs from the picker callback, which overwrites all
     * three slots first.
     */
    private int[] areaIndex;//0=province 1=city 2=area
    /**
     * Cached login user from the application; its userId forms the path of the detail query.
     */
    private UserInfo userInfo;
    /**
     * Null until the first detail query succeeds; the name row and initUI both depend on it.
     */
    private UserDetailInfo detailInfo;

    private List<String> filePaths;// 选择完成的文件路径列表
    /**
     * Collects every compressed output so onDestroy can delete those files.
     */
    private List<String> comPaths;// 压缩完成的文件路径列表
    private String filePath;// 文件路径
    /**
     * Starts as an empty string so requestUploadFile can tell that no file has been produced yet.
     */
    private String comPath = "";// 压缩后文件路径
    /**
     * Decides both the picker setup (the file provider authority is set only for 1) and which
     * field updateUserPhoto writes.
     */
    private int photoType;//1=头像 2=背景
    /**
     * Must match the request code checked in onActivityResult.
     */
    private static final int IMAGES_CODE = 101; // 图片选择请求码

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initLogic() {
        setTitle("个人资料");

        // The region tree loads independently of the profile; if it fails, proList stays empty and
        // the region row ignores taps.
        initAddress();
        // Read before getUserInfo, because the request path is built from userInfo.getUserId().
        userInfo = MyApplication.getInstance().getUserInfo();
        getUserInfo();
    }

    @Override
    protected void onEventComing(EventCenter event) {
        // Event code 11 is posted by PersonalIntroduceActivity after a successful save, so
        // reloading picks up the new text.
        if (event.getEventCode() == 11){
            getUserInfo();
        }
    }

    @OnClick({R.id.llHead, R.id.llName, R.id.llID, R.id.llSex,
            R.id.llAddress, R.id.llUser, R.id.llPhoto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llHead:
                showPhotoDialog(1);
                break;
            case R.id.llName:
                // The name screen receives detailInfo as a serializable extra, so the tap is
                // ignored until the first query has returned.
                if(detailInfo == null){
                    return;
                }
                Bundle b1 = new Bundle();
                b1.putSerializable("detailInfo", detailInfo);
                startActivity(ModifyNameActivity.class, b1);
                break;
            case R.id.llSex:
                showSexDialog();
                break;
            case R.id.llAddress:
                // With no provinces loaded, the picker would have nothing to show.
                if(proList.size() == 0){
                    return;
                }
                showAreaList();
                break;
            case R.id.llUser:
                // The introduction screen reads detailInfo from this extra and posts event code 11
                // when it saves.
                Bundle b3 = new Bundle();
                b3.putSerializable("detailInfo", detailInfo);
                startActivity(PersonalIntroduceActivity.class, b3);
                break;
            case R.id.llPhoto:
                showPhotoDialog(2);
                break;
        }
    }

    private void initUI(){
        // The avatar is loaded only when the path is non-empty, after being passed through
        // ImageAddressUrlUtils.getAddress.
        if(!empty(detailInfo.getHeadImg())){
            GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(detailInfo.getHeadImg()), ivHead, 45);
        }
        tvName.setText(empty(detailInfo.getNickName()) ? "" : detailInfo.getNickName());
        tvUser.setText(empty(detailInfo.getIntroduce()) ? "" : detailInfo.getIntroduce());
        // String concatenation turns the user id into text whatever its numeric type.
        tvId.setText(!empty(detailInfo.getUserId()) ? ""+detailInfo.getUserId() : "");
        // Sex code 1 shows 男, any other non-zero code shows 女, and null or 0 shows 未知; for
        // example, 2 gives 女.
        String sex = "未知";
        if(detailInfo.getSex() != null && detailInfo.getSex() != 0){
            sex = detailInfo.getSex() == 1 ? "男" : "女";
        }
        tvSex.setText(sex);

        //供应价格
        if(detailInfo.getMaxOfferPrice() != null && detailInfo.getMaxOfferPrice().intValue() > 0) {
            tv_jiage.setText(""+detailInfo.getMinOfferPrice()+"-"+detailInfo.getMaxOfferPrice());
        }
        //地址
        if (!empty(detailInfo.getProvinceName()) && !empty(detailInfo.getCityName())
                && !empty(detailInfo.getDistrictName())){
            tvAddress.setText(detailInfo.getProvinceName()+"-"+detailInfo.getCityName()+
                    "-"+detailInfo.getDistrictName());
        }
        //背景图
        if(!empty(detailInfo.getCoverImg())){
            GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(detailInfo.getCoverImg()), ivPhoto, 5);
        }
    }

    private void showSexDialog() {
        if (sexDialog == null) {
            // The position passed back indexes this list, so 0 is 男 and 1 is 女, which matches the
            // mapping in updateSex.
            final List<String> datas = new ArrayList<>();
            datas.add("男");
            datas.add("女");

            sexDialog = new SelectDialog(mContext, datas);
            sexDialog.setTitle("请选择性别");
            sexDialog.setOnSelItem(new SelectDialog.OnSelItem() {
                @Override
                public void OnSelItem(int position) {
                    sexDialog.dismiss();
                    // The text is set before the request because updateSex reads the chosen sex
                    // back from tvSex.
                    tvSex.setText(datas.get(position));
                    updateSex();
                }
            });
        }
        sexDialog.show();
    }

    private void initAddress() {
        proList = new ArrayList<>();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        areaIndex = new int[]{-1, 0, 0};

        getAddressList();
    }
    /**
     * Posts an empty JSON body; on success the parsed provinces are appended and initAreaList
     * derives the nested lists. A failure is silent and leaves all three lists empty.
     */
    private void getAddressList() {
        Map<String, Object> params = new HashMap<>();
        ApiClient.requestNetPostJson(mContext, "https://www.api.example/anxinzhuang//app/province/treeList", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                List<CityInfo> list = FastJsonUtil.getList(result, CityInfo.class);
                if(list != null && list.size() > 0){
                    proList.addAll(list);
                    initAreaList();
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }
    private void initAreaList() {
        // For each province i, cityList gets its city list and areaList gets one district list per
        // city, giving the index shapes [i], [i][j] and [i][j][k] that match the picker's three
        // columns.
        for (int i = 0; i < proList.size(); i++) {
            cityList.add(proList.get(i).getChildrenList());
            List<List<CityInfo.ChildrenListBean.AreaListBean>> list = new ArrayList<>();
            for (int j = 0; j < proList.get(i).getChildrenList().size(); j++) {
                list.add(proList.get(i).getChildrenList().get(j).getChildrenList());
            }
            areaList.add(list);
        }
    }
    private void showAreaList() {
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The indices are stored for updateAddress. The displayed text concatenates
                    // the three names without separators, unlike the hyphen-joined form in initUI.
                    areaIndex[0] = options1;
                    areaIndex[1] = options2;
                    areaIndex[2] = options3;
                    String address = proList.get(options1).getPickerViewText()
                            + proList.get(options1).getChildrenList().get(options2).getPickerViewText()
                            + proList.get(options1).getChildrenList().get(options2).getChildrenList().get(options3).getPickerViewText();
                    tvAddress.setText(address);
                    updateAddress();
                }
            }).build();
            // Runs only when the picker is first built; showAreaList is reached only with proList
            // non-empty, so the data is loaded by then.
            pvOptions.setPicker(proList, cityList, areaList);
        }
        pvOptions.show();
    }

    //获取用户信息
    public void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        // The user id is sent both as the id parameter and in the URL path.
        params.put("id", MyApplication.getInstance().getUserInfo().getUserId());
        ApiClient.requestNetPost(mContext, "https://www.api.example/anxinzhuang/app/user/info/queryInfo/"
                +userInfo.getUserId(), "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // A null parse result overwrites the previous detail and skips the redraw; a
                // failure only logs.
                detailInfo = FastJsonUtil.getObject(result, UserDetailInfo.class);
                if(detailInfo != null){
                    initUI();
                }
            }

            @Override
            public void onFailure(String error) {
                XLog.d("TAG", error+"error", new Object[0]);
            }
        });
    }
    //修改性别
    public void updateSex() {
        Map<String, Object> params = new HashMap<>();
        // 男 maps to 1 and anything else to 2, the same coding initUI reads back.
        params.put("sex", tvSex.getText().toString().equals("男") ? 1 : 2);
        ApiClient.requestNetPostJson(mContext, "https://www.api.example/anxinzhuang//app/user/info/editInfo", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // On success the profile is refetched so the screen shows server values; on
                // failure initUI repaints from the cached detailInfo, replacing the text set in
                // the dialog callback.
                getUserInfo();
            }

            @Override
            public void onFailure(String error) {
                toast(error);
                if(detailInfo != null){
                    initUI();
                }
            }
        });
    }
    //修改地址
    public void updateAddress() {
        Map<String, Object> params = new HashMap<>();
        // Follows the same nested index path as the picker callback, sending both the ids and the
        // names of province, city and district.
        params.put("provinceId", proList.get(areaIndex[0]).getProvinceId());
        params.put("provinceName", proList.get(areaIndex[0]).getProvinceName());
        params.put("cityId", proList.get(areaIndex[0]).getChildrenList().get(areaIndex[1]).getCityId());
        params.put("cityName", proList.get(areaIndex[0]).getChildrenList().get(areaIndex[1]).getCityName());
        params.put("districtId", proList.get(areaIndex[0]).getChildrenList().get(areaIndex[1]).getChildrenList().get(areaIndex[2]).getDistrictId());
        params.put("districtName", proList.get(areaIndex[0]).getChildrenList().get(areaIndex[1]).getChildrenList().get(areaIndex[2]).getDistrictName());
        ApiClient.requestNetPostJson(mContext, "https://www.api.example/anxinzhuang//app/user/info/editInfo", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                getUserInfo();
            }

            @Override
            public void onFailure(String error) {
                toast(error);
                // The region is cleared first; initUI rewrites it only when the cached detail has
                // all three names, otherwise it stays empty.
                tvAddress.setText("");
                if(detailInfo != null){
                    initUI();
                }
            }
        });
    }

    /**
     * 点击换头像、背景
     */
    private void showPhotoDialog(int type){
        // photoType and fresh path lists are set before the permission request, because every
        // later step of the chain reads them.
        photoType = type;
        filePaths = new ArrayList<String>();
        comPaths = new ArrayList<String>();
        checkPermission();
    }
    private void checkPermission() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // When permission is granted, the picker opens with three columns and a single-image
        // limit; when it is denied, a tips dialog is shown instead.
        PermissionUtils.requestPermissions(mContext, 310, permissions, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                try {
                    if(photoType == 1){
                        PictureSelector.with((Activity) mContext)
                                .selectSpec()
                                .setImageLoader(new GlideImageLoader())
                                .setSpanCount(3)
                                .setAuthority("com.garderio.anxinzhuang.fileProvider")
                                .setMaxSelectImage(1)
                                .startForResult(IMAGES_CODE);
                    }else{
                        PictureSelector.with((Activity) mContext)
                                .selectSpec()
                                .setImageLoader(new GlideImageLoader())
                                .setSpanCount(3)
                                .setMaxSelectImage(1)
                                .startForResult(IMAGES_CODE);
                    }
                } catch (Exception e) {
                    // Any exception from launching the picker is shown as a toast instead of
                    // propagating.
                    toast(e.toString());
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
        // Only successful results carrying IMAGES_CODE continue; the first path is taken because
        // the picker allows one image.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGES_CODE) {
                List<String> result = PictureSelector.obtainPathResult(data);
                filePath = result.get(0);
                filePaths.add(filePath);
                compressFile();
            }
        }
    }
    //压缩图片
    private void compressFile() {
        String[] files = {filePath};
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Compresses asynchronously with default options. On success the last output path becomes
        // comPath and every output is recorded for deletion; on failure the original file is used
        // instead, so the upload runs either way.
        Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfiles, Throwable t) {
                if (isSuccess) {
                    for (int i = 0; i < outfiles.length; i++) {
                        comPath = outfiles[i];
                        comPaths.add(outfiles[i]);
                    }
                    requestUploadFile();
                } else {
                    comPath = filePath;
                    requestUploadFile();
                }
            }
        });
    }
    //上传图片
    private void requestUploadFile() {
        // No upload while comPath still holds its initial empty value.
        if(comPath.equals("")){
            return;
        }
        ApiClient.requestNetHandleFile(mContext, "https://www.api.example/anxinzhuang/common/uploadFileOSS", "上传中...",
                new File(comPath),  new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // The response is parsed into FileInfo, and its fileUrl is passed on only when
                // both the result and the entity are non-empty.
                if(!empty(result)){
                    FileInfo entity = FastJsonUtil.getObject(result, FileInfo.class);
                    if(!empty(entity)){
                        updateUserPhoto(entity.getFileUrl());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                toast(error);
            }
        });
    }
    private void updateUserPhoto(String url) {
        Map<String, Object> params = new HashMap<>();
        // photoType 1 writes headImg, and any other value writes coverImg.
        if(photoType == 1){
            params.put("headImg", url);
        }else{
            params.put("coverImg", url);
        }
        ApiClient.requestNetPostJson(mContext, "https://www.api.example/anxinzhuang//app/user/info/editInfo", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                getUserInfo();
                // After a successful update, the profile is refetched and event code 23 is posted
                // on the default EventBus.
                EventBus.getDefault().post(new EventCenter<>(23));
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both lists are null until the first photo tap, so nothing is deleted before then; each
        // deletion sits in its own try so one failure does not stop the rest.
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
        // Event code 23 is also posted whenever the screen closes, after the base teardown.
        EventBus.getDefault().post(new EventCenter<>(23));
    }
}
