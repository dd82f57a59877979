/*
 * Collects a feedback text, an optional contact phone and up to nine pictures, then posts them.
 * Pictures from the camera or album go through a permission check and a picker, arrive in
 * onActivityResult, are appended to photoUrls shown in a three-column grid, and are compressed in
 * the background into selectedCompressPhotos. Pressing the button waits until no compression batch
 * is pending. If compressed files exist it uploads them first, keeps the response in backImg, then
 * confirms and posts the feedback. Compressed files are deleted when removed from the grid and
 * when the activity is destroyed.
 */
package com.garderio.anxinzhuang.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.AddPhotoAdapter1;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.dialog.PromptDialog;
import com.garderio.anxinzhuang.dialog.SelectDialog;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.PermissionUtils;
import com.zds.base.entity.EventCenter;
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
 * 意见反馈
 */
public class Feedback extends BaseActivity {
    @BindView(R.id.feed_et)
    EditText feedEt;
    @BindView(R.id.feed_tv)
    TextView feedTv;
    @BindView(R.id.feed_recycle)
    RecyclerView feedRecycle;
    @BindView(R.id.feed_phone)
    EditText feedPhone;
    @BindView(R.id.feed_btn)
    Button feedBtn;

    private AddPhotoAdapter1 photoAdapter1;
    /**
     * Paths shown in the grid and handed to the previewer; the code treats its first urlSize
     * entries as remote images and the rest as local picks.
     */
    private List<String> photoUrls;
    private List<String> updateUrl;
    /**
     * Compressed output files, which this activity deletes on item removal and in onDestroy; index
     * i matches photoUrls index urlSize + i when batches finish in the order they were started.
     */
    private List<String> selectedCompressPhotos;
    private static final int IMAGES_CODE = 101;
    private SelectDialog selectDialog;

    private int MAX_SIZE = 9;//最多添加图片数量：9
    /**
     * Size of photoUrls just before the latest picker result, marking where that batch starts for
     * compressFile.
     */
    private int initSize = 0;//初始化图片数量
    private int urlSize;
    /**
     * Server response of the image upload, sent as "imgs"; null until an upload succeeds.
     */
    private String backImg;
    /**
     * Number of compression batches started but not yet called back; the submit button refuses
     * while it is above zero.
     */
    private int compressingCount = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initLogic() {
        setTitle("意见反馈");
        initData();
    }

