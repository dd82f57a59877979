/*
 * Checks the service tab's help features against the stub server's seeded guides and FAQ. setUp
 * waits until the tab shows three FAQ category tabs and the guide grid has its adapter. The tests
 * unfold a guide type and open a guide, switch FAQ tabs and open an answer, change the city on the
 * home tab and come back, and search questions by keyword. Rows and their texts are read through
 * PersonalUi, and each new screen is built from the Intent its host started, through
 * PersonalUi.follow.
 */
package com.garderio.anxinzhuang.personal;

import static com.garderio.anxinzhuang.personal.PersonalUi.click;
import static com.garderio.anxinzhuang.personal.PersonalUi.rows;
import static com.garderio.anxinzhuang.personal.PersonalUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.CityPickerActivity;
import com.garderio.anxinzhuang.activity.GuideDetailActivity;
import com.garderio.anxinzhuang.activity.ProblemDetails;
import com.garderio.anxinzhuang.activity.SearchDetails;
import com.garderio.anxinzhuang.fragment.HomeFragment;
import com.garderio.anxinzhuang.fragment.ServiceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

/** J78: the service tab's guides and FAQ categories, a question's detail, the FAQ search. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreTest {
    private StubServer server;
    private View tab;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(server, "13700000078");
        ServiceFragment service = PersonalUi.serviceTab();
        tab = service.getView();
        host = service.requireActivity();
        // The categories and the guide types both load from the server, so each test starts only
        // after both have arrived.
        TestSupport.waitFor(() -> ((XTabLayout) tab.findViewById(R.id.service_tab)).getTabCount() == 3
                && ((RecyclerView) tab.findViewById(R.id.service_function)).getAdapter() != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aGuideTypeUnfoldsItsGuidesAndAGuideOpensItsText() {
        RecyclerView grid = tab.findViewById(R.id.service_function);
        // The grid lists the three guide types in server order; the divider line stays hidden
        // until one is tapped.
        assertEquals(List.of("操作指南", "服务保障", "意见反馈"), PersonalUi.texts(grid, R.id.function_name));
        assertEquals(View.GONE, tab.findViewById(R.id.service_line).getVisibility());
        click(rows(grid).get(0));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.service_line).getVisibility());
        RecyclerView strip = tab.findViewById(R.id.service_unfold);
        // The unfold strip lists the tapped type's guides, and the tapped grid item shows its own
        // marker line.
        assertEquals(List.of("找设计师", "商城下单"), PersonalUi.texts(strip, R.id.unfold_name));
        assertEquals(View.VISIBLE, rows(grid).get(0).findViewById(R.id.function_line).getVisibility());
        click(rows(strip).get(1));
        GuideDetailActivity guide = PersonalUi.follow(host, GuideDetailActivity.class);
        // The guide's text is handed to a WebView through loadDataWithBaseURL, so the test reads
        // the last HTML data it received.
        String html = Shadows.shadowOf((WebView) guide.findViewById(R.id.tvContent)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("选择规格加入购物车"));
    }

    @Test
    public void faqTabsListTheirQuestionsAndAQuestionOpensItsAnswer() {
        XTabLayout tabs = tab.findViewById(R.id.service_tab);
        RecyclerView list = tab.findViewById(R.id.service_recycle);
        // The first category is selected on load, so its questions show without a tap.
        assertEquals(List.of("如何修改昵称和头像", "收不到验证码怎么办"), PersonalUi.texts(list, R.id.problem_content));
        // Selecting another tab replaces the list's rows with that category's questions.
        tabs.getTabAt(1).select();
        assertEquals(List.of("如何取消订单", "退款多久到账"), PersonalUi.texts(list, R.id.problem_content));
        click(rows(list).get(1));
        ProblemDetails detail = PersonalUi.follow(host, ProblemDetails.class);
        assertEquals("退款多久到账", text(detail, R.id.Problem_title));
        assertEquals("退款审核通过后1-7个工作日原路退回。", text(detail, R.id.problem_content));
    }

    @Test
    public void aCityPickedOnTheHomeTabKeepsTheThreeFaqTabs() {
        // Switches tabs through the host's bottom bar, so the same host and service tab view are
        // used again afterwards.
        click(host.findViewById(R.id.btn_container_Room));
        HomeFragment home = PersonalUi.shown((FragmentActivity) host, HomeFragment.class);
        click(home.getView().findViewById(R.id.tvArea));
        CityPickerActivity picker = PersonalUi.follow(host, CityPickerActivity.class);
        // Lays the picker's window out on each poll and waits until the header city grid exists.
        TestSupport.waitFor(() -> PersonalUi.layout(picker.getWindow().getDecorView()).findViewById(R.id.item_header_city_gridview) != null);
        ((GridView) picker.findViewById(R.id.item_header_city_gridview)).performItemClick(null, 9, 9); // 杭州
        // The city was chosen with performItemClick at position 9 and id 9, passing no view; the
        // service tab is then shown again.
        click(host.findViewById(R.id.btn_container_service_list));
        TestSupport.settle(); // the service tab reloads its guides and FAQ categories
        XTabLayout tabs = tab.findViewById(R.id.service_tab);
        // After the reload there are still three categories, and the third lists a single
        // question.
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(2).select();
        assertEquals(List.of("如何申请成为设计师"), PersonalUi.texts(tab.findViewById(R.id.service_recycle), R.id.problem_content));
    }

    @Test
    public void theSearchFindsQuestionsByName() {
        click(tab.findViewById(R.id.service_Search));
        SearchDetails search = PersonalUi.follow(host, SearchDetails.class);
        // Searching with an empty key is refused with a toast.
        click(search.findViewById(R.id.toolbar_subtitle));
        assertEquals("请输入您要搜索的关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.etSearchKey)).setText("如何");
        click(search.findViewById(R.id.toolbar_subtitle));
        RecyclerView found = search.findViewById(R.id.search_Recycler);
        // Results arrive from the server; three questions contain 如何.
        TestSupport.waitFor(() -> found.getAdapter().getItemCount() == 3);
        // The matches come from several categories, listed in this order.
        assertEquals(List.of("如何修改昵称和头像", "如何取消订单", "如何申请成为设计师"), PersonalUi.texts(found, R.id.problem_content));
        click(rows(found).get(1));
        assertEquals("如何取消订单", text(PersonalUi.follow(search, ProblemDetails.class), R.id.Problem_title));
    }
}
