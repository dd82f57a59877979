/*
 * Robolectric tests drive the community tab against a stub server that setUp starts fresh for each
 * test, logged in as 13800000001. Each test hosts the community fragment, polls until its lists
 * fill, taps views and then follows the activity each tap started: search, post detail or the
 * image pager. Assertions check intent extras and shown text. MINE and THEIRS are the seeded post
 * titles the assertions match, and firstImage digs the tappable photo out of a post's banner.
 */
package com.garderio.anxinzhuang.community;

import static com.garderio.anxinzhuang.community.CommunityUi.click;
import static com.garderio.anxinzhuang.community.CommunityUi.follow;
import static com.garderio.anxinzhuang.community.CommunityUi.page;
import static com.garderio.anxinzhuang.community.CommunityUi.rows;
import static com.garderio.anxinzhuang.community.CommunityUi.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.SheQuDetailActivity;
import com.garderio.anxinzhuang.activity.SqSearchActivity;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.fragment.SheQuExtendFragment;
import com.garderio.anxinzhuang.photo.ImagePagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.StubServer;

/** J43: the community square and the posts of people I follow, search, photos. */
@RunWith(RobolectricTestRunner.class)
public class SquareTest {
    /**
     * Compared verbatim with the rows' tvTitle text, so both must equal the stub server's seeded
     * titles exactly.
     */
    private static final String MINE = "刚收房，求推荐靠谱设计师"; // post 1, by user 1
    private static final String THEIRS = "小户型收纳的五个技巧"; // post 2, by user 3
    private StubServer server;
    private UserInfo me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The token kept here lets the following-tab test act as this user through
        // CommunityUi.call before the screen is built.
        me = TestSupport.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        // Stopping the server after each test keeps posts or follows added in one test out of the
        // next.
        server.stop();
    }

    @Test
    public void squareListsPostsWithNoticeAndOpensSearchAndPost() {
        SheQuExtendFragment tab = CommunityUi.hostCommunity();
        // Page 0 is the square. Its rows load asynchronously, so the count is polled rather than
        // asserted at once.
        RecyclerView square = page(tab, 0);
        TestSupport.waitFor(() -> rows(square).size() == 2);
        // The expected order puts user 3's post before mine, and the later tap on row 1 relies on
        // that.
        assertEquals(Arrays.asList(THEIRS, MINE), texts(square, R.id.tvTitle));
        TextView notice = square.findViewById(R.id.tvTop);
        // Only the prefix of the notice is checked, and it is polled because the text is filled in
        // after the screen appears.
        TestSupport.waitFor(() -> notice.getText().toString().startsWith("文明发言"));

        click(tab.getView().findViewById(R.id.tvSearch));
        SqSearchActivity search = follow(tab.getActivity(), SqSearchActivity.class);
        // Opening search from page 0 sends gz 1. The following-tab test shows that page 1 sends 2.
        assertEquals(1, search.getIntent().getIntExtra("gz", 0));
        // With an empty key, the tap only shows a toast asking for a keyword.
        click(search.findViewById(R.id.tvSearch));
        assertEquals("请输入您要搜索的关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.etSearchKey)).setText("收纳");
        click(search.findViewById(R.id.tvSearch));
        RecyclerView found = search.findViewById(R.id.mRecyclerView);
        // "收纳" appears only in THEIRS, so exactly that one title is expected.
        TestSupport.waitFor(() -> texts(found, R.id.tvTitle).equals(Arrays.asList(THEIRS)));

        // Given the order asserted above, row 1 is MINE, which the detail screen's title must then
        // show.
        click(rows(square).get(1));
        SheQuDetailActivity detail = follow(tab.getActivity(), SheQuDetailActivity.class);
        TestSupport.waitFor(() -> MINE.contentEquals(((TextView) detail.findViewById(R.id.tvTitle)).getText()));
    }

    @Test
    public void followingTabListsOnlyPostsOfUsersIFollow() {
        // Following user 3 and adding a post of my own makes the two pages differ. The square
        // grows to 3 rows, while the following page holds only user 3's post.
        CommunityUi.call(server, me.getToken(), "app/user/fans/edit", new JSONObject().fluentPut("userId", 3));
        CommunityUi.call(server, me.getToken(), "app/community/add",
                new JSONObject().fluentPut("title", "我的新家").fluentPut("content", "开工啦"));
        SheQuExtendFragment tab = CommunityUi.hostCommunity();
        RecyclerView following = page(tab, 1);
        TestSupport.waitFor(() -> rows(following).size() == 1);
        assertEquals(Arrays.asList(THEIRS), texts(following, R.id.tvTitle));
        RecyclerView square = page(tab, 0);
        TestSupport.waitFor(() -> rows(square).size() == 3);

        ((ViewPager) tab.getView().findViewById(R.id.mViewPage)).setCurrentItem(1);
        click(tab.getView().findViewById(R.id.tvSearch));
        SqSearchActivity search = follow(tab.getActivity(), SqSearchActivity.class);
        assertEquals(2, search.getIntent().getIntExtra("gz", 0));
        ((EditText) search.findViewById(R.id.etSearchKey)).setText("新家");
        click(search.findViewById(R.id.tvSearch));
        // Settle is used instead of waitFor because the expected result is no rows at all, which a
        // poll could meet before the reply arrives.
        TestSupport.settle();
        assertTrue(rows(search.findViewById(R.id.mRecyclerView)).isEmpty()); // my own post is not among those I follow
    }

    @Test
    public void photoOfAPostOpensTheFullScreenPagerOnIt() {
        SheQuExtendFragment tab = CommunityUi.hostCommunity();
        RecyclerView square = page(tab, 0);
        TestSupport.waitFor(() -> rows(square).size() == 2);
        // Row 1 is my post, whose banner carries the two images 1a.jpg and 1b.jpg.
        View banner = rows(square).get(1).findViewById(R.id.mBanner);
        // The banner is laid out first so that its image views exist to be found and tapped.
        ImageView photo = firstImage(CommunityUi.layout(banner));
        click(photo);
        ImagePagerActivity pager = follow(tab.getActivity(), ImagePagerActivity.class);
        Intent sent = pager.getIntent();
        assertArrayEquals(new String[]{"post/1a.jpg", "post/1b.jpg"}, sent.getStringArrayExtra("image_urls"));
        ViewPager images = pager.findViewById(R.id.vpImages);
        assertEquals(2, images.getAdapter().getCount());
        assertEquals(sent.getIntExtra("image_index", -1), images.getCurrentItem());
        // The indicator reads current page plus one over the count, so index 0 shows "1/2".
        assertEquals((images.getCurrentItem() + 1) + "/2", ((TextView) pager.findViewById(R.id.tvIndicator)).getText().toString());
    }

    @Test
    public void pagerOpensOnTheGivenFirstImageEvenWithAnIndexOutOfRange() {
        // As MyContractActivity sends it: one image, index 1.
        Intent intent = new Intent().putExtra("image_urls", new String[]{"contract/a.png"})
                .putExtra("image_first", "contract/a.png").putExtra("image_index", 1).putExtra("image_type", 1);
        // One image with image_index 1 is out of range, yet the pager opens on page 0, where
        // image_first sits.
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        assertEquals(0, ((ViewPager) pager.findViewById(R.id.vpImages)).getCurrentItem());
        intent = new Intent().putExtra("image_urls", new String[]{"a.jpg", "b.jpg", "c.jpg"})
                .putExtra("image_first", "c.jpg").putExtra("image_index", 0).putExtra("image_type", 2);
        pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        // image_index is 0 here, but the pager opens on 2, the position of image_first "c.jpg",
        // and the indicator reads "3/3".
        assertEquals(2, ((ViewPager) pager.findViewById(R.id.vpImages)).getCurrentItem());
        assertEquals("3/3", ((TextView) pager.findViewById(R.id.tvIndicator)).getText().toString());
        ((ViewPager) pager.findViewById(R.id.vpImages)).setCurrentItem(0);
        // Turning the page updates the indicator, not just the first display.
        assertEquals("1/3", ((TextView) pager.findViewById(R.id.tvIndicator)).getText().toString());
    }

    /**
     * A depth-first search in child order returns the first ImageView that has a click listener.
     * It returns null if the tree holds none, and it skips images without a listener.
     */
    private static ImageView firstImage(View v) {
        if (v instanceof ImageView && v.hasOnClickListeners()) {
            return (ImageView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ImageView found = firstImage(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
