package com.garderio.anxinzhuang.projects;

import static com.garderio.anxinzhuang.TestSupport.child;
import static com.garderio.anxinzhuang.TestSupport.find;
import static com.garderio.anxinzhuang.TestSupport.next;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.FangWuActivity;
import com.garderio.anxinzhuang.activity.MainActivity;
import com.garderio.anxinzhuang.activity.SelectHeTongActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.easeui.base.DemoHelper;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.fragment.PersonalFragment;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.modules.chat.EaseChatLayout;
import com.hyphenate.helpdesk.callback.Callback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StubServer;

/** Steps of the project tests: users, the chat with its cards, screens followed, lists, server reads. */
final class ProjectsUi {
    static final String CUSTOMER = "13800000001", DESIGNER = "13900000003", TEAM = "13900000005";
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();
    private static final OkHttpClient HTTP = new OkHttpClient();

    private ProjectsUi() {
    }

    /** Logs the user in on the server and the chat service (its conversations start empty: the service outlives a test). */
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

    /** Forgets the chats of the users the tests use. */
    static void clearChats(StubServer server) throws IOException {
        for (String phone : new String[]{CUSTOMER, DESIGNER, TEAM}) {
            login(server, phone);
            for (String id : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
                EMClient.getInstance().chatManager().deleteConversation(id, true);
            }
        }
    }

    static String token() {
        return MyApplication.getInstance().getToken();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        OPEN.add(controller);
        TestSupport.settle();
        return controller.get();
    }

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

    /** The picker's result handed back to the screen that asked for it. */
    static void result(Activity asker, Intent asked, Activity picker) {
        shadowOf(asker).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestSupport.settle();
    }

    /** The single chat with the user of this hx id, as the conversation list opens it. */
    static ChatActivity chat(String hxUserId) {
        return open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("conversationId", hxUserId).putExtra("chatType", 1));
    }

    /** The customer's "+" menu "房屋信息", its first house picked: the house card goes out. */
    static void sendHouse(ChatActivity chat) {
        EaseChatLayout layout = layout(chat);
        click(child(layout.getChatInputMenu().getPrimaryMenu(), "+"));
        click((View) child(layout.getChatInputMenu(), "房屋信息").getParent());
        Intent pick = next(chat, FangWuActivity.class);
        FangWuActivity houses = open(FangWuActivity.class, pick);
        RecyclerView list = find(houses.getWindow().getDecorView(), RecyclerView.class);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        click(row(list, 0));
        result(chat, pick, houses);
    }

    /** J61 then J64's steps: the customer's house card to the designer, who answers it with the offer from their signed contract. */
    static void sendOffer(StubServer server) throws IOException {
        login(server, CUSTOMER);
        sendHouse(chat("axz3"));
        closeAll();
        login(server, DESIGNER);
        ChatActivity designer = chat("axz1");
        click(message(designer, 0).findViewById(R.id.tvOffer));
        SelectHeTongActivity contracts = follow(designer, SelectHeTongActivity.class);
        RecyclerView list = contracts.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        click(row(list, 0));
        TestSupport.waitFor(() -> messages(designer).getAdapter().getItemCount() == 2);
        closeAll();
    }

    static EaseChatLayout layout(ChatActivity chat) {
        return (EaseChatLayout) chat.getSupportFragmentManager().findFragmentByTag("chat").getView();
    }

    static RecyclerView messages(ChatActivity chat) {
        return (RecyclerView) layout(chat).getChatMessageListLayout().getChildAt(0);
    }

    static View message(ChatActivity chat, int position) {
        return row(messages(chat), position);
    }

    /** The my tab as the main screen's bottom bar opens it. */
    static PersonalFragment myTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        OPEN.add(controller);
        click(controller.get().findViewById(R.id.btn_container_setting));
        layout(controller.get().getWindow().getDecorView());
        return (PersonalFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonalFragment).findFirst().get();
    }

    static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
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

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view (re-arming ButterKnife's one-tap-at-a-time guard first). */
    static void click(View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertNotNull("nothing to tap", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a second of the main thread's clock pass (animations, delayed posts); true, to chain in a condition. */
    static boolean later() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return true;
    }

    /** GETs a server path (or a full URL) as the logged-in user; a JSON answer is parsed, else wrapped as {"page": text}. */
    static JSONObject get(StubServer server, String pathOrUrl) throws IOException {
        String url = pathOrUrl.startsWith("http") ? pathOrUrl : server.baseUrl() + "/anxinzhuang/" + pathOrUrl;
        try (Response r = HTTP.newCall(new Request.Builder().url(url).header("token", token()).build()).execute()) {
            String body = r.body().string();
            return body.startsWith("{") ? JSON.parseObject(body) : new JSONObject().fluentPut("page", body);
        }
    }

    /** Opens an e-sign page (authorisation, privilege or contract) and taps its confirm link. */
    static String confirm(StubServer server, String url) throws IOException {
        return get(server, url + "&confirm=1").getString("page");
    }
}
