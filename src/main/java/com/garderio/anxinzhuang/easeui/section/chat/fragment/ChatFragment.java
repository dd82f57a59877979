/*
 * Runs a chat screen on top of the chat SDK's chat fragment and adds app-specific send actions,
 * permission checks and server calls around each conversation. Setup happens in two stages.
 * initView registers for EventBus, creates the view model, reads the arguments, fetches the peer's
 * profile and wires the service button. initData rebuilds the extend menu, restores the unsent
 * draft and attaches live-data observers; onDestroyView undoes the EventBus registration. Picker
 * results reach onActivityResult, and EventBus events reach onEventMainThread. Both become text or
 * custom messages tagged with sender profile attributes and an msgId value, and chatLayout sends
 * them. The userInfo field, read once in initView, is shared by every message builder; the imgUrl
 * and fileName fields carry values into asynchronous callbacks.
 */
package com.garderio.anxinzhuang.easeui.section.chat.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.FangWuActivity;
import com.garderio.anxinzhuang.activity.MyContractActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.dialog.PromptDialog;
import com.garderio.anxinzhuang.easeui.base.DemoHelper;
import com.garderio.anxinzhuang.easeui.common.livedatas.LiveDataBus;
import com.garderio.anxinzhuang.easeui.common.model.EmojiconExampleGroupData;
import com.garderio.anxinzhuang.easeui.section.base.BaseActivity;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ImageGridActivity;
import com.garderio.anxinzhuang.easeui.section.chat.activity.SelectUserCardActivity;
import com.garderio.anxinzhuang.easeui.section.chat.viewmodel.MessageViewModel;
import com.garderio.anxinzhuang.easeui.section.conference.ConferenceInviteActivity;
import com.garderio.anxinzhuang.easeui.section.dialog.DemoDialogFragment;
import com.garderio.anxinzhuang.easeui.section.dialog.DemoListDialogFragment;
import com.garderio.anxinzhuang.easeui.section.dialog.FullEditDialogFragment;
import com.garderio.anxinzhuang.easeui.section.dialog.SimpleDialogFragment;
import com.garderio.anxinzhuang.easeui.section.group.GroupHelper;
import com.garderio.anxinzhuang.entity.ChooseInfo;
import com.garderio.anxinzhuang.entity.FangWuInfo;
import com.garderio.anxinzhuang.entity.GoodsInfo;
import com.garderio.anxinzhuang.entity.UserDetailInfo;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.util.RegularCheckUtil;
import com.heytap.mcssdk.utils.LogUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.EaseChatPrimaryMenu;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.modules.chat.interfaces.OnRecallMessageResultListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.modules.menu.MenuItemBean;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.util.EMFileHelper;
import com.hyphenate.util.EMLog;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing OnRecallMessageResultListener lets initListener route recall outcomes to
 * recallSuccess and recallFail, which close the progress dialog that onMenuItemClick opened.
 */
public class ChatFragment extends EaseChatFragment implements OnRecallMessageResultListener {
    /**
     * Progress dialog for a recall in flight. Each showProgressBar call replaces it, and only the
     * latest instance is dismissed by the recall callbacks.
     */
    private Dialog dialog;
    /**
     * Bottom sheet with the service options. Every tap on the service button builds a new one and
     * overwrites this reference.
     */
    private Dialog mShareDialog;
    private static final String TAG = ChatFragment.class.getSimpleName();
    /**
     * Request codes that onActivityResult uses to tell results apart. Video selection uses the
     * literal 11, so these values must stay different from it.
     */
    private static final int REQUEST_CODE_SELECT_AT_USER = 15;
    private static final int REQUEST_CODE_SELECT_USER_CARD = 20;
    private static final int REQUEST_CODE_HETONG= 21;
    private static final int REQUEST_CODE_FANGWU= 22;
    /**
     * System clipboard service, looked up in initView.
     */
    protected ClipboardManager clipboard;
    private MessageViewModel viewModel;

    /**
     * Optional host callback for chat errors and typing events. Both forwarding methods check it
     * for null, so leaving it unset is allowed.
     */
    private OnFragmentInfoListener infoListener;
    /**
     * Filled asynchronously by the service-button lookup. It stays at its previous value, empty at
     * first, until that request returns.
     */
    private String phone = "";
    /**
     * Peer user id from the fragment arguments. An empty value skips the profile request.
     */
    public String userId;
    /**
     * Profile of the peer, set only when getUserInfo succeeds.
     */
    private UserDetailInfo detailInfo;
    /**
     * Current user's profile, read once from the application in initView. It can be null, but
     * sendHeTong, sendUserFangWu, sendCardMessage and getUserInfoMsg dereference it without a
     * check, so those paths need it set.
     */
    private UserInfo userInfo;
    /**
     * The four msgId values below go into the msgId attribute. They let a custom card carried
     * inside a plain text message be told apart, so they must stay distinct.
     */
    private static final String MSG_ID_HETONG="1000";
    private static final String MSG_ID_FANGWU="1001";
    private static final String MSG_CARD_MESSAGE="1003";
    private static final String MSG_PRICE_QUOTATION="1004";

    @Override
    public void initView() {
        // super.initView runs first so chatLayout and mContext exist before they are used below.
        super.initView();
        // Needed for onEventMainThread to receive events. EventBus throws if the same subscriber
        // registers twice, so this must be balanced by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // activity.
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Calls getArguments() without a null check, so the fragment must be created with an
        // arguments bundle.
        getBundleExtras();
        chatLayout.getChatMessageListLayout().setAvatarDefaultSrc(ContextCompat.getDrawable(mContext, R.mipmap.img_head_default));
        chatLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // Read only once. A profile change in the application afterwards is not seen by the
        // message builders.
        userInfo= MyApplication.getInstance().getUserInfo();
        initClick();


    }

