/*
 * Hosts a one-to-one, group or chat-room conversation. Intent extras fill the fields, which are
 * copied into a ChatFragment's arguments, and a product card, a notice line and the title bar are
 * set up around that fragment. The title comes from two paths: setDefaultTitle() uses local group,
 * room or cached contact data, and setDefaultTitle(UserDetailInfo) runs after getUserInfo's
 * network reply and also stores that user as a local contact. initData registers LiveData
 * observers that close the screen when the conversation is deleted or left; onNewIntent removes
 * them, swaps in a fresh fragment and registers them again. onPause marks the conversation read.
 */
package com.garderio.anxinzhuang.easeui.section.chat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.JuBaoActivity;
import com.garderio.anxinzhuang.easeui.base.DemoHelper;
import com.garderio.anxinzhuang.easeui.common.interfaceOrImplement.OnResourceParseCallback;
import com.garderio.anxinzhuang.easeui.common.model.DemoModel;
import com.garderio.anxinzhuang.easeui.section.base.BaseInitActivity;
import com.garderio.anxinzhuang.easeui.section.chat.fragment.ChatFragment;
import com.garderio.anxinzhuang.easeui.section.chat.viewmodel.ChatViewModel;
import com.garderio.anxinzhuang.easeui.section.chat.viewmodel.MessageViewModel;
import com.garderio.anxinzhuang.easeui.section.group.GroupHelper;
import com.garderio.anxinzhuang.easeui.section.group.activity.ChatRoomDetailActivity;
import com.garderio.anxinzhuang.easeui.section.group.activity.GroupDetailActivity;
import com.garderio.anxinzhuang.entity.DicInfo;
import com.garderio.anxinzhuang.entity.GoodsInfo;
import com.garderio.anxinzhuang.entity.UserDetailInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

