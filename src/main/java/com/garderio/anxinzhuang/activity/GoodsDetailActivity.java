/*
 * Shows one product's detail screen. The product id and goodsType come from the launching extras,
 * and getDetail posts a detail request; on success it parses goodsInfo and fills the banner, video
 * list, title, sales count, store card, HTML description and favourite icon. It then calls
 * getElectric, which fetches a comma-separated id list and hides the cart controls when the
 * product's category ids match. goodsInfo stays null until the detail request succeeds, so most
 * click handlers check it first. The lifecycle overrides pass resume, pause, back and destroy on
 * to the video player and the banner manager.
 */
package com.garderio.anxinzhuang.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.AdapterShopGoodsRm;
import com.garderio.anxinzhuang.adapter.AdapterVideoPlay;
import com.garderio.anxinzhuang.banner.ChangeBanner;
import com.garderio.anxinzhuang.banner.ResourceBean;
import com.garderio.anxinzhuang.banner.adapter.MediaVideoBannerAdapter;
import com.garderio.anxinzhuang.banner.manager.BannerVideoManager;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.dialog.GoodsSpecDialog;
import com.garderio.anxinzhuang.dialog.ShareWxDialog;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;
import com.garderio.anxinzhuang.entity.ElectricInfo;
import com.garderio.anxinzhuang.entity.GoodsInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.garderio.anxinzhuang.util.HtmlUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.util.NoScrollWebView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity {
    /**
     * Carries the image and video slides that initBanner builds from goodsInfo's banner list.
     */
    @BindView(R.id.banner)
    ChangeBanner banner;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.order_sum1)
    TextView orderSum1;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvStoreDes)
    TextView tvStoreDes;
    @BindView(R.id.tvContent)
    NoScrollWebView tvContent;
    @BindView(R.id.btAddToCar)
    Button btAddToCar;
    @BindView(R.id.btBuy)
    Button btBuy;
    @BindView(R.id.rv_recycle)
    RecyclerView rv_recycle;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.ivStoreImg)
    ImageView ivStoreImg;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.llToCar)
    LinearLayout llToCar;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rv_video_play)
    RecyclerView rv_video_play;
    /**
     * mAdapter and mBannerVideoManager are only assigned in initBanner after the detail request
     * succeeds, so onResume and onPause must null-check the manager.
     */
    MediaVideoBannerAdapter mAdapter;
    BannerVideoManager mBannerVideoManager;
    @BindView(R.id.tvPrompt)
    TextView tvPrompt;

    /**
     * Product id from the extras, sent to the detail, footprint and collect requests and put into
     * the share URL.
     */
    private String id;
    /**
     * Defaults to "1" when the extra is empty; only "1" combined with isDiscount "0" records a
     * footprint and keeps the cart controls visible.
     */
    private String goodsType;
    /**
     * Null until getDetail parses a response; initUI and getElectric rely on it being set.
     */
    private GoodsInfo goodsInfo;
    /**
     * Replaced by a new Dialog each time initDialog runs.
     */
    private Dialog mGoodsDialog;
    private ShareWxDialog shareWxDialog;
    /**
     * Built once from the goodsInfo present on first use, then reused with only its flag changed.
     */
    private GoodsSpecDialog specDialog;
    private AdapterVideoPlay adapterVideoPlay;
    private ElectricInfo electricInfo;
    @BindView(R.id.goods_size)
    LinearLayout goodsSize;

    /**
     * Shared backing list of adapterVideoPlay; initVideoList clears and refills this same instance
     * so the adapter sees the new items.
     */
    List<String> videoList = new ArrayList<>();

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_detail);
    }

    @Override
    protected void initLogic() {
        // The video list is bound while still empty; getDetail fills it asynchronously through
        // initVideoList.
        adapterVideoPlay = new AdapterVideoPlay(videoList);
        rv_video_play.setLayoutManager(new LinearLayoutManager(mContext));
        rv_video_play.setAdapter(adapterVideoPlay);
        getDetail();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With null extras, id and goodsType keep their defaults; an empty or missing goodsType
        // falls back to "1".
        if (extras != null) {
            id = extras.getString("id");
            goodsType = extras.getString("goodsType");
            if (empty(goodsType))
                goodsType = "1";
        }
    }

    @OnClick({R.id.ll_back, R.id.tvSearchKey, R.id.llRight, R.id.llStore, R.id.llCollect, R.id.llConsult,
            R.id.llToCar, R.id.btAddToCar, R.id.btBuy, R.id.goods_size, R.id.toolbar_shape})
    public void onClick(View v) {
        Bundle mBundle;
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.llStore:
                // Store details come from goodsInfo, so the tap does nothing until the detail
                // request has succeeded.
                if (goodsInfo == null) break;
                intent = new Intent(mContext, StoreDetailActivity.class);
                intent.putExtra("goodsType", goodsType);
                intent.putExtra("BusinessId", goodsInfo.getBusinessId());
                intent.putExtra("BusinessName", goodsInfo.getBusinessName());
                intent.putExtra("BusinessHeadImg", goodsInfo.getBusinessHeadImg());
                intent.putExtra("BusinessGoodsNum", goodsInfo.getBusinessGoodsNum());
                startActivity(intent);
                break;
            case R.id.llConsult:
                if (goodsInfo == null) break;
                //聊天
                intent = new Intent(mContext, ChatActivity.class);
                mBundle = new Bundle();
                // The conversation id is the seller's hx user id, and the whole goodsInfo is
                // passed as Serializable for the chat screen; appending "" turns a null id or name
                // into the text "null".
                mBundle.putString("conversationId", goodsInfo.getHxUserId());
                mBundle.putString("userId", goodsInfo.getBusinessId() + "");
                mBundle.putString("userName", goodsInfo.getBusinessName() + "");
                mBundle.putInt("chatType", 1);
                mBundle.putInt("type", 1);
                mBundle.putSerializable("goodsInfo", goodsInfo);
                intent.putExtras(mBundle);
                mContext.startActivity(intent);
                break;
            case R.id.llCollect:
                editCollect();
                break;
            case R.id.toolbar_shape:
                showShareWxDialog();
                break;
            case R.id.btAddToCar:
                if (goodsInfo == null) break;
                // A state other than "1" only shows the off-shelf toast; flag 0 opens the spec
                // dialog in add-to-cart mode.
                if (goodsInfo.getState().equals("1")) {
                    showGoodsSpecDialog(0);
                } else {
                    ToastUtil.toast("该商品已下架！");
                }
                break;
            case R.id.btBuy:
                if (goodsInfo == null) break;
                // Same check as the cart button, but flag 1 opens the spec dialog in buy-now mode.
                if (goodsInfo.getState().equals("1")) {
                    showGoodsSpecDialog(1);
                } else {
                    ToastUtil.toast("该商品已下架！");
                }
                break;
            case R.id.llToCar:
            case R.id.llRight:
                mBundle = new Bundle();
                // Only the stock of the first spec is passed to the cart screen, when there is one.
                if (goodsInfo != null && goodsInfo.getAppGoodsSpecList() != null && goodsInfo.getAppGoodsSpecList().size() > 0) {
                    mBundle.putString("stock", goodsInfo.getAppGoodsSpecList().get(0).getStock());
                }
                // The cart screen opens even before goodsInfo loads, just without the stock extra.
                startActivity(ShopCarActivity.class, mBundle);
                break;
            case R.id.tvSearchKey:
                mBundle = new Bundle();
                mBundle.putString("goodsType", goodsType);
                startActivity(GoodsSearchListActivity.class, mBundle);
                break;
            case R.id.goods_size:
                // This row is only visible when goodsInfo has non-empty parameters, which
                // initDialog parses.
                initDialog();
                break;
            default:
                break;
        }
    }

    /***
     * 分享
     */
    private void showShareWxDialog() {
        // If goodsInfo is still null or its banner list is empty, get(0) throws; the catch prints
        // the trace and no dialog is shown.
        try {
            if (shareWxDialog == null) {
                shareWxDialog = new ShareWxDialog(mContext);
            }
            // The share text is read back from the on-screen title and prompt views, so it carries
            // whatever initUI put there, including the padded label before the title.
            shareWxDialog.setUrl("https://www.shop.example/h5/#/pages/index/sharePage/sharePage?pageName=goods&goodsId="
                    + id + "&goodsType=" + goodsType);
            String title = tvTitle.getText().toString();
            shareWxDialog.setTitle(title);
            shareWxDialog.setContext(tvPrompt.getText().toString());
            shareWxDialog.setImage(goodsInfo.getGoodsBannerList().get(0));
            shareWxDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDialog() {
        // Full-width bottom sheet: bottom gravity plus a MATCH_PARENT width set on the window
        // after its content.
        mGoodsDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mGoodsDialog.setCanceledOnTouchOutside(true);
        mGoodsDialog.setCancelable(true);
        Window window = mGoodsDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(mContext, R.layout.goods_dialog, null);
        /*参数json转换成键值对列表*/
        String json = goodsInfo.getParameters();
        Gson gson = new Gson();
        Map map = gson.fromJson(json, new HashMap().getClass());
        List<List<String>> list = new ArrayList<>();
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            List arrayList = new ArrayList<>();
            Object key = iterator.next();
            arrayList.add(key.toString());
            arrayList.add(map.get(key));
            list.add(arrayList);
        }
        GoodsDialogAdapter goodsDialogAdapter = new GoodsDialogAdapter(list);
        RecyclerView rv_recycle = view.findViewById(R.id.goods_recycle);
        rv_recycle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv_recycle.setAdapter(goodsDialogAdapter);

        View tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only a dialog that is actually showing, so repeated cancel taps are
                // harmless.
                if (mGoodsDialog != null && mGoodsDialog.isShowing()) {
                    mGoodsDialog.dismiss();
                }
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mGoodsDialog.show();
    }

    /***
     * 商品属性
     * flag == 0 加入购物车
     * flag == 1  立即购买
     */
    private void showGoodsSpecDialog(int flag) {
        // Null or empty spec lists show the "暂无品类" toast instead of opening a dialog.
        if (goodsInfo == null || goodsInfo.getAppGoodsSpecList() == null || goodsInfo.getAppGoodsSpecList().size() == 0) {
            toast("暂无品类");
            return;
        }
        // Because the dialog is cached, later taps keep the spec list it was built with; only the
        // add-to-cart/buy flag is refreshed.
        if (specDialog == null) {
            specDialog = new GoodsSpecDialog(mContext, goodsInfo, goodsInfo.getAppGoodsSpecList());
        }
        specDialog.setFlag(flag);
        specDialog.show();
    }

    /**
     * Called only from the detail success callback with a non-null goodsInfo; builds every view
     * from it.
     */
    private void initUI() {
        initBanner();
        initVideoList();
        tvPrice.setText(empty(goodsInfo.getShowPrice()) ? "" : goodsInfo.getShowPrice());
        if (!StringUtil.isEmpty(goodsInfo.getLabel())) {
            // The label is padded in goodsInfo itself, e.g. "Hot" becomes " Hot ", giving " Hot
            // Title", and both spans cover characters 0 to 5 so only the label gets a red
            // background and white text.
            goodsInfo.setLabel(" " + goodsInfo.getLabel() + " ");
            String s = goodsInfo.getLabel() + "  " + goodsInfo.getTitle();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(mContext.getResources().getColor(R.color.colorTextRed));
            spannableStringBuilder.setSpan(backgroundColorSpan, 0, goodsInfo.getLabel().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.white));
            spannableStringBuilder.setSpan(colorSpan, 0, goodsInfo.getLabel().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableStringBuilder);
        } else {
            tvTitle.setText(empty(goodsInfo.getTitle()) ? "" : goodsInfo.getTitle());
        }
        AdapterShopGoodsRm adapter = new AdapterShopGoodsRm(goodsInfo.getAppGoodsDtoRecommendList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                // The recommended item opens another instance of this screen with only an id, so
                // that instance's goodsType defaults to "1".
                mBundle.putString("id", goodsInfo.getAppGoodsDtoRecommendList().get(position).getId());
                GoodsDetailActivity.this.startActivity(GoodsDetailActivity.class, mBundle);
            }
        });
        rv_recycle.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv_recycle.setAdapter(adapter);
        rv_recycle.setNestedScrollingEnabled(false);
        adapter.notifyDataSetChanged();

        // A null count from the server is treated as 0.
        int orderNum = goodsInfo.getOrderNum() == null ? 0 : goodsInfo.getOrderNum();
        int virtualSale = goodsInfo.getVirtualSale() == null ? 0 : goodsInfo.getVirtualSale();
        int sum = (orderNum + virtualSale);
        // The count is written only when EmptyUtils accepts both numbers; otherwise orderSum1
        // keeps its layout text.
        if (!EmptyUtils.isEmpty(orderNum) && !EmptyUtils.isEmpty(virtualSale)) {
            // Integer division floors to two decimals, e.g. 12345 / 100 = 123, then 1.23, shown as
            // "1.23万"; a float like 1.2 prints without a trailing zero.
            if (sum >= 10000) {//万
                float floor = (float) Math.floor(sum / 100);
                floor = floor / 100;
                orderSum1.setText(floor + "万");
            } else if (sum >= 1000) {//千
                // Same rounding for thousands, e.g. 1234 / 10 = 123, then 1.23, shown as "1.23千".
                float floor = (float) Math.floor(sum / 10);
                floor = floor / 100;
                orderSum1.setText(floor + "千");
            } else {
                orderSum1.setText(sum + "");
            }
        }
        // An empty advertisement hides the prompt line; showShareWxDialog also reads its text.
        tvPrompt.setText(empty(goodsInfo.getAdvertisement()) ? "" : goodsInfo.getAdvertisement());
        tvPrompt.setVisibility(empty(goodsInfo.getAdvertisement()) ? View.GONE : View.VISIBLE);
        tvStoreName.setText(!empty(goodsInfo.getBusinessName()) ? goodsInfo.getBusinessName() : "");
        GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(goodsInfo.getBusinessHeadImg()), ivStoreImg);
        // A missing seller goods count is shown as 0.
        tvStoreDes.setText("在售商品" + (empty(goodsInfo.getBusinessGoodsNum()) ? "0" : goodsInfo.getBusinessGoodsNum()) + "件");
        HtmlUtils.initNoSettingRichText(mContext, tvContent, getHtmlData(goodsInfo.getDetail()));
        refreshCollect();
        // Hides the parameter row when there is nothing for initDialog to parse.
        if (goodsInfo.getParameters() == null || StringUtil.isEmpty(goodsInfo.getParameters())) {
            goodsSize.setVisibility(View.GONE);
        } else {
            goodsSize.setVisibility(View.VISIBLE);
        }
        // Off-shelf goods only get gray buttons here; the buttons stay clickable and onClick shows
        // the toast.
        if (!goodsInfo.getState().equals("1")) {
            btAddToCar.setBackgroundResource(R.drawable.shape_goods_gray);
            btBuy.setBackgroundResource(R.drawable.shape_goods_gray);
        }
    }

    /**
     * Copies the server list into the shared videoList and tells the adapter to redraw.
     */
    private void initVideoList() {
        List<String> goodsVideoList = new ArrayList<>();
        goodsVideoList.addAll(goodsInfo.getGoodsVideoList());
        videoList.clear();
        videoList.addAll(goodsVideoList);
        adapterVideoPlay.notifyDataSetChanged();
    }

    /**
     * Wraps the HTML fragment in a page whose CSS scales every image to the full width, e.g.
     * "<p>a</p>" becomes head + "<p>a</p>" + "</body></html>".
     */
    private String getHtmlData(String content) {
        String head = "<html><header><style>  img{max-width:100%;width:100%;height:auto;min-height:10px;}</style></header><body style='margin:0;padding:0'>";
        return head + content + "</body></html>";
    }

    private void refreshCollect() {
        // Chooses the icon from the collection flag: sch when collected, sc when not; editCollect
        // calls this again after flipping the flag.
        ivCollect.setBackground(getResources().getDrawable(goodsInfo.getCollection() ? R.mipmap.sch : R.mipmap.sc));
    }

    private void initBanner() {
        List<String> imgList = new ArrayList<>();
        imgList.addAll(goodsInfo.getGoodsBannerList());
        List<ResourceBean> list = new ArrayList<>();
        //1代表图片，2代表视频
        for (int i = 0; i < imgList.size(); i++) {
            // Any URL containing "mp4" anywhere becomes a video slide (type 2); everything else is
            // an image (type 1).
            if (imgList.get(i).contains("mp4")) {
                list.add(new ResourceBean(2, ImageAddressUrlUtils.getAddress(imgList.get(i))));
            } else {
                list.add(new ResourceBean(1, ImageAddressUrlUtils.getAddress(imgList.get(i))));
            }
        }
        mAdapter = new MediaVideoBannerAdapter(mContext, list);

        // Looping is off; BannerVideoManager drives page changes, set here to 5000 ms, and waits
        // before playing video slides.
        banner.isAutoLoop(false);
        banner.setBannerRound(0);
        banner.setAdapter(mAdapter).setIndicator(new CircleIndicator(mContext)).setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        mBannerVideoManager = new BannerVideoManager(mContext, banner, mAdapter, list);
        mBannerVideoManager.setPageChangeMillis(5000);
        mBannerVideoManager.setVideoPlayLoadWait(100);
        mAdapter.notifyDataSetChanged();
        mBannerVideoManager.startAlterChangeResource();
        // Tapping a banner slide does nothing.
        banner.setOnBannerListener((data, position) -> {
            //点击了banner
        });
    }

    /**
     * Records a browsing footprint for this id; both callbacks ignore the result. Only getDetail
     * calls it, for goodsType "1" with isDiscount "0".
     */
    private void saveRecord() {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", id);//目标id
        String url = "https://www.shop.example/server//app/user/footprint/saveRecord";
        String description = "";
        ApiClient.requestNetPostJson(mContext, url, description, params, new ResultListener() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(String data, String msg) {
            }

        });
    }

    /**
     * Posts a toggle for a type "3" (goods) favourite and, on success, flips the local flag so the
     * icon matches without reloading the detail.
     */
    private void editCollect() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "3");//收藏类型：商品
        params.put("targetId", id);//收藏目标id
        String url = "https://www.shop.example/server//app/user/collection/edit";
        String description = "加载中...";
        ApiClient.requestNetPostJson(mContext, url, description, params, new ResultListener() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(String data, String msg) {
                goodsInfo.setCollection(!goodsInfo.getCollection());
                refreshCollect();
            }

        });
    }

    /**
     * Posts a cart entry for this product with quantity 1 and toasts the server message on
     * failure.
     */
    private void addToCar() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("goodsId", goodsInfo.getId());
        maps.put("goodsTitle", goodsInfo.getTitle());
        maps.put("goodsNum", 1);
        String url = "https://www.shop.example/server//app/goods/cart/add";
        String description = "添加中...";
        ApiClient.requestNetPostJson(mContext, url, description, maps, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.toast("添加成功");
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * @description:商品详情
     */
    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        String url = "https://www.shop.example/server//app/goods/detail";
        String description = "加载中...";
        ApiClient.requestNetPostJson(mContext, url, description, params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // A response that does not parse to a GoodsInfo leaves the screen unfilled and
                // skips the category check.
                goodsInfo = FastJsonUtil.getObject(data, GoodsInfo.class);
                if (goodsInfo != null) {
                    initUI();
                    // Runs after initUI so its visibility changes are applied to views that are
                    // already filled.
                    getElectric();
                }

                // With isDiscount null nothing changes; goodsType "1" with isDiscount "0" records
                // a footprint, and any other combination hides the cart icon, cart link and
                // add-to-cart button, leaving buy.
                if (goodsInfo != null && goodsInfo.getIsDiscount() != null) {
                    if (goodsType.equals("1") && goodsInfo.getIsDiscount().equals("0")) {
                        saveRecord();
                    } else {
                        llRight.setVisibility(View.GONE);
                        llToCar.setVisibility(View.GONE);
                        btAddToCar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void getElectric() {
        Map<String, Object> params = new HashMap<>();
        // Asks the dictionary service for the group whose ids mark goods that lose their cart
        // entry points.
        params.put("groupKey", "GOODS_TYPE_NOT_DISCOUNT");
        String url = "https://www.shop.example/server//system/group/dic/getDicByKeyName";
        String description = "加载中...";
        ApiClient.requestNetPostJson(mContext, url, description, params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                electricInfo = FastJsonUtil.getObject(data, ElectricInfo.class);
                // keyValue is split on commas without trimming, e.g. "12,34" gives ["12","34"],
                // but "12, 34" gives " 34", which never matches.
                String[] arrayList = electricInfo.getKeyValue().split(",");
                List<String> list = new ArrayList<>(arrayList.length);
                Collections.addAll(list, arrayList);
                // A match on the ancestor, parent or type id marks the goods as shown.
                if (list.contains(goodsInfo.getAncestorId()) || list.contains(goodsInfo.getSupId())
                        || list.contains(goodsInfo.getTypeId())) {
                    goodsInfo.setShow(true);
                }

                // isShow can already be true from the parsed detail, so the cart controls may be
                // hidden even without a match here.
                if (goodsInfo.isShow()) {
                    llRight.setVisibility(View.GONE);
                    llToCar.setVisibility(View.GONE);
                    btAddToCar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the inflated layout after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the global GSY player and, once the banner exists, its slide and video timing.
        GSYVideoManager.onResume();
        if (mBannerVideoManager != null) {
            mBannerVideoManager.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses both players while the screen is in the background.
        GSYVideoManager.onPause();
        if (mBannerVideoManager != null) {
            mBannerVideoManager.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        // While a video is full-screen, back only leaves full-screen; the activity closes on the
        // next press.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every GSY player so no video keeps playing after the screen closes.
        GSYVideoManager.releaseAllVideos();
    }
}
