/*
 * Static helpers that the order tests call in sequence. The HTTP helpers call the stub server with
 * the user's token in a header and return the JSON envelope's data member. checkout chains those
 * calls and then opens the confirm screen. open lays out and settles every activity it builds, so
 * a screen from open, follow or checkout can be read at once. The view helpers measure screens and
 * lists at fixed sizes so pagers and RecyclerViews create their children, and clicks and waits run
 * the Robolectric main looper by hand. The single OkHttpClient is the only state the helpers
 * share.
 */
package com.garderio.anxinzhuang.orders;

import static com.garderio.anxinzhuang.TestSupport.next;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.ConfirmGoodsOrderActivity;
import com.garderio.anxinzhuang.entity.GoodsOrderDto;
import com.garderio.anxinzhuang.entity.ShopCartInfo;
import com.zds.base.json.FastJsonUtil;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.Robolectric;
import server.StubServer;

/** Steps of the order tests: server calls as the user, screens followed, lists laid out and read. */
final class OrdersUi {
    /**
     * One client serves every request; get closes each response with try-with-resources.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private OrdersUi() {
    }

    /** GETs path?query as the user and returns the envelope's data. */
    static String get(StubServer server, String pathAndQuery, String token) throws IOException {
        // pathAndQuery is appended to the base URL and the fixed anxinzhuang prefix exactly as
        // given, so any query string must already be encoded.
        Request request = new Request.Builder().url(server.baseUrl() + "/anxinzhuang/" + pathAndQuery).header("token", token).build();
        try (Response r = HTTP.newCall(request).execute()) {
            // Only the envelope's data member comes back, as a JSON string; other members are
            // dropped, and a response without data gives null.
            return JSON.parseObject(r.body().string()).getString("data");
        }
    }

    /**
     * Suits endpoints whose data member holds a JSON array; the data string from get is parsed as
     * one.
     */
    static JSONArray list(StubServer server, String pathAndQuery, String token) throws IOException {
        return JSON.parseArray(get(server, pathAndQuery, token));
    }

    /**
     * kv alternates keys and values: post(server, path, token, "goodsId", 5, "goodsNum", 2) sends
     * {"goodsId":5,"goodsNum":2}. Keys must be Strings, and an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    static JSONObject post(StubServer server, String path, String token, Object... kv) throws IOException {
        // The true argument keeps insertion order, so fields are sent in the order they were
        // passed.
        JSONObject body = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            body.put((String) kv[i], kv[i + 1]);
        }
        return TestSupport.post(server, path, token, body);
    }

    /**
     * Adds one fixed address in 浙江省 杭州市 西湖区 with a fixed phone number; only the receiver name
     * varies between calls.
     */
    static void addAddress(StubServer server, String token, String name) throws IOException {
        post(server, "app/user/address/add", token, "provinceId", "330000", "provinceName", "浙江省", "cityId", "330100",
                "cityName", "杭州市", "districtId", "330106", "districtName", "西湖区", "detailAddress", "文三路1号",
                "receiverName", name, "receiverPhone", "13900001111", "defaultAddress", 0);
    }

    /** Puts goods in the cart and settles it the way the cart screen does (all rows selected). */
    static ConfirmGoodsOrderActivity checkout(StubServer server, String token, int goodsId, int specId, int num) throws IOException {
        post(server, "app/goods/cart/add", token, "goodsId", goodsId, "goodsSpecId", specId, "goodsNum", num);
        ArrayList<GoodsOrderDto> dtos = new ArrayList<>();
        // Every row the cart list returns is settled, not only the row just added, so goods
        // already in the cart are ordered too. Each ShopCartInfo becomes a GoodsOrderDto by
        // writing it to JSON and reading that back, which carries over the fields whose names
        // match.
        for (ShopCartInfo info : FastJsonUtil.getList(get(server, "app/goods/cart/list", token), ShopCartInfo.class)) {
            dtos.add(FastJsonUtil.getObject(FastJsonUtil.toJSONString(info), GoodsOrderDto.class));
        }
        // putExtra takes the Serializable overload for the ArrayList; the confirm screen receives
        // the rows under the "list" key.
        Intent intent = new Intent().putExtra("list", dtos);
        return open(ConfirmGoodsOrderActivity.class, intent);
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume. The explicit layout then
        // makes pagers build their pages, and TestSupport.settle runs before the screen is
        // returned.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        layout(activity);
        TestSupport.settle();
        return activity;
    }

    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Builds the screen from the Intent that from actually started for cls, as
        // TestSupport.next gives it, so the extras the app set reach the new screen.
        return open(cls, next(from, cls));
    }

    /** Runs the main looper, moving its clock on (pull-to-refresh animates), until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // The 8 second deadline is wall time, not looper time. Each pass moves the looper clock 50
        // ms and then sleeps 20 ms of real time, so work on other threads can post its results.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lays the whole screen out (pagers make their pages on layout). */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor to 1080x1920 whatever its content asks for, so children
        // get fixed, non-zero sizes.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** The list of the page whose "state" argument is state. */
    static RecyclerView page(FragmentActivity activity, String state) {
        // Only fragments added directly to this activity's manager are searched, not child
        // fragments. The first one whose "state" argument matches wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && state.equals(f.getArguments().getString("state"))) {
                // getView is null for a fragment whose view is not created yet; layout the screen
                // first so pager pages exist.
                return f.getView().findViewById(R.id.mRecyclerView);
            }
        }
        throw new AssertionError("no page " + state);
    }

    static int count(RecyclerView list) {
        // Counts the adapter's data rather than laid-out children, so rows below the fold count
        // too. The cast fails if the adapter is not a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row view at position, laid out. */
    static View row(RecyclerView list, int position) {
        // The 8000 px height lets the list bind many rows in one layout pass. A position whose row
        // falls beyond those 8000 px still has no holder, and the assert below fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** A tap, then the main looper runs (the app's click guard lets the next tap through after that). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's own view with the id, not one inside a list row that reuses the id. */
    static <T extends View> T own(Activity activity, int id) {
        T view = own(activity.getWindow().getDecorView(), id);
        assertNotNull("no view " + id, view);
        return view;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T own(View root, int id) {
        // Depth first, checking the root before its children in order. A RecyclerView can match
        // itself, but its rows are never entered.
        if (root.getId() == id) {
            return (T) root;
        }
        if (root instanceof ViewGroup && !(root instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = own(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) own(activity, id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first shown view under root whose text is exactly text. */
    static View findText(View root, String text) {
        // contentEquals compares any CharSequence, including styled text. isShown requires the
        // view and all its ancestors to be visible, so hidden copies of the same text are skipped.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
