/*
 * Edits and publishes a link-type work made of a title, a link and a cover image taken with the
 * camera or chosen from the gallery. Extras fill in an existing work when redact is 1, and a title
 * watcher shows the title length out of 20. Picking a cover goes from showPhotoDialog through
 * initPermission to PictureSelector. onActivityResult then compresses the picked file with Tiny
 * for the preview and uploads the picked path, storing the server's answer in fileInfo. Save and
 * submit check the same fields, confirm in a PromptDialog and post the same parameters to
 * different endpoints, then open UserCenterActivity and finish.
 */
package com.garderio.anxinzhuang.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionsUtil;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.dialog.PromptDialog;
import com.garderio.anxinzhuang.dialog.SelectDialog;
import com.garderio.anxinzhuang.entity.FileInfo;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lym.image.select.PictureSelector;
import org.lym.image.select.imageloader.GlideImageLoader;

/**
 * 编辑链接
 */
public class LinkActivity extends BaseActivity {

    @BindView(R.id.linkEdTitle)
    EditText linkEdTitle;
    @BindView(R.id.PuVideoTv)
    TextView PuVideoTv;
    @BindView(R.id.linkEdContent)
    EditText linkEdContent;
    @BindView(R.id.linkCover)
    ImageView linkCover;
    @BindView(R.id.linkSave)
    Button linkSave;
    @BindView(R.id.linkSubmit)
    Button linkSubmit;
    /**
     * Request codes handed to PictureSelector for gallery and camera picks, and onActivityResult
     * treats both the same way.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    private static final int REQUEST_CODE_CAPTURE_IMAGE = 101;
    /**
     * Local path of the last picked cover. It is cleared when its upload fails, and together with
     * imgUrl it decides whether a cover exists.
     */
    private String filePath;
    /**
     * Server record of the uploaded cover; when present, its file URL is sent as coverImg instead
     * of imgUrl.
     */
    private FileInfo fileInfo;
    /**
     * A value of 1 means an existing work is being edited: the form is prefilled and id is sent
     * with the request.
     */
    private int redact;
    private int worksType;
    private String name;
    /**
     * Cover address of the work being edited, sent unchanged when no new cover has been uploaded.
     */
    private String imgUrl;
    private String url;
    private String id;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // Missing int keys read as 0, so a screen opened without redact is treated as a new
            // work and worksType is 0.
            worksType = extras.getInt("worksType");
            name = extras.getString("name");
            imgUrl = extras.getString("coverImg");
            url = extras.getString("url");
            redact = extras.getInt("redact");
            id = extras.getString("id");
        }
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_link);
    }

    @Override
    protected void initLogic() {
        setTitle("发布作品");
        userInfo = MyApplication.getInstance().getUserInfo();
        checkNum();
        // Prefilling happens only in edit mode, and imgUrl goes through
        // ImageAddressUrlUtils.getAddress before it is loaded into the cover.
        if (redact == 1) {
            linkEdTitle.setText(name);
            linkEdContent.setText(url);
            GlideUtils.loadImageView(ImageAddressUrlUtils.getAddress(imgUrl), linkCover);
        }
    }

    /**
     * 显示标题已输入字数
     */
    private void checkNum() {
        try {
            linkEdTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter reads the field rather than s: an empty title shows 0/20 and a
                    // five-character title shows 5/20.
                    PuVideoTv.setText(EmptyUtils.isEmpty(linkEdTitle) ? "0/20" : linkEdTitle.getText().length() + "/20");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE || requestCode == REQUEST_CODE_CAPTURE_IMAGE) {
                try {
                    // Only the first path is used, which matches the one-image limit set when the
                    // picker opens.
                    List<String> pathResultList = PictureSelector.obtainPathResult(data);
                    //原图
                    filePath = pathResultList.get(0);
                    String[] files = {filePath};
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    // Tiny writes compressed copies of the given files, and the callback shows
                    // each output as the cover preview; one input gives one preview.
                    Tiny
                            .getInstance()
                            .source(files)
                            .batchAsFile()
                            .withOptions(options)
                            .batchCompress(new FileBatchCallback() {
                                @Override
                                public void callback(boolean isSuccess, String[] outfiles, Throwable t) {
                                    if (isSuccess) {
                                        for (String f : outfiles) {
                                            linkCover.setImageURI(Uri.parse(f));
                                        }
                                    }
                                    // The upload runs whether compression succeeded or not, and it
                                    // sends filePath, the picked file, rather than the compressed
                                    // copy.
                                    requestUploadFileImage(filePath);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick({R.id.linkCover, R.id.linkSave, R.id.linkSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linkCover:
                showPhotoDialog();
                break;
            // Both buttons need a title, a link and a cover. The cover check passes when either a
            // newly picked file or an existing imgUrl is present, so an edit can keep its old
            // cover.
            case R.id.linkSave:
                if (empty(linkEdTitle)) {
                    toast("请输入文章标题");
                    return;
                }
                if (empty(linkEdContent)) {
                    toast("请输入作品链接");
                    return;
                }
                if (empty(filePath) && empty(imgUrl)) {
                    toast("请上传作品封面图");
                    return;
                }
                // The argument chooses which confirm dialog and which request follow.
                initDialog("save");
                break;
            case R.id.linkSubmit:
                if (empty(linkEdTitle)) {
                    toast("请输入文章标题");
                    return;
                }
                if (empty(linkEdContent)) {
                    toast("请输入作品链接");
                    return;
                }
                if (empty(filePath) && empty(imgUrl)) {
                    toast("请上传作品封面图");
                    return;
                }
                initDialog("submit");
                break;
        }
    }

    /**
     * 显示对话框
     */
    private void initDialog(String str) {
        // Any value other than "save" leads to the publish dialog.
        if (str.equals("save")) {
            PromptDialog promptDialog = new PromptDialog(mContext);
            promptDialog.setTitle("提示");
            promptDialog.setPrompt("是否确定保存作品？");
            promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int id) {
                    // Confirming sends the request and then dismisses the dialog, while cancelling
                    // only dismisses it and leaves the form as it is.
                    getSave();
                    promptDialog.dismiss();

                }

                @Override
                public void OnCancelListener() {
                    promptDialog.dismiss();
                }
            });
            promptDialog.show();
        } else {
            PromptDialog promptDialog = new PromptDialog(mContext);
            promptDialog.setTitle("提示");
            promptDialog.setPrompt("是否确定发布作品？");
            promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int id) {
                    getPublish();
                    promptDialog.dismiss();
                }

                @Override
                public void OnCancelListener() {
                    promptDialog.dismiss();
                }
            });
            promptDialog.show();
        }
    }

    /**
     * 发布
     */
    private void getPublish() {
        // getPublish and getSave build identical parameter maps and differ only in the endpoint
        // and the loading text.
        Map<String, Object> params = new HashMap<>();
        params.put("title", linkEdTitle.getText().toString());
        params.put("route", linkEdContent.getText().toString());
        // An uploaded cover takes priority over the existing imgUrl; until an upload succeeds,
        // imgUrl is what is sent.
        if (fileInfo != null) {
            params.put("coverImg", fileInfo.getFileUrl());
        } else {
            params.put("coverImg", imgUrl);
        }
        params.put("worksType", worksType);
        // An edit names the work it replaces.
        if (redact == 1) params.put("id", id);
        ApiClient.requestNetPostJson(mContext, "https://api.example/anxinzhuang//app/user/works/submit", "发布中···", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // On success the server message is shown, and the user center opens with the id of
                // the user read in initLogic as a string and server set to 12, then this screen
                // closes.
                ToastUtil.toast(msg);
                Bundle bundle = new Bundle();
                bundle.putString("userId", userInfo.getUserId() + "");
                bundle.putInt("server", 12);
                startActivity(UserCenterActivity.class, bundle);
                finish();
            }

            // Nothing is done here on failure, so the screen stays open with what was entered.
            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 保存
     */
    private void getSave() {
        Map<String, Object> params = new HashMap<>();
        params.put("title", linkEdTitle.getText().toString());
        params.put("route", linkEdContent.getText().toString());
        if (fileInfo != null) {
            params.put("coverImg", fileInfo.getFileUrl());
        } else {
            params.put("coverImg", imgUrl);
        }
        params.put("worksType", worksType);
        // An edit names the work it replaces.
        if (redact == 1) params.put("id", id);
        ApiClient.requestNetPostJson(mContext, "https://api.example/anxinzhuang//app/user/works/save", "保存中···", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.toast(msg);
                Bundle bundle = new Bundle();
                bundle.putString("userId", userInfo.getUserId() + "");
                bundle.putInt("server", 12);
                startActivity(UserCenterActivity.class, bundle);
                finish();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void showPhotoDialog() {
        // The dialog is built once and reused. Position 0 is the camera and position 1 is the
        // album, and initPermission maps them to getCamera and getPhoto.
        if (selectDialog == null) {
            List<String> list = new ArrayList<>();
            list.add("拍照");
            list.add("相册");
            selectDialog = new SelectDialog(mContext, list);
            selectDialog.setTitle("选择图片方式");
            // The dialog closes before the permission check for the chosen position runs.
            selectDialog.setOnSelItem(position -> {
                selectDialog.dismiss();
                initPermission(position);
            });
        }
        selectDialog.show();
    }

    /**
     * Created by showPhotoDialog on its first call and kept for later taps.
     */
    private SelectDialog selectDialog;

    private void initPermission(int position) {
        // Position 0 needs only CAMERA, and any other position asks for read and write storage
        // together.
        if (position == 0) {
            boolean hasPermission = PermissionsUtil.hasPermission(mContext, Manifest.permission.CAMERA);
            if (!hasPermission) {
                // XXPermissions asks for the permission. If it is granted, the camera picker
                // opens; if it is denied, a toast is shown whose text depends on whether the user
                // chose never to be asked again.
                XXPermissions.with(mContext)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                getCamera();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    ToastUtil.toast("被永久拒绝授权，请手动申请拍照权限");
                                } else {
                                    ToastUtil.toast("拍照权限申请失败，需要手动申请拍照权限");
                                }
                            }
                        });
            } else {
                getCamera();
            }
        } else {
            String[] PERMISSION = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            boolean hasPermission = PermissionsUtil.hasPermission(mContext, PERMISSION);
            if (!hasPermission) {
                XXPermissions.with(mContext)
                        .permission(PERMISSION)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                getPhoto();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    ToastUtil.toast("被永久拒绝授权，请手动申请拍照权限");
                                } else {
                                    ToastUtil.toast("拍照权限申请失败，需要手动申请拍照权限");
                                }
                            }
                        });
            } else {
                getPhoto();
            }
        }
    }

    private void getPhoto() {
        try {
            // The picker is limited to one image in a three-column grid and returns its result to
            // onActivityResult under REQUEST_CODE_PICK_IMAGE.
            PictureSelector.with((Activity) mContext)
                    .selectSpec()
                    .setImageLoader(new GlideImageLoader())
                    .setSpanCount(3)
                    .setMaxSelectImage(1)
                    .startForResult(REQUEST_CODE_PICK_IMAGE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCamera() {
        try {
            PictureSelector.with((Activity) mContext)
                    .selectSpec()
                    .setImageLoader(new GlideImageLoader())
                    .setSpanCount(3)
                    .setOpenCamera()
                    .setAuthority("com.garderio.anxinzhuang.fileProvider")
                    .setMaxSelectImage(1)
                    .startForResult(REQUEST_CODE_CAPTURE_IMAGE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestUploadFileImage(String filePath) {
        // A null or empty path skips the upload entirely.
        if (!empty(filePath)) {
            ApiClient.requestNetHandleFile(mContext, "https://api.example/anxinzhuang/common/uploadFileOSS", "上传中...", new File(filePath), new ResultListener() {
                @Override
                public void onSuccess(String data, String msg) {
                    // The file info is parsed from data; an empty data keeps any earlier fileInfo.
                    if (!empty(data)) {
                        fileInfo = FastJsonUtil.getObject(data, FileInfo.class);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // The parameter shadows the field, so the field is reached through
                    // LinkActivity.this. Clearing it and fileInfo makes the cover check fail again
                    // unless imgUrl exists, and the user is asked to pick again.
                    LinkActivity.this.filePath = null;
                    fileInfo = null;
                    toast("封面图上传失败，请重新选择");
                }
            });
        }
    }
}
