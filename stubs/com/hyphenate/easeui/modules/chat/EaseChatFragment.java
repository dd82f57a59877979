/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.modules.chat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.modules.menu.MenuItemBean;
import com.hyphenate.easeui.ui.base.EaseBaseFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Chat screen of one conversation. Arguments: conversationId, chatType (1 single, 2 group,
 * 3 room; default 1), history_msg_id (message to scroll to). After the view exists it runs
 * initView, initListener and initData; the layout's events arrive at the hook methods, which
 * subclasses override.
 */
public class EaseChatFragment extends EaseBaseFragment implements OnChatLayoutListener {
    private static final String TAG = "EaseChatFragment";
    private static final int REQUEST_CODE_LOCAL = 2;
    private static final int REQUEST_CODE_CAMERA = 3;
    protected EaseChatLayout chatLayout;
    public String conversationId;
    public int chatType;
    public String historyMsgId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            conversationId = args.getString("conversationId");
            chatType = args.getInt("chatType", 1);
            historyMsgId = args.getString("history_msg_id");
        }
        // The view is built in code here, while the kit's fragment inflates its chat screen from
        // an XML layout resource.
        chatLayout = new EaseChatLayout(inflater.getContext());
        return chatLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    public void initView() {
        chatLayout.init(conversationId, chatType);
    }

    public void initListener() {
        chatLayout.setOnChatLayoutListener(this);
    }

    public void initData() {
        chatLayout.loadDefaultData(historyMsgId);
    }

    private boolean isItem(int itemId, String idName) {
        int id = EaseCommonUtils.getResId(requireContext(), "id", idName);
        return id != 0 && id == itemId;
    }

    /** The kit's own items: extend_item_picture (gallery), extend_item_take_picture (camera), extend_item_video. */
    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
        if (isItem(itemId, "extend_item_picture")) {
            selectPicFromLocal();
        } else if (isItem(itemId, "extend_item_take_picture")) {
            selectPicFromCamera();
        } else if (isItem(itemId, "extend_item_video")) {
            selectVideoFromLocal();
        }
    }

    protected void selectPicFromLocal() {
        startForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_LOCAL);
    }

    /** The camera answers with a small picture, which is saved in the cache folder and sent. */
    protected void selectPicFromCamera() {
        // No MediaStore.EXTRA_OUTPUT is passed, so the camera returns only a thumbnail Bitmap in
        // the "data" extra. The kit's fragment instead gives the camera a file Uri to write to and
        // sends that full-size picture.
        startForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
    }

    /** The kit has no video picker of its own; subclasses start one. */
    protected void selectVideoFromLocal() {
    }

    private void startForResult(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app for " + intent.getAction());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_LOCAL && data.getData() != null) {
            chatLayout.sendImageMessage(data.getData());
        } else if (requestCode == REQUEST_CODE_CAMERA && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            File file = new File(requireContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                Log.w(TAG, "camera picture not saved", e);
                return;
            }
            chatLayout.sendImageMessage(Uri.fromFile(file));
        }
    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        return false;
    }

    @Override
    public void onUserAvatarClick(String username) {
    }

    @Override
    public void onUserAvatarLongClick(String username) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void addMsgAttrsBeforeSend(EMMessage message) {
    }

    @Override
    public void onChatSuccess(EMMessage message) {
    }

    @Override
    public void onChatError(int code, String errorMsg) {
    }

    @Override
    public boolean onRecordTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onPreMenu(EasePopupWindowHelper helper, EMMessage message, View v) {
    }

    @Override
    public boolean onMenuItemClick(MenuItemBean item, EMMessage message) {
        return false;
    }
}
