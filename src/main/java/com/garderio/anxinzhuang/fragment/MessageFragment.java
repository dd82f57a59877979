/*
 * Shows the chat conversation list with a search bar above it, a "clear messages" toolbar action,
 * a back button and a notice row, on top of the EaseUI conversation list screen. initView builds
 * these header views and then creates the view models. initData relies on mViewModel from that
 * step: it fetches conversations from the server when none are stored locally, and logs back into
 * the chat service when disconnected. Events posted under named LiveDataBus keys reach loadList or
 * refreshList, and both end in loadDefaultData. Deletes post "conversation_delete", a key the
 * fragment also observes through MessageViewModel, so the list reloads after them.
 */
package com.garderio.anxinzhuang.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.MessageListActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.dialog.PromptDialog;
import com.garderio.anxinzhuang.easeui.base.DemoHelper;
import com.garderio.anxinzhuang.easeui.common.db.DemoDbHelper;
import com.garderio.anxinzhuang.easeui.common.interfaceOrImplement.OnResourceParseCallback;
import com.garderio.anxinzhuang.easeui.common.livedatas.LiveDataBus;
import com.garderio.anxinzhuang.easeui.common.net.Resource;
import com.garderio.anxinzhuang.easeui.common.repositories.EMClientRepository;
import com.garderio.anxinzhuang.easeui.common.utils.ToastUtils;
import com.garderio.anxinzhuang.easeui.section.base.BaseActivity;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;
import com.garderio.anxinzhuang.easeui.section.chat.viewmodel.MessageViewModel;
import com.garderio.anxinzhuang.easeui.section.conversation.viewmodel.ConversationListViewModel;
import com.garderio.anxinzhuang.easeui.section.message.SystemMsgsActivity;
import com.garderio.anxinzhuang.easeui.section.search.SearchConversationActivity;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.manager.EaseSystemMsgManager;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseSearchTextView;
import com.hyphenate.helpdesk.callback.Callback;
import com.zds.base.util.BarUtils;
import com.zds.base.util.DensityUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Implements View.OnClickListener only for the search view; onClick dispatches on the view id.
 */
public class MessageFragment extends EaseConversationListFragment implements View.OnClickListener {

    /**
     * Set to a new instance when the clear-all dialog is first built, so its confirm action always
     * has a repository.
     */
    private EMClientRepository mRepository;
    private ConversationListViewModel mViewModel;
    private PromptDialog promptDialog;
    private EaseSearchTextView tvSearch;
    /**
     * Turns true only after the server accepts the notice clear; onResume checks it.
     */
    private boolean refreshMsg = false;
    private TextView toolbar_subtitle;
    /**
     * Filled by MessageFragment_ViewBinding and then reassigned in initView by findViewById, so
     * either source leaves it pointing at the same view.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    private View bar;
    private TextView tvMsg;
    private View viewDot;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Inflated without a parent, so the XML root's layout params are not applied. Adding it at
        // index 0 puts the search bar above every other child of llRoot.
        View searchView = LayoutInflater.from(mContext).inflate(R.layout.demo_layout_search, null);
        llRoot.addView(searchView, 0);
        tvSearch = searchView.findViewById(R.id.tv_search);
        conversationListLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // This layout appears whenever the adapter holds no conversations, including right after
        // the clear-all dialog empties it.
        conversationListLayout.getListAdapter().setEmptyLayoutId(R.layout.ease_layout_default_no_data);
        findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_subtitle = findViewById(R.id.toolbar_subtitle);
        llBack = findViewById(R.id.ll_back);
        tvMsg = findViewById(R.id.tvMsg);
        viewDot = findViewById(R.id.viewDot);
        bar = findViewById(R.id.bar);
        // Must run after bar is looked up on the line above; if the lookup finds nothing, initBar
        // does nothing.
        initBar();
        Drawable right = getResources().getDrawable(R.mipmap.img_msg_clear);
        int iconSize = DensityUtils.dip2px(mContext, 15);
        // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized here to a
        // 15dp square.
        right.setBounds(0, 0, iconSize, iconSize);
        //第一个 0 是距左边距离，第二个0是距上边距离，后两个分别是长宽
        toolbar_subtitle.setCompoundDrawables(right, null, null, null);//只放左边
        toolbar_subtitle.setText("清除消息");
        toolbar_subtitle.setVisibility(View.VISIBLE);

        toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPromptDialog();
            }
        });


        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not just this fragment.
                mContext.finish();
            }
        });

        findViewById(R.id.llMsg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears unread notices on the server and, only on success, opens the message
                // list.
                appNoticeClear();
            }
        });
        toolbar_title.setText("消息");
        // Runs last, so the list layout is already configured when the observers start calling it.
        initViewModel();
    }

    /**
     * Sizes the placeholder to the status bar height so the toolbar starts below it. The cast
     * needs bar's parent to be a RelativeLayout, otherwise it throws ClassCastException.
     */
    protected void initBar() {
        if (bar != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bar.getLayoutParams();
            layoutParams.height = BarUtils.getStatusBarHeight(getActivity());
            bar.setLayoutParams(layoutParams);
            bar.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
        }
    }

