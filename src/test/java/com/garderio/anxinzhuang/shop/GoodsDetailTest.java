/*
 * Robolectric tests of the goods detail screen opened by ShopTestBase's detail. They check the
 * bound fields, banner media and recommendations, the parameter dialog, and the footprint the
 * server records for the viewer. Appliances hide the cart controls, off-shelf goods refuse
 * add-to-cart, and a missing id shows a toast without a crash on buy. Favourite toggling is
 * checked against the server's collection list. Sharing without WeChat installed shows a toast.
 * The last test checks how a spec image stored as a JSON array string is read.
 */
package com.garderio.anxinzhuang.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.GoodsDetailActivity;
import com.garderio.anxinzhuang.banner.ChangeBanner;
import com.garderio.anxinzhuang.banner.ResourceBean;
import com.garderio.anxinzhuang.dialog.ShareWxDialog;
import com.garderio.anxinzhuang.entity.GoodsInfo;
import com.zds.base.json.FastJsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J25 goods detail, J26 favourite / un-favourite, J27 share to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest extends ShopTestBase {

    private static String text(GoodsDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailShowsMediaSpecsParametersAndRecommendationsAndRecordsTheFootprint() throws Exception {
        GoodsDetailActivity goods = detail("1");
        // endsWith allows for text shown ahead of the goods name in the title.
        assertTrue(text(goods, R.id.tvTitle).endsWith("东鹏 600x1200 大理石纹地砖"));
        assertEquals("89.00", text(goods, R.id.tvPrice));
        assertEquals("320", text(goods, R.id.order_sum1));
        assertEquals("美家建材旗舰店", text(goods, R.id.tvStoreName));
        assertEquals("在售商品5件", text(goods, R.id.tvStoreDes));
        ChangeBanner banner = goods.findViewById(R.id.banner);
        // The banner holds three real items, and one of them, at adapter position 3, is a video.
        assertEquals(3, banner.getRealCount());
        assertEquals(ResourceBean.TYPE_VIDEO, banner.getAdapter().getItemViewType(3));
        assertEquals(1, ShopUi.count(goods.findViewById(R.id.rv_video_play)));
        RecyclerView recommended = goods.findViewById(R.id.rv_recycle);
        assertEquals(2, ShopUi.count(recommended));
        assertTrue(ShopUi.text(recommended).contains("马可波罗"));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.btAddToCar).getVisibility());

        ShopUi.click(goods.findViewById(R.id.goods_size));
        TestSupport.settle();
        // ShopUi.text joins the dialog's texts with "|", so a parameter appears as its name and
        // value: 品牌|东鹏.
        String parameters = ShopUi.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(parameters, parameters.contains("品牌|东鹏"));

        // Opening the detail has recorded a footprint on the server for this user.
        String footprints = ShopUi.get(server, "app/user/footprint/recordList?pageNum=1&pageSize=10", user.getToken());
        assertTrue(footprints, footprints.contains("东鹏 600x1200 大理石纹地砖"));
    }

    @Test
    public void appliancesHaveNoCartAndOffShelfGoodsCannotBeBought() {
        GoodsDetailActivity appliance = detail("4");
        // Visibility is set only after the goods loads, so wait until add-to-cart is gone; the
        // cart link is then hidden too.
        TestSupport.waitFor(() -> appliance.findViewById(R.id.btAddToCar).getVisibility() == View.GONE);
        assertEquals(View.GONE, appliance.findViewById(R.id.llToCar).getVisibility());

        GoodsDetailActivity offShelf = detail("5");
        // Off-shelf goods refuse add-to-cart with a toast, and no dialog other than a progress
        // dialog may be showing.
        ShopUi.click(offShelf.findViewById(R.id.btAddToCar));
        assertEquals("该商品已下架！", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
    }

    @Test
    public void aMissingGoodsSaysSoAndBuyDoesNotCrash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", "999");
        GoodsDetailActivity missing = ShopUi.open(GoodsDetailActivity.class, intent);
        // Goods 999 does not exist on the server, so the screen reports it with a toast.
        TestSupport.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        ShopUi.click(missing.findViewById(R.id.btBuy)); // must not throw: there is no goods to buy
    }

    @Test
    public void theHeartAddsAndRemovesTheFavourite() throws Exception {
        GoodsDetailActivity goods = detail("1");
        ShopUi.click(goods.findViewById(R.id.llCollect));
        // The second tap comes only after the favourite has reached the server, so it removes the
        // favourite instead of racing the first request.
        TestSupport.waitFor(() -> favourites().contains("东鹏 600x1200"));
        TestSupport.settle();
        ShopUi.click(goods.findViewById(R.id.llCollect));
        TestSupport.waitFor(() -> !favourites().contains("东鹏 600x1200"));
    }

    /**
     * Reads the goods favourites (type 3) from the server. A failure becomes an AssertionError, so
     * the call can sit inside the waitFor conditions.
     */
    private String favourites() {
        try {
            return ShopUi.get(server, "app/user/collection/list?type=3&pageNum=1&pageSize=10", user.getToken());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void shareOffersFriendsAndMomentsAndNeedsWeChat() {
        GoodsDetailActivity goods = detail("1");
        ShopUi.click(goods.findViewById(R.id.toolbar_shape));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareWxDialog && share.isShowing());
        // Picking moments without WeChat installed shows a toast and closes the share dialog.
        ShopUi.click(share.findViewById(R.id.llWxPyq));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
    }

    @Test
    public void aSpecWhoseImageIsAListShowsTheFirstOfItsOwn() {
        // banner and each spec's img are JSON arrays stored as strings.
        GoodsInfo goods = FastJsonUtil.getObject("{\"banner\":\"[\\\"goods/1.jpg\\\"]\",\"appGoodsSpecList\":"
                + "[{\"img\":\"[\\\"spec/1.jpg\\\",\\\"spec/2.jpg\\\"]\"},{\"img\":\"[]\"}]}", GoodsInfo.class);
        // getSpecImg gives the first image of the spec's own array, and an empty string when the
        // array is empty.
        assertEquals("spec/1.jpg", goods.getAppGoodsSpecList().get(0).getSpecImg());
        assertEquals("", goods.getAppGoodsSpecList().get(1).getSpecImg());
    }
}
