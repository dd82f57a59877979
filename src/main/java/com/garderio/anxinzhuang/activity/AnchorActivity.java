/*
 * Builds a quotation sheet for a house from offer sections fetched from the server. The sections
 * appear as tabs above a RecyclerView that scrolls in step with them, the sections' amounts are
 * totalled, and the quote is saved with an optional discounted amount. initData requests the
 * sections into the shared projectOfferLists, and only after that response does initAnchor create
 * the adapter and scroll listeners. isRecyclerScroll tells finger drags apart from tab taps, while
 * canScroll and scrollToPosition carry a second scroll step for targets below the screen. On
 * confirmation a save request runs, and its result is posted as an event with code 31 before the
 * screen closes.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.AnchorAdapter;
import com.garderio.anxinzhuang.adapter.AnchorAdapter_son;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.dialog.PromptDialog;
import com.garderio.anxinzhuang.entity.PriceSheet;
import com.garderio.anxinzhuang.entity.ProjectOfferList;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AnchorActivity extends BaseActivity {

    /**
     * Stays zero until the adapter first calls the type-click listener, which recomputes it from
     * every section; the save dialog and request use whatever value it holds then.
     */
    private BigDecimal amount=new BigDecimal(0);
    private List<ProjectOfferList> projectOfferLists;

    private TabLayout mancharTab;
    private RecyclerView mancharRecy;
    private AnchorAdapter anchorAdapter;
    /**
     * Set when moveToPosition targets an item below the visible range, then consumed once by
     * onScrollStateChanged to finish aligning that item.
     */
    private boolean canScroll;
    /**
     * True after a finger touches the list and false after a tab tap, so only user drags move the
     * tab indicator and a tab-driven scroll does not fight the tab selection.
     */
    private boolean isRecyclerScroll;
    private LinearLayoutManager manager;
    private int scrollToPosition;
    /**
     * The first visible position last reported to the tabs, kept so setScrollPosition runs only
     * when it changes.
     */
    private int lastPos;

    private TextView moneyTotal;
    private TextView moneyChaichu;
    private TextView moneyShuidian;
    private TextView moneyWagong;
    private TextView moneyMugong;
    private TextView moneyYougong;
    private TextView moneyQita;
    private EditText discountsMoney;
    private Button button;

    /**
     * Built when the button is clicked and read later inside the dialog's confirm callback, so it
     * has to live in a field rather than a local.
     */
    private StringBuffer quantities;
    protected Context mContext;

    private String houseId, userId;
    private String context;
    private PriceSheet priceSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_anchor);
    }

    @Override
    protected void initLogic() {
        setTitle("报价清单");
        projectOfferLists = new ArrayList<>();
        initView();
        initData();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the extras without a null check, so callers are expected to pass a bundle with
        // userId and houseId.
        userId = extras.getString("userId");
        houseId = extras.getString("houseId");
    }

    private void initAnchor() {
        AnchorAdapter_son.TypeClickListener typeClickListener = new AnchorAdapter_son.TypeClickListener() {
            @Override
            public void onTypeClickListener(int position) {
                // Recomputed from zero on every click rather than adjusted; for example section
                // totals of 1200 and 350.5 give 1550.5, summed in BigDecimal so no binary rounding
                // creeps in.
                amount = new BigDecimal(0);
                for (int i = 0; i < projectOfferLists.size(); i++) {
                    amount = amount.add(new BigDecimal(projectOfferLists.get(i).getTotalMonetAll()));
                }
                moneyTotal.setText(amount+"");
                // Fixed indexes 0 to 5 map the first six sections, in response order, onto the six
                // per-trade amount views.
                moneyChaichu.setText(projectOfferLists.get(0).getTotalMonetAll() + "元");
                moneyShuidian.setText(projectOfferLists.get(1).getTotalMonetAll() + "元");
                moneyWagong.setText(projectOfferLists.get(2).getTotalMonetAll() + "元");
                moneyMugong.setText(projectOfferLists.get(3).getTotalMonetAll() + "元");
                moneyYougong.setText(projectOfferLists.get(4).getTotalMonetAll() + "元");
                moneyQita.setText(projectOfferLists.get(5).getTotalMonetAll() + "元");
            }
        };
        anchorAdapter = new AnchorAdapter(projectOfferLists, typeClickListener);
        // 设置为垂直布局，这也是默认的
        manager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        // 设置布局管理器
        mancharRecy.setLayoutManager(manager);
        // 设置Adapter
        mancharRecy.setAdapter(anchorAdapter);
        // 选中改变Tab监听器
        mancharTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Clearing the flag stops onScrolled from moving the tab indicator back through
                // the sections passed on the way to the target.
                isRecyclerScroll = false;
                moveToPosition(manager, mancharRecy, position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // 设置RecyclerView滑动监听器
        mancharRecy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isRecyclerScroll = true;
                }
                // Returning false only observes the touch, so the RecyclerView still receives it
                // and scrolls normally.
                return false;
            }
        });
        mancharRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second pass for a far target: the first smooth scroll leaves it at the bottom
                // edge, and calling moveToPosition again finds it visible and brings it to the
                // top.
                if (canScroll) {
                    canScroll = false;
                    moveToPosition(manager, recyclerView, scrollToPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isRecyclerScroll) {
                    int visibleItem = manager.findFirstVisibleItemPosition();
                    if (lastPos != visibleItem)
                        mancharTab.setScrollPosition(visibleItem, 0, true);
                    lastPos = visibleItem;
                }
            }
        });
    }

    /**
     * Picks one of three cases from the visible range; with items 2 to 5 visible, n=1 scrolls up
     * to it, n=4 scrolls by the top of child 2, and n=7 scrolls down until it shows and flags a
     * second pass.
     */
    private void moveToPosition(LinearLayoutManager manager, RecyclerView mRcy, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRcy.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt counts from the first visible child, so the adapter position is offset by
            // firstItem; scrolling by that child's top aligns it with the list top.
            int top = mRcy.getChildAt(n - firstItem).getTop();
            mRcy.smoothScrollBy(0, top);
        } else {
            mRcy.smoothScrollToPosition(n);
            scrollToPosition = n;
            canScroll = true;
        }
    }

    private void initData() {
        ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//app/project/offer/list", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<ProjectOfferList> list = FastJsonUtil.getList(data, ProjectOfferList.class);
                if (list != null && list.size() > 0) {
                    // Sections are appended to the existing list, which starts empty from
                    // initLogic, so adapter and tabs both read this one list.
                    projectOfferLists.addAll(list);
                }
                for (int i = 0; i < projectOfferLists.size(); i++) {
                    mancharTab.addTab(mancharTab.newTab().setText(projectOfferLists.get(i).getName()));
                }
                // The adapter and listeners are created only here, after the tabs exist, so tab
                // positions and list positions match one to one.
                initAnchor();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
        //监听报价最终结果
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quantities = new StringBuffer();
                for (int i = 0; i < projectOfferLists.size(); i++) {
                    // The detail string holds each section's total followed by each child's work
                    // number, all comma-terminated; a section totalling 300 with children 2 and 5
                    // yields "300,2,5,".
                    quantities=quantities.append(projectOfferLists.get(i).getTotalMonetAll()).append(",");
                    for (int j = 0; j < projectOfferLists.get(i).getChildren().size(); j++) {
                        quantities = quantities.append(projectOfferLists.get(i).getChildren().get(j).getWorkNum()).append(",");
                    }
                }
                String reduceAmount = discountsMoney.getText().toString();
                //如果优惠金额未填报价总金额
                if (StringUtil.isEmpty(reduceAmount)) {
                    PromptDialog promptDialog = new PromptDialog(mContext);
                    promptDialog.setPrompt("您尚未填写优惠后金额，将默认为报价单总金额:"+amount + "元 是否确认？");
                    promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                        @Override
                        public void OnConfirmClick(int data) {
                            context = getResources().getString(R.string.loading);
                            showLoading(context);
                            Map map = new HashMap();
                            map.put("userId", userId);
                            map.put("houseId", houseId);
                            // Concatenating with an empty string turns the StringBuffer into its
                            // text for the request body.
                            map.put("detail", quantities + "");
                            map.put("amount", amount);
                            // In this branch reduceAmount is always empty, so the ternary always
                            // sends amount as the discounted value.
                            map.put("reduceAmount", StringUtil.isEmpty(reduceAmount) ? amount : reduceAmount);
                            //保存报价单金额
                            ApiClient.requestNetPostJson(mContext, "https://api.example/anxinzhuang//app/project/offer/row/save", "加载中...", map, new ResultListener() {
                                @Override
                                public void onSuccess(String data, String msg) {
                                    // Only the reduced amount and image URL from the saved sheet
                                    // are forwarded, under keys amount and imgUrl, in the code 31
                                    // event; the screen then closes.
                                    priceSheet = FastJsonUtil.getObject(data, PriceSheet.class);
                                    Map map1 = new HashMap();
                                    map1.put("amount", priceSheet.getReduceAmount());
                                    map1.put("imgUrl",priceSheet.getImgUrl());
                                    EventBus.getDefault().post(new EventCenter(31,map1));
                                    dismissLoading();
                                    finish();
                                }

                                @Override
                                public void onFailure(String msg) {
                                    dismissLoading();
                                    toast(msg);
                                }
                            });
                        }

                        @Override
                        public void OnCancelListener() {
                            // Cancelling only closes the dialog; nothing is sent and the user can
                            // edit and click again.
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.show();
                    //填写了优惠金额
                } else {
                    PromptDialog promptDialog = new PromptDialog(mContext);
                    promptDialog.setPrompt("您的报价单最终优惠后金额为：" + reduceAmount + "元 是否确认？");
                    promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                        @Override
                        public void OnConfirmClick(int data) {
                            context = getResources().getString(R.string.loading);
                            showLoading(context);
                            Map map = new HashMap();
                            map.put("userId", userId);
                            map.put("houseId", houseId);
                            map.put("detail", quantities + "");
                            map.put("amount", amount);
                            // Here reduceAmount is non-empty, so the typed text is sent as is,
                            // alongside the computed total.
                            map.put("reduceAmount", StringUtil.isEmpty(reduceAmount) ? amount : reduceAmount);
                            //保存报价单金额
                            ApiClient.requestNetPostJson(mContext, "https://api.example/anxinzhuang//app/project/offer/row/save", "加载中...", map, new ResultListener() {
                                @Override
                                public void onSuccess(String data, String msg) {
                                    priceSheet = FastJsonUtil.getObject(data, PriceSheet.class);
                                    Map map1 = new HashMap();
                                    map1.put("amount", priceSheet.getReduceAmount());
                                    map1.put("imgUrl",priceSheet.getImgUrl());
                                    EventBus.getDefault().post(new EventCenter(31,map1));
                                    dismissLoading();
                                    finish();
                                }

                                @Override
                                public void onFailure(String msg) {
                                    dismissLoading();
                                    toast(msg);
                                }
                            });
                        }

                        @Override
                        public void OnCancelListener() {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.show();
                }
            }
        });
    }

    private void initView() {
        mancharTab = findViewById(R.id.ancharTab);
        mancharRecy = findViewById(R.id.ancharRecy);
        moneyTotal = findViewById(R.id.money_total);
        moneyChaichu = findViewById(R.id.money_chaichu);
        moneyShuidian = findViewById(R.id.money_shuidian);
        moneyWagong = findViewById(R.id.money_wagong);
        moneyMugong = findViewById(R.id.money_mugong);
        moneyYougong = findViewById(R.id.money_yougong);
        moneyQita = findViewById(R.id.money_qita);
        discountsMoney = findViewById(R.id.discounts_money);
        button = findViewById(R.id.toolbar_button);
        // Restricts the discount field to digits with a decimal point, so no sign can be entered.
        discountsMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * This screen reacts to no events; it only posts them.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
}
