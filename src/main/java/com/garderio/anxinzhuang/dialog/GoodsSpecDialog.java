/*
 * Shows a full-width bottom sheet where the user picks one spec of a product and a quantity, then
 * either adds it to the cart over HTTP or goes straight to order confirmation. The constructor
 * sizes the window and calls initView, which builds the spec list and selects the first spec
 * through initUI. Every later spec tap also goes through initUI, which updates selIndex, kuNum and
 * the shown price, stock and image. Clicks reach onClick, whose confirm branch checks the typed
 * quantity and then, by flag, calls addToCar or toConfirmOrder, both reading
 * specBeans.get(selIndex).
 */
package com.garderio.anxinzhuang.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.ConfirmGoodsOrderActivity;
import com.garderio.anxinzhuang.adapter.AdapterGoodsSpec;
import com.garderio.anxinzhuang.base.BaseDialog;
import com.garderio.anxinzhuang.entity.GoodsInfo;
import com.garderio.anxinzhuang.entity.GoodsOrderDto;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.util.RegularCheckUtil;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSpecDialog extends BaseDialog {
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvNum)
    EditText tvNum;
    @BindView(R.id.tvConfirm)
    Button tvConfirm;
    @BindView(R.id.ku_sum)
    TextView kuSum;

    /**
     * The same list object passed to the constructor and to the adapter, so the select flags set
     * here change the caller's list too.
     */
    private List<GoodsInfo.AppGoodsSpecBean> specBeans;
    private GoodsInfo goodsInfo;
    /**
     * Index into specBeans of the selected spec; starts at 0 and is changed only by initUI.
     */
    private int selIndex;
    /**
     * 0 means add to cart and any other value means buy now; it stays 0 until setFlag is called.
     */
    private int flag;
    private AdapterGoodsSpec adapterGoodsSpec;
    private OnConfirmListener onConfirmListener;
    /**
     * Quantity last parsed from or written to tvNum; onClick re-parses the text before each use,
     * so typed edits take effect.
     */
    private int num = 1;
    /**
     * Stock of the selected spec as parsed in initUI; it keeps its previous value when that spec's
     * stock is null.
     */
    private int kuNum;  //库存
    /**
     * Purchase limit re-read from goodsInfo on each confirm; 0, from empty text or "0", means no
     * limit.
     */
    private int limitnum = 0;

    public GoodsSpecDialog(Context context, GoodsInfo goodsInfo, List<GoodsInfo.AppGoodsSpecBean> specBeans) {
        super(context, R.layout.dialog_shop_car);
        // Neither the back key nor an outside tap closes the sheet, so it closes through tvClose,
        // a successful add or the buy path, unless another caller dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Binding must come before initView, which uses mRecyclerView and the text views.
        ButterKnife.bind(this);

        // Stretch the window to full width, wrap its height and pin it to the bottom of the
        // screen.
        Window win = this.getWindow();
        WindowManager.LayoutParams lay = win.getAttributes();
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lay);

        // Both fields must be set before initView, because initUI(0) reads specBeans.get(0); an
        // empty list makes that call throw IndexOutOfBoundsException.
        this.goodsInfo = goodsInfo;
        this.specBeans = specBeans;
        initView();
    }

    @Override
    protected void initView() {
        adapterGoodsSpec = new AdapterGoodsSpec(specBeans);
        adapterGoodsSpec.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row that is already selected does nothing; otherwise the old row is
                // cleared here before initUI marks the new one.
                if (selIndex != position) {
                    specBeans.get(selIndex).setSelect(false);
                    initUI(position);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapterGoodsSpec);
        // Select the first spec when the sheet opens.
        initUI(0);
    }

    //刷新界面
    private void initUI(int pos) {
        // Example: a spec with stock "8" gives kuNum 8 and the text "剩余 8 件"; a spec chosen next
        // with null stock leaves kuNum at 8, and the stock checks in onClick are skipped for it.
        selIndex = pos;
        if (specBeans.get(selIndex).getStock() != null) {
            kuNum = Integer.parseInt(specBeans.get(selIndex).getStock());
        }
        specBeans.get(selIndex).setSelect(true);
        // A full refresh redraws both the old and the new row.
        adapterGoodsSpec.notifyDataSetChanged();
        tvPrice.setText("价格：¥" + specBeans.get(selIndex).getPrice());
        kuSum.setText("剩余 " + kuNum + " 件");
        tvDes.setText(specBeans.get(selIndex).getName());
        GlideUtils.yuanjiao(ImageAddressUrlUtils.getAddress(specBeans.get(selIndex).getSpecImg()), ivImg, 2);
        // Switching spec resets the quantity to 1, so a count checked against one spec's stock is
        // not carried over to another.
        num = 1;
        tvNum.setText(num + "");
    }


    /**
     * Callers set the mode after construction; flag 0 labels the button for the cart and any other
     * value labels it for buying now.
     */
    public void setFlag(int flag) {
        this.flag = flag;
        if (flag == 0) {
            tvConfirm.setText("加入购物车");
        } else {
            tvConfirm.setText("立即购买");
        }
    }

    @OnClick({R.id.tvClose, R.id.tvConfirm, R.id.ivReduce, R.id.ivAdd, R.id.ivImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvClose:
                // The cast requires the dialog's context to be an Activity.
                RegularCheckUtil.closeKeyboard((Activity) mContext);
                dismiss();
                break;
            case R.id.ivReduce:
                // Example: text "3" becomes 2; text "1" or lower shows a toast and leaves the
                // count unchanged.
                if (!StringUtil.isEmpty(tvNum.getText().toString())) {
                    num = Integer.parseInt(tvNum.getText().toString().trim());
                    if (num <= 1) {
                        ToastUtil.toast("不能再少了");
                        return;
                    }
                    num--;
                    tvNum.setText(num + "");
                } else {
                    ToastUtil.toast("请输入商品数量");
                }
                break;
            case R.id.ivAdd:
                if (!StringUtil.isEmpty(tvNum.getText().toString())) {
                    num = Integer.parseInt(tvNum.getText().toString().trim());

                    // With a known stock the count stops at kuNum without a toast; for example,
                    // kuNum 5 and text "5" return unchanged.
                    if (specBeans.get(selIndex).getStock() != null) {
                        if (num >= kuNum) {
                            return;
                        }
                    }

                    // A goods-level limit of null or "0" means no limit; with limit "5" and text
                    // "5" the toast shows and the count stays 5.
                    if (goodsInfo.getLimitNumber() != null && !goodsInfo.getLimitNumber().equals("0")) {
                        if (num >= Integer.parseInt(goodsInfo.getLimitNumber())) {
                            ToastUtil.toast("超出限购数量");
                            return;
                        }
                    }
                    num++;
                    tvNum.setText(num + "");
                } else {
                    ToastUtil.toast("请输入商品数量");
                }
                break;
            case R.id.tvConfirm:
                if (!StringUtil.isEmpty(tvNum.getText().toString())) {
                    num = Integer.parseInt(tvNum.getText().toString().trim());

                    // Empty limit text counts as 0, meaning no limit; the limit is read from
                    // goodsInfo, not from the spec.
                    limitnum = StringUtil.isEmpty(goodsInfo.getLimitNumber()) ? 0 : Integer.parseInt(goodsInfo.getLimitNumber());

                    // Both modes check in the same order: stock, then limit, then the lower bound.
                    // Example: kuNum 3, limit 5 and typed 4 stop at the stock toast; typed 0
                    // passes the first two checks and stops at the lower-bound toast.
                    if (flag == 0) {
                        if (specBeans.get(selIndex).getStock() != null && num > kuNum) {
                            ToastUtil.toast("超过库存数量");
                            return;
                        }

                        if (num > limitnum && limitnum > 0) {
                            ToastUtil.toast("超过单次限购数量");
                            return;
                        }

                        if (num < 1) {
                            ToastUtil.toast("不能再少了");
                            return;
                        }
                        addToCar();
                    } else {
                        //立即购买
                        if (specBeans.get(selIndex).getStock() != null && num > kuNum) {
                            ToastUtil.toast("超过库存数量");
                            return;
                        }

                        if (limitnum > 0) {
                            if (num > limitnum) {
                                ToastUtil.toast("超过单次限购数量");
                                return;
                            }
                        }

                        if (num < 1) {
                            ToastUtil.toast("不能再小了");
                            return;
                        }
                        toConfirmOrder();
                    }
                } else {
                    ToastUtil.toast("请输入商品数量");
                }
                break;
        }
    }

    //添加到购物车
    private void addToCar() {
        // Posts the selected spec and num as JSON. Stock and limitNumber come from the spec here,
        // while onClick checked the goods-level limit. On success the sheet closes; on failure the
        // server message is shown and the sheet stays open with its state.
        GoodsInfo.AppGoodsSpecBean specBean = specBeans.get(selIndex);
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", specBean.getGoodsId());
        params.put("goodsTitle", goodsInfo.getTitle());
        params.put("goodsSpecId", specBean.getId());
        params.put("goodsSpecName", specBean.getName());
        params.put("stock", specBean.getStock());//库存
        params.put("limitNumber", specBean.getLimitNumber());//限购
        params.put("goodsNum", num);
        params.put("goodsSpecImg", specBean.getSpecImg());
        String mUrl = "https://shop.example/mall//app/goods/cart/add";
        ApiClient.requestNetPostJson(mContext, mUrl, "添加中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.toast("添加成功");
                GoodsSpecDialog.this.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    //确认购买
    private void toConfirmOrder() {
        // Builds a one-item order list for the confirmation screen; no request is sent from here.
        GoodsInfo.AppGoodsSpecBean specBean = specBeans.get(selIndex);
        List<GoodsOrderDto> goodsOrderDtoList = new ArrayList<>();
        GoodsOrderDto goodsOrderDto = new GoodsOrderDto();
        goodsOrderDto.setBusinessId(goodsInfo.getBusinessId());
        goodsOrderDto.setBusinessName(goodsInfo.getBusinessName());
        // Totals are float products turned into strings: price "12.5" with num 3 gives "37.5", and
        // freight "6" with num 2 gives "12.0". Both values must parse as floats, or Float.valueOf
        // throws.
        goodsOrderDto.setTotalPrice(Float.valueOf(specBean.getPrice()) * num + "");
        goodsOrderDto.setFreightMoney(Float.valueOf(specBean.getFreightMoney()) * num + "");
        goodsOrderDto.setGoodsId(goodsInfo.getId());
        goodsOrderDto.setGoodsNum(num + "");
        goodsOrderDto.setGoodsTitle(goodsInfo.getTitle());
        goodsOrderDto.setGoodsSpecId(specBean.getId());
        goodsOrderDto.setGoodsSpecImg(specBean.getSpecImg());
        goodsOrderDto.setGoodsSpecName(specBean.getName());
        goodsOrderDto.setUnitPrice(specBean.getPrice());
        // A null discount flag is sent as "0".
        goodsOrderDto.setIsDiscount(goodsInfo.getIsDiscount() == null ? "0" : goodsInfo.getIsDiscount());
        goodsOrderDto.setFlag(goodsInfo.isShow());
        goodsOrderDto.setGoodsType(goodsInfo.getGoodsType());
        goodsOrderDto.setLimitNumber(goodsInfo.getLimitNumber());
        goodsOrderDtoList.add(goodsOrderDto);
        Bundle bundle = new Bundle();
        // The list is passed under the key "list"; the cast works because ArrayList is
        // Serializable.
        bundle.putSerializable("list", (Serializable) goodsOrderDtoList);
        // dismiss runs first, which also hides the keyboard, and then the next activity starts.
        dismiss();
        mContext.startActivity(new Intent(mContext, ConfirmGoodsOrderActivity.class).putExtras(bundle));
    }

    @Override
    public void dismiss() {
        // Hide the soft keyboard from tvNum's window before closing, so the close, add and buy
        // paths all leave no keyboard open.
        InputMethodManager manager = ((InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(tvNum.getWindowToken(), 0);

        super.dismiss();
    }

    private interface OnConfirmListener {
        void OnConfirmListener(int flag, int num);
    }
}
