/*
 * A form that publishes a community post with a title, a content text and up to six photos. Picked
 * photo paths are appended to photoUrls, which drives the grid adapter, and each pick is
 * compressed in the background by Tiny into selectedCompressPhotos. On submit, after input checks
 * and while no compression is pending, the compressed files are uploaded one at a time; each
 * returned file URL is added to updateUrl, and after the last upload submit posts the title,
 * content and URL array as JSON. A successful post sends EventCenter code 8 on EventBus and closes
 * the screen. onDestroy deletes the compressed copies.
 */
package com.garderio.anxinzhuang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.AddPhotoAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.dialog.SelectDialog;
import com.garderio.anxinzhuang.entity.FileInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.photo.ImagePagerActivity;
import com.garderio.anxinzhuang.util.PermissionUtils;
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
 * 发布动态
 */

public class AddSheQuDynamicActivity extends BaseActivity {
    @BindView(R.id.edTitle)
    EditText edTitle;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.edContent)
    EditText edContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btSubmit)
    Button btSubmit;

    /**
     * Photo cap, given to the adapter and used to size each pick: with 2 photos already in the
     * grid the picker allows 6 - 2 = 4 more.
     */
    private int MAX_SIZE = 6;
    /**
     * Grid source. The first urlSize entries are remote "http" URLs and the rest are local picked
     * paths; the index arithmetic in OnItemDel and onClick relies on that order.
     */
    private List<String> photoUrls;//展示多张图片的集合
    private AddPhotoAdapter photoAdapter;
    private SelectDialog selectDialog;
    /**
     * Request code passed to the picker; onActivityResult handles only results carrying it.
     */
    private static final int IMAGES_CODE = 101;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_she_qu_dynamic);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {
        setTitle("发布动态");
        edTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current title length over 30, e.g. a 12-character title shows "12/30"
                // and an empty one "0/30"; the listener only displays the count and does not trim
                // the text.
                tvSize.setText(empty(edTitle) ? "0/30" : edTitle.getText().length() + "/30");
            }
        });
        initAddPhotoAdapter();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    private void initAddPhotoAdapter() {
        // All three lists are created here; onActivityResult, onClick and onDestroy use them
        // without null checks, so initLogic must run first.
        photoUrls = new ArrayList<>();
        updateUrl = new ArrayList<>();
        selectedCompressPhotos = new ArrayList<>();
        // The adapter holds the photoUrls list itself, so changes to photoUrls appear after
        // notifyDataSetChanged.
        photoAdapter = new AddPhotoAdapter(mContext, photoUrls, MAX_SIZE);
        photoAdapter.setOnItemClick(new AddPhotoAdapter.OnItemClick() {
            @Override
            public void OnItemSel(int position) {
                String url = photoUrls.get(position).toString();
                // Opens the full-screen viewer at the tapped photo and passes every path so it can
                // page through them.
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", photoUrls.toArray(new String[]{}));
                intent.putExtra("image_first", url);
                intent.putExtra("image_index", position);
                intent.putExtra("image_type", 2);
                startActivity(intent);
            }

            @Override
            public void OnItemAdd(int position) {
                showPhotoDialog();
            }

            @Override
            public void OnItemDel(int position) {
                try {
                    // Local photos follow the remote prefix, so grid position p maps to compressed
                    // file p - urlSize; with urlSize 0, deleting position 2 removes the third
                    // compressed file. Any exception, such as an index not yet filled by
                    // compression, is swallowed so the grid entry is still removed.
                    File file = new File(selectedCompressPhotos.get(position - urlSize));
                    if (file.exists()) {
                        file.delete();
                    }
                    selectedCompressPhotos.remove(position - urlSize);
                } catch (Exception e) {

                }
                // Removing a remote entry shrinks the remote prefix, which keeps later local
                // positions aligned with their compressed files.
                if (photoUrls.get(position).startsWith("http")) {
                    urlSize--;
                }
                photoUrls.remove(position);
                photoAdapter.notifyDataSetChanged();
            }
        });
        // A four-column vertical grid with nested scrolling off, so it scrolls together with the
        // surrounding layout.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
    }


    /**
     * 显示对话框，选择上传图片的来源
     */
    private void showPhotoDialog() {
        // The dialog is built once and reused on later taps.
        if (selectDialog == null) {
            List<String> list = new ArrayList<>();
            list.add("拍照");
            list.add("相册");
            selectDialog = new SelectDialog(mContext, list);
            selectDialog.setTitle("选择图片方式");
            selectDialog.setOnSelItem(new SelectDialog.OnSelItem() {
                @Override
                public void OnSelItem(int position) {
                    selectDialog.dismiss();
                    // Position 0 is the camera and position 1 is the album; the dialog is closed
                    // before the permission request.
                    checkPermission(position);
                }
            });
        }
        selectDialog.show();
    }

    /**
     * 申请权限后打开拍照或相册
     */

    private void checkPermission(int position) {
        // Camera and storage permissions are requested together for both sources; 310 is the
        // request code handed to PermissionUtils.
        String[] permission = new String[]{"android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        PermissionUtils.requestPermissions(mContext, 310, permission, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (position == 0) {
                    //支持拍照
                    try {
                        PictureSelector.with((Activity) mContext)
                                .selectSpec()
                                .setImageLoader(new GlideImageLoader())
                                .setSpanCount(3)
                                .setOpenCamera()
                                .setAuthority("com.garderio.anxinzhuang.fileProvider")
                                .setMaxSelectImage(MAX_SIZE - photoUrls.size())
                                .startForResult(IMAGES_CODE);
                    } catch (Exception e) {
                        // A picker exception is shown as a toast instead of ending the activity.
                        toast(e.toString());
                    }
                } else {
                    //支持多选  不支持拍照
                    try {
                        PictureSelector.with((Activity) mContext)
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
                // On denial only a tips dialog appears, and no picker opens.
                PermissionUtils.showTipsDialog(mContext);
            }
        });
    }

    /**
     * Grid size before the latest pick; compressFile uses it to take only the newly added paths.
     */
    private int initSize = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the state unchanged.
        if (resultCode == RESULT_OK && requestCode == IMAGES_CODE) {
            List<String> paths = PictureSelector.obtainPathResult(data);
            // Example: with 2 photos present and 3 returned, initSize is 2, photoUrls grows to 5,
            // and compressFile compresses entries 2 to 4.
            initSize = photoUrls.size();
            for (int i = 0; i < paths.size(); i++) {
                photoUrls.add(paths.get(i));
            }
            compressFile();
            // The grid shows the original paths at once while compression continues in the
            // background.
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Compressed file paths in the order their batches finish; these files are the ones uploaded
     * and later deleted.
     */
    private List<String> selectedCompressPhotos;

    /**
     * Number of compression batches started but not yet called back.
     */
    private int compressPending = 0;

    private void compressFile() {
        // Copies the new paths into an array; the callback keeps this array to remove the same
        // paths if the batch fails.
        String[] files = new String[photoUrls.size() - initSize];
        for (int i = 0; i < photoUrls.size() - initSize; i++) {
            files[i] = photoUrls.get(i + initSize);
        }
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Counted before the batch starts, so submit is blocked from this point until the callback
        // runs.
        compressPending++;
        Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean b, String[] compressFile, Throwable t) {
                // Decremented first, on both success and failure, so a failed batch does not block
                // submit forever.
                compressPending--;
                // On failure the batch is taken out of the grid so it matches the uploaded photos.
                if (b) {
                    for (String s : compressFile)
                        //  s为压缩完成的图片
                        selectedCompressPhotos.add(s);
                } else {
                    for (String path : files) {
                        // remove(Object) drops the first entry equal to each path, one grid entry
                        // per file in the batch.
                        photoUrls.remove(path);
                    }
                    photoAdapter.notifyDataSetChanged();
                    toast("图片压缩失败");
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Deletes only the compressed copies; the original picked files are left alone, and
        // deletion errors are ignored.
        for (int i = 0; i < selectedCompressPhotos.size(); i++) {
            try {
                File file = new File(selectedCompressPhotos.get(i));
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {

            }
        }
        super.onDestroy();
    }

    @OnClick({R.id.tvSize, R.id.btSubmit})
    public void onClick(View view) {
        // A tap on tvSize reaches the switch but takes no action.
        switch (view.getId()) {
            case R.id.btSubmit:
                // Checks the title, then the content, then pending compression; each failure shows
                // a toast and returns before any network call.
                if (empty(edTitle)) {
                    toast("请输入标题");
                    return;
                }
                if (empty(edContent)) {
                    toast("请输入内容");
                    return;
                }
                if (compressPending > 0) {
                    toast("图片处理中，请稍候");
                    return;
                }
                // updateUrl is rebuilt on each submit so repeated taps do not keep earlier
                // results, starting from the remote URLs in the first urlSize entries.
                updateUrl.clear();
                for (int i = 0; i < urlSize; i++) {
                    updateUrl.add(photoUrls.get(i));
                }
                if (selectedCompressPhotos.size() > 0) {
                    for (int i = 0; i < urlSize; i++) {
                        updateUrl.add(photoUrls.get(i));
                    }
                    // Starts the upload chain at index 0; submit runs from the last upload's
                    // callback, not here.
                    requestUploadFile(0);
                } else {
                    // With no compressed files the post is sent at once with whatever updateUrl
                    // holds.
                    submit();
                }
                break;
            case R.id.tvSize:
                break;
        }
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        // The region fields are sent as empty strings; only the title and content come from the
        // form.
        map.put("provinceId", "");
        map.put("provinceName", "");
        map.put("cityId", "");
        map.put("cityName", "");
        map.put("districtId", "");
        map.put("districtName", "");
        map.put("title", edTitle.getText().toString());
        map.put("content", edContent.getText().toString());
        // The "enclosures" key is added only when there is at least one URL, so a post without
        // photos omits it.
        if (updateUrl.size() > 0) {
            String[] array = new String[updateUrl.size()];
            updateUrl.toArray(array);
            map.put("enclosures", array);
        }
        XLog.d("TAG", map.toString());
        String url = "https://www.server.example/api//app/community/add";
        ApiClient.requestNetPostJson(mContext, url, empty("") ? "添加中..." : "修改中", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // Code 8 tells EventBus subscribers a post was added, and the screen then closes;
                // onFailure does nothing, so the form stays open with its input.
                EventBus.getDefault().post(new EventCenter<>(8));
                finish();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    /**
     * Number of leading remote entries in photoUrls, used to offset local positions.
     */
    private int urlSize;
    private List<String> updateUrl;

    /**
     * Uploads file `position`, then calls itself for the next one; with three files the order is
     * 0, 1, 2, then submit. An empty or unparsable response skips that URL but the chain
     * continues, while a failure ends the chain and submit is not called.
     */
    private void requestUploadFile(int position) {
        String url = "https://www.server.example/api/common/uploadFileOSS";
        ApiClient.requestNetHandleFile(mContext, url, "上传中...", new File(selectedCompressPhotos.get(position)), new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                if (!empty(result)) {
                    FileInfo fileInfo = FastJsonUtil.getObject(result, FileInfo.class);
                    if (!empty(fileInfo)) {
                        updateUrl.add(fileInfo.getFileUrl());
                    }
                }
                if (position + 1 < selectedCompressPhotos.size()) {
                    requestUploadFile(position + 1);
                } else {
                    submit();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
