package com.garderio.anxinzhuang.chat;

import static com.garderio.anxinzhuang.TestSupport.child;
import static com.garderio.anxinzhuang.TestSupport.find;
import static com.garderio.anxinzhuang.TestSupport.next;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.MessageActivity;
import com.garderio.anxinzhuang.activity.UserCenterActivity;
import com.garderio.anxinzhuang.easeui.base.DemoHelper;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.modules.chat.EaseChatLayout;
import com.hyphenate.easeui.modules.conversation.EaseConversationListLayout;
import com.hyphenate.helpdesk.callback.Callback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The chat tests' steps: logging in to the app and the chat service, opening screens, reading rows. */
final class ChatUi {
    static final String CUSTOMER = "13800000001", DESIGNER = "13900000003", TEAM = "13900000005", SHOP = "13900000007";
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private ChatUi() {
    }

    /** Clears every seed user's conversations (the chat service's memory outlives a test). */
    static void clearChats() {
        EMCallBack none = new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }
        };
        for (int id = 1; id <= 12; id++) {
            EMClient.getInstance().login("axz" + id, "123456", none);
            for (String conversation : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
                EMClient.getInstance().chatManager().deleteConversation(conversation, true);
            }
        }
        EMClient.getInstance().logout(true, null);
    }

    /** Logs the user in on the server and on the chat service with its hx id, as LoginActivity does. */
    static UserInfo login(StubServer server, String phone) throws IOException {
        UserInfo user = TestSupport.login(server, phone);
        ChatClient.getInstance().logout(true, null);
        DemoHelper.getInstance().init(RuntimeEnvironment.getApplication());
        ChatClient.getInstance().login(user.getHxUserId(), "123456", new Callback() {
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
        return user;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        OPEN.add(controller);
        TestSupport.settle();
        return controller.get();
    }

    /** Destroys the screens the test opened (the chat screen leaves the event bus then). */
    static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the test
            }
        }
        OPEN.clear();
    }

    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return open(cls, next(from, cls));
    }

    /** The provider's page, opened as the provider lists do, then its chat button. */
    static ChatActivity chatFromPage(String providerId) {
        Bundle extras = new Bundle();
        extras.putString("userId", providerId);
        UserCenterActivity page = open(UserCenterActivity.class, new Intent().putExtras(extras));
        TestSupport.waitFor(() -> page.findViewById(R.id.btZx).getVisibility() == View.VISIBLE);
        click(page.findViewById(R.id.btZx));
        return follow(page, ChatActivity.class);
    }

    static EaseChatLayout chat(ChatActivity activity) {
        return (EaseChatLayout) activity.getSupportFragmentManager().findFragmentByTag("chat").getView();
    }

    /** Types the text and taps send. */
    static void send(ChatActivity activity, String text) {
        EaseChatLayout chat = chat(activity);
        chat.getChatInputMenu().getPrimaryMenu().getEditText().setText(text);
        click(child(chat.getChatInputMenu().getPrimaryMenu(), "发送"));
        TestSupport.settle();
    }

    /** The texts of each message row, oldest first. */
    static List<String> messages(ChatActivity activity) {
        return rows(messageList(activity));
    }

    static RecyclerView messageList(ChatActivity activity) {
        return (RecyclerView) chat(activity).getChatMessageListLayout().getChildAt(0);
    }

    /** The messages screen as the personal centre opens it, its list laid out. */
    static MessageActivity conversationScreen() {
        MessageActivity screen = open(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        layout(screen.getWindow().getDecorView());
        TestSupport.settle();
        return screen;
    }

    static RecyclerView conversationList(MessageActivity screen) {
        return (RecyclerView) find(screen.getWindow().getDecorView(), EaseConversationListLayout.class).getChildAt(0);
    }

    static List<String> conversations(MessageActivity screen) {
        return rows(conversationList(screen));
    }

    /** Taps the conversation's row and follows into its chat. */
    static ChatActivity openConversation(MessageActivity screen, int position) {
        click(row(conversationList(screen), position));
        return follow(screen, ChatActivity.class);
    }

    /** Opens the "+" menu and taps the item with this name. */
    static void menuItem(ChatActivity chat, String name) {
        click(child(chat(chat).getChatInputMenu().getPrimaryMenu(), "+"));
        click((View) child(chat(chat).getChatInputMenu(), name).getParent());
    }

    /** Waits until the title bar shows this title (the partner's profile arrives from the server). */
    static void waitForTitle(ChatActivity chat, String title) {
        TestSupport.waitFor(() -> child(chat.findViewById(R.id.title_bar_message), title) != null);
    }

    /** The row at position of the list, laid out. */
    static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(text(row(list, i)));
        }
        return rows;
    }

    static <T extends View> T layout(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    /** All visible texts under view, joined by "|". */
    static String text(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    static void click(View view) {
        assertNotNull("nothing to tap", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
