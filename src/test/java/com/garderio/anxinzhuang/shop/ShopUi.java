package com.garderio.anxinzhuang.shop;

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
import com.garderio.anxinzhuang.TestSupport;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.Robolectric;
import server.StubServer;

/** The shop tests' steps: server reads, following the app's navigation, list rows and texts. */
final class ShopUi {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private ShopUi() {
    }

    /** GETs path?query from the server (with the user's token) and returns the envelope's data. */
    static String get(StubServer server, String pathAndQuery, String token) throws IOException {
        Request.Builder rb = new Request.Builder().url(server.baseUrl() + "/anxinzhuang/" + pathAndQuery);
        if (token != null) {
            rb.header("token", token);
        }
        try (Response r = HTTP.newCall(rb.build()).execute()) {
            return JSON.parseObject(r.body().string()).getString("data");
        }
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    /** Follows the last started screen and waits for its answers. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return open(cls, next(from, cls));
    }

    /** The row view at position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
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
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** A tap; the main looper then runs what it posted (the click debouncer re-arms this way). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user tap on a check box (the app reacts to pressed taps only). */
    static void tap(View checkBox) {
        checkBox.setPressed(true);
        click(checkBox);
        checkBox.setPressed(false);
    }
}