    private void initRepository() {
        mRepository = new EMClientRepository();
        mRepository.loadAllInfoFromHX();
    }

    /**
     * 清除聊天记录dialog
     */
    private void showPromptDialog() {
        // 初始化dialog
        if (promptDialog == null) {
            // Built once on first use; later clicks reuse the same dialog and listener.
            mRepository = new EMClientRepository();
            promptDialog = new PromptDialog(mContext);
            promptDialog.setTitle("提示");
            promptDialog.setPrompt("您确认要清空所有聊天记录吗?");
            promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int i) {
                    promptDialog.dismiss();
                    try {
                        mRepository.loadAllInfoFromHX();
                        // Always deletes index 0 and re-reads the adapter list, so it ends only if
                        // each deleteConversation call shrinks that list. Any exception stops the
                        // loop, skips the clear below and leaves the remaining items.
                        while (conversationListLayout.getListAdapter().getData().size() > 0) {
                            conversationListLayout.deleteConversation(0, conversationListLayout.getListAdapter().getData().get(0));
                            // Posts once per deleted conversation; for example, three
                            // conversations give three events and three reloads.
                            LiveDataBus.get().with("conversation_delete").postValue(new EaseEvent("conversation_delete", EaseEvent.TYPE.MESSAGE));
                        }
                        // Clears and redraws the adapter even after the loop has emptied it.
                        conversationListLayout.getListAdapter().clearData();
                        conversationListLayout.getListAdapter().notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void OnCancelListener() {

                }
            });
        }
        promptDialog.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item, int position) {
        // Only EMConversation items get the top, untop and delete actions. Other items and unknown
        // ids go to the base class.
        EaseConversationInfo conversation = conversationListLayout.getItem(position);
        if(conversation.getInfo() instanceof EMConversation) {
            switch (item.getItemId()) {
                case R.id.action_con_make_top:
                    conversationListLayout.makeConversationTop(position, conversation);
                    return true;
                case R.id.action_con_cancel_top:
                    conversationListLayout.cancelConversationTop(position, conversation);
                    return true;
                case R.id.action_con_delete:
                    deleteConversation(position, conversation);
                    return true;
                default:
                    break;
            }
        }
        return super.onMenuItemClick(item, position);
    }

    /**
     * Deletes first, then broadcasts so that this list and any other observers reload.
     */
    private void deleteConversation(int position, EaseConversationInfo conversation) {
        conversationListLayout.deleteConversation(position, conversation);
        LiveDataBus.get().with("conversation_delete")
                .postValue(new EaseEvent("conversation_delete", EaseEvent.TYPE.MESSAGE));
    }

    @Override
    public void initListener() {
        super.initListener();
        // tvSearch is assigned in initView, so this must run after it or it throws a
        // NullPointerException.
        tvSearch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        //获取会话列表，判断为空时需要从服务器获取最近会话
        if(EMClient.getInstance().chatManager().getAllConversations().isEmpty()) {
            mViewModel.fetchConversationsFromServer();
        } else {
            EMClient.getInstance().chatManager().getAllConversations();
        }
        //未连接环信服务器时重新登录
        if (!EMClient.getInstance().isConnected() && MyApplication.getInstance().getUserInfo() != null) {
            String userId = MyApplication.getInstance().getUserInfo().getHxUserId();
            // call method in SDK
            ChatClient.getInstance().login(userId, "YOUR_HX_PASSWORD", new Callback() {
                @Override
                public void onSuccess() {
                    // set the flag
                    DemoHelper.getInstance().setAutoLogin(true);
                }

                @Override
                public void onError(final int code, final String error) {
                    // The error handler switches to the UI thread before doing its work.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An error code of 200 also triggers a logout whose results are
                            // ignored. The database is closed for every error code.
                            if (code == 200) {
                                ChatClient.getInstance().logout(true, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError(int code, String error) {
                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {
                                    }

                                });
                            }
                            DemoDbHelper.getInstance(MyApplication.getInstance()).closeDb();
                        }
                    });
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }

    }

    private void initViewModel() {
        // Scoped to this fragment, so the view model survives view recreation but not the fragment
        // itself.
        mViewModel = new ViewModelProvider(this).get(ConversationListViewModel.class);
        // The delete and read results both broadcast "message_change" before reloading, so other
        // screens listening on that key refresh as well.
        mViewModel.getDeleteObservable().observe(getViewLifecycleOwner(), response -> {
            parseResource(response, new OnResourceParseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    //发送消息改变广播
                    LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
                    conversationListLayout.loadDefaultData();
                }
            });

        });

        mViewModel.getReadObservable().observe(getViewLifecycleOwner(), response -> {
            parseResource(response, new OnResourceParseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    //发送消息改变广播
                    LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
                    conversationListLayout.loadDefaultData();
                }
            });
        });

        mViewModel.getConversationInfoObservable().observe(getViewLifecycleOwner(), res -> {
            parseResource(res, new OnResourceParseCallback<List<EaseConversationInfo>>(true) {
                @Override
                public void onSuccess(List<EaseConversationInfo> dataList) {
                    // Replaces the whole list with the server result; it does not merge.
                    conversationListLayout.setData(dataList);
                }
            });
        });

        MessageViewModel messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Nine EaseEvent keys go to loadList and two Boolean keys go to refreshList, all tied to
        // the view lifecycle so they stop when the view is destroyed.
        messageViewModel.getMessageChange().with("notify_change", EaseEvent.class).observe(getViewLifecycleOwner(), event -> loadList(event));
        messageViewModel.getMessageChange().with("message_change", EaseEvent.class).observe(getViewLifecycleOwner(), event -> loadList(event));
        messageViewModel.getMessageChange().with("group_change", EaseEvent.class).observe(getViewLifecycleOwner(), event -> loadList(event));
        messageViewModel.getMessageChange().with("chat_room_change", EaseEvent.class).observe(getViewLifecycleOwner(), event -> loadList(event));
        messageViewModel.getMessageChange().with("conversation_delete", EaseEvent.class).observe(getViewLifecycleOwner(), event -> loadList(event));
        messageViewModel.getMessageChange().with("conversation_read", EaseEvent.class).observe(getViewLifecycleOwner(), event -> loadList(event));
        messageViewModel.getMessageChange().with("contact_change", EaseEvent.class).observe(getViewLifecycleOwner(), event -> loadList(event));
        messageViewModel.getMessageChange().with("contact_add", EaseEvent.class).observe(getViewLifecycleOwner(), event -> loadList(event));
        messageViewModel.getMessageChange().with("contact_update", EaseEvent.class).observe(getViewLifecycleOwner(), event -> loadList(event));
        messageViewModel.getMessageChange().with("message_call_save", Boolean.class).observe(getViewLifecycleOwner(), event -> refreshList(event));
        messageViewModel.getMessageChange().with("message_not_send", Boolean.class).observe(getViewLifecycleOwner(), event -> refreshList(event));
    }

    private void refreshList(Boolean event) {
        // A null or false value is ignored; only true reloads the list.
        if(event == null) {
            return;
        }
        if(event) {
            conversationListLayout.loadDefaultData();
        }
    }

    private void loadList(EaseEvent event) {
        if(event == null) {
            return;
        }

        // Reloads only for the listed kinds of event. For example, an event whose type is
        // CHAT_ROOM reloads even when it is not a leave event.
        if(event.isMessageChange() || event.isNotifyChange() || event.isGroupLeave() || event.isChatRoomLeave()
                || event.isContactChange() || event.type == EaseEvent.TYPE.CHAT_ROOM || event.isGroupChange()) {
            conversationListLayout.loadDefaultData();
        }
    }

    /**
     * A chat-layer BaseActivity host parses the response; with any other host (MessageActivity)
     * only a success reaches the callback.
     */
    public <T> void parseResource(Resource<T> response, OnResourceParseCallback<T> callback) {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).parseResource(response, callback);
        } else if (response != null && response.status == Resource.Status.SUCCESS) {
            callback.onSuccess(response.data);
        }
    }

    public void showToast(String info) {
        ToastUtils.showToast(info);
    }

    @Override
    public void onClick(View v) {
        // The search view is the only one given this listener, so other ids do nothing.
        if(v.getId() == R.id.tv_search) {
            SearchConversationActivity.actionStart(mContext);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // The base class handles the click first. Items whose info is not an EMConversation open
        // nothing here.
        Object item = conversationListLayout.getItem(position).getInfo();
        if(item instanceof EMConversation) {
            EMConversation conversation = (EMConversation) item;
            // System conversations open the system message screen. All others open a chat with the
            // conversation id and the chat type derived from it.
            if (EaseSystemMsgManager.getInstance().isSystemConversation(conversation)) {
                SystemMsgsActivity.actionStart(mContext);
            } else {
                ChatActivity.actionStart(mContext, conversation.conversationId(), EaseCommonUtils.getChatType(conversation));
            }
        }
    }

    @Override
    public void notifyItemChange(int position) {
        super.notifyItemChange(position);
        // Posts under "message_change", a key this fragment's loadList also listens for.
        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
    }

    @Override
    public void notifyAllChange() {
        super.notifyAllChange();
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only after a successful notice clear followed by a return to this screen.
        if (refreshMsg) {
            getUserVisibleHint();
        }
    }

    private void appNoticeClear() {
        // Empty map, so the request carries no parameters. The third argument is the progress text
        // shown while the request is pending.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        ApiClient.requestNetGet(mContext,
                "https://api.example/service//app/notice/clearUnRead",
                "清除中...",
                stringObjectHashMap,
                new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Set before navigating, so when the user comes back from the list,
                        // onResume already sees true.
                        refreshMsg = true;
                        startActivity(new Intent(mContext, MessageListActivity.class));
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

}