    private void initData() {
        feedEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                // Shows the character count against the 300 limit, e.g. "42/300", and "0/300"
                // whenever empty(feedEt) reports the field empty.
                feedTv.setText(empty(feedEt) ? "0/300" : s.length() + "/300");
            }
        });
        initAddPhotoAdapter();
    }

    private void initAddPhotoAdapter() {
        photoUrls = new ArrayList<>();
        updateUrl = new ArrayList<>();
        selectedCompressPhotos = new ArrayList<>();
        // The adapter gets the same list object, so changes to photoUrls appear after
        // notifyDataSetChanged.
        photoAdapter1 = new AddPhotoAdapter1(mContext, photoUrls, MAX_SIZE);
        photoAdapter1.setOnItemClick(new AddPhotoAdapter1.OnItemClick() {
            @Override public void OnItemSel(int position) {
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(position)
                        .setImageList(photoUrls)
                        .start();
            }

            @Override public void OnItemAdd(int position) {
                showPhotoDialog();
            }

            @Override public void OnItemDel(int position) {
                try {
                    // Local picks sit after the urlSize remote entries, so grid position 4 with
                    // urlSize 1 maps to compressed file 3; deleting a remote entry gives a
                    // negative index whose exception is swallowed, so the grid removal below still
                    // runs.
                    File file = new File(selectedCompressPhotos.get(position - urlSize));
                    if (file.exists()) {
                        file.delete();
                    }
                    selectedCompressPhotos.remove(position - urlSize);
                } catch (Exception ignore) {
                }
                // Checked before the removal below, since afterwards the position may point at
                // another entry.
                if (photoUrls.get(position).startsWith("http")) {
                    urlSize = urlSize - 1;
                }

                photoUrls.remove(position);
                photoAdapter1.notifyDataSetChanged();
            }
        });
        feedRecycle.setLayoutManager(new GridLayoutManager(mContext, 3));
        feedRecycle.setHasFixedSize(true);
        feedRecycle.setNestedScrollingEnabled(false);
        feedRecycle.setAdapter(photoAdapter1);
        photoAdapter1.notifyDataSetChanged();
    }

    //接收选中的图片
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == IMAGES_CODE) {
            List<String> selectedPhotos = PictureSelector.obtainPathResult(data);
            // Recorded before appending so compressFile knows which entries are new, e.g. 2
            // existing plus 3 picked gives initSize 2 and new entries at 2 to 4.
            initSize = photoUrls.size();
            for (int i = 0; i < selectedPhotos.size(); i++) {
                photoUrls.add(selectedPhotos.get(i));
            }
            compressFile();
            photoAdapter1.notifyDataSetChanged();
        }
    }

    //选中的图片 压缩
    private void compressFile() {
        // Copies only the latest batch: with photoUrls size 5 and initSize 2, temp holds the paths
        // at indexes 2, 3 and 4, and on failure the same paths are removed by value.
        String[] temp = new String[photoUrls.size() - initSize];
        for (int i = 0; i < photoUrls.size() - initSize; i++) {
            temp[i] = photoUrls.get(initSize + i);
        }
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Compression finishes later; the upload button waits until no batch is pending.
        compressingCount++;
        Tiny.getInstance().source(temp).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                // Decremented before the result is checked, so a failed batch also frees the
                // submit button.
                compressingCount--;
                // On failure the batch is taken out of the grid so it matches this list.
                if (isSuccess) {
                    // Outputs are appended in callback order, the order OnItemDel relies on when
                    // mapping grid positions.
                    for (String file : outfile) {
                        selectedCompressPhotos.add(file);
                    }
                } else {
                    for (String path : temp) {
                        photoUrls.remove(path);
                    }
                    photoAdapter1.notifyDataSetChanged();
                    toast("图片压缩失败");
                }
            }
        });
    }

    @Override protected void onDestroy() {
        // Deletes each compressed copy still listed; files already deleted through OnItemDel are
        // no longer in the list.
        for (int i = 0; i < selectedCompressPhotos.size(); i++) {
            try {
                File file = new File(selectedCompressPhotos.get(i));
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception ignored) {
            }
        }
        super.onDestroy();
    }

    private void showPhotoDialog() {
        // The dialog is built once and reused; option 0 is the camera and 1 the album, and the
        // chosen index goes to checkPermission.
        if (selectDialog == null) {
            List<String> listS = new ArrayList<>();
            listS.add("拍照");
            listS.add("相册");
            selectDialog = new SelectDialog(mContext, listS);
            selectDialog.setTitle("选择图片方式");
            selectDialog.setOnSelItem(new SelectDialog.OnSelItem() {
                @Override
                public void OnSelItem(int position) {
                    selectDialog.dismiss();
                    checkPermission(position);
                }
            });
        }
        selectDialog.show();
    }

    private void checkPermission(int position) {
        // Camera and storage permissions are requested for both options, with 310 as the request
        // code handed to PermissionUtils.
        String[] cameraPermission = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.requestPermissions(mContext, 310, cameraPermission, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                //权限通过，执行下一步操作...
                if (position == 0) {//拍照
                    try {
                        // Remaining slots are MAX_SIZE minus the current grid size, e.g. 4 photos
                        // allow 5 more; results return through onActivityResult with IMAGES_CODE.
                        PictureSelector
                                .with((Activity) mContext)
                                .selectSpec()
                                .setImageLoader(new GlideImageLoader())
                                .setSpanCount(3)
                                .setOpenCamera()
                                .setAuthority("com.garderio.anxinzhuang.fileProvider")
                                .setMaxSelectImage(MAX_SIZE - photoUrls.size())
                                .startForResult(IMAGES_CODE);
                    } catch (Exception e) {
                        // Picker failures are shown as the exception text instead of ending the
                        // activity.
                        toast(e.toString());
                    }
                } else {
                    try {
                        // Same picker without setOpenCamera, so it opens the album.
                        PictureSelector
                                .with((Activity) mContext)
                                .selectSpec()
                                .setImageLoader(new GlideImageLoader())
                                .setSpanCount(3)
                                .setMaxSelectImage(MAX_SIZE - photoUrls.size())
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

    @OnClick(R.id.feed_btn)
    public void onViewClicked() {
        // Text is checked first, then pending compression, so nothing is uploaded while a batch
        // may still add files.
        if (empty(feedEt)) {
            toast("请输入内容");
            return;
        }
        if (compressingCount > 0) {
            toast("图片处理中，请稍候");
            return;
        }
        updateUrl.clear();
        for (int i = 0; i < urlSize; i++) {
            updateUrl.add(photoUrls.get(i));
        }

        // With compressed files the upload runs first and submit follows from its success
        // callback; otherwise submit runs directly and backImg keeps whatever it held.
        if (selectedCompressPhotos.size() > 0) {
            for (int i = 0; i < urlSize; i++) {
                updateUrl.add(photoUrls.get(i));
            }
            requestUploadFile();
        } else {
            submit();
        }
    }

    private void submit() {
        // A confirmation dialog guards the post; cancelling only dismisses it, leaving the text
        // and photos in place.
        final PromptDialog promptDialog = new PromptDialog(mContext);
        promptDialog.setPrompt("确认提交反馈意见？");
        promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void OnConfirmClick(int position) {
                promptDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("content", getText(feedEt));
                // Optional keys are added only when they have values; "imgs" carries the upload
                // response unchanged.
                if (backImg != null) {
                    map.put("imgs", backImg);
                }
                if (getText(feedPhone) != null) {
                    map.put("phone", getText(feedPhone));
                }
                // On success the activity closes; on failure only the loading indicator is
                // dismissed and the form stays filled.
                ApiClient.requestNetPostJson(mContext, "https://api.example/anxinzhuang//app/customer/feedback/add", "", map, new ResultListener() {
                    @Override
                    public void onSuccess(String result, String data) {
                        Toast.makeText(mContext, "感谢您提出宝贵的意见！", Toast.LENGTH_SHORT).show();
                        finish();
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(String result) {
                        dismissLoading();
                    }
                });
            }

            @Override
            public void OnCancelListener() {
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    private void requestUploadFile() {
        // Sends every compressed file in one request; the uncompressed picks in photoUrls are not
        // uploaded.
        List<File> list = new ArrayList<>();
        for (int i = 0; i < selectedCompressPhotos.size(); i++) {
            list.add(new File(selectedCompressPhotos.get(i)));
        }

        //上传多张图片
        ApiClient.requestNetHandleFileList(mContext, "https://api.example/anxinzhuang//common/uploadFileListOSS", "上传中···", list, new ResultListener() {
            @Override
            public void onSuccess(String result, String data) {
                // A null data leaves backImg unchanged and does not submit.
                if (data != null) {
                    backImg = data;
                    submit();
                }
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }
}
