package com.garderio.anxinzhuang.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.MainActivity;
import com.garderio.anxinzhuang.fragment.SheQuExtendFragment;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Helpers of the community tests: the community tab hosted, lists laid out, rows read, screens followed. */
final class CommunityUi {
    private CommunityUi() {
    }

    /** The community tab of the main screen, opened from the bottom bar and laid out so both of its pages exist. */
    static SheQuExtendFragment hostCommunity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_container_conversation));
        main.getSupportFragmentManager().executePendingTransactions();
        SheQuExtendFragment tab = (SheQuExtendFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SheQuExtendFragment).findFirst().get();
        layout(main.getWindow().getDecorView());
        return tab;
    }

    /** The list of the community tab's page 0 (square) or 1 (following). */
    static RecyclerView page(SheQuExtendFragment tab, int index) {
        Fragment inner = tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("flag") == index).findFirst().get();
        return inner.getView().findViewById(R.id.mRecyclerView);
    }

    /** Taps the view; first re-arms ButterKnife's one-tap-at-a-time guard, which a test ending mid-tap leaves shut. */
    static void click(View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    static <T extends View> T layout(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
        return view;
    }

    /** The row views of a list (header and empty rows left out). */
    static List<View> rows(RecyclerView rv) {
        layout(rv);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && h.getItemViewType() == 0) {
                rows.add(h.itemView);
            }
        }
        return rows;
    }

    /** The text of the view with the id in each row. */
    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(rv)) {
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The first shown view under root whose text is exactly the text. */
    static View findText(View root, String text) {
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

    /** The screen the activity started last, which must be of the class, built as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /** Calls the server outside the app and answers the envelope's data. */
    static JSONObject call(StubServer server, String token, String path, JSONObject body) {
        try {
            JSONObject env = TestSupport.post(server, path, token, body);
            assertEquals(env.toJSONString(), 200, env.getIntValue("code"));
            return env;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
