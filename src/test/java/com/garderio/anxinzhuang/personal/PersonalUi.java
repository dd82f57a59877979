package com.garderio.anxinzhuang.personal;

import static com.garderio.anxinzhuang.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.MainActivity;
import com.garderio.anxinzhuang.fragment.PersonalFragment;
import com.garderio.anxinzhuang.fragment.ServiceFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Helpers of the personal-centre tests: a tab hosted, taps, lists, dialogs, screens followed, server state. */
final class PersonalUi {
    private PersonalUi() {
    }

    /** The my tab as the main screen's bottom bar opens it. */
    static PersonalFragment myTab() {
        return tab(R.id.btn_container_setting, PersonalFragment.class);
    }

    /** The service tab as the main screen's bottom bar opens it. */
    static ServiceFragment serviceTab() {
        return tab(R.id.btn_container_service_list, ServiceFragment.class);
    }

    private static <T extends Fragment> T tab(int button, Class<T> cls) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(button));
        return shown(main, cls);
    }

    /** The fragment of the class the activity shows, laid out. */
    static <T extends Fragment> T shown(FragmentActivity host, Class<T> cls) {
        shadowOf(Looper.getMainLooper()).idle();
        layout(host.getWindow().getDecorView());
        return cls.cast(host.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst()
                .orElseThrow(() -> new AssertionError("no " + cls.getSimpleName())));
    }

    /** Taps the view after re-arming ButterKnife's one-tap-at-a-time guard. */
    static void click(View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertNotNull("no view to tap", view);
        view.performClick();
    }

    static <T extends View> T layout(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        return view;
    }

    /** The row views of a list, laid out. */
    static List<View> rows(RecyclerView rv) {
        layout(rv.getRootView());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null) {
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

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root whose text is exactly the text. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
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

    /** Taps the option with the text in the dialog shown last. */
    static void choose(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        click(findText(dialog.getWindow().getDecorView(), text));
    }

    /** The screen the activity started last, built as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, next(from, cls)).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /** Calls the server outside the app and answers the envelope's data as an object. */
    static JSONObject call(StubServer server, String token, String path, Object body) {
        try {
            JSONObject env = TestSupport.post(server, path, token, body == null ? new JSONObject() : body);
            assertEquals(env.toJSONString(), 200, env.getIntValue("code"));
            return env;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The user's record as the server's profile endpoint answers it. */
    static JSONObject profile(StubServer server, int userId) {
        return call(server, null, "app/user/info/queryInfo/" + userId, null).getJSONObject("data");
    }

    /** A screen's private field. */
    static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
