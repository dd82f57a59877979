/*
 * Robolectric tests of the main screen's home tab against a stub server, logged in as 13800000001.
 * setUp builds MainActivity, takes the HomeFragment from fragment_container and waits for the 7
 * top-menu entries. Helpers reach views inside that fragment, find its child feed pages and open
 * the city picker with its lists laid out. The tests tap entries, follow the started activities
 * and check the city kept in Storage.
 */
package com.garderio.anxinzhuang.home;

import static com.garderio.anxinzhuang.home.HomeSupport.findText;
import static com.garderio.anxinzhuang.home.HomeSupport.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.CityPickerActivity;
import com.garderio.anxinzhuang.activity.DesignServicesActivity;
import com.garderio.anxinzhuang.activity.MainActivity;
import com.garderio.anxinzhuang.activity.Video_Show_Activity;
import com.garderio.anxinzhuang.activity.WebView3DActivity;
import com.garderio.anxinzhuang.activity.YzalActivity;
import com.garderio.anxinzhuang.activity.ZuoPinAnLiActivity;
import com.garderio.anxinzhuang.activity.ZxznActivity;
import com.garderio.anxinzhuang.base.Storage;
import com.garderio.anxinzhuang.fragment.HomeFragment;
import com.garderio.anxinzhuang.fragment.home.AnLiFragment;
import com.garderio.anxinzhuang.fragment.home.FaXianFragment;
import com.garderio.anxinzhuang.fragment.home.ShiPinFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import server.StubServer;

/** J12 home tab, J13 works feeds, J17 city, J21 3D panorama: from the main screen's home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private StubServer server;
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(server, "13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast expects the home tab to be the fragment first shown in the container.
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TestSupport.waitFor(() -> menu().getAdapter().getItemCount() == 7);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View view(int id) {
        return home.getView().findViewById(id);
    }

    private RecyclerView menu() {
        return (RecyclerView) view(R.id.mRecyclerViewTopMenu);
    }

    /**
     * It returns the first child fragment of the class and fails the test if the pager has not
     * made one.
     */
    private <T extends Fragment> T page(Class<T> cls) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    @Test
    public void menuBellAndEntriesOpenTheirScreens() {
        HomeSupport.layout(menu());
        // The menu must be laid out first, since findText only finds rows that exist as shown
        // views.
        assertNotNull(findText(menu(), "装修案例"));
        assertNotNull(findText(menu(), "装修指南"));
        // The unread badge turns visible only once the count arrives, then reads "2".
        TestSupport.waitFor(() -> view(R.id.msg_count).getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) view(R.id.msg_count)).getText().toString());

        HomeSupport.clickRow(menu(), 0);
        follow(main, YzalActivity.class);
        HomeSupport.clickRow(menu(), 3);
        follow(main, ZxznActivity.class);
        HomeSupport.click(view(R.id.find_design));
        // DesignServicesActivity is only checked by the class in its intent, not built.
        assertEquals(DesignServicesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChosenCityShowsOnTheHomeTabAndIsKept() {
        CityPickerActivity picker = picker();
        View list = picker.findViewById(R.id.indexableLayout);
        // findText returns the city's TextView, and its parent is the row that takes the tap.
        HomeSupport.click((View) findText(list, "南京市").getParent()); // the city's row
        assertTrue(picker.isFinishing());
        assertEquals("南京市", ((TextView) view(R.id.tvArea)).getText().toString());
        // The choice is both shown on tvArea and kept by Storage.getCity.
        assertEquals("南京市", Storage.getCity());

        // A hot city of the grid picks the loaded city of that name.
        CityPickerActivity again = picker();
        GridView hot = again.findViewById(R.id.item_header_city_gridview);
        // Position 9 of the hot-city grid is "杭州", but the tab shows "杭州市", the full name of the
        // loaded city.
        hot.performItemClick(null, 9, 9); // 杭州
        assertTrue(again.isFinishing());
        assertEquals("杭州市", ((TextView) view(R.id.tvArea)).getText().toString());
    }

    @Test
    public void pickingACityKeepsTheCasesShown() {
        feedPages();
        RecyclerView cases = page(AnLiFragment.class).getView().findViewById(R.id.rv_recyle);
        // The cases page shows 4 rows before the city changes, and the same 4 must remain after
        // it.
        assertEquals(4, cases.getAdapter().getItemCount());
        CityPickerActivity picker = picker();
        HomeSupport.click((View) findText(picker.findViewById(R.id.indexableLayout), "南京市").getParent());
        TestSupport.settle(); // the cases feed asks for its next page, which is empty
        assertEquals(4, cases.getAdapter().getItemCount());
    }

    /** Lays out the home tab until its three feed pages (cases, panoramas, videos) exist. */
    private void feedPages() {
        // Layout runs on every poll because the pager makes its pages only on layout, which may
        // need the data first.
        TestSupport.waitFor(() -> {
            HomeSupport.layout(main);
            return home.getChildFragmentManager().getFragments().size() == 3;
        });
    }

    /** The city picker as the home tab's city opens it, once its cities and hot-city grid are laid out. */
    private CityPickerActivity picker() {
        HomeSupport.click(view(R.id.tvArea));
        CityPickerActivity picker = follow(main, CityPickerActivity.class);
        View list = picker.findViewById(R.id.indexableLayout);
        // Each poll lays out every list inside the indexable layout, so city rows become findable
        // views. It stops once 南京市 appears and the hot-city grid exists.
        TestSupport.waitFor(() -> {
            for (RecyclerView rv : recyclers(list)) {
                HomeSupport.layout(rv);
            }
            return findText(list, "南京市") != null && picker.findViewById(R.id.item_header_city_gridview) != null;
        });
        return picker;
    }

    /**
     * It collects RecyclerViews depth-first, but does not look inside one it has already found.
     */
    private static java.util.List<RecyclerView> recyclers(View root) {
        java.util.List<RecyclerView> out = new java.util.ArrayList<>();
        if (root instanceof RecyclerView) {
            out.add((RecyclerView) root);
        } else if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(recyclers(g.getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void feedsOpenCasesPanoramasAndVideos() {
        feedPages();
        RecyclerView cases = page(AnLiFragment.class).getView().findViewById(R.id.rv_recyle);
        RecyclerView found = page(FaXianFragment.class).getView().findViewById(R.id.rv_recyle);
        RecyclerView videos = page(ShiPinFragment.class).getView().findViewById(R.id.recycle_video);
        // The panorama and video feeds load separately, so both counts are polled. The cases count
        // is expected to be 4 already.
        TestSupport.waitFor(() -> found.getAdapter().getItemCount() == 2 && videos.getAdapter().getItemCount() == 1);
        assertEquals(4, cases.getAdapter().getItemCount());

        // Row 0 of the cases feed opens that work, whose title is polled since it loads after the
        // screen opens.
        HomeSupport.clickRow(cases, 0);
        ZuoPinAnLiActivity work = follow(main, ZuoPinAnLiActivity.class);
        TestSupport.waitFor(() -> "别墅庭院景观设计".contentEquals(((TextView) work.findViewById(R.id.tvTitle)).getText()));

        HomeSupport.clickRow(videos, 0);
        follow(main, Video_Show_Activity.class);

        HomeSupport.clickRow(found, 0);
        WebView3DActivity pano = follow(main, WebView3DActivity.class);
        WebView web = pano.findViewById(R.id.webView);
        // Row 0 of the panorama feed loads its pano URL directly into the WebView.
        assertEquals("https://vr.example/pano/7", shadowOf(web).getLastLoadedUrl());
    }
}
