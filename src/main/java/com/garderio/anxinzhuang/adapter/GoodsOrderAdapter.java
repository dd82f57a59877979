/*
 * Binds each goods order into a list row. A row shows the order number, a text label for the
 * numeric state, the item count, the total, the creation time and up to three product thumbnails.
 * The state string sets both the label from getState and which one of four action panels is shown.
 * The six action buttons are registered as child clicks, so the hosting screen handles them by
 * view id. Thumbnails come from the order's row list, and when that list holds a single row with a
 * title, the title takes the place of the second and third thumbnail slots.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.GoodsOrderInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.DateTimeUtil;
import com.zds.base.util.StringUtil;

import java.util.List;

public class GoodsOrderAdapter extends BaseQuickAdapter<GoodsOrderInfo, BaseViewHolder> {
    private OperateClickListener clickListener;

    public GoodsOrderAdapter(List<GoodsOrderInfo> data) {
        super(R.layout.adapter_goods_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsOrderInfo info) {
        helper.setText(R.id.tvOrder, "订单号：" + (StringUtil.isEmpty(info.getOrderCode()) ? "" : info.getOrderCode()));
        // The state arrives as a numeric string, so "2" is parsed to 2 and shown as 已发货 (shipped),
        // while values outside 0 to 7 show 未知.
        helper.setText(R.id.tvState, "" + getState(Integer.parseInt(info.getState())));
        helper.setText(R.id.tvNum, "x" + (StringUtil.isEmpty(info.getGoodsNum()) ? "" : info.getGoodsNum()));
        // Unlike the line above, count and amount are concatenated without an empty check, so a
        // null value appears as the text "null".
        helper.setText(R.id.tvNumMoney, "共计" + info.getGoodsNum() + "件商品，总计" + info.getPayAmount() + "元");
        helper.setText(R.id.tvDate, DateTimeUtil.formatDateTime(info.getCreatedTime()));
        // setGone shows a panel only when its state code matches, so at most one of these four
        // panels is visible and states 4 to 7 show none of them.
        helper.setGone(R.id.llDaiFuKuan, info.getState().equals("0"));
        helper.setGone(R.id.llDaiFaHuo, info.getState().equals("1"));
        helper.setGone(R.id.llDaiShou, info.getState().equals("2"));
        helper.setGone(R.id.llDaiPingJia, info.getState().equals("3"));
        helper.addOnClickListener(R.id.btCancel);
        helper.addOnClickListener(R.id.btToPay);
        helper.addOnClickListener(R.id.btCuiDan);
        helper.addOnClickListener(R.id.btReceive);
        helper.addOnClickListener(R.id.btDelete);
        helper.addOnClickListener(R.id.btPingJia);
        List<GoodsOrderInfo.AppGoodsOrderRowListBean> list = info.getAppGoodsOrderRowList();
        ImageView photo1 = helper.getView(R.id.ivPhoto1);
        ImageView photo2 = helper.getView(R.id.ivPhoto2);
        ImageView photo3 = helper.getView(R.id.ivPhoto3);
        // setVisible leaves a hidden thumbnail invisible but keeps its space, so the row keeps
        // three slots. For example, a list of two shows photos 1 and 2 and leaves slot 3 blank.
        helper.setVisible(R.id.ivPhoto1, list != null && list.size() >= 1);
        helper.setVisible(R.id.ivPhoto2, list != null && list.size() >= 2);
        helper.setVisible(R.id.ivPhoto3, list != null && list.size() >= 3);
        // The title is hidden by default, so a recycled row that showed it for a one-item order
        // does not keep it.
        helper.setGone(R.id.shop_name, false);
        // With no row list every thumbnail stays invisible and no image is loaded.
        if (list == null) {
            return;
        }
        // Branches are tested from largest to smallest, so each count loads exactly that many
        // images and never more than three, even for longer lists. Radius 5 rounds the corners.
        if (list.size() >= 3) {
            GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(list.get(0).getFrontImg()), photo1, 5);
            GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(list.get(1).getFrontImg()), photo2, 5);
            GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(list.get(2).getFrontImg()), photo3, 5);
            helper.setGone(R.id.shop_name, false);
        } else if (list.size() >= 2) {
            GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(list.get(0).getFrontImg()), photo1, 5);
            GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(list.get(1).getFrontImg()), photo2, 5);
            helper.setGone(R.id.shop_name, false);
        } else if (list.size() >= 1) {
            GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(list.get(0).getFrontImg()), photo1, 5);
            // Only a single-item order with a title shows the name, and the two empty slots are
            // collapsed to gone so the title can use their width.
            if (list.get(0).getGoodsTitle() != null) {
                helper.setGone(R.id.shop_name, true);
                helper.setText(R.id.shop_name, "" + list.get(0).getGoodsTitle());
                helper.setGone(R.id.ivPhoto2, false);
                helper.setGone(R.id.ivPhoto3, false);
            }

        }
    }

    public void setClickListener(OperateClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Maps order state codes 0 to 7 to display labels. For example, 0 is 待付款 (awaiting payment)
     * and 5 is 申请退款 (refund requested), while any other value yields 未知 (unknown).
     */
    public String getState(int state) {
        String taskState = "";
        switch (state) {
            case 0:
                taskState = "待付款";
                break;
            case 1:
                taskState = "待发货";
                break;
            case 2:
                taskState = "已发货";
                break;
            case 3:
                taskState = "待评价";
                break;
            case 4:
                taskState = "已评价";
                break;
            case 5:
                taskState = "申请退款";
                break;
            case 6:
                taskState = "退款失败";
                break;
            case 7:
                taskState = "退款成功";
                break;
            default:
                taskState = "未知";
                break;
        }
        return taskState;
    }

    public interface OperateClickListener {
        void onOperateClickListener(int pos, int state);
    }
}
