/*
 * Robolectric tests of the decoration guide, with no login needed. The guide's section list holds
 * a nested topic list, whose row opens an article loaded into a WebView as HTML data, and the
 * article's share button shows a dialog.
 */
package com.garderio.anxinzhuang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.ZxznActivity;
import com.garderio.anxinzhuang.activity.ZxznDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** J18: the decoration guide's topics, an article, and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aTopicOpensItsArticleWhichIsShared() {
        ZxznActivity guide = Robolectric.buildActivity(ZxznActivity.class).setup().get();
        RecyclerView sections = guide.findViewById(R.id.mRecyclerView);
        // The count is polled because the two sections arrive from the server.
        TestSupport.waitFor(() -> sections.getAdapter().getItemCount() == 2);
        // The outer list is laid out so the first section's holder and its nested list exist.
        RecyclerView.ViewHolder first = HomeSupport.layout(sections).findViewHolderForAdapterPosition(0);
        assertEquals("装修前", ((TextView) first.itemView.findViewById(R.id.tvTitle)).getText().toString());
        HomeSupport.clickRow(first.itemView.findViewById(R.id.mRecyclerView), 1);

        ZxznDetailActivity article = HomeSupport.follow(guide, ZxznDetailActivity.class);
        WebView content = article.findViewById(R.id.tvContent);
        // The article text arrives through loadDataWithBaseURL, not a URL, so that call's data is
        // checked.
        TestSupport.waitFor(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("预留10%不可预见费"));

        HomeSupport.click(article.findViewById(R.id.imageShare));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Tapping 朋友圈 closes the dialog. Without WeChat in the test environment, the screen shows
        // the not-installed toast instead of sharing.
        HomeSupport.click(share.findViewById(R.id.llWxPyq));
        assertFalse(share.isShowing());
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }
}
