/*
 * Shows shopping-cart lines with image, title, unit price and quantity, plus a selection checkbox
 * and minus, plus and quantity controls. Selection is written straight into the ShopCartInfo and
 * announced with an EventBus event of code 4. Quantity actions are handed to the
 * OperateClickListener set through setClickListener, together with the row's current adapter
 * position. The adapter changes no quantity itself.
 */
package com.garderio.anxinzhuang.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.ShopCartInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartGoodsAdapter extends BaseQuickAdapter<ShopCartInfo, BaseViewHolder> {

    public CartGoodsAdapter(List<ShopCartInfo> data) {
        super(R.layout.adapter_cart_goods, data);
    }

    /**
     * Optional; while it is unset, taps on minus, plus and the quantity do nothing.
     */
    private OperateClickListener clickListener;

    @Override
    protected void convert(final BaseViewHolder helper, final ShopCartInfo item) {
        ImageView ivImg = helper.getView(R.id.ivImg);
        TextView tvNum = helper.getView(R.id.tvNum);
        tvNum.setText(item.getGoodsNum());
        // The stored image path is turned into a full address before Glide loads it.
        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(item.getGoodsSpecImg()), ivImg, 10);
        // Missing title, price or quantity fall back to empty text or "0", so no value from a
        // previously bound item stays visible.
        helper.setText(R.id.tvTitle, StringUtil.isEmpty(item.getGoodsTitle()) ? "" : item.getGoodsTitle());
        helper.setText(R.id.tvPrice, StringUtil.isEmpty(item.getUnitPrice()) ? "0" : item.getUnitPrice());
        helper.setText(R.id.tvNum, !StringUtil.isEmpty(item.getGoodsNum()) ? item.getGoodsNum() : "0");

        // The checked state is set before the new listener is attached, so the listener from this
        // view's previous item can fire here; the isPressed guard below turns that call into a
        // no-op.
        helper.setChecked(R.id.cbCheck, item.isSelect());
        helper.setOnCheckedChangeListener(R.id.cbCheck, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a user touch counts, so programmatic changes during binding cannot flip
                // another item's flag or post a stray event.
                if (buttonView.isPressed()) {
                    item.setSelect(isChecked);
                    EventBus.getDefault().post(new EventCenter<>(4));
                }
            }
        });
        helper.setOnClickListener(R.id.ivReduce, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Type 0 means decrease and 1 means increase; the position is read at click
                    // time so it stays correct after rows above are inserted or removed.
                    clickListener.onOperateClickListener(0, helper.getAdapterPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.ivAdd, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onOperateClickListener(1, helper.getAdapterPosition());
                }
            }
        });
        tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Tapping the quantity text asks the listener to edit the number for the
                    // current position.
                    clickListener.onEditNumSave(helper.getAdapterPosition());
                }
            }
        });
    }

    public void setClickListener(OperateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callback for quantity actions: type 0 comes from the minus button, type 1 from the plus
     * button.
     */
    public interface OperateClickListener {
        void onOperateClickListener(int type, int position);

        void onEditNumSave(int position);
    }
}