@SuppressLint("Registered")
public class ChatActivity extends BaseInitActivity implements EaseTitleBar.OnBackPressListener,
        EaseTitleBar.OnRightClickListener, ChatFragment.OnFragmentInfoListener {
    /**
     * Local contact store; both title methods write the fetched profile into it and mark contacts
     * as synced.
     */
    private DemoModel demoModel;
    private EaseTitleBar titleBarMessage;
    /**
     * Server profile for userId. It stays null until getUserInfo parses a reply and is reset in
     * onNewIntent; the no-argument title method only uses it when no cached contact exists.
     */
    private UserDetailInfo detailInfo;
    /**
     * 店铺信息
     */
    private LinearLayout shopLink;

    /*会话消息类型*/
    private int chatType;
    /*单聊或群聊时，联系人或群组id.*/
    private String conversationId;
    /**
     * Sent as the id in getUserInfo and passed to the fragment; the three-argument actionStart
     * sets no such extra.
     */
    private String userId = "";
    /*IM 默认的userName*/
    private String userName = "";
    /*历史消息ID*/
    private String historyMsgId;

    /**
     * Recreated by initChatFragment on every new intent, so listeners must be attached to the
     * current instance.
     */
    private ChatFragment fragment;
    /**
     * Notice line, filled by getDicByKeyName only when the server returns a non-empty value.
     */
    private TextView tvTop;

    private ImageView shopImg, linkClose;
    private TextView shopTitle, shopMoney, linkSend;
    /**
     * Created in initData; setDefaultTitle calls it for chat rooms, so initData must have run
     * before a chat-room title is built.
     */
    private ChatViewModel viewModel;
    /**
     * Optional product from the "goodsInfo" extra; when null the product card is hidden and the
     * fragment gets a null "bean" argument.
     */
    private GoodsInfo goodsInfo;
    /**
     * From the "type" extra, default 0; the value 1 makes the profile-based title prefer the
     * service name over the real name.
     */
    private int type;

    /**
     * Same as the three-argument version but also passes userId, which getUserInfo and the
     * fragment use.
     */
    public static void actionStart(Context context, String conversationId, String userId,
            int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * No userId extra is set, so initIntent reads null for userId.
     */
    public static void actionStart(Context context, String conversationId, int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        context.startActivity(intent);
    }

    @Override protected int getLayoutId() {
        return R.layout.demo_activity_chat;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Also called from onNewIntent, so the fields always match the latest intent. A missing
     * chatType becomes 1, the case onRightClick sends to the single-chat settings; userName is
     * only present if the caller put it in.
     */
    @Override protected void initIntent(Intent intent) {
        super.initIntent(intent);
        conversationId = intent.getStringExtra("conversationId");
        userId = intent.getStringExtra("userId");
        userName = intent.getStringExtra("userName");
        chatType = intent.getIntExtra("chatType", 1);
        historyMsgId = intent.getStringExtra("history_msg_id");

        type=intent.getIntExtra("type",0);
        goodsInfo = (GoodsInfo)intent.getSerializableExtra("goodsInfo");
    }

    /**
     * Views must be found before initChatFragment, initLink and the network callbacks use them,
     * and demoModel must exist before any title method stores a contact.
     */
    @Override protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        shopImg = findViewById(R.id.shop_img);
        shopTitle = findViewById(R.id.shop_title);
        shopMoney = findViewById(R.id.shop_money);
        linkClose = findViewById(R.id.link_close);
        linkSend = findViewById(R.id.link_send);
        shopLink = findViewById(R.id.shop_link);
        titleBarMessage = findViewById(R.id.title_bar_message);
        titleBarMessage.setRightTitle("举报");
        tvTop = findViewById(R.id.tvTop);

        demoModel = new DemoModel(mContext);
        initChatFragment();

        setTitleBarRight();

        getDicByKeyName();

        getUserInfo();

        // The right title "举报" opens JuBaoActivity with the current conversationId, read at click
        // time, so it follows conversation switches.
        titleBarMessage.setOnRightClickListener(new EaseTitleBar.OnRightClickListener() {
            @Override public void onRightClick(View v) {
                Intent intent = new Intent(mContext, JuBaoActivity.class);
                intent.putExtra("conversationId", conversationId);
                startActivity(intent);
            }
        });

        initLink();

        click();
    }

    private void initLink() {
        // Fills the product card from goodsInfo: first banner image with rounded corners, title
        // and price; the close icon only hides the card and sends nothing.
        if(goodsInfo!=null){
            // Goods without a banner show the placeholder.
            GlideUtils.yuanjiao(ImageAddressUrlUtils.getAddress(goodsInfo.getGoodsBannerList().isEmpty() ? "" : goodsInfo.getGoodsBannerList().get(0)),shopImg,6,R.mipmap.morendanpin);
            shopTitle.setText(""+goodsInfo.getTitle());
            shopMoney.setText(""+goodsInfo.getShowPrice());
            linkClose.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    shopLink.setVisibility(View.GONE);
                }
            });
        }else{
            // Without a product there is nothing to show or send, so the card is hidden up front.
            shopLink.setVisibility(View.GONE);
        }
    }

    public void click() {
        linkSend.setOnClickListener(new View.OnClickListener() {
            @SneakyThrows
            @Override public void onClick(View v) {
                fragment.sendCardMessage(goodsInfo);
                shopLink.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds fresh arguments from the current fields, so initIntent must run first. Replacing by
     * tag "chat" drops any earlier fragment in fl_fragment, which is how onNewIntent switches
     * conversations; isRoaming comes from the app-wide settings model.
     */
    private void initChatFragment() {
        fragment = new ChatFragment();

        Bundle args = new Bundle();
        args.putString("conversationId", conversationId);
        args.putString("userId", userId);
        args.putSerializable("bean", goodsInfo);
        args.putInt("chatType", chatType);
        args.putString("history_msg_id", historyMsgId);
        args.putBoolean("isRoaming",
                DemoHelper.getInstance().getModel().isMsgRoaming());
        fragment.setArguments(args);
        //replace the fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment, fragment, "chat").commit();
    }

    /**
     * Needs fragment to exist, which initChatFragment in initView provides.
     */
    @Override protected void initListener() {
        super.initListener();
        titleBarMessage.setOnBackPressListener(this);
        fragment.setOnFragmentInfoListener(this);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            //  replace the old intent.
            initIntent(intent);
            // Drops the previous user's profile so the new conversation's title can't use it
            // before getUserInfo answers.
            detailInfo = null;
            // replace the fragment.
            initChatFragment();
            // The new fragment needs the listener again; initListener only attached it to the
            // first one.
            fragment.setOnFragmentInfoListener(this);
            // Same ViewModelProvider owner, so this is the instance whose channels initData
            // observed.
            MessageViewModel model = new ViewModelProvider(this).get(MessageViewModel.class);
            // Observers are removed before initData registers new ones; otherwise each event would
            // reach both old and new lambdas, and the old contact_change lambda would still hold
            // the previous conversation.
            viewModel.getDeleteObservable().removeObservers(this);
            viewModel.getChatRoomObservable().removeObservers(this);
            model.getMessageChange().with("group_change", EaseEvent.class).removeObservers(this);
            model.getMessageChange().with("chat_room_change", EaseEvent.class).removeObservers(this);
            model.getMessageChange().with("message_forward", EaseEvent.class).removeObservers(this);
            model.getMessageChange().with("contact_change", EaseEvent.class).removeObservers(this);
            // reload the data and reset the title.
            initData();
            getUserInfo();
        }
    }

    @Override protected void initData() {
        super.initData();
        // Looked up once here; the contact_change observer below closes the screen when this
        // lookup found no local conversation.
        EMConversation conversation = EMClient.getInstance()
                .chatManager()
                .getConversation(conversationId);
        //手动加载当前会话，请求网络历史消息
        EMClient.getInstance().chatManager().asyncFetchHistoryMessage(conversationId, EaseCommonUtils.getConversationType(chatType),
                10, "", new EMValueCallBack<EMCursorResult<EMMessage>>() {
            @Override public void onSuccess(EMCursorResult<EMMessage> value) {

            }

            @Override public void onError(int error, String errorMsg) {

            }
        });

        MessageViewModel model = new ViewModelProvider(this).get(MessageViewModel.class);
        viewModel = new ViewModelProvider(this).get(ChatViewModel.class);

        // On a successful delete the screen closes and a "conversation_delete" event is posted on
        // MessageViewModel's message-change channel.
        viewModel.getDeleteObservable().observe(this, resource -> {
            parseResource(resource, new OnResourceParseCallback<Boolean>() {
                @Override public void onSuccess(Boolean data) {
                    finish();
                    EaseEvent event =
                            EaseEvent.create("conversation_delete", EaseEvent.TYPE.MESSAGE);
                    model.setMessageChange(event);
                }
            });
        });

        // Answer to viewModel.getChatRoom, issued by setDefaultTitle when the room isn't known
        // locally; on success the title is built again.
        viewModel.getChatRoomObservable().observe(this, response -> {
            parseResource(response, new OnResourceParseCallback<EMChatRoom>() {
                @Override public void onSuccess(EMChatRoom data) {
                    setDefaultTitle();
                }
            });
        });

        // Closes only on a group-leave event whose message equals this conversationId; an event
        // for group "g2" while "g1" is shown is ignored.
        model.getMessageChange().with("group_change", EaseEvent.class).observe(this, change -> {
            if (change == null) {
                return;
            }
            if (change.isGroupLeave() && TextUtils.equals(conversationId, change.message)) {
                finish();
            }
        });

        model.getMessageChange().with("chat_room_change", EaseEvent.class).observe(this, change -> {
            if (change == null) {
                return;
            }
            if (change.isChatRoomLeave() && TextUtils.equals(conversationId, change.message)) {
                finish();
            }
        });

        // Only message-change events show their event text in a snackbar; other forward events are
        // ignored.
        model.getMessageChange().with("message_forward", EaseEvent.class).observe(this, change -> {
            if (change == null) {
                return;
            }
            if (change.isMessageChange()) {
                showSnackBar(change.event);
            }
        });

        // Any non-null contact event closes the screen if no local conversation existed when
        // initData ran.
        model.getMessageChange().with("contact_change", EaseEvent.class).observe(this, event -> {
            if (event == null) {
                return;
            }
            if(conversation == null){
                finish();
            }
        });

        // First title from local data only; the profile-based title replaces it once getUserInfo
        // answers.
        setDefaultTitle();
    }

    private void showSnackBar(String message) {
        Snackbar.make(titleBarMessage,message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Profile-based title. Groups and rooms behave as in the no-argument version. For other chats
     * an EaseUser is built with the profile's toString as ext; the nickname is the service name
     * for type 1 (falling back to the real name), otherwise the real name, or the profile's
     * nickName when that is empty. The avatar falls back to a fixed default image when headImg is
     * empty, and the contact is saved before the nickname becomes the title. Example: type 0,
     * empty real name, nickName "Ann" gives title "Ann".
     */
    private void setDefaultTitle(UserDetailInfo userDetailInfo) {
        String title="";
        if(chatType== 2){
            title = GroupHelper.getGroupName(conversationId);
            titleBarMessage.setTitle(title);
        }else if(chatType==3){
            EMChatRoom chatRoom = EMClient.getInstance()
                    .chatroomManager()
                    .getChatRoom(conversationId);
            if(chatRoom == null){
                viewModel.getChatRoom(conversationId);
                return;
            }
            title = TextUtils.isEmpty(chatRoom.getName()) ? conversationId : chatRoom.getName();
        }else{
            String name = detailInfo.getRealName();
            EaseUser easeUser = new EaseUser(conversationId);
            easeUser.setExt(detailInfo.toString());
            String nickName = "";
            if(type == 1){
                nickName = !StringUtil.isEmpty(detailInfo.getServiceName()) ? detailInfo.getServiceName():name;
            }else{
                if(StringUtil.isEmpty(detailInfo.getRealName())){
                    nickName = userDetailInfo.getNickName();
                }else{
                    nickName = detailInfo.getRealName();
                }
            }
            easeUser.setNickname(nickName);
            easeUser.setAvatar(StringUtil.isEmpty(detailInfo.getHeadImg())?"https://cdn.example/assets/DefaultAvatar.png":  ImageAddressUrlUtils.getHeadAddress(detailInfo.getHeadImg()));
            demoModel.getContactList().put(conversationId, easeUser);
            demoModel.saveContact(easeUser);
            demoModel.setContactSynced(true);
            title = nickName;
        }
        titleBarMessage.setTitle(title);
    }

    /**
     * Title from local data, also rebuilt after typing ends and when a chat room arrives. Groups
     * show their name or nothing; rooms show their name or the id, or the room is requested and no
     * title is set yet. Other chats use the cached contact's nickname, else userName, else
     * conversationId; example: no cache, no profile, empty userName and id "u42" gives "u42". With
     * a profile it is saved as a contact and its nickName shown.
     */
    final void setDefaultTitle() {
        String title="";
        if(chatType==2){
            String name = GroupHelper.getGroupName(conversationId);
            if(StringUtil.isEmpty(name)){
                titleBarMessage.setTitle("");
            }else{
                titleBarMessage.setTitle(name);
            }
        }else if(chatType==3){
            EMChatRoom chatRoom = EMClient.getInstance()
                    .chatroomManager()
                    .getChatRoom(conversationId);
            if(chatRoom == null){
                viewModel.getChatRoom(conversationId);
                return;
            }
            title = TextUtils.isEmpty(chatRoom.getName()) ? conversationId : chatRoom.getName();

            titleBarMessage.setTitle(title);
        }else{
            EaseUser easeUser = DemoHelper.getInstance().getUserInfo(conversationId);
            if(easeUser != null) {
                title = StringUtil.isEmpty(easeUser.getNickname()) ? conversationId :easeUser.getNickname();
                titleBarMessage.setTitle(title);
            }else{
                if(detailInfo==null){
                    title = StringUtil.isEmpty(userName)?conversationId:userName;
                    titleBarMessage.setTitle(title);
                }else{
                    String name = detailInfo.getNickName();
                    EaseUser easeUserInfo = new EaseUser(conversationId);
                    easeUserInfo.setExt(detailInfo.toString());
                    easeUserInfo.setNickname(!StringUtil.isEmpty(detailInfo.getNickName())?detailInfo.getNickName():"");
                    easeUserInfo.setAvatar(StringUtil.isEmpty(detailInfo.getHeadImg())?"https://cdn.example/assets/DefaultAvatar.png":  ImageAddressUrlUtils.getHeadAddress(detailInfo.getHeadImg()));
                    demoModel.getContactList().put(conversationId, easeUserInfo);
                    demoModel.saveContact(easeUserInfo);
                    demoModel.setContactSynced(true);

                    titleBarMessage.setTitle(name);
                }
            }
        }
    }

    @Override public void onBackPress(View view) {
        onBackPressed();
    }

    /**
     * Opens the settings or details screen that matches chatType; any other value does nothing.
     */
    @Override public void onRightClick(View view) {
        if(chatType == 1){
            SingleChatSetActivity.actionStart(mContext,conversationId);
        }else if(chatType==2){
            GroupDetailActivity.actionStart(mContext,conversationId);
        }else if(chatType==3){
            ChatRoomDetailActivity.actionStart(mContext,conversationId);
        }
    }

    /**
     * Fragment errors are shown only as a toast of their message.
     */
    @Override public void onChatError(int code, String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * "TypingBegin" replaces the title with a notice; "TypingEnd" rebuilds it through
     * setDefaultTitle. Any other action leaves the title as it is.
     */
    @Override public void onOtherTyping(String action) {
        if(TextUtils.equals(action, "TypingBegin")){
            titleBarMessage.setTitle(getString(R.string.alert_during_typing));
        }else if(TextUtils.equals(action, "TypingEnd")){
            setDefaultTitle();
        }
    }

    private void setTitleBarRight() {
    }

    /**
     * Sends userId both as a parameter and at the end of the path. Only a non-null parsed profile
     * updates the title; failures are just logged. Runs again from onNewIntent for the new user.
     */
    public void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", userId);
        ApiClient.requestNetPost(mContext,
                "https://api.example/app/user/info/queryInfo/" + userId, "加载中...",params,
                new ResultListener() {
                    @Override
                    public void onSuccess(String jsonString, String msg) {
                        detailInfo=FastJsonUtil.getObject(jsonString,UserDetailInfo.class);
                        if(detailInfo!=null){
                            setDefaultTitle(detailInfo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        XLog.d("TAG",msg+"error");
                    }
                });
    }

    /**
     * Requests the dictionary entry "HX_NOTICE" for the notice line; an empty value keeps tvTop's
     * current text, and a failure changes nothing.
     */
    private void getDicByKeyName(){
        Map<String, Object> params = new HashMap<>();
        params.put("keyName", "HX_NOTICE");
        ApiClient.requestNetPostJson(mContext,
                "https://api.example/system/group/dic/getDicByKeyName", "加载中...",params,
                new ResultListener() {
                    @Override
                    public void onSuccess(String jsonString, String msg) {
                        DicInfo dicInfo=FastJsonUtil.getObject(jsonString,DicInfo.class);
                        if (dicInfo!=null){
                            if (!StringUtil.isEmpty(dicInfo.getKeyValue())){
                                tvTop.setText(dicInfo.getKeyValue());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * Every pause marks all messages read, including ones that arrived while the screen was shown;
     * nothing happens when no local conversation exists.
     */
    @Override protected void onPause() {
        super.onPause();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }
}
