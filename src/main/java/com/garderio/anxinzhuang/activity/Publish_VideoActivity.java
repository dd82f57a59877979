/*
 * Lets the user create or edit a video work made of a title, a cover image and one video, then
 * publish it or save it to the server. When redact is 1, initLogic loads the existing work by id
 * and prefills the title, cover and stored video list into detailInfo and video. Picking a cover
 * goes through a choice dialog, a permission request and the image picker; the picked file is
 * compressed for the preview and the picked path is uploaded into fileInfo. Picking a video reads
 * its file path from the media store, uploads it into fileInfo1 and loads it into the player.
 * Publish and save share the checks in onViewClicked, a confirm dialog and uploadsReady, and then
 * post uploaded URLs in preference to the loaded work's values.
 */
package com.garderio.anxinzhuang.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lym.image.select.PictureSelector;
import org.lym.image.select.imageloader.GlideImageLoader;

public class Publish_VideoActivity extends BaseActivity {

    @BindView(R.id.PuVideoEdit)
    EditText PuVideoEdit;
    @BindView(R.id.PuVideoTv)
    TextView PuVideoTv;
    @BindView(R.id.PuVideoGSY)
    StandardGSYVideoPlayer PuVideoGSY;
    @BindView(R.id.PuVideoSubmit)
    Button PuVideoSubmit;
    @BindView(R.id.PuVideoSave)
    Button PuVideoSave;
    @BindView(R.id.PuVideoCover)
    ImageView PuVideoCover;
    @BindView(R.id.PuVideoImage)
    LinearLayout PuVideoImage;
    @BindView(R.id.VdDelVideo)
    TextView VdDelVideo;
    /**
     * Built on the first cover click and reused afterwards, so its item listener is attached once.
     */
    private SelectDialog selectDialog;
    /**
     * The camera and album request codes share one branch in onActivityResult, because both return
     * the picker's path list.
     */
    private static final int REQUEST_CODE_CAPTURE_IMAGE = 100;
    private static final int REQUEST_CODE_PICK_IMAGE = 101;
    private static final int SELECT_VIDEO_REQUEST_CODE = 102;
    /**
     * Storage read and write, requested before both the system video picker and the album picker.
     */
    private String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Local file path of a newly picked video; it is set back to an empty string when the video is
     * deleted.
     */
    private String videoPath;
    private UserInfo userInfo;
    /**
     * Local path of the picked cover. onViewClicked checks it, while uploadsReady checks the
     * upload result in fileInfo.
     */
    private String filePath;
    /**
     * Result of the cover upload; its file URL is sent as coverImg. It stays null until an upload
     * succeeds with a non-empty result.
     */
    private FileInfo fileInfo;
    /**
     * Result of the video upload; its file URL is sent as video, and it is cleared by the delete
     * button.
     */
    private FileInfo fileInfo1;
    /**
     * worksType, id and redact come from the launching extras. Missing keys leave 0 or null, and 0
     * for redact means a new work.
     */
    private int worksType;
    private String id;
    private int redact;
    /**
     * Non-null only after the edit-mode detail load; it then supplies the fallback cover URL and
     * lets the cover checks pass without a new pick.
     */
    private ZuoPinDetailInfo detailInfo;
    /**
     * Stored video addresses parsed from the loaded work. Only the first entry is played or sent.
     */
    private List<String> video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish__video);
    }

    @Override
    protected void initLogic() {
        setTitle("发布作品");
        userInfo = MyApplication.getInstance().getUserInfo();
        video = new ArrayList<>();
        // The listener is attached before any prefill, so the title set by initAnLiUI also updates
        // the counter.
        checkNum();
        // Edit mode. If redact has not been set to 1 by the time this runs, nothing is loaded and
        // the form starts empty.
        if (redact == 1) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            ApiClient.requestNetPostJson(mContext, "https://api.example/anxinzhuang//app/user/works/detail", "加载中...", params, new ResultListener() {
                @Override
                public void onSuccess(String result, String msg) {
                    // A failed request or an unparseable result leaves detailInfo null, so the
                    // cover then has to be picked and uploaded like a new work.
                    detailInfo = FastJsonUtil.getObject(result, ZuoPinDetailInfo.class);
                    if (detailInfo != null) {
                        initAnLiUI();
                    }
                }

                @Override
                public void onFailure(String msg) {

                }
            });
        }
    }

    /**
     * Fills the form from detailInfo. Any exception skips the remaining steps, including the cover
     * load at the end.
     */
    private void initAnLiUI() {
        try {
            PuVideoEdit.setText(detailInfo.getTitle());
            // The video field holds a JSON array string, so both an empty value and "[]" count as
            // no video, and the picker tile is shown instead of the player.
            if (empty(detailInfo.getVideo()) || detailInfo.getVideo().equals("[]")) {
                PuVideoImage.setVisibility(View.VISIBLE);
                PuVideoGSY.setVisibility(View.GONE);
                VdDelVideo.setVisibility(View.GONE);
            } else {
                PuVideoImage.setVisibility(View.GONE);
                PuVideoGSY.setVisibility(View.VISIBLE);
                VdDelVideo.setVisibility(View.VISIBLE);
                if (!EmptyUtils.isEmpty(detailInfo.getVideo())) {
                    video = FastJsonUtil.getList(detailInfo.getVideo(), String.class);
                }
                // Plays the first stored entry after it passes through getVideoAddress, the same
                // entry that publish and save fall back to.
                initVideo(ImageAddressUrlUtils.getVideoAddress(video.get(0)));
            }
            GlideUtils.loadImageView(ImageAddressUrlUtils.getAddress(detailInfo.getCoverImg()), PuVideoCover);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听EditText
     */
    private void checkNum() {
        try {
            PuVideoEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows the current length over 20, so a seven-character title reads "7/20".
                    // It only counts characters and does not stop longer input.
                    PuVideoTv.setText(EmptyUtils.isEmpty(PuVideoEdit) ? "0/20" : PuVideoEdit.getText().length() + "/20");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传视频
     */
    private void uploadVideo() {
        // Opens the system video picker once the storage permissions are held, asking for them
        // first when needed. The result arrives as SELECT_VIDEO_REQUEST_CODE.
        if (!PermissionsUtil.hasPermission(mContext, permission)) {
            XXPermissions.with(mContext)
                    .permission(permission)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            try {
                                //选择视频，指定请求码
                                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(intent, SELECT_VIDEO_REQUEST_CODE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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
            try {
                // The permissions are already held, so the picker opens directly.
                startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI), SELECT_VIDEO_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so the earlier cover or video stays in place.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_CAPTURE_IMAGE:
                case REQUEST_CODE_PICK_IMAGE:
                    try {
                        List<String> strings = PictureSelector.obtainPathResult(data);
                        // Only the first path is used, since both picker setups allow a single
                        // image.
                        filePath = strings.get(0);
                        String[] filePaths = new String[]{filePath};
                        //Tiny的一个配置类，这里先使用默认
                        Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                        //开始对源图片进行压缩处理
                        Tiny.getInstance().source(filePaths).batchAsFile().withOptions(compressOptions).batchCompress(new FileBatchCallback() {
                            //压缩完成后回调
                            @Override
                            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                                if (isSuccess) {
                                    for (String path : outfile) {
                                        // Each output file replaces the preview image in turn;
                                        // with one input this is the single compressed file.
                                        PuVideoCover.setImageURI(Uri.parse(path));
                                    }
                                }
                                // The uncompressed picked file is uploaded, and this happens
                                // whether or not compression succeeded.
                                requestUploadFileImage(filePath);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SELECT_VIDEO_REQUEST_CODE:
                    try {
                        Uri uri = data.getData();
                        if (uri != null) {
                            String[] proj = {MediaStore.Video.Media.DATA};
                            // Resolves the picked content URI to a file path through the DATA
                            // column, because the upload and the player take a path. The cursor is
                            // closed in the finally block.
                            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                            try {
                                cursor.moveToFirst();
                                videoPath = cursor.getString(cursor.getColumnIndex(proj[0]));
                            } finally {
                                if (cursor != null) cursor.close();
                            }
                            // Switches the form to the player view and shows the delete button,
                            // matching the edit-mode layout for a work that has a video.
                            PuVideoImage.setVisibility(View.GONE);
                            PuVideoGSY.setVisibility(View.VISIBLE);
                            VdDelVideo.setVisibility(View.VISIBLE);
                            // The upload runs in parallel with playback setup. fileInfo1 is set
                            // only when it returns, and until then publish and save are refused.
                            requestUploadFileVideo(videoPath);
                            initVideo(videoPath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 上传图片
     */
    private void requestUploadFileImage(String path) {
        // An empty path sends nothing. A failed upload leaves any earlier fileInfo in place, and
        // an empty result does the same.
        if (!empty(path)) {
            ApiClient.requestNetHandleFile(mContext, "https://api.example/anxinzhuang/common/uploadFileOSS", "上传中...", new File(path), new ResultListener() {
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

    /**
     * 上传视频
     */
    private void requestUploadFileVideo(String path) {
        // Works like the cover upload but fills fileInfo1, which uploadsReady waits for while
        // videoPath is set.
        if (!empty(path)) {
            ApiClient.requestNetHandleFile(mContext, "https://api.example/anxinzhuang//common/uploadVedioOSS", "上传中...", new File(path), new ResultListener() {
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

    /**
     * 初始化视频控件
     */
    private void initVideo(String videoPath) {
        //设置资源
        PuVideoGSY.setUpLazy(videoPath, true, null, null, "");

        //重置视频状态,否则视频画面停留在最后一帧
        PuVideoGSY.onVideoReset();

        //隐藏title
        PuVideoGSY.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        PuVideoGSY.getBackButton().setVisibility(View.GONE);
        //横屏点击全屏
        PuVideoGSY.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            // Goes full screen inside the window; onBackPressed leaves that mode before the screen
            // itself is closed.
            @Override
            public void onClick(View v) {
                PuVideoGSY.startWindowFullscreen(mContext, false, true);
            }
        });

        //是否自动占有全屏
        PuVideoGSY.setAutoFullWithSize(true);
        //失去音频焦点时不释放
        PuVideoGSY.setReleaseWhenLossAudio(false);
        //设置全屏动画
        PuVideoGSY.setShowFullAnimation(true);
        //设置是否可以滑动调节
        PuVideoGSY.setIsTouchWiget(false);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With no extras all three values keep their defaults: 0, null and 0, which is new-work
        // mode.
        if (extras != null) {
            worksType = extras.getInt("worksType");
            id = extras.getString("id");
            redact = extras.getInt("redact");
        }
    }

    @Override
    public void onBackPressed() {
        // When the player is in full-screen mode, back only exits full screen and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer targets the full-screen player if one is showing, so playback pauses
        // and resumes in either mode.
        PuVideoGSY.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        PuVideoGSY.getCurrentPlayer().onVideoResume(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the library's manager once the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @OnClick({R.id.PuVideoSubmit, R.id.PuVideoSave, R.id.PuVideoCover, R.id.PuVideoImage, R.id.VdDelVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.PuVideoSubmit:
                // Publish and save apply the same three checks and differ only in the dialog they
                // open.
                if (empty(PuVideoEdit)) {
                    toast("请输入文章标题");
                    return;
                }
                // A cover counts as present when a local file was picked or when a work was
                // loaded. Whether the upload has finished is checked later, in uploadsReady.
                if (empty(filePath) && detailInfo == null) {
                    toast("请上传作品封面图");
                    return;
                }
                // A video counts as present when one was newly picked or the loaded list has a
                // non-empty first entry. After delete both are empty, so this check refuses.
                if (empty(videoPath) && (video.isEmpty() || empty(video.get(0)))) {
                    toast("请上传视频");
                    return;
                }
                initDialog("submit");
                break;
            case R.id.PuVideoSave:
                if (empty(PuVideoEdit)) {
                    toast("请输入文章标题");
                    return;
                }
                if (empty(filePath) && detailInfo == null) {
                    toast("请上传作品封面图");
                    return;
                }
                if (empty(videoPath) && (video.isEmpty() || empty(video.get(0)))) {
                    toast("请上传视频");
                    return;
                }
                initDialog("save");
                break;
            case R.id.PuVideoCover:
                showPhotoDialog();
                break;
            case R.id.PuVideoImage:
                //上传视频
                uploadVideo();
                break;
            case R.id.VdDelVideo:
                // Resets the local path, the video list and fileInfo1, and shows the picker tile
                // again.
                videoPath = "";
                video = new ArrayList<>();
                fileInfo1 = null;
                VdDelVideo.setVisibility(View.GONE);
                PuVideoImage.setVisibility(View.VISIBLE);
                PuVideoGSY.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * "save" leads to getSave, and any other value leads to getPublish. The request starts before
     * the dialog is dismissed.
     */
    private void initDialog(String type) {
        if (type.equals("save")) {
            PromptDialog promptDialog = new PromptDialog(mContext);
            promptDialog.setTitle("提示");
            promptDialog.setPrompt("是否确定保存作品？");
            promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int which) {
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
                public void OnConfirmClick(int which) {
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
     * False, with a toast, while the cover has no upload or loaded work yet, or a picked video has
     * no upload yet; publish and save send nothing then.
     */
    private boolean uploadsReady() {
        // A new work whose cover is still uploading has fileInfo and detailInfo both null, so it
        // is refused here even though filePath passed the earlier check.
        if (fileInfo == null && detailInfo == null) {
            toast("请上传作品封面图");
            return false;
        }
        // A loaded work with no new pick has an empty videoPath, so a null fileInfo1 is accepted
        // and the stored address is sent instead.
        if (fileInfo1 == null && !empty(videoPath)) {
            toast("请上传视频");
            return false;
        }
        return true;
    }

    /**
     * 发布作品
     */
    private void getPublish() {
        if (!uploadsReady()) {
            return;
        }
        // The same fields as getSave, sent to the submit endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("title", PuVideoEdit.getText().toString());
        params.put("worksType", worksType);
        // An edit names the work it replaces.
        if (redact == 1) params.put("id", id);
        // uploadsReady guarantees that fileInfo or detailInfo is non-null, so one of these two
        // branches always has a source.
        if (fileInfo != null) {
            params.put("coverImg", fileInfo.getFileUrl());
        } else {
            params.put("coverImg", detailInfo.getCoverImg());
        }
        if (fileInfo1 != null) {
            params.put("video", fileInfo1.getFileUrl());
        } else {
            // Falls back to the first stored address, or to an empty string when the list is empty
            // or its first entry is blank.
            params.put("video", video.isEmpty() || StringUtil.isEmpty(video.get(0)) ? "" : video.get(0));
        }
        ApiClient.requestNetPostJson(mContext, "https://api.example/anxinzhuang//app/user/works/submit", "发布中···", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                try {
                    ToastUtil.toast(msg);
                    Bundle bundle = new Bundle();
                    // On success the screen opens UserCenterActivity for the current user with
                    // server set to 12 and closes itself. On failure the form stays as it is.
                    bundle.putString("userId", "" + userInfo.getUserId());
                    bundle.putInt("server", 12);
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
     * 保存
     */
    private void getSave() {
        if (!uploadsReady()) {
            return;
        }
        // Builds the same parameters as getPublish, but posts to the save endpoint with its own
        // loading text.
        Map<String, Object> params = new HashMap<>();
        params.put("title", PuVideoEdit.getText().toString());
        params.put("worksType", worksType);
        // An edit names the work it replaces.
        if (redact == 1) params.put("id", id);
        if (fileInfo != null) {
            params.put("coverImg", fileInfo.getFileUrl());
        } else {
            params.put("coverImg", detailInfo.getCoverImg());
        }
        if (fileInfo1 != null) {
            params.put("video", fileInfo1.getFileUrl());
        } else {
            // The same fallback as publish: the first stored address, or an empty string.
            params.put("video", video.isEmpty() || StringUtil.isEmpty(video.get(0))?"":video.get(0));
        }
        ApiClient.requestNetPostJson(mContext, "https://api.example/anxinzhuang//app/user/works/save", "保存中···", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                try {
                    ToastUtil.toast(msg);
                    Bundle bundle = new Bundle();
                    // Success leads to the same user-centre screen as publish.
                    bundle.putString("userId", "" + userInfo.getUserId());
                    bundle.putInt("server", 12);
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
     * 拍照/相册
     */

    private void showPhotoDialog() {
        // Position 0 is the camera and position 1 is the album, matching the order of the list
        // entries.
        if (selectDialog == null) {
            List<String> dialogList = new ArrayList<>();
            dialogList.add("拍照");
            dialogList.add("相册");
            selectDialog = new SelectDialog(mContext, dialogList);
            selectDialog.setTitle("选择图片方式");
            selectDialog.setOnSelItem(whichPosition -> {
                selectDialog.dismiss();

                initPermission(whichPosition);

            });
        }

        selectDialog.show();
    }

    private void initPermission(int whichPosition) {
        // The camera needs only the CAMERA permission, while the album, like the video picker,
        // needs the storage pair.
        if (whichPosition == 0) {
            if (!PermissionsUtil.hasPermission(mContext, Manifest.permission.CAMERA)) {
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
            if (!PermissionsUtil.hasPermission(mContext, permission)) {
                XXPermissions.with(mContext)
                        .permission(permission)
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

    /**
     * 调取相册
     */
    private void getPhoto() {
        try {
            // Opens the album for one image in a three-column grid. mContext must be an Activity
            // for this cast.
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

    /**
     * 调取相机
     */
    private void getCamera() {
        try {
            // Opens the camera through the picker and stores the photo via this FileProvider
            // authority. The result comes back in the same branch as an album pick.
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
}
