/*
 * Wires a GoodsDetailActivity to its layout. The constructor looks up each required view under a
 * source view and stores the typed views in the activity's fields. It also attaches debouncing
 * click listeners, and every one of them forwards to the activity's single onClick(View). The
 * view7f fields keep every view that got a listener so that unbind can detach them later. unbind
 * clears the activity's view fields and those listeners, and may run once per binding; a second
 * call throws IllegalStateException.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.banner.ChangeBanner;
import com.garderio.anxinzhuang.util.NoScrollWebView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private GoodsDetailActivity target;

    /**
     * Each of these holds one view that received a click listener, so unbind can remove it; views
     * bound only as fields, such as tvPrice, have no entry here.
     */
    private View view7f090429;
    private View view7f090436;
    private View view7f090109;
    private View view7f0902c1;
    private View view7f09010d;
    private View view7f090451;
    private View view7f0906da;
    private View view7f090434;
    private View view7f0903e8;
    private View view7f0903e9;
    private View view7f09067c;

    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        // Searches the whole window's decor view, so the activity's layout has to be in place
        // already or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for every lookup that both fills a field and gets a listener.
        View view;
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        // findRequiredView throws if the id is absent, and the description string only appears in
        // that error; castView then checks the view against the field's type and throws on a
        // mismatch.
        view = Utils.findRequiredView(source, R.id.llRight, "field 'llRight' and method 'onClick'");
        target.llRight = Utils.castView(view, R.id.llRight, "field 'llRight'", LinearLayout.class);
        view7f090429 = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap reaches onClick once; the activity tells controls apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llToCar, "field 'llToCar' and method 'onClick'");
        target.llToCar = Utils.castView(view, R.id.llToCar, "field 'llToCar'", LinearLayout.class);
        view7f090436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field-only bindings with no listener; findRequiredViewAsType does the lookup and the
        // type check in one call.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ChangeBanner.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tvPrompt, "field 'tvPrompt'", TextView.class);
        target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.ivStoreImg, "field 'ivStoreImg'", ImageView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
        target.tvStoreDes = Utils.findRequiredViewAsType(source, R.id.tvStoreDes, "field 'tvStoreDes'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", NoScrollWebView.class);
        view = Utils.findRequiredView(source, R.id.btAddToCar, "field 'btAddToCar' and method 'onClick'");
        target.btAddToCar = Utils.castView(view, R.id.btAddToCar, "field 'btAddToCar'", Button.class);
        view7f090109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rv_recycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rv_recycle'", RecyclerView.class);
        target.rv_video_play = Utils.findRequiredViewAsType(source, R.id.rv_video_play, "field 'rv_video_play'", RecyclerView.class);
        target.orderSum1 = Utils.findRequiredViewAsType(source, R.id.order_sum1, "field 'orderSum1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goods_size, "field 'goodsSize' and method 'onClick'");
        target.goodsSize = Utils.castView(view, R.id.goods_size, "field 'goodsSize'", LinearLayout.class);
        view7f0902c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btBuy, "field 'btBuy' and method 'onClick'");
        target.btBuy = Utils.castView(view, R.id.btBuy, "field 'btBuy'", Button.class);
        view7f09010d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, views get only a listener and are not stored on the activity, so the local
        // field is their only reference for unbind.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view7f090451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSearchKey, "method 'onClick'");
        view7f0906da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llStore, "method 'onClick'");
        view7f090434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCollect, "method 'onClick'");
        view7f0903e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llConsult, "method 'onClick'");
        view7f0903e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_shape, "method 'onClick'");
        view7f09067c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied locally and nulled before any cleanup, so a second call throws
        // instead of running again.
        GoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned on the activity, so it holds no views after
        // unbinding.
        target.imgRight = null;
        target.llRight = null;
        target.llToCar = null;
        target.banner = null;
        target.tvPrice = null;
        target.tvTitle = null;
        target.tvPrompt = null;
        target.ivStoreImg = null;
        target.ivCollect = null;
        target.tvStoreName = null;
        target.tvStoreDes = null;
        target.tvContent = null;
        target.btAddToCar = null;
        target.rv_recycle = null;
        target.rv_video_play = null;
        target.orderSum1 = null;
        target.goodsSize = null;
        target.btBuy = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity; a view that outlived the binding would otherwise keep calling
        // onClick on it.
        view7f090429.setOnClickListener(null);
        view7f090429 = null;
        view7f090436.setOnClickListener(null);
        view7f090436 = null;
        view7f090109.setOnClickListener(null);
        view7f090109 = null;
        view7f0902c1.setOnClickListener(null);
        view7f0902c1 = null;
        view7f09010d.setOnClickListener(null);
        view7f09010d = null;
        view7f090451.setOnClickListener(null);
        view7f090451 = null;
        view7f0906da.setOnClickListener(null);
        view7f0906da = null;
        view7f090434.setOnClickListener(null);
        view7f090434 = null;
        view7f0903e8.setOnClickListener(null);
        view7f0903e8 = null;
        view7f0903e9.setOnClickListener(null);
        view7f0903e9 = null;
        view7f09067c.setOnClickListener(null);
        view7f09067c = null;
    }
}
