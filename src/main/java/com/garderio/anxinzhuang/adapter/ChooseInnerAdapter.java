/*
 * Binds the stages of one order inside the nested list and decides which of the refund, pay and
 * confirm buttons appear. The choice depends on the user's type and on each stage's state and
 * sort. Only visibility and labels are set here; the three buttons are registered as child clicks
 * so that the handler installed by ChooseExtendAdapter acts on them.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.ChooseInfo;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.zds.base.util.StringUtil;

import java.util.List;

public class ChooseInnerAdapter extends BaseQuickAdapter<ChooseInfo.AppProjectRowDtoListBean, BaseViewHolder> {
    /**
     * This can be null; then the type check throws and the catch skips the click registration for
     * that row.
     */
    private UserInfo userInfo1;

    public ChooseInnerAdapter(List<ChooseInfo.AppProjectRowDtoListBean> data, UserInfo userInfo) {
        super(R.layout.adapter_choose_inner, data);
        this.userInfo1 = userInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseInfo.AppProjectRowDtoListBean item) {
        // A missing description shows empty text, so a recycled row keeps none of the previous
        // stage's title.
        helper.setText(R.id.tvTitle, StringUtil.isEmpty(item.getDescribe()) ? "" : item.getDescribe());
        helper.setText(R.id.tvState, "" + getState(item.getState()));
        try {
            // Type 0 sees refund and pay controls, types 1 and 2 may confirm a stage in state 1,
            // and type -1 may confirm a stage in state 5; any other type changes no visibility.
            if (userInfo1.getUserType() == 0) {

                //第一阶段 进行中/待用户确认/待监理确认的时候 可以申请退款
                if (item.getSort().equals("1")) {
                    // Refund visibility is decided only for sort "1". Other stages hide it.
                    helper.setGone(R.id.btRefund, item.getState() == 1 || item.getState() == 2 || item.getState() == 5);

                } else {
                    helper.setGone(R.id.btRefund, false);
                }

                //待用户确认/待付款的时候 显示操作按钮
                helper.setGone(R.id.btOperate, item.getState() == 2 || item.getState() == -1);
                //待付款的时候 按钮显示状态文字，隐藏状态
                if (item.getState() == -1) {
                    // The pay button shows only for state 2 or -1. For -1 it carries the state
                    // label "待付款" and the separate state text is hidden; for state 2 it reads
                    // "确认支付".
                    helper.setText(R.id.btOperate, "" + getState(item.getState()));
                    helper.setGone(R.id.tvState, false);
                } else {
                    // A reused row may still carry the payment wording, so the default comes back.
                    helper.setText(R.id.btOperate, "确认支付");
                    helper.setGone(R.id.tvState, true);
                }

            } else if (userInfo1.getUserType() == 1 || userInfo1.getUserType() == 2) {
                //进行中的时候  可以确认完成
                helper.setGone(R.id.btSure, item.getState() == 1);
                //不显示支付按钮
                helper.setGone(R.id.btOperate, false);

            } else if (userInfo1.getUserType() == -1) {
                //待监理确认的时候 可以确认完成
                helper.setGone(R.id.btSure, item.getState() == 5);
                //不显示支付按钮
                helper.setGone(R.id.btOperate, false);

            }
            // These ids are the ones the outer handler compares against: btOperate, btRefund and
            // btSure.
            helper.addOnClickListener(R.id.btOperate);
            helper.addOnClickListener(R.id.btRefund);
            helper.addOnClickListener(R.id.btSure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    -1	待付款
    //    0	待到达
    //    1	进行中
    //    2	待用户确认
    //    3	完成
    //    4	退款中
    //    5	待监理确认
    public String getState(int state) {
        // Stage codes start at -1, unlike the order codes, and a code not listed yields an empty
        // string rather than a fallback label.
        String typeStr = "";
        switch (state) {
            case -1:
                typeStr = "待付款";
                break;
            case 0:
                typeStr = "待到达";

                break;
            case 1:
                typeStr = "进行中";
                break;
            case 2:
                typeStr = "待用户确认";
                break;
            case 3:
                typeStr = "完成";
                break;
            case 4:
                typeStr = "退款中";
                break;
            case 5:
                typeStr = "待监理确认";
                break;

        }
        return typeStr;
    }

}
