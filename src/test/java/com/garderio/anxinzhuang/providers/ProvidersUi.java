/*
 * Static helpers shared by the provider tests. They tap and tick views the way a finger would, and
 * lay views out at a fixed size so RecyclerViews bind their holders. They read rows, tabs, pickers
 * and dialogs, and reach screens' private fields by reflection. Taps end with TestSupport.settle
 * so pending work runs before the caller asserts. The last two helpers post to the server directly
 * with a token, check that the envelope code is 200 and return its data.
 */
package com.garderio.anxinzhuang.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.dialog.SelectDialog;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.wzbos.android.widget.linked.PickerView;
import server.StubServer;

/** Helpers of the provider tests: taps, laid-out lists, tabs, filters, pickers and server calls. */
final class ProvidersUi {
    /**
     * Login phone numbers of the three roles the tests sign in as, passed to TestSupport.login.
     */
    static final String CUSTOMER = "13800000001", DESIGNER = "13900000003", TEAM = "13900000005";

    private ProvidersUi() {
    }

    /** Taps the view (re-arming ButterKnife's one-tap guard first) and lets the answers arrive. */
    static void click(View view) {
        try {
            // ButterKnife's debounce flag is static. A tap clears it, and only a posted runnable
            // sets it again, so back-to-back taps in a test would be dropped without forcing it to
            // true.
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // A null target, because the field is static.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        TestSupport.settle();
    }

    /** Ticks a check box as a finger does (the app's listeners only count pressed boxes). */
    static void tick(CompoundButton box) {
        // The pressed state is set only around performClick, so the box ends up ticked but not
        // left pressed.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }

    /**
     * Sets the text directly with no key events. The cast to TextView also covers EditText.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Measures and lays out exactly 1080 by 6000 pixels. The tall height lets a RecyclerView bind
     * many rows at once, and rows below it stay unbound.
     */
    static <T extends View> T layout(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        return view;
    }

    static List<View> rows(RecyclerView rv) {
        layout(rv);
        List<View> rows = new ArrayList<>();
        // The adapter is read again on each pass. With no adapter the loop does not run and the
        // list is empty.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) { // no adapter until the list loads
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // Null holders (rows outside the laid-out height) and view types other than 0 are
            // skipped, so counts and indexes refer only to type-0 rows.
            if (h != null && h.getItemViewType() == 0) {
                rows.add(h.itemView);
            }
        }
        return rows;
    }

    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(rv)) {
            // Every counted row must contain a TextView with this id, or this throws a
            // NullPointerException.
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    static List<String> names(RecyclerView rv) {
        return texts(rv, R.id.tvName);
    }

    static List<String> tabs(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null" instead of throwing.
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    /** Page i of a pager of fragments, once its view exists. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(ViewPager pager, int i) {
        // This relies on getItem answering the same fragment the pager attached, since the wait
        // watches this instance's view.
        T f = (T) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        // The root is laid out on every poll so the pager attaches its pages. layout() never
        // returns null, so the first check only orders the call.
        TestSupport.waitFor(() -> layout(pager.getRootView()) != null && f.getView() != null);
        return f;
    }

    static RecyclerView list(Fragment f) {
        // Expects every page fragment to hold its list under mRecyclerView.
        return f.getView().findViewById(R.id.mRecyclerView);
    }

    /** Opens the filter tab and picks row i of its drop-down (the screen's private LinkedView field). */
    static void filter(Fragment screen, int filterViewId, String pickerField, int i) throws Exception {
        // The picker container is a private field set asynchronously, so it is awaited before the
        // filter tab is tapped to open it.
        ViewGroup linked = (ViewGroup) await(screen, pickerField);
        click(screen.getView().findViewById(filterViewId));
        // The list is the first child of the container's first child. Asserting its exact class
        // makes a changed layout fail here rather than pick the wrong row.
        ListView picker = (ListView) ((ViewGroup) linked.getChildAt(0)).getChildAt(0);
        assertEquals(PickerView.class, picker.getClass());
        // Clicks row i through the adapter's own view, with i as both position and id.
        picker.performItemClick(picker.getAdapter().getView(i, null, picker), i, i);
        TestSupport.settle();
    }

    static View findText(View root, String text) {
        // contentEquals compares the characters of any CharSequence text. The search is
        // depth-first and answers the first match in child order, or null when none matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown dialog of the class (loading dialogs come and go between). */
    static <T extends Dialog> T dialog(Class<T> cls) {
        // Shown dialogs are scanned in order, and the first one of the class still showing is
        // answered. A dismissed one of the same class is passed over.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                return cls.cast(d);
            }
        }
        return null;
    }

    /** The screen the activity started last, which must be of the class, built as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so a second call sees the
        // activity started after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Built from the started intent itself, so its extras reach the new screen.
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        // Laid out at once so that rows() and findViewById reach views in lists.
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /** Taps the view that opens the photo dialog, chooses the album and answers the picker with a photo. */
    static void photo(Activity screen, View opener, String name) throws Exception {
        click(opener);
        Dialog choose = dialog(SelectDialog.class);
        assertNotNull("no photo dialog", choose);
        click(findText(choose.getWindow().getDecorView(), "相册"));
        // The album choice must have started an activity for a result. receiveResult then delivers
        // the path list under the key the screen reads.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker opened", asked);
        // A real 40 by 30 JPEG is written to the cache under the given name, so each call's file
        // is distinct and can be read from disk.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0xC87828);
        javax.imageio.ImageIO.write(image, "jpg", f);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("org.lym.image.select.paths", new ArrayList<>(List.of(f.getAbsolutePath()))));
    }

    /** Waits until the screen's private field holds a value (a non-empty one for texts and lists). */
    static Object await(Object screen, String field) throws Exception {
        // getDeclaredField looks only at the runtime class itself; a field declared in a
        // superclass throws NoSuchFieldException.
        Field f = screen.getClass().getDeclaredField(field);
        f.setAccessible(true);
        TestSupport.waitFor(() -> {
            try {
                Object v = f.get(screen);
                // Null, an empty string and an empty list count as not ready. Any other value,
                // including an empty array or map, ends the wait.
                return v != null && !"".equals(v) && !(v instanceof List && ((List<?>) v).isEmpty());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The field is read again after the wait, so the caller gets the value current at that
        // moment.
        return f.get(screen);
    }

    /** A server call outside the app; answers the envelope's data. */
    static String call(StubServer server, String token, String path, JSONObject body) throws Exception {
        JSONObject env = TestSupport.post(server, path, token, body);
        // The whole envelope is the assertion message, so a refused call shows the server's
        // answer.
        assertEquals(env.toJSONString(), 200, env.getIntValue("code"));
        return env.getString("data");
    }

    static JSONArray list(StubServer server, String token, String path, JSONObject body) throws Exception {
        // The data must be a JSON array string; null data gives null.
        return JSON.parseArray(call(server, token, path, body));
    }
}
