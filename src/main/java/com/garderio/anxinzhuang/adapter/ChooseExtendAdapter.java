/*
 * Renders an order as an outer row with a nested list of its payment stages, and turns taps in
 * that nested list into confirmation dialogs and EventBus events. convert computes the amount
 * shown from the total and the reduction, and picks which action buttons appear from the order
 * state and the logged-in user's type. It then builds a ChooseInnerAdapter over the stage list and
 * attaches a child-click handler to it. The handler makes no network call; it posts events with
 * codes 25, 9, 30 or 35 carrying the stage, the outer and inner positions, or ids, and subscribers
 * do the work.
 */
package com.garderio.anxinzhuang.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.dialog.PromptDialog;
import com.garderio.anxinzhuang.entity.ChooseInfo;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.util.MyContentLinearLayoutManager;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.DensityUtils;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChooseExtendAdapter extends BaseQuickAdapter<ChooseInfo, BaseViewHolder> {
    /**
     * These values are overwritten on every bind and hold only the row bound last;
     * firstStageProportion is set only for rows in state 0.
     */
    private Double TotalMoney, ReduceAmount, EndMoney, firstStageProportion;
    private UserInfo userInfo;

    public ChooseExtendAdapter(List<ChooseInfo> data) {
        super(R.layout.adapter_choose_extend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseInfo item) {
        // The current user is read again on every bind, so a change of user shows on the next
        // redraw.
        userInfo = MyApplication.getInstance().getUserInfo();
        // Both amounts arrive as strings; a null or non-numeric value makes parseDouble throw.
        TotalMoney = Double.parseDouble(item.getTotalMoney());
        ReduceAmount = Double.parseDouble(item.getReduceAmount());
        EndMoney = TotalMoney - ReduceAmount;
        ImageView ivHead = helper.getView(R.id.ivHead);
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);

        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(item.getHeadImg()), ivHead, 45);
        helper.setText(R.id.tvName, StringUtil.isEmpty(item.getServiceName()) ? "" : item.getServiceName());
        helper.setText(R.id.tvProjectName, StringUtil.isEmpty(item.getProjectName()) ? "" : item.getProjectName());
        helper.setText(R.id.tvState, "" + getState(item.getState()));
        // For an unpaid order the price deducts only the first stage's share of the reduction:
        // total 1000, reduction 100 and proportion 0.3 give 1000 - 30 = 970. Other states deduct
        // the full reduction and show 900. Reading stage 0 means an empty stage list throws here.
        if (item.getState() == 0) {
            firstStageProportion = Double.parseDouble(item.getAppProjectRowDtoList().get(0).getAmountProportion());
            helper.setText(R.id.tvMoney, "¥ " + StringUtil.getFormatValue2((TotalMoney - (ReduceAmount * firstStageProportion))));
        } else {
            helper.setText(R.id.tvMoney, "¥ " + StringUtil.getFormatValue2(EndMoney));
        }


        helper.setGone(R.id.tvHeTong, item.getState() != 0);//非0的状态，才能看合同


        helper.setGone(R.id.mRecyclerView, item.getState() != 0);//0的时候不能看到阶段信息

        // setGone shows a view when its flag is true and hides it otherwise. Any user type other
        // than 0 hides pay, cancel and comment, while type 0 shows pay and cancel only for an
        // unpaid order. A null user throws, and the catch leaves these buttons as the view last
        // had them.
        try {
            if (userInfo.getUserType() != 0) {
                helper.setGone(R.id.btCancel, false);
                helper.setGone(R.id.btComment, false);
                helper.setGone(R.id.btToPay, false);
            } else {
                helper.setGone(R.id.btToPay, item.getState() == 0);//只有待支付状态可以支付
                helper.setGone(R.id.btCancel, item.getState() == 0);//只有待支付状态可以取消订单
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registering these ids routes their taps to the outer adapter's child-click listener
        // rather than handling them here.
        helper.addOnClickListener(R.id.btToPay);
        helper.addOnClickListener(R.id.btComment);
        helper.addOnClickListener(R.id.tvHeTong);
        helper.addOnClickListener(R.id.btCancel);


        // A fresh inner adapter and layout manager are made on each bind, so the nested list
        // always shows this item's stages even when the row view is recycled.
        ChooseInnerAdapter adapter = new ChooseInnerAdapter(item.getAppProjectRowDtoList(), userInfo);

        mRecyclerView.setLayoutManager(new MyContentLinearLayoutManager(mContext));
        // The nested RecyclerView is recycled together with its row, so the divider is added only
        // once; without the check every rebind would stack another divider.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new DividerDecoration(mContext.getResources().getColor(R.color.common_bg), DensityUtils.dip2px(mContext, 1)));
        }

        // The handler captures this item, so each position refers to this order's own stage list.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, final int position) {
                // btOperate has three paths: an unpaid stage (state -1) posts at once without a
                // dialog, stages with sort "1" or "5" get a warning dialog, and any other stage
                // gets a plain confirmation.
                if (view.getId() == R.id.btOperate) {
                    //支付
                    if (item.getAppProjectRowDtoList().get(position).getState() == -1) {
                        // The order's total is copied onto the stage before the stage is sent with
                        // code 25, so the receiver finds the amount on the stage itself.
                        item.getAppProjectRowDtoList().get(position).setMoney(item.getTotalMoney());

                        EventBus.getDefault().post(new EventCenter<>(25, item.getAppProjectRowDtoList().get(position)));
                    } else if (item.getAppProjectRowDtoList().get(position).getSort().equals("1")) {
                        //当前是第一阶段  提示
                        final PromptDialog promptDialog1 = new PromptDialog(mContext);
                        // The prompt warns that once this first stage is confirmed it can no
                        // longer be refunded.
                        promptDialog1.setPrompt("当前阶段确认后将无法进行退款，是否确认支付当前阶段费用给服务者?");
                        promptDialog1.setClickListener(new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void OnConfirmClick(int id) {
                                promptDialog1.dismiss();
                                Map<String, Object> map = new HashMap<>();
                                // The outer position is read when the dialog is confirmed, not
                                // when it opened, and is paired with the stage index so the
                                // receiver of code 9 can locate both the order and the stage.
                                map.put("extend", helper.getLayoutPosition());
                                map.put("inner", position);
                                EventBus.getDefault().post(new EventCenter<>(9, map));
                            }

                            @Override
                            public void OnCancelListener() {
                                promptDialog1.dismiss();
                            }
                        });
                        promptDialog1.show();
                    } else if (item.getAppProjectRowDtoList().get(position).getSort().equals("5")) {
                        //当前是质保期阶段  提示
                        final PromptDialog promptDialog1 = new PromptDialog(mContext);
                        // The prompt asks the user to pay the retention money only after the
                        // warranty period has ended.
                        promptDialog1.setPrompt("当前阶段为质保期，请确认质保期结束后支付质保金，是否确认支付?");
                        promptDialog1.setClickListener(new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void OnConfirmClick(int id) {
                                promptDialog1.dismiss();
                                Map<String, Object> map = new HashMap<>();
                                map.put("extend", helper.getLayoutPosition());
                                map.put("inner", position);
                                EventBus.getDefault().post(new EventCenter<>(9, map));
                            }

                            @Override
                            public void OnCancelListener() {
                                promptDialog1.dismiss();
                            }
                        });
                        promptDialog1.show();
                    } else {
                        final PromptDialog promptDialog = new PromptDialog(mContext);
                        promptDialog.setPrompt("是否确认支付！");
                        promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void OnConfirmClick(int id) {
                                // This is the same payload as the other two branches, but here the
                                // dialog is dismissed after posting rather than before.
                                Map<String, Object> map = new HashMap<>();
                                map.put("extend", helper.getLayoutPosition());
                                map.put("inner", position);
                                EventBus.getDefault().post(new EventCenter<>(9, map));
                                promptDialog.dismiss();
                            }

                            @Override
                            public void OnCancelListener() {
                                promptDialog.dismiss();
                            }
                        });
                        promptDialog.show();
                    }


                } else if (view.getId() == R.id.btRefund) {
                    //申请退款

                    final PromptDialog promptDialog1 = new PromptDialog(mContext);
                    // The prompt asks the user to confirm an agreement with the provider, or to
                    // ask support to step in, before refunding; on confirm only the stage's
                    // projectId is posted, with code 30.
                    promptDialog1.setPrompt("请确认已经与服务者达成退款意见一致，若无法达成一致可申请客服介入，是否确认申请退款？");
                    promptDialog1.setClickListener(new PromptDialog.OnDialogClickListener() {
                        @Override
                        public void OnConfirmClick(int id) {
                            promptDialog1.dismiss();
                            EventBus.getDefault().post(new EventCenter<>(30, item.getAppProjectRowDtoList().get(position).getProjectId()));
                        }

                        @Override
                        public void OnCancelListener() {
                            promptDialog1.dismiss();
                        }
                    });
                    promptDialog1.show();
                } else if (view.getId() == R.id.btSure) {

                    //第一步 弹个窗询问一下

                    final PromptDialog promptDialog = new PromptDialog(mContext);
                    // The prompt asks whether this stage has been completed.
                    promptDialog.setPrompt("是否确定本阶段已完成！");
                    promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                        @Override
                        public void OnConfirmClick(int id) {
                            promptDialog.dismiss();
                            //第二步  发送确认完成事件

                            try {
                                // The project id and the stage id are both sent with code 35; if
                                // building the map throws, the exception is printed and nothing is
                                // posted.
                                Map<String, Object> map = new HashMap<>();
                                map.put("projectId", item.getAppProjectRowDtoList().get(position).getProjectId());
                                map.put("id", item.getAppProjectRowDtoList().get(position).getId());
                                EventBus.getDefault().post(new EventCenter<>(35, map));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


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
        // The listener is attached before the adapter is set, so every child tap in the nested
        // list reaches the handler above.
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Maps an order state code to its display label; codes outside 0 to 6 show "未知" (unknown).
     */
    public String getState(int state) {
        String typeStr;
        switch (state) {
            case 0:
                typeStr = "待付款";
                break;
            case 1:
                typeStr = "签订合同";
                break;
            case 2:
                typeStr = "进行中";
                break;
            case 3:
                typeStr = "待评价";
                break;
            case 4:
                typeStr = "完成";
                break;
            case 5:
                typeStr = "退款中";
                break;
            case 6:

                typeStr = "退款成功";
                break;

            default:
                typeStr = "未知";
                break;
        }
        return typeStr;
    }
}
