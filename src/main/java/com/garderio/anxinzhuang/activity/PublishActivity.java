/*
 * Screen that collects a work entry and sends it to a save or a submit endpoint. The entry is a
 * title, city, project, area, style, cover image, optional video, and a list of rows with text and
 * up to nine photos each. When redact is 1, the existing entry named by id is loaded and filled
 * in; otherwise the form starts with one blank row. Every pick goes through the same chain: choice
 * dialog, then permission check, then picker, then onActivityResult, then compression, then
 * upload. The upload answers fill fileInfo (cover), fileInfo1 (video) or a row's enclosures JSON.
 * worksRowLists and photoUrls are parallel lists indexed by row, and selectGroup and type carry a
 * pick's row and target until its result arrives.
 */
package com.garderio.anxinzhuang.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.dfqin.grantor.PermissionsUtil;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.dialog.PromptDialog;
import com.garderio.anxinzhuang.dialog.SelectDialog;
import com.garderio.anxinzhuang.entity.FileInfo;
import com.garderio.anxinzhuang.entity.SheJiStyleInfo;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.entity.WorksRowList;
import com.garderio.anxinzhuang.entity.ZuoPinDetailInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lym.image.select.PictureSelector;
import org.lym.image.select.imageloader.GlideImageLoader;

/**
 * Publish and save read only the fields the upload callbacks fill, so a pick counts only once its
 * upload has answered.
 */
public class PublishActivity extends BaseActivity {

    /**
     * onActivityResult tells results apart by these codes. Cover picks use 99 (album) and 100
     * (camera), while row photos use 101 whether they come from the camera or the album.
     */
    private static final int REQUEST_CODE_CAPTURE_IMAGE = 100;
    private static final int REQUEST_CODE_PICK_IMAGE = 99;
    private static final int SELECT_VIDEO_REQUEST_CODE = 98;
    private static final int IMAGES_CODE = 101;

