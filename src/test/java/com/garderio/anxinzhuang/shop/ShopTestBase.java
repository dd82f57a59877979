package com.garderio.anxinzhuang.shop;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.GoodsDetailActivity;
import com.garderio.anxinzhuang.activity.MainActivity;
import com.garderio.anxinzhuang.entity.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The replacement server with user 张先生 logged in, and the shop's usual entry screens. */
abstract class ShopTestBase {
    StubServer server;
    UserInfo user;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
        user = TestSupport.login(server, "13800000001");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The main screen's store tab as a coupon's "use" opens it (toStore), its first type's page (建材) loaded. */
    FragmentActivity shopHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("toStore", true);
        FragmentActivity host = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> host.findViewById(R.id.mRecyclerViewRm) != null && ShopUi.count(host.findViewById(R.id.mRecyclerViewRm)) > 0);
        return host;
    }

    /** A goods detail opened as the lists open it (its id), once its answer has arrived. */
    GoodsDetailActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", id);
        GoodsDetailActivity activity = ShopUi.open(GoodsDetailActivity.class, intent);
        TestSupport.waitFor(() -> ((TextView) activity.findViewById(R.id.tvStoreName)).length() > 0);
        TestSupport.settle();
        return activity;
    }

    /** The user's cart rows on the server. */
    String cart() throws Exception {
        return ShopUi.get(server, "app/goods/cart/list", user.getToken());
    }
}