    /**
     * Wires the primary menu's service button. Each tap starts a request for the service phone
     * number and, without waiting for it, builds and shows a new bottom sheet.
     */
    private void initClick() {
        EaseChatPrimaryMenu primaryMenu = (EaseChatPrimaryMenu) chatLayout.getChatInputMenu().getPrimaryMenu();
        primaryMenu.setClickListener(new EaseChatPrimaryMenu.serviceClick() {
            @Override
            public void onServiceClick(View v) {
                // Looks up the dictionary entry keyed service_phone. onSuccess copies its keyValue
                // into the phone field, and onFailure leaves the field unchanged.
                Map<String, Object> arg=new HashMap<>();
                arg.put("keyName","service_phone");
                ApiClient.requestNetPostJson(mContext, "https://api.backend.example/anxinzhuang/system/group/dic/getDicByKeyName", "加载中...", arg, new ResultListener() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        phone= FastJsonUtil.getString(json,"keyValue");

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
                // A new dialog is created per tap, and the old reference is dropped.
                mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
                mShareDialog.setCanceledOnTouchOutside(true);
                mShareDialog.setCancelable(true);
                Window window = mShareDialog.getWindow();
                // Bottom gravity together with the MATCH_PARENT width set below makes the sheet
                // span the screen along its lower edge.
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.share_animation);
                View view = View.inflate(mContext, R.layout.lay_share, null);
                view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The null and isShowing guard makes a second dismiss request harmless.
                        if (mShareDialog != null && mShareDialog.isShowing()) {
                            mShareDialog.dismiss();
                        }
                    }
                });
                view.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Dials whatever the phone field holds at the moment of the tap. That may
                        // still be empty if the lookup has not returned.
                        RegularCheckUtil.diallPhone(mContext, phone);
                        if (mShareDialog != null && mShareDialog.isShowing()) {
                            mShareDialog.dismiss();
                        }
                    }
                });
                // Any exception thrown while wiring this option is printed, and the sheet is still
                // shown without that listener.
                try {


                    view.findViewById(R.id.tv_meiqia).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Builds the intent for the customer-service chat screen with a fixed
                            // title and the user nick shown, then closes the sheet.
                            Intent intent = new IntentBuilder(mContext)
                                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                                    .setTitleName("平台客服")
                                    .setShowUserNick(true)
                                    .build();
                            startActivity(intent);
                            if (mShareDialog != null && mShareDialog.isShowing()) {
                                mShareDialog.dismiss();
                            }
                        }
                    });

                }catch (Exception e){
                e.printStackTrace();
                }
                // The inflated view is installed on the window, and the window is sized to full
                // width and content height before the dialog is shown.
                window.setContentView(view);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mShareDialog.show();

            }
        });

    }


    /**
     * Reads userId with an empty default. Only a non-empty id triggers getUserInfo, so a missing
     * argument key sends no request.
     */
    private void getBundleExtras() {
        userId = getArguments().getString("userId", "");
        if (!StringUtil.isEmpty(userId)) {
            getUserInfo();
        }
    }



    /**
     * Clears every item already in the extend menu and registers the app's own set. Only the items
     * added here, plus the conditional ones, are available.
     */
    private void resetChatExtendMenu() {
        IChatExtendMenu chatExtendMenu = chatLayout.getChatInputMenu().getChatExtendMenu();
        chatExtendMenu.clear();

        chatExtendMenu.registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector,
                R.id.extend_item_picture);
        chatExtendMenu.registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector,
                R.id.extend_item_take_picture);
        chatExtendMenu.registerMenuItem(R.string.attach_user_fangwuxinxi, R.mipmap.zxxx,
                R.id.extend_item_user_fangwu);
        // The SMS reminder item appears when userInfo is null or its userType is not 0. For
        // example, userType 4 gets this item and the business contract item, while userType 0 gets
        // neither.
        if (userInfo==null||userInfo.getUserType()!=0){
            chatExtendMenu.registerMenuItem(R.string.duanxintixing, R.mipmap.dxtz12,
                    R.id.sendduanxin);
        }
        // The business contract item is only for userType 4, so a null userInfo never shows it.
        if (userInfo!=null&&userInfo.getUserType()==4) {
            chatExtendMenu.registerMenuItem(R.string.business_contract, R.mipmap.zxxx,
                    R.id.item_user_business);
        }

        // 2 is the group chat type
        if(chatType == 2 && EMClient.getInstance().getOptions().getRequireAck()) {
            // The delivery-ack item needs all three conditions: a group chat, require-ack enabled
            // in the client options, and the current user owning the group.
            if(GroupHelper.isOwner(DemoHelper.getInstance().getGroupManager().getGroup(conversationId))) {
                chatExtendMenu.registerMenuItem(R.string.em_chat_group_delivery_ack, R.drawable.demo_chat_delivery_selector,
                        R.id.extend_item_delivery);
            }
        }

        // add emoticon group
        chatLayout.getChatInputMenu().getEmojiconMenu().addEmojiconGroup(EmojiconExampleGroupData.getData());
    }

    @Override
    public void initListener() {
        // Registers this fragment as the recall result listener after the base listeners are set.
        super.initListener();
        // Without this, recallSuccess and recallFail would never run, and the recall progress
        // dialog would stay open.
        chatLayout.setOnRecallMessageResultListener(this);
    }

    @Override
    public void initData() {
        // Runs after initView, so chatLayout and userInfo are ready for the menu reset that
        // follows.
        super.initData();
        // Must run after userInfo is read, because the user type decides which items are
        // registered.
        resetChatExtendMenu();
        addItemMenuAction();
        registerMessage();
        // Restores the draft that onStop saved for this conversation id.
        chatLayout.getChatInputMenu().getPrimaryMenu().getEditText().setText(getUnSendMsg());
        // Turns typing notifications on or off according to the stored setting.
        chatLayout.turnOnTypingMonitor(DemoHelper.getInstance().getModel().isShowMsgTyping());
        //监听会话发生的变化
        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));

        // Every observer is bound to getViewLifecycleOwner, so it is removed when the view is
        // destroyed and never touches a dead chatLayout.
        LiveDataBus.get().with("message_call_save", Boolean.class)
                .observe(getViewLifecycleOwner(), aBoolean -> {
                    // Null values are ignored. Only true scrolls the list to the newest message;
                    // false does nothing.
                    if(aBoolean == null){
                        return;
                    }
                    if(aBoolean){
                        chatLayout.getChatMessageListLayout().refreshToLatest();
                    }
                });

        // A deleted conversation reloads the full list with refreshMessages, rather than only
        // jumping to the newest message.
        LiveDataBus.get().with("conversation_delete", EaseEvent.class)
                .observe(getViewLifecycleOwner(), event ->{
                    if(event == null){
                        return;
                    }
                    if(event.isMessageChange()){
                        chatLayout.getChatMessageListLayout().refreshMessages();
                    }
                });
        // A message change only needs the newest message shown, so refreshToLatest is used here.
        LiveDataBus.get().with("message_change", EaseEvent.class)
                .observe(getViewLifecycleOwner(), event -> {
                    if(event == null){
                        return;
                    }
                    if(event.isMessageChange()){
                        chatLayout.getChatMessageListLayout().refreshToLatest();
                    }
                });
        // A read-state change reloads the messages so read markers are redrawn.
        LiveDataBus.get().with("conversation_read", EaseEvent.class)
                .observe(getViewLifecycleOwner(), event -> {
                    if(event == null){
                        return;
                    }
                    if(event.isMessageChange()){
                        chatLayout.getChatMessageListLayout().refreshMessages();
                    }
                });
        // Any non-null contact event reloads the list, whatever its type, so avatars and nicknames
        // are redrawn. The same applies to contact updates below.
        LiveDataBus.get().with("contact_add", EaseEvent.class)
                .observe(getViewLifecycleOwner(), event -> {
                    if(event == null){
                        return;
                    }
                    if(event != null) {
                        chatLayout.getChatMessageListLayout().refreshMessages();
                    }
                });
        LiveDataBus.get().with("contact_update", EaseEvent.class)
                .observe(getViewLifecycleOwner(), event -> {
                    if(event == null){
                        return;
                    }
                    if(event != null) {
                        chatLayout.getChatMessageListLayout().refreshMessages();
                    }
                });

    }

    @Override
    public void onDestroyView() {
        // Balances the register in initView. Without it, EventBus would keep a reference to the
        // destroyed fragment and keep delivering events to it.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Option labels for showSelectDialog. Index 0 starts a video call and index 1 a voice call, so
     * their order must match that switch.
     */
    private static final String[] calls = {"视频通话","语音通话"};
    /**
     * 群组强制保持已读回执提醒dialog
     */
    private void showDeliveryDialog() {
        // Casts mContext to BaseActivity, so the host must be a BaseActivity or a
        // ClassCastException is thrown.
        new FullEditDialogFragment.Builder((BaseActivity)mContext)
                .setTitle(R.string.em_chat_group_read_ack)
                .setOnConfirmClickListener(R.string.em_chat_group_read_ack_send, new FullEditDialogFragment.OnSaveClickListener() {
                    @Override
                    public void onSaveClick(View v, String content) {
                        // Sends the text typed in the full-screen editor through chatLayout,
                        // passing true as the second argument.
                        chatLayout.sendTextMessage(content, true);
                    }
                })
                .setConfirmColor(R.color.em_color_brand)
                .setHint(R.string.em_chat_group_read_ack_hint)
                .show();
    }

    /**
     * Shows the two call options from calls and starts a one-to-one call with the conversation
     * peer.
     */
    private void showSelectDialog(){
        new DemoListDialogFragment.Builder((BaseActivity) mContext)
                .setData(calls)
                .setCancelColorRes(R.color.black)
                .setWindowAnimations(R.style.animate_dialog)
                .setOnItemClickListener(new DemoListDialogFragment.OnDialogItemClickListener() {
                    @Override
                    public void OnItemClick(View v, int position) {
                        // Positions outside 0 and 1 fall through the switch and do nothing.
                        switch (position){
                            case 0:
                                // conversationId is the peer's id in a single chat, and no extra
                                // call data is passed.
                                EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VIDEO_CALL, conversationId, null);
                                break;
                            case 1:
                                EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VOICE_CALL, conversationId, null);
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void onUserAvatarClick(String username) {
        // Clicks on the current user's own avatar are ignored. For others, the cached EaseUser is
        // used, or a bare one is created from the username when none is cached.
        if(!TextUtils.equals(username, DemoHelper.getInstance().getCurrentUser())) {
            EaseUser user = DemoHelper.getInstance().getUserInfo(username);
            if(user == null) {
                user = new EaseUser(username);
            }

            // 0: contact, 3: not a contact
            if(DemoHelper.getInstance().getModel().isContact(username)) {
                user.setContact(0);
            }else{
                user.setContact(3);
            }

        }
    }

    @Override
    public void onUserAvatarLongClick(String username) {

    }

    /**
     * Reacts only in group chats.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!chatLayout.getChatMessageListLayout().isGroupChat()) {
            return;
        }
        // count == 1 means exactly one character was inserted at start, so charAt(start) is that
        // character. For example, typing "@" after "hi" gives start 2 and nick "@".
        if(count == 1) {
            String nick = String.valueOf(s.charAt(start));
            if("@".equals(nick)) {
            }
        }
    }

    /**
     * Runs the base behaviour, then opens the grid picker with code 11. Its result is handled in
     * the case 11 branch of onActivityResult.
     */
    @Override
    protected void selectVideoFromLocal() {
        super.selectVideoFromLocal();
        startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), 11);
    }

    /**
     * Works in two passes. The first switch checks permissions for the picture and camera items
     * and returns early when any is missing. Otherwise the base handler and the app's own items
     * run.
     */
    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {

        switch (itemId){
            case R.id.extend_item_picture:
                // Opening the album needs both storage permissions. If either is missing, both are
                // requested.
                boolean canReadForAlbum = PermissionsUtil.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                boolean canWriteForAlbum = PermissionsUtil.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if(!canReadForAlbum || !canWriteForAlbum){
                    PermissionsUtil.requestPermission(getContext(), new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permission) {

                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permission) {
                                    ToastUtil.toast("访问相册需要文件读写权限，请允许");
                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Returning here skips both super and the second switch. Once permission is
                    // granted the item has to be tapped again, because the granted callback starts
                    // nothing.
                    return;
                }
                break;
            case R.id.extend_item_take_picture:
                boolean canReadForPhoto = PermissionsUtil.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                boolean canWriteForPhoto = PermissionsUtil.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Taking a photo also needs the camera, so three permissions are checked and
                // requested together.
                boolean canUseCamera = PermissionsUtil.hasPermission(getContext(), Manifest.permission.CAMERA);
                if(!canReadForPhoto || !canWriteForPhoto || !canUseCamera){
                    PermissionsUtil.requestPermission(getContext(), new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permission) {

                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permission) {
                                    ToastUtil.toast("拍照需要相机、文件读写权限，请允许");
                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA);
                    return;
                }
                break;
        }
        // The base class handles its built-in items (picture, camera and so on) before the
        // app-specific cases below.
        super.onChatExtendMenuItemClick(view, itemId);
        switch (itemId){
            case R.id.extend_item_video_call:
                showSelectDialog();

                break;
            case R.id.extend_item_conference_call:
                // The NEW_TASK flag is added because the activity is started from getContext().
                // The conversation id is passed as group_id.
                Intent intent = new Intent(getContext(), ConferenceInviteActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("group_id",conversationId);
                getContext().startActivity(intent);
                break;
            case R.id.extend_item_delivery:
                showDeliveryDialog();
                break;
            case R.id.extend_item_user_card:
                EMLog.d(TAG, "select user card");
                Intent intentCard = new Intent(getContext(), SelectUserCardActivity.class);
                intentCard.putExtra("toUser", conversationId);
                // The chosen contact returns under REQUEST_CODE_SELECT_USER_CARD and is sent
                // through sendUserCardMessage.
                startActivityForResult(intentCard, REQUEST_CODE_SELECT_USER_CARD);

                break;
            case R.id.extend_item_user_hetong:
                EMLog.d(TAG, "select user hetong");
                Intent HeTongIntent = new Intent(getContext(), MyContractActivity.class);
                HeTongIntent.putExtra("toUser", conversationId);
                // The result of this screen is only acknowledged in onActivityResult. Contract
                // messages are built from EventBus code 12 instead.
                startActivityForResult(HeTongIntent, REQUEST_CODE_HETONG);
                break;
            case R.id.extend_item_user_fangwu:
                EMLog.d(TAG, "select user fangwu");
                Intent FangWUIntent = new Intent(getContext(), FangWuActivity.class);
                FangWUIntent.putExtra("toUser", conversationId);
                // The chosen house comes back as a FangWuInfo under REQUEST_CODE_FANGWU and is
                // sent through sendUserFangWu.
                startActivityForResult(FangWUIntent, REQUEST_CODE_FANGWU);
                break;
            case R.id.sendduanxin:

                // Asks for confirmation first, so nothing is sent if the user cancels.
                PromptDialog promptDialog = new PromptDialog(mContext);
                promptDialog.setTitle("提示");
                promptDialog.setPrompt("点击确定后将发送短信提醒，是否发送？");
                promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void OnConfirmClick(int i) {
                        promptDialog.dismiss();
                        HashMap<String, Object> arg = new HashMap<>();
                        arg.put("hxUserId", conversationId);
                        // Posts the peer's chat id as hxUserId. Both success and failure are only
                        // logged.
                        ApiClient.requestNetPostJson(mContext, "https://api.backend.example/anxinzhuang//app/user/sendSMSToUser", "", arg, new ResultListener() {
                            @Override
                            public void onSuccess(String json, String msg) {
                                XLog.e(json);

                            }

                            @Override
                            public void onFailure(String error) {
                                XLog.e(error);
                            }
                        });
                    }

                    @Override
                    public void OnCancelListener() {
                        promptDialog.dismiss();
                    }
                });
                promptDialog.show();

                break;

             case R.id.item_user_business:
                 // Only shows a toast; this item starts no screen.
                 ToastUtil.toast("你点击了商家合同");
                break;


        }
    }
    /**
     * Returns false when read, write and record permissions are all held, which leaves the touch
     * to the normal voice-recording handling. Otherwise it consumes the touch and returns true.
     */
    @Override
    public boolean onRecordTouch(View view, MotionEvent event) {
        boolean  canRead=PermissionsUtil.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean canWrite=PermissionsUtil.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean canRecord=PermissionsUtil.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO);
        if(canRead&&canWrite&&canRecord){
            return false;
        }
        // Requests permissions only on ACTION_DOWN, so one press prompts once instead of again for
        // every MOVE and UP event.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            PermissionsUtil.requestPermission(getContext(), new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permission) {

                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permission) {
                            ToastUtil.toast("聊天需要录音、文件读写权限，请允许");

                        }
                    },Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO);
        }
        return true;
    }

    @Override
    public void onChatSuccess(EMMessage message) {
        // The base success handling runs first. The code below only copies the message to the
        // server.
        super.onChatSuccess(message);
        try {
            String messageTypes = message.getType().toString();
            String content = "";
            String body = message.getBody().toString();
            if (messageTypes.equals("TXT")) {
                // Text bodies print as a type prefix, a colon and the text in quotes. For
                // 'txt:"hi"' (length 8), the prefix length 3 plus 2 skips the colon and opening
                // quote, and substring(5, 7) gives "hi".
                content = body.substring(body.split(":")[0].length() + 2, body.length() - 1);
            } else {
                // Other types take the text after "remoteurl:" up to the next comma. A body
                // without that marker throws here, the catch below prints it, and no record is
                // posted.
                content = body.split("remoteurl:")[1].split(",")[0];
            }

            // Sends chat type, message type, both parties, the extracted content and the ext
            // attributes as text. The server's reply is ignored.
            Map<String, Object> map = new HashMap<>();
            map.put("type", message.getChatType().toString());
            map.put("messageType", messageTypes);
            map.put("messageFrom", message.getFrom());
            map.put("messageTo", message.getTo());
            map.put("content", content);
            map.put("exts", message.ext().toString());
            ApiClient.requestNetPostJson(mContext, "https://api.backend.example/anxinzhuang//app/chat/saveChatRecord", "加载中...", map, new ResultListener() {
                @Override
                public void onSuccess(String json, String msg) {
                }

                @Override
                public void onFailure(String error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onChatError(int code, String errorMsg) {
        // Forwarded only when a host listener is set; otherwise the error is dropped here.
        if(infoListener != null){
            infoListener.onChatError(code, errorMsg);
        }
    }

    @Override
    public void onOtherTyping(String action) {
        // Typing notices from the peer reach the host the same way, only if a listener is set.
        if(infoListener != null){
            infoListener.onOtherTyping(action);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class can handle its own request codes. Only RESULT_OK
        // results are handled below.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_USER_CARD:
                    if (data != null) {
                        // A missing or null "user" extra sends nothing.
                        EaseUser user = (EaseUser) data.getSerializableExtra("user");
                        if (user != null) {
                            // There is no break after this block, so control continues into the
                            // REQUEST_CODE_HETONG case, which only breaks.
                            sendUserCardMessage(user);
                        }
                    }
                case REQUEST_CODE_HETONG:




                    break;
                // Inserts the picked username into the input box. A null intent is skipped.
                case REQUEST_CODE_SELECT_AT_USER:
                    if(data == null) {
                        break;
                    }
                    String username = data.getStringExtra("username");
                    chatLayout.inputAtUsername(username, false);
                    break;
                case REQUEST_CODE_FANGWU:
                    if (data != null) {
                        // A null info extra sends nothing. A JSONException from building the
                        // message is printed, and the message is not sent.
                        FangWuInfo info = (FangWuInfo) data.getSerializableExtra("info");
                        if (info != null) {
                            try {
                                sendUserFangWu(info);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    break;
                // Result of the video grid started by selectVideoFromLocal.
                case 11:
                    if(data != null) {
                        // A missing "dur" extra gives a duration of 0.
                        int duration = data.getIntExtra("dur", 0);
                        String videoPath = data.getStringExtra("path");
                        String uriString = data.getStringExtra("uri");
                        EMLog.d(TAG, "path = " + videoPath + " uriString = " + uriString);
                        // A non-empty file path is preferred. Otherwise the uri string is
                        // converted by EMFileHelper into a Uri the SDK can send.
                        if(!TextUtils.isEmpty(videoPath)){
                            chatLayout.sendVideoMessage(Uri.parse(videoPath), duration);
                        }else{
                            Uri uri = EMFileHelper.getInstance().formatInUri(uriString);
                            chatLayout.sendVideoMessage(uri, duration);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Set by EventBus code 31 and also by fileDownload, so whichever ran last decides the value
     * sendQuotation reads.
     */
    private String imgUrl;
    private String reduceAmount;
    private FangWuInfo houseInfo;
    /**
     * With no threadMode given, EventBus uses its default and calls this on the thread that posted
     * the event.
     */
    @Subscribe

    public void onEventMainThread(EventCenter eventCenter) throws JSONException {
        if (eventCenter != null) {
            // Code 12 expects a Map holding a String companyContractId. Any other data type fails
            // with ClassCastException here.
            if (eventCenter.getEventCode() == 12) {
                Map<String,Object> msgInfo= (Map<String, Object>) eventCenter.getData();
                String  companyContractId= (String) msgInfo.get("companyContractId");
                appProjectGeneratorAppProject(companyContractId);
            } else if (eventCenter.getEventCode() == 2) {
                mContext.finish();
            }else if (eventCenter.getEventCode() == 31) {
                Map<String,Object> msgInfo= (Map<String, Object>) eventCenter.getData();
                 imgUrl= (String) msgInfo.get("imgUrl");
                reduceAmount= (String) msgInfo.get("reduceAmount");
                houseInfo= (FangWuInfo) msgInfo.get("houseInfo");
                sendQuotation(houseInfo);
            }

        }

    }

    /**
     * Builds a fixed-text message whose attributes carry the quotation image, the reduction amount
     * and the house record. Tagging it with MSG_PRICE_QUOTATION lets it be recognised as a
     * quotation.
     */
    private void sendQuotation(FangWuInfo houseInfo) throws JSONException {
        EMMessage message = EMMessage.createTxtSendMessage("【报价清单】", conversationId);
        message.setAttribute("imgUrl", imgUrl);
        message.setAttribute("reduceAmount", reduceAmount);
        // The house object is serialised by FastJson and re-parsed into an org.json JSONObject,
        // because that type is what setAttribute stores as a nested object.
        String houseInfoS = FastJsonUtil.toJSONString(houseInfo);
        JSONObject house = new JSONObject(houseInfoS);
        message.setAttribute("houseInfo", house);
        message.setAttribute("msgId", MSG_PRICE_QUOTATION);
        message.setTo(conversationId);
        chatLayout.sendMessage(message);
    }

    /**
     * Sends the contract id and the peer's chat id to the server. On success it parses the reply
     * into ChooseInfo and sends it as a contract message through sendHeTong.
     */
    private void appProjectGeneratorAppProject(String companyContractId) {
        Map<String, Object> arg = new HashMap<>();
        arg.put("companyContractId", companyContractId);
        arg.put("hxUserId", conversationId);
        ApiClient.requestNetPostJson(mContext, "https://api.backend.example/anxinzhuang//app/project/generatorAppProject", "报价中...", arg, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {

                try {
                    XLog.d("TAG", "appProjectGeneratrAppProject:" + json);
                    ChooseInfo info = FastJsonUtil.getObject(json, ChooseInfo.class);
                    sendHeTong(info);
                } catch (JSONException e) {
                    // A JSONException from sendHeTong is rethrown unchecked inside the network
                    // callback, so it is not swallowed.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFailure(String error) {
                XLog.d("TAG", error + "error");
            }
        });

    }

    /**
     * 发送报价消息
     *
     * @param info
     * @throws JSONException
     */
    private void sendHeTong(ChooseInfo info) throws JSONException {
        // Attaches the current user's phone, nick, avatar, chat id and user id, with nulls turned
        // into empty strings. It then adds the project id, total, first row amount and the whole
        // ChooseInfo as JSON.
        XLog.d("TAG", "contractInfo:" + info.toString());
        EMMessage message = EMMessage.createTxtSendMessage("【报价信息】", conversationId);
        JSONObject contractData = null;
        Map<String, Object> map = new HashMap<>();
        String phone = StringUtil.isEmpty(userInfo.getPhone()) ? "" : userInfo.getPhone();
        String nickName = StringUtil.isEmpty(userInfo.getNickName()) ? "" : userInfo.getNickName();
        String headImg = StringUtil.isEmpty(userInfo.getHeadImg()) ? "" : userInfo.getHeadImg();
        String hxUserId = StringUtil.isEmpty(userInfo.getHxUserId()) ? "" : userInfo.getHxUserId();
        int userId = userInfo.getUserId();
        message.setAttribute("phone", phone);
        message.setAttribute("nickName", nickName);
        message.setAttribute("headImg", headImg);
        message.setAttribute("otherHxUserId", hxUserId);
        message.setAttribute("userId", userId + "");
        message.setAttribute("msgId", MSG_ID_HETONG);
        message.setAttribute("projectId", info.getProjectId());
        message.setAttribute("totalCost", info.getTotalMoney());
        // Reads the first row only, so getAppProjectRowDtoList must hold at least one entry or
        // get(0) throws.
        message.setAttribute("firstAmount", info.getAppProjectRowDtoList().get(0).getAmount());
        String contractJson = FastJsonUtil.toJSONString(info);
        JSONObject contract = new JSONObject(contractJson);
        // The same JSON object is stored under both contractData and info.
        message.setAttribute("contractData", contract);
        message.setAttribute("info", contract);
        message.setTo(conversationId);
        chatLayout.sendMessage(message);
    }

    /**
     * Implemented by the host to receive chat errors and peer typing actions from this fragment.
     */
    public interface OnFragmentInfoListener {
        void onChatError(int code, String errorMsg);
        void onOtherTyping(String action);
    }

    /**
     * 发送装修信息消息
     *
     * @param info
     * @throws JSONException
     */

    private void sendUserFangWu(FangWuInfo info) throws JSONException {
        // Builds the house-info message with the same sender attributes as sendHeTong, plus the
        // house JSON and houseId, tagged MSG_ID_FANGWU.
        XLog.d("TAG", "fangWuInfo:" + info.toString());
        EMMessage message = EMMessage.createTxtSendMessage("【装修信息】", conversationId);
        String phone = StringUtil.isEmpty(userInfo.getPhone()) ? "" : userInfo.getPhone();
        String nickName = StringUtil.isEmpty(userInfo.getNickName()) ? "" : userInfo.getNickName();
        String headImg = StringUtil.isEmpty(userInfo.getHeadImg()) ? "" : userInfo.getHeadImg();
        String hxUserId = StringUtil.isEmpty(userInfo.getHxUserId()) ? "" : userInfo.getHxUserId();
        int userId = userInfo.getUserId();
        message.setAttribute("phone", phone);
        message.setAttribute("nickName", nickName);
        message.setAttribute("headImg", headImg);
        message.setAttribute("otherHxUserId", hxUserId);
        message.setAttribute("userId", userId + "");
        message.setAttribute("msgId", MSG_ID_FANGWU);
        String houseInfoS = FastJsonUtil.toJSONString(info);
        JSONObject house = new JSONObject(houseInfoS);
        message.setAttribute("houseInfo", house);
        message.setAttribute("houseId", info.getHouseId());
        message.setTo(conversationId);
        // Starts the server-side generate request before sending. That request is asynchronous, so
        // the message is sent whatever its outcome.
        GetGenerate(message, info);
        chatLayout.sendMessage(message);
    }

    /**
     * Posts the current user id, the message's recipient and the house id. Success is only logged,
     * and exceptions thrown while building the request are printed.
     */
    private void GetGenerate(EMMessage message, FangWuInfo info) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", userInfo.getUserId());
            params.put("hxUserId", message.getTo());
            params.put("houseId", info.getHouseId());
            ApiClient.requestNetPostJson(mContext, "https://api.backend.example/anxinzhuang//app/project/offer/row/generate", "加载中...",
                    params, new ResultListener() {
                        @Override
                        public void onSuccess(String json, String msg) {
                            Log.i("echo", msg + "");
                        }

                        @Override
                        public void onFailure(String msg) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送卡片消息
     *
     * @param info
     * @throws JSONException
     */
    public void sendCardMessage(GoodsInfo info) throws JSONException {
        // Public entry for sending a goods card. Appending "" turns a null title into the text
        // "null".
        EMMessage message = EMMessage.createTxtSendMessage(info.getTitle() + "", conversationId);
        String phone = StringUtil.isEmpty(userInfo.getPhone()) ? "" : userInfo.getPhone();
        String nickName = StringUtil.isEmpty(userInfo.getNickName()) ? "" : userInfo.getNickName();
        String headImg = StringUtil.isEmpty(userInfo.getHeadImg()) ? "" : userInfo.getHeadImg();
        String hxUserId = StringUtil.isEmpty(userInfo.getHxUserId()) ? "" : userInfo.getHxUserId();
        message.setAttribute("phone", phone);
        message.setAttribute("nickName", nickName);
        message.setAttribute("headImg", headImg);
        message.setAttribute("otherHxUserId", hxUserId);
        int userId = userInfo.getUserId();
        message.setAttribute("userId", userId + "");
        message.setAttribute("goodsId", info.getId());
        // The first banner image is used, or an empty string when the list is empty. The list
        // itself must not be null.
        message.setAttribute("skuImgUrl", info.getGoodsBannerList().isEmpty() ? "" : info.getGoodsBannerList().get(0));
        message.setAttribute("skuTitle", info.getTitle());
        message.setAttribute("showPrice", info.getShowPrice());
        // MSG_CARD_MESSAGE marks this text message as a goods card.
        message.setAttribute("msgId", MSG_CARD_MESSAGE);
        message.setTo(conversationId);
        chatLayout.sendMessage(message);
    }

    private void sendUserCardMessage(EaseUser user) {
        // Unlike the other builders, this uses a CUSTOM message whose body holds the action
        // "userCard" and the picked user's id, nickname and avatar.
        EMMessage cardMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        String action = "userCard";
        EMCustomMessageBody cardBody = new EMCustomMessageBody(action);
        Map<String, String> params = new HashMap<>();
        // getUserInfoMsg adds the sender attributes to the same message object and returns it, so
        // the reassignment keeps the same instance.
        cardMessage = getUserInfoMsg(cardMessage);
        params.put("uid", user.getUsername());
        params.put("nickname", user.getNickname());
        params.put("avatar", user.getAvatar());
        cardBody.setParams(params);
        cardMessage.setBody(cardBody);

        cardMessage.setTo(conversationId);

        chatLayout.sendMessage(cardMessage);
    }

    @Override
    public void onStop() {
        // The draft is saved only when the host activity is finishing, so a plain trip to the
        // background does not overwrite it.
        super.onStop();
        if(mContext != null && mContext.isFinishing()){
            if(chatLayout.getChatInputMenu() != null){
                saveUnSendMsg(chatLayout.getInputContent());
                // Posts true on message_not_send after saving the draft, so observers of that key
                // learn a draft was stored.
                LiveDataBus.get().with("message_not_send").postValue(true);
            }
        }
    }

    /**
     * Drafts are keyed by conversationId, so each conversation keeps its own unsent text.
     */
    private void saveUnSendMsg(String value){
        DemoHelper.getInstance().getModel().saveUnSendMsg(conversationId, value);
    }

    private String getUnSendMsg(){
        // Returns the stored draft for this conversation, which initData writes back into the
        // input box.
        return DemoHelper.getInstance().getModel().getUnSendMsg(conversationId);
    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        // Returning false leaves bubble clicks to the default handling.
        return false;
    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        // Returning false leaves long presses to the default handling.
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItemBean item, EMMessage message) {
        // Returning true marks the item as handled here. Unmatched ids return false so other
        // handling can take them.
        int itemId = item.getItemId();
        if (itemId == R.id.action_chat_recall) {
            // The progress dialog opens before the recall starts. recallSuccess or recallFail
            // closes it.
            showProgressBar();
            chatLayout.recallMessage(message);
            return true;
        } else if (itemId == R.id.action_chat_delete) {
            showDeleteDialog(message);
            return true;
        } else if(itemId == R.id.action_chat_forward) {
            // Forward is consumed without any action.
            return true;
        } else if(itemId==R.id.action_chat_down){
            fileDownload(message);
            return true;

        }
        return false;
    }

    private String fileName;
    /**
     * Takes the file name from the body text between "normal file:" and the next comma, and the
     * download address from the imgUrl attribute. It then downloads into the app's external files
     * folder, right away or after permission is granted.
     */
    private void fileDownload(EMMessage message) {
        try {
        fileName = message.getBody().toString();
        // fileName is a field so the permission callback below can reuse it.
        fileName = fileName.split("normal file:")[1].split(",")[0];
        // getStringAttribute throws HyphenateException when the attribute is missing. The catch
        // below prints it, and nothing is downloaded.
        imgUrl = ImageAddressUrlUtils.getAddress(message.getStringAttribute("imgUrl"));
            // Stops when the parsed name would resolve outside the app's external files folder,
            // for example "../x".
            if (!isInsideFolder(new File(mContext.getExternalFilesDir(null) + ""), fileName)) {
                return;
            }
            // Downloads immediately only when both storage permissions are already held.
            if (PermissionsUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)&&
                     PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                 //指定下载地址
                    File downloadDir = new File(mContext.getExternalFilesDir(null) + "");
                    //创建下载任务
                    DownloadTask task = new DownloadTask.Builder(imgUrl, downloadDir)
                            .setFilename(fileName)
                            .setMinIntervalMillisCallbackProcess(30)//下载进度回调的间隔时间（毫秒）
                            .setPassIfAlreadyCompleted(false)//任务过去已完成是否要重新下载
                            .setPriority(10)
                            .build();
                    //开始下载
                    task.enqueue(new DownloadListener1() {
                        @Override
                        public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {

                        }

                        @Override
                        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {

                        }

                        @Override
                        public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {

                        }

                        @Override
                        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

                        }

                        @Override
                        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception e, @NonNull Listener1Assist.Listener1Model model) {

                            // Only COMPLETED shows the toast. ERROR and CANCELED are logged with
                            // the exception's message.
                            switch (cause) {
                                case ERROR:
                                    LogUtil.i("下载出现问题：" + e.getMessage());
                                    break;
                                case CANCELED:
                                    LogUtil.i("下载取消，" + e.getMessage());
                                    break;
                                case COMPLETED:
                                    LogUtil.i("下载完成");
                                    ToastUtil.toast("文件已下载到手机文件夹中，请点击查看");
                                    break;
                            }
                        }
                    });

            }else {

                // The granted callback repeats the same download setup. It reads fileName and
                // imgUrl from the fields at grant time.
                PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permission) {
                                //指定下载地址
                                File downloadDir = new File(mContext.getExternalFilesDir(null) + "");
                                //创建下载任务
                                DownloadTask task = new DownloadTask.Builder(imgUrl, downloadDir)
                                        .setFilename(fileName)
                                        .setMinIntervalMillisCallbackProcess(30)//下载进度回调的间隔时间（毫秒）
                                        .setPassIfAlreadyCompleted(false)//任务过去已完成是否要重新下载
                                        .setPriority(10)
                                        .build();
                                //开始下载
                                task.enqueue(new DownloadListener1() {
                                    @Override
                                    public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {

                                    }

                                    @Override
                                    public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {

                                    }

                                    @Override
                                    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {

                                    }

                                    @Override
                                    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

                                    }

                                    @Override
                                    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception e, @NonNull Listener1Assist.Listener1Model model) {

                                        switch (cause) {
                                            case ERROR:
                                                LogUtil.i("下载出现问题：" + e.getMessage());
                                                break;
                                            case CANCELED:
                                                LogUtil.i("下载取消，" + e.getMessage());
                                                break;
                                            case COMPLETED:
                                                LogUtil.i("下载完成");
                                                ToastUtil.toast("文件已下载到手机文件夹中，请点击查看");


                                                break;
                                        }
                                    }
                                });

                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permission) {
                                // On denial no download starts, and only the toast is shown.
                                ToastUtil.toast("下载文件需要文件读写权限，请允许");
                            }
                        },
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

        } catch (HyphenateException e) {
            // Reached when the imgUrl attribute is absent. The download is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Canonical paths resolve ".", ".." and links before comparing. For base /d/files, "a.pdf"
     * resolves to /d/files/a.pdf and returns true. "../a.pdf" resolves to /d/a.pdf and returns
     * false, and "." resolves to the folder itself, which lacks the trailing separator, so it
     * returns false too.
     */
    private static boolean isInsideFolder(File folder, String name) {
        try {
            String base = folder.getCanonicalPath();
            String target = new File(folder, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so the download is refused.
            return false;
        }
    }

    /**
     * Shows a small loading dialog while a recall runs and stores it in dialog so the recall
     * callbacks can close it.
     */
    private void showProgressBar() {
        View loadingView = View.inflate(mContext, R.layout.demo_layout_progress_recall, null);
        dialog = new Dialog(mContext, R.style.dialog_recall);
        //设置dialog的宽和高
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //宽高可设置具体大小
        dialog.setContentView(loadingView, layoutParams);
        // setCanceledOnTouchOutside(true) on the next line also makes the dialog cancelable again.
        // After both calls, both back and an outside touch can close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void showDeleteDialog(EMMessage message) {
        // Asks for confirmation and deletes the message through chatLayout only on confirm. Like
        // the other builders, it needs mContext to be a BaseActivity.
        new SimpleDialogFragment.Builder((BaseActivity) mContext)
                .setTitle(getString(R.string.em_chat_delete_title))
                .setConfirmColor(R.color.red)
                .setOnConfirmClickListener(getString(R.string.delete), new DemoDialogFragment.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        chatLayout.deleteMessage(message);
                    }
                })
                .showCancelButton(true)
                .show();
    }

    /**
     * Called once from initData, right after the extend menu is reset.
     */
    private void addItemMenuAction() {
    }

    /**
     * Called once from initData, after addItemMenuAction.
     */
    private void registerMessage() {
    }

    public void setOnFragmentInfoListener(OnFragmentInfoListener infoListener){
        // Passing null turns forwarding off, because both forwarders check for null.
        this.infoListener = infoListener;
    }

    /**
     * Does not call super, so this class adds nothing to the message popup menu before it shows.
     */
    @Override
    public void onPreMenu(EasePopupWindowHelper helper, EMMessage message, View v) {
    }

    @Override
    public void recallSuccess(EMMessage message) {
        // Closes the recall progress dialog if it is still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void recallFail(int code, String error) {
        // Logs the code and error together, then closes the progress dialog the same way as on
        // success.
        Log.i("echo", code + error);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Sends userId both in the path and as the id parameter. A successful reply is parsed into
     * detailInfo, and a failure is only logged.
     */
    public void getUserInfo() {
        Map<String, Object> arg = new HashMap<>();
        arg.put("id", userId);
        ApiClient.requestNetPost(mContext, "https://api.backend.example/anxinzhuang/app/user/info/queryInfo/" + userId, "加载中...", arg, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                // try/finally with no catch, so a parse exception still propagates out of
                // onSuccess.
                try {
                    detailInfo = FastJsonUtil.getObject(json, UserDetailInfo.class);

                } finally {

                }
            }

            @Override
            public void onFailure(String error) {
                XLog.d("TAG", error + "error");
            }

        });
    }
    @Override
    public void addMsgAttrsBeforeSend(EMMessage  message) {
        // The base attributes are added first. The extra profile attributes and notification below
        // apply only when userInfo is set and its userType is 0; other types return right after
        // super.
        super.addMsgAttrsBeforeSend(message);
        if (userInfo!= null) {
            if (userInfo.getUserType() != 0){
                return;
            }
            String phone = StringUtil.isEmpty(userInfo.getPhone())?"":userInfo.getPhone();
            message.setAttribute("phone",phone );

            String nickName = StringUtil.isEmpty(userInfo.getNickName())?"":userInfo.getNickName();
            message.setAttribute("nickName", nickName);

            // Unlike sendHeTong and the other builders, the avatar here passes through
            // ImageAddressUrlUtils.getAddress before it is stored.
            String headImg = ImageAddressUrlUtils.getAddress(userInfo.getHeadImg());
            message.setAttribute("headImg",headImg );

            int userId=userInfo.getUserId();
            message.setAttribute("userId", userId+"");
            Map<String,Object> arg=new HashMap<>();
            arg.put("hxUserId",message.getTo());
            // Fires a server notification for every outgoing message from a type-0 user, with the
            // recipient as hxUserId. The result is only logged.
            ApiClient.requestNetPostJson(mContext, "https://api.backend.example/anxinzhuang//app/user/sendSMSToService", "", arg, new ResultListener() {
                @Override
                public void onSuccess(String json, String msg) {
                    XLog.e(json);

                }

                @Override
                public void onFailure(String error) {
                    XLog.e(error);
                }
            });

        }


    }

    /**
     * Writes phone, nick, the getAddress-converted avatar and user id into the given message and
     * returns that same object. userInfo must be non-null.
     */
    private EMMessage getUserInfoMsg(EMMessage message) {

        String phone = StringUtil.isEmpty(userInfo.getPhone()) ? "" : userInfo.getPhone();

        message.setAttribute("phone", phone);
        String nickName = StringUtil.isEmpty(userInfo.getNickName()) ? "" : userInfo.getNickName();
        message.setAttribute("nickName", nickName);

        String headImg = ImageAddressUrlUtils.getAddress(userInfo.getHeadImg());
        message.setAttribute("headImg", headImg);

        int userId = userInfo.getUserId();
        message.setAttribute("userId", userId + "");
        return message;

    }
}