    /**
     * Storage permissions, asked for before opening the album or the video picker.
     */
    private String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.PuEdTitle)
    EditText PuEdTitle;
    @BindView(R.id.PuTvSize)
    TextView PuTvSize;
    @BindView(R.id.PuCity)
    EditText PuCity;
    @BindView(R.id.PuProject)
    EditText PuProject;
    @BindView(R.id.PuStyle)
    TextView PuStyle;
    @BindView(R.id.PuArea)
    EditText PuArea;
    @BindView(R.id.PuScrollview)
    NestedScrollView PuScrollview;
    @BindView(R.id.PuVideoGSY)
    StandardGSYVideoPlayer PuVideoGSY;
    @BindView(R.id.addVideo)
    LinearLayout addVideo;
    @BindView(R.id.DelVideo)
    TextView DelVideo;
    @BindView(R.id.PuRecycle)
    RecyclerView PuRecycle;
    @BindView(R.id.addSection)
    LinearLayout addSection;
    @BindView(R.id.PuImageView)
    LinearLayout PuImageView;
    @BindView(R.id.PuCover)
    ImageView PuCover;
    @BindView(R.id.btnPublish)
    Button btnPublish;
    @BindView(R.id.btnPuSave)
    Button btnPuSave;


    /**
     * Built on first use and then reused; its listener reads type when an item is chosen, so one
     * dialog serves both cover and row photos.
     */
    private SelectDialog selectDialog;
    /**
     * 1 when the next photo pick is for a row, 2 when it is for the cover; set just before
     * showPhotoDialog.
     */
    private int type;

    /**
     * Row i of worksRowLists and entry i of photoUrls describe the same row; removals and inserts
     * must touch both lists at the same index.
     */
    private List<WorksRowList> worksRowLists;
    private List<List<String>> photoUrls;

    private TemplateAdapter templateAdapter;
    /**
     * Set only by the style picker; while empty, an edit falls back to the loaded detail's style
     * id.
     */
    private String styleId;
    /**
     * Read from the extras and sent unchanged with publish and save.
     */
    private int worksType;
    private String id;

    /**
     * Non-null only after getDetail succeeds; the click checks then accept a cover without a new
     * pick.
     */
    private ZuoPinDetailInfo detailInfo;
    private int appendRowMode;
    /**
     * Local file path of the picked video, resolved from the media store; set to an empty string
     * when the video is deleted.
     */
    private String videoPath;
    /**
     * Read from the extras; 1 selects the edit path in initLogic, addTemplate, onActivityResult
     * and the upload callbacks.
     */
    private int redact;

    /**
     * styleName holds the names of styleInfos in the same order, so a picker index addresses both
     * lists.
     */
    private List<SheJiStyleInfo> styleInfos;
    private List<String> styleName;
    private UserInfo userInfo;

    /**
     * Rows copied from the loaded detail; initAdapter1 rebuilds the editable lists from them.
     */
    private List<ZuoPinDetailInfo.AppUserWorksRowListBean> zuoPinInfos;

    /**
     * Video list parsed from the detail's JSON; only its first element is played or sent again.
     */
    private List<String> video;

    /**
     * Local path of the picked cover; the click checks use it only to see that a cover was chosen.
     */
    private String imagePath;

    /**
     * Answer of the cover upload; its file URL becomes coverImg, and a later cover upload replaces
     * it.
     */
    private FileInfo fileInfo;

    /**
     * Answer of the video upload; while it is null and videoPath is set, videoReady refuses to
     * send.
     */
    private FileInfo fileInfo1;
    /**
     * Row index of the pending photo pick, read when the picker returns and when its upload
     * answers.
     */
    private int selectGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish);
    }

    @Override
    protected void initLogic() {
        // redact comes from getBundleExtras. With 1, the adapter is built only after the detail
        // arrives; any other value builds one blank row and loads styles at once.
        setTitle("发布作品");
        userInfo = MyApplication.getInstance().getUserInfo();
        styleInfos = new ArrayList<>();
        styleName = new ArrayList<>();
        if (!empty(redact) && redact == 1) {
            getDetail();
        } else {
            initAdapter();
            checkSizeNum();
            getStyleList();
        }
    }


    /**
     * Posts the work id; on success the styles are loaded and the form filled. On failure nothing
     * is built or shown.
     */
    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/works/detail", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                detailInfo = FastJsonUtil.getObject(result, ZuoPinDetailInfo.class);
                // A result that does not parse leaves detailInfo null, so the form stays empty and
                // the click checks still demand a new cover.
                if (detailInfo != null) {
                    getStyleList();
                    initAnLiUI();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    /**
     * Null fields become empty text. The whole fill runs in one try block, so an exception ends it
     * at that step: later steps such as the rows and the cover are skipped, and the error is only
     * printed.
     */
    private void initAnLiUI() {
        try {
            checkSizeNum();
            PuEdTitle.setText(empty(detailInfo.getTitle()) ? "" : detailInfo.getTitle());
            PuCity.setText(empty(detailInfo.getCityName()) ? "" : detailInfo.getCityName());
            PuProject.setText(empty(detailInfo.getAreaName()) ? "" : detailInfo.getAreaName());
            PuStyle.setText(empty(detailInfo.getStyleName()) ? "" : detailInfo.getStyleName());
            PuArea.setText(empty(detailInfo.getHouseArea()) ? "" : detailInfo.getHouseArea());
            // A null, empty or literal "[]" video string counts as no video and shows the add
            // button instead of the player.
            if (empty(detailInfo.getVideo()) || detailInfo.getVideo().equals("[]")) {
                addVideo.setVisibility(View.VISIBLE);
                PuVideoGSY.setVisibility(View.GONE);
                DelVideo.setVisibility(View.GONE);
            } else {
                addVideo.setVisibility(View.GONE);
                PuVideoGSY.setVisibility(View.VISIBLE);
                DelVideo.setVisibility(View.VISIBLE);
                if (!EmptyUtils.isEmpty(detailInfo.getVideo())) {
                    video = FastJsonUtil.getList(detailInfo.getVideo(), String.class);
                }
                // The stored value is turned into a playable address before the player is set up.
                initVideo(ImageAddressUrlUtils.getVideoAddress(video.get(0)));
            }
            // A null or empty row list from the server leaves zuoPinInfos empty, so the adapter
            // starts with no rows.
            zuoPinInfos = new ArrayList<>();
            if (detailInfo.getAppUserWorksRowList() != null && detailInfo.getAppUserWorksRowList().size() > 0) {
                zuoPinInfos.addAll(detailInfo.getAppUserWorksRowList());
            }
            initAdapter1();
            // Only the image view gets the cover; fileInfo stays null, so publish and save reuse
            // the detail's coverImg unless a new cover is uploaded.
            GlideUtils.loadImageView(ImageAddressUrlUtils.getAddress(detailInfo.getCoverImg()), PuCover);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds a new TemplateAdapter and attaches new listeners on each call. Example: a detail with
     * two rows whose enclosures are ["a","b"] and empty gives photoUrls [[a,b],[]], keeping both
     * lists index-aligned.
     */
    private void initAdapter1() {
        // appendRowMode becomes 2 only through addTemplate when editing. Then one empty row is
        // appended to the current lists instead of rebuilding them from zuoPinInfos, so photos
        // already picked are kept. Once set, it stays 2.
        if (appendRowMode == 2) {
            WorksRowList rowList = new WorksRowList("", "", "");
            worksRowLists.add(rowList);
            photoUrls.add(new ArrayList<>());
        } else {
            worksRowLists = new ArrayList<>();
            photoUrls = new ArrayList<>();
            for (int i = 0; i < zuoPinInfos.size(); i++) {
                WorksRowList rowList = new WorksRowList(zuoPinInfos.get(i).getRowName(), zuoPinInfos.get(i).getContent(), zuoPinInfos.get(i).getEnclosures());
                worksRowLists.add(rowList);
                // An empty enclosures string still adds an empty photo list, so row i and photo
                // list i keep the same index.
                if (!StringUtil.isEmpty(zuoPinInfos.get(i).getEnclosures())) {
                    List<String> photoUrl = FastJsonUtil.getList(worksRowLists.get(i).getEnclosures(), String.class);
                    photoUrls.add(photoUrl);
                } else {
                    photoUrls.add(new ArrayList<>());
                }
            }
        }
        // The adapter is given the same list objects this activity later changes, and is then told
        // to redraw.
        templateAdapter = new TemplateAdapter(mContext, worksRowLists, photoUrls, redact);
        PuRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        PuRecycle.setAdapter(templateAdapter);
        templateAdapter.notifyDataSetChanged();
        PuRecycle.setNestedScrollingEnabled(false);
        templateAdapter.setOnShowClick(new TemplateAdapter.onShowClick() {
            @Override
            public void OnShowSel(int position, int indexPos) {
                try {
                    List<String> url = new ArrayList<>();
                    for (int i = 0; i < photoUrls.get(position).size(); i++) {
                        String mPath = photoUrls.get(position).get(i);
                        url.add(ImageAddressUrlUtils.getAddress(mPath));
                    }
                    ImagePreview
                            .getInstance()
                            .setContext(mContext)
                            .setIndex(indexPos)
                            .setImageList(url)
                            .start();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnShowAdd(int position, int BigIndex) {
                selectGroup = position;
                type = 1;
                showPhotoDialog();
            }

            @Override
            public void OnShowDel(int position, int index) {
                try {
                    photoUrls.get(position).remove(index);
                    WorksRowList rowList = templateAdapter.getWorksRowLists().get(position);
                    String enclosures = rowList.getEnclosures();
                    List<String> photoUrl = new ArrayList<>();
                    // enclosures is read as a JSON array here. When that yields nothing, only
                    // photoUrls has changed and the row is not redrawn.
                    if (enclosures != null && !empty(enclosures)) {
                        photoUrl = new ArrayList<>(FastJsonUtil.getList(enclosures, String.class));
                    }
                    if (photoUrl.isEmpty()) {
                        return;
                    }
                    photoUrl.remove(index);
                    String join = JSONArray.toJSONString(photoUrl);
                    rowList.setEnclosures(join);
                    // Only the changed row is redrawn; other rows keep their view state.
                    templateAdapter.notifyItemChanged(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnTeDel(int position) {
                try {
                    photoUrls.remove(position);
                    worksRowLists.remove(position);
                    templateAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts an empty body. Names are appended in the same order as styleInfos, so picker index n
     * addresses styleInfos.get(n); an empty result leaves both lists unchanged.
     */
    private void getStyleList() {
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/style/list", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                List<SheJiStyleInfo> infos = FastJsonUtil.getList(result, SheJiStyleInfo.class);
                if (infos.size() > 0) {
                    styleInfos.addAll(infos);
                    for (int i = 0; i < styleInfos.size(); i++) {
                        styleName.add(styleInfos.get(i).getStyleName());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * After each edit the counter shows the title length over 20, or 0/20 when the title is empty.
     * This code only displays the count; it does not cut the text.
     */
    private void checkSizeNum() {
        try {
            PuEdTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    PuTvSize.setText(EmptyUtils.isEmpty(PuEdTitle) ? "0/20" : PuEdTitle.getText().length() + "/20");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new-work list starts with one blank row with empty name, content and enclosures.
     */
    private void initAdapter() {
        worksRowLists = new ArrayList<>();
        photoUrls = new ArrayList<>();
        WorksRowList rowList = new WorksRowList("", "", "");
        worksRowLists.add(rowList);

        templateAdapter = new TemplateAdapter(mContext, worksRowLists, photoUrls, redact);
        PuRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        PuRecycle.setAdapter(templateAdapter);
        templateAdapter.notifyDataSetChanged();
        PuRecycle.setNestedScrollingEnabled(false);
        templateAdapter.setOnShowClick(new TemplateAdapter.onShowClick() {
            @Override
            public void OnShowSel(int position, int indexPos) {
                try {
                    // In this mode photoUrls holds local file paths added on pick, so they are
                    // previewed without conversion.
                    ImagePreview
                            .getInstance()
                            .setContext(mContext)
                            .setIndex(indexPos)
                            .setImageList(photoUrls.get(position))
                            .start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnShowAdd(int position, int BigIndex) {
                selectGroup = position;
                type = 1;
                showPhotoDialog();
            }

            @Override
            public void OnShowDel(int position, int index) {
                try {
                    photoUrls.get(position).remove(index);
                    WorksRowList rowList = worksRowLists.get(position);
                    if (!StringUtil.isEmpty(rowList.getEnclosures())) {
                        List<String> enclosures = new ArrayList<>(FastJsonUtil.getList(rowList.getEnclosures(), String.class));
                        if (index < enclosures.size()) {
                            enclosures.remove(index);
                            rowList.setEnclosures(JSONArray.toJSONString(enclosures));
                        }
                    }
                    // The row is redrawn even when only the local path list changed.
                    templateAdapter.notifyItemChanged(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnTeDel(int position) {
                try {
                    photoUrls.remove(position);
                    worksRowLists.remove(position);
                    templateAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * In edit mode the blank row is appended through initAdapter1 with appendRowMode 2, which also
     * builds a fresh adapter. Otherwise the row is inserted in place; example: with three rows,
     * notifyItemInserted gets index 2.
     */
    private void addTemplate() {
        if (redact == 1) {
            appendRowMode = 2;
            initAdapter1();
            // Scrolls to the bottom of the add-row view so the new row comes into view.
            PuScrollview.smoothScrollTo(0, PuImageView.getBottom());
        } else {
            WorksRowList rowList = new WorksRowList("", "", "");
            worksRowLists.add(rowList);
            PuRecycle.setNestedScrollingEnabled(false);
            templateAdapter.notifyItemInserted(worksRowLists.size() - 1);
            PuScrollview.smoothScrollTo(0, PuImageView.getBottom());
        }
    }

    /**
     * Item 0 is the camera and item 1 the album, in the order they are added. A type other than 1
     * or 2 only closes the dialog.
     */
    private void showPhotoDialog() {
        if (selectDialog == null) {
            List<String> photoDialogList = new ArrayList<>();
            photoDialogList.add("拍照");
            photoDialogList.add("相册");
            selectDialog = new SelectDialog(mContext, photoDialogList);
            selectDialog.setTitle("选择图片方式");
            selectDialog.setOnSelItem((position) -> {
                selectDialog.dismiss();
                switch (type) {
                    case 1://详情图片
                        initPermission(position);
                        break;
                    case 2://封面图
                        initPermission1(position);
                        break;
                }
            });
        }
        selectDialog.show();
    }

    /**
     * Asks for storage permission when it is not held, then opens the system video picker. Either
     * path ends in SELECT_VIDEO_REQUEST_CODE; a denial only shows a toast and picks nothing.
     */
    private void initAddVideo() {
        if (!PermissionsUtil.hasPermission(mContext, permission)) {
            XXPermissions.with(mContext).permission(permission).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, SELECT_VIDEO_REQUEST_CODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    if (never) {
                        ToastUtil.toast("被永久拒绝授权，请手动开启访问文件权限");
                    } else {
                        ToastUtil.toast("拍照权限申请失败，请手动开启访问文件权限");
                    }
                }
            });
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, SELECT_VIDEO_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so every earlier pick, path and upload stays as
        // it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_VIDEO_REQUEST_CODE://视频
                    try {
                        Uri videoUri = data.getData();
                        if (videoUri != null) {
                            // The DATA column turns the content Uri into a file path for upload
                            // and playback. A null cursor throws into the outer catch before any
                            // view changes.
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(videoUri, filePathColumn, null, null, null);
                            try {
                                cursor.moveToFirst();
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                videoPath = cursor.getString(columnIndex);
                            } finally {
                                if (cursor != null) cursor.close();
                            }
                            addVideo.setVisibility(View.GONE);
                            PuVideoGSY.setVisibility(View.VISIBLE);
                            DelVideo.setVisibility(View.VISIBLE);
                            // Upload and local preview start together. fileInfo1 is set only once
                            // the upload answers; until then publish and save are refused.
                            requestUploadFileVideo(videoPath);
                            initVideo(videoPath);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_CODE_PICK_IMAGE://封面图
                case REQUEST_CODE_CAPTURE_IMAGE://拍摄
                    try {
                        // Only the first path is used because getPhoto and getCamera allow one
                        // image.
                        final List<String> pathList = PictureSelector.obtainPathResult(data);
                        // imagePath is set before compression, so the click checks pass at once.
                        // publish and save still need fileInfo or a loaded detail, and refuse
                        // otherwise.
                        imagePath = pathList.get(0);
                        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                        Tiny.getInstance().source(imagePath).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                            @Override
                            public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                                if (isSuccess) {
                                    // The view shows the original image, while only the compressed
                                    // output file is uploaded.
                                    PuCover.setImageURI(Uri.parse(imagePath));
                                    requestUploadFileImage(outfile);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case IMAGES_CODE://作品多图
                    try {
                        // In edit mode nothing is added to photoUrls here; the upload answer
                        // merges the new URLs into the row. In the other mode the local paths are
                        // shown at once. Example: a row with two photos plus three picks holds
                        // five paths before the upload answers.
                        if (redact == 1) {
                            final List<String> pathList = PictureSelector.obtainPathResult(data);
                            compressFile(selectGroup, pathList);
                        } else {
                            final List<String> pathList = PictureSelector.obtainPathResult(data);
                            for (int i = 0; i < pathList.size(); i++) {
                                photoUrls.get(selectGroup).add(pathList.get(i));
                            }
                            compressFile(selectGroup, pathList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }


    /**
     * Sets up the player for the given path or address without starting playback, and resets any
     * video it held before. The title and back button are hidden, and the fullscreen button is
     * rewired to open a window fullscreen on this screen.
     */
    private void initVideo(String videoUrl) {
        PuVideoGSY.setUpLazy(videoUrl, true, null, null, "");
        PuVideoGSY.onVideoReset();
        PuVideoGSY.getTitleTextView().setVisibility(View.GONE);
        PuVideoGSY.getBackButton().setVisibility(View.GONE);
        PuVideoGSY.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PuVideoGSY.startWindowFullscreen(mContext, false, true);
            }
        });
        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
        PuVideoGSY.setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        PuVideoGSY.setReleaseWhenLossAudio(false);
        //全屏动画
        PuVideoGSY.setShowFullAnimation(true);
        //小屏时不触摸滑动
        PuVideoGSY.setIsTouchWiget(false);
    }

    /**
     * Compresses all picked images in one batch and uploads the outputs for that row. position is
     * fixed when the call is made, so a later change of selectGroup does not move this batch; if
     * compression fails, nothing is uploaded.
     */
    private void compressFile(int position, List<String> pathList) {
        try {
            String[] array = pathList.toArray(new String[pathList.size()]);
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(array).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                @Override
                public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                    if (isSuccess) {
                        List<String> mList = Arrays.asList(outfile);
                        requestUploadFileList(position, mList);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases every player the library holds, so playback does not go on after this screen
        // closes.
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * For row photos: item 0 needs the camera permission and opens takePhoto, any other item needs
     * storage and opens PhotoAlbum. Both return under IMAGES_CODE.
     */
    private void initPermission(int position) {
        if (position == 0) {
            if (!PermissionsUtil.hasPermission(mContext, Manifest.permission.CAMERA)) {
                XXPermissions.with(mContext).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        takePhoto();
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
                takePhoto();
            }
        } else {
            if (!PermissionsUtil.hasPermission(mContext, permission)) {
                XXPermissions.with(mContext).permission(permission).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        PhotoAlbum();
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
                PhotoAlbum();
            }
        }
    }

    private void PhotoAlbum() {
        try {
            // The limit is nine minus the photos the row already holds. Example: four photos allow
            // five more.
            PictureSelector.with((Activity) mContext).selectSpec()
                    .setImageLoader(new GlideImageLoader())
                    .setSpanCount(3)
                    .setMaxSelectImage(9 - photoUrls.get(selectGroup).size())
                    .startForResult(IMAGES_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void takePhoto() {
        try {
            // The camera output is shared through the app's file provider authority, and the same
            // nine-photo limit applies.
            PictureSelector.with((Activity) mContext).selectSpec()
                    .setImageLoader(new GlideImageLoader())
                    .setSpanCount(3)
                    .setOpenCamera()
                    .setAuthority("com.garderio.anxinzhuang.fileProvider")
                    .setMaxSelectImage(9 - photoUrls.get(selectGroup).size())
                    .startForResult(IMAGES_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 for an absent key, so an absent redact selects the new-work
        // path; null extras leave every field at its default.
        if (extras != null) {
            worksType = extras.getInt("worksType");
            redact = extras.getInt("redact");
            id = extras.getString("id");
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onBackPressed() {
        // When the player is in window fullscreen, back only leaves fullscreen and the screen
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses the current player, which may be the fullscreen one, while the screen is in the
        // background.
        PuVideoGSY.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        PuVideoGSY.getCurrentPlayer().onVideoResume(false);
        super.onResume();
    }

    @OnClick({R.id.PuCover, R.id.PuStyle, R.id.PuImageView, R.id.DelVideo, R.id.addVideo, R.id.btnPuSave, R.id.btnPublish})
    public void onViewClicked(View view) {
        // Save and publish run the same checks before asking for confirmation. Title, project and
        // area are required, and a cover is required unless a detail was loaded; city and style
        // may stay empty.
        switch (view.getId()) {
            case R.id.btnPuSave://保存
                if (empty(PuEdTitle)) {
                    toast("请输入文章标题");
                    return;
                }
                if (empty(PuProject)) {
                    toast("请输入项目名称");
                    return;
                }
                if (empty(PuArea)) {
                    toast("请输入项目面积");
                    return;
                }
                if (empty(imagePath) && detailInfo == null) {
                    toast("请上传作品封面图");
                    return;
                }
                initDialog("save");
                break;
            case R.id.btnPublish://发布
                if (empty(PuEdTitle)) {
                    toast("请输入文章标题");
                    return;
                }
                if (empty(PuProject)) {
                    toast("请输入项目名称");
                    return;
                }
                if (empty(PuArea)) {
                    toast("请输入项目面积");
                    return;
                }
                if (empty(imagePath) && detailInfo == null) {
                    toast("请上传作品封面图");
                    return;
                }
                initDialog("Publish");
                break;
            case R.id.addVideo:
                initAddVideo();
                break;
            case R.id.DelVideo:
                // The local path, the uploaded video and the loaded video list are cleared and the
                // add button shown again.
                videoPath = "";
                fileInfo1 = null;
                video = null;
                DelVideo.setVisibility(View.GONE);
                addVideo.setVisibility(View.VISIBLE);
                PuVideoGSY.setVisibility(View.GONE);
                break;
            case R.id.PuImageView:
                addTemplate();
                break;
            case R.id.PuStyle:
                // The picker opens with whatever styles have loaded so far, and the keyboard is
                // hidden so it does not cover the picker.
                getStylePicker();
                hideSoftKeyboard();
                break;
            case R.id.PuCover://封面图片
                // type 2 routes the dialog choice to initPermission1, the cover path.
                type = 2;
                showPhotoDialog();
                break;
        }
    }

    private void initDialog(String mType) {
        // "save" leads to getSave and any other value to getPublish; the request starts before the
        // dialog closes.
        if (mType.equals("save")) {
            final PromptDialog promptDialog = new PromptDialog(mContext);
            promptDialog.setTitle("提示");
            promptDialog.setPrompt("是否确定保存作品？");
            promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int flag) {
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
            final PromptDialog promptDialog = new PromptDialog(mContext);
            promptDialog.setTitle("提示");
            promptDialog.setPrompt("是否确定发布作品？");
            promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int flag) {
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

    /** False, with a toast, while a picked video has no upload yet; publish and save send nothing then. */
    private boolean videoReady() {
        if (fileInfo1 == null && !empty(videoPath)) {
            toast("请上传视频");
            return false;
        }
        return true;
    }

    /**
     * Fills the request from the form and the upload results. An empty style, city, project or
     * area is sent as an empty string.
     */
    private void getPublish() {
        Map<String, Object> params = new HashMap<>();
        params.put("title", PuEdTitle.getText().toString());
        params.put("cityName", empty(PuCity) ? "" : PuCity.getText().toString());
        params.put("areaName", empty(PuProject) ? "" : PuProject.getText().toString());
        params.put("houseArea", empty(PuArea) ? "" : PuArea.getText().toString());
        // When editing, the style id is taken from the loaded detail unless one was picked.
        if (detailInfo != null && empty(styleId)) {
            params.put("appStyleId", empty(detailInfo.getAppStyleId()) ? "" : detailInfo.getAppStyleId());
        } else {
            params.put("appStyleId", empty(styleId) ? "" : styleId);
        }
        params.put("worksType", worksType);
        // An edit names the work it replaces.
        if (redact == 1) params.put("id", id);
        // The cover is checked before the video. Example: no cover upload and no detail stops with
        // a toast, even when a video is ready.
        if (fileInfo != null) {
            params.put("coverImg", fileInfo.getFileUrl());
        } else if (detailInfo != null) {
            params.put("coverImg", detailInfo.getCoverImg());
        } else {
            toast("请上传作品封面图");
            return;
        }
        if (!videoReady()) {
            return;
        }
        // A new upload wins, then the first entry of the loaded video list, then an empty string.
        // After DelVideo, video is null and fileInfo1 is null, so the video field goes out empty.
        if (fileInfo1 != null) {
            params.put("video", fileInfo1.getFileUrl());
        } else {
            params.put("video", video == null || video.isEmpty() || StringUtil.isEmpty(video.get(0)) ? "" : video.get(0));
        }
        // Rows go out as the adapter's row objects, each with its enclosures JSON string as built
        // by the upload and delete handlers.
        params.put("appUserWorksRowList", templateAdapter.getWorksRowLists());
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/works/submit", "发布中···", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                try {
                    ToastUtil.toast(msg);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userInfo.getUserId() + "");
                    bundle.putInt("server", 0x000C);
                    startActivity(UserCenterActivity.class, bundle);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Sends nothing when the path list is empty. The answer's msg, not its result, is read as
     * comma-separated file URLs.
     */
    private void requestUploadFileList(int position, List<String> pathList) {
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            fileList.add(new File(pathList.get(i)));//需要上传的
        }
        if (fileList.size() > 0) {
            ApiClient.requestNetHandleFileList(mContext, "https://www.app.example/anxinzhuang//common/uploadFileListOSS", "上传中···", fileList, new ResultListener() {
                @Override
                public void onSuccess(String result, String msg) {
                    if (msg != null) {
                        try {
                            if (redact == 1) {
                                // New URLs come first, then the row's existing ones; enclosures
                                // and photoUrls get the same merged list, which OnShowDel relies
                                // on. Example: existing [o1,o2] and msg "n1,n2" give
                                // [n1,n2,o1,o2].
                                String[] split = msg.split(",");
                                List<String> mergedUrls = new ArrayList<>(Arrays.asList(split));
                                mergedUrls.addAll(photoUrls.get(position));
                                String jsonString = JSONArray.toJSONString(mergedUrls);
                                templateAdapter.getWorksRowLists().get(position).setEnclosures(jsonString);
                                photoUrls.get(position).clear();
                                photoUrls.get(position).addAll(mergedUrls);
                                templateAdapter.notifyDataSetChanged();
                            } else {
                                // Here photoUrls already holds the local paths added in
                                // onActivityResult. So only the row's enclosures are set, with the
                                // URLs of this batch appended to the earlier ones.
                                String[] split = msg.split(",");
                                List<String> mUrls = new ArrayList<>();
                                String mOld = templateAdapter.getWorksRowLists().get(position).getEnclosures();
                                if (!StringUtil.isEmpty(mOld)) {
                                    mUrls.addAll(FastJsonUtil.getList(mOld, String.class));
                                }
                                mUrls.addAll(Arrays.asList(split));
                                String jsonString = JSONArray.toJSONString(mUrls);
                                templateAdapter.getWorksRowLists().get(position).setEnclosures(jsonString);
                                PuScrollview.smoothScrollTo(0, PuImageView.getBottom());
                                templateAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // A failed upload only shows the message; in new-work mode the local paths
                    // remain in photoUrls without URLs in enclosures.
                    toast(msg);
                }
            });
        }
    }

    private void requestUploadFileImage(String outfile) {
        // An empty output path sends nothing. A successful answer replaces fileInfo, so the last
        // completed cover upload is the one sent.
        if (!empty(outfile)) {
            ApiClient.requestNetHandleFile(mContext, "https://www.app.example/anxinzhuang/common/uploadFileOSS", "上传中...", new File(outfile), new ResultListener() {
                @Override
                public void onSuccess(String result, String msg) {
                    if (!empty(result)) {
                        fileInfo = FastJsonUtil.getObject(result, FileInfo.class);
                    }
                }

                @Override
                public void onFailure(String msg) {

                }
            });
        }
    }

    private void requestUploadFileVideo(String videoPath) {
        // An empty path sends nothing; a successful non-empty answer sets fileInfo1, which lets
        // videoReady pass.
        if (!empty(videoPath)) {
            ApiClient.requestNetHandleFile(mContext, "https://www.app.example/anxinzhuang//common/uploadVedioOSS", "上传中...", new File(videoPath), new ResultListener() {
                @Override
                public void onSuccess(String result, String msg) {
                    if (!empty(result)) {
                        fileInfo1 = FastJsonUtil.getObject(result, FileInfo.class);
                    }
                }

                @Override
                public void onFailure(String msg) {

                }
            });
        }
    }

    //风格弹窗
    private void getStylePicker() {
        // Both lists are created in initLogic, so the picker opens even before styles have loaded,
        // then with no items. A choice sets styleId and the label from the same index in
        // styleInfos.
        try {
            if (styleInfos != null && styleName != null) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String styleString = styleInfos.get(options1).getStyleName();
                        styleId = styleInfos.get(options1).getId();
                        PuStyle.setText(styleString);
                    }
                }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(18).setOutSideCancelable(true).build();
                pvOptions.setPicker(styleName);
                pvOptions.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request as getPublish except for the endpoint, the loading text and the position of the
     * worksType and id entries. The cover check also comes before videoReady here.
     */
    private void getSave() {
        Map<String, Object> params = new HashMap<>();
        params.put("title", PuEdTitle.getText().toString());
        params.put("cityName", empty(PuCity) ? "" : PuCity.getText().toString());
        params.put("areaName", empty(PuProject) ? "" : PuProject.getText().toString());
        params.put("houseArea", empty(PuArea) ? "" : PuArea.getText().toString());
        if (detailInfo != null && empty(styleId)) {
            params.put("appStyleId", empty(detailInfo.getAppStyleId()) ? "" : detailInfo.getAppStyleId());
        } else {
            params.put("appStyleId", empty(styleId) ? "" : styleId);
        }
        if (fileInfo != null) {
            params.put("coverImg", fileInfo.getFileUrl());
        } else if (detailInfo != null) {
            params.put("coverImg", detailInfo.getCoverImg());
        } else {
            toast("请上传作品封面图");
            return;
        }
        if (!videoReady()) {
            return;
        }
        params.put("worksType", worksType);
        // An edit names the work it replaces.
        if (redact == 1) params.put("id", id);
        if (fileInfo1 != null) {
            params.put("video", fileInfo1.getFileUrl());
        } else {
            params.put("video", video == null || video.isEmpty() || StringUtil.isEmpty(video.get(0)) ? "" : video.get(0));
        }
        params.put("appUserWorksRowList", templateAdapter.getWorksRowLists());
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/works/save", "保存中···", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                try {
                    ToastUtil.toast(msg);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userInfo.getUserId() + "");
                    bundle.putInt("server", 0x000C);
                    startActivity(UserCenterActivity.class, bundle);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * For the cover: item 0 needs the camera permission and opens getCamera, any other item needs
     * storage and opens getPhoto. A denial only shows a toast.
     */
    private void initPermission1(int position) {
        if (position == 0) {
            if (!PermissionsUtil.hasPermission(mContext, Manifest.permission.CAMERA)) {
                XXPermissions.with(mContext).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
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
            if (!PermissionsUtil.hasPermission(mContext, permission)) {
                XXPermissions.with(mContext).permission(permission).request(new OnPermissionCallback() {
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
            // One image at most; the result returns under REQUEST_CODE_PICK_IMAGE and is handled
            // by the cover branch of onActivityResult.
            PictureSelector.with((Activity) mContext).selectSpec()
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
            // Opens the camera through the app's file provider; the photo returns under
            // REQUEST_CODE_CAPTURE_IMAGE, which shares the cover branch with album picks.
            PictureSelector.with((Activity) mContext).selectSpec()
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


}
