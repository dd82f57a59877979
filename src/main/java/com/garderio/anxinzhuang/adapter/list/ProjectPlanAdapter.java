/*
 * Renders the stages of a project plan as a vertical list. Each row shows the stage description, a
 * state label whose text, colour and icon follow the numeric state, and a start time when one is
 * recorded. A connector line is hidden only on the row whose sort value matches the list size, so
 * the code expects sort values to count up from 1 to the last stage.
 */
package com.garderio.anxinzhuang.adapter.list;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.ApplyList;
import com.zds.base.util.DateTimeUtil;

import java.util.List;

public class ProjectPlanAdapter extends BaseQuickAdapter<ApplyList.AppProjectRowDtoListBean, BaseViewHolder> {

    public ProjectPlanAdapter(List<ApplyList.AppProjectRowDtoListBean> data) {
        super(R.layout.adapter_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyList.AppProjectRowDtoListBean item) {
        ImageView iv = helper.getView(R.id.apply_image);
        helper.setText(R.id.apply_stage, "" + item.getDescribe());
        int size = getData().size();
        // The sort value is compared with the row count as a string. Example: in a 3-stage list,
        // the row with sort "3" has its connector hidden and rows "1" and "2" keep it.
        helper.setGone(R.id.apply_xian1, !item.getSort().equals(String.valueOf(size)));
        // Each state from -1 to 4 sets its own label. Pending, in-progress and user-confirm states
        // share the orange colour and in-progress icon, and state 3 switches to the completed
        // icon.
        switch (item.getState()) {
            case -1:
                helper.setText(R.id.apply_state, "（待付款）");
                helper.setTextColor(R.id.apply_state, Color.parseColor("#ffbb00"));
                iv.setImageResource(R.mipmap.jinzingzhong);
                break;
            case 0:
                helper.setText(R.id.apply_state, "（待到达）");
                helper.setTextColor(R.id.apply_state, Color.parseColor("#373938"));
                break;
            case 1:
                helper.setText(R.id.apply_state, "（进行中）");
                iv.setImageResource(R.mipmap.jinzingzhong);
                helper.setTextColor(R.id.apply_state, Color.parseColor("#ffbb00"));
                break;
            case 2:
                helper.setText(R.id.apply_state, "（用户确认）");
                iv.setImageResource(R.mipmap.jinzingzhong);
                helper.setTextColor(R.id.apply_state, Color.parseColor("#ffbb00"));
                break;
            case 3:
                helper.setText(R.id.apply_state, "（已完成）");
                iv.setImageResource(R.mipmap.yiwancheng);
                break;
            case 4:
                helper.setText(R.id.apply_state, "（退款中）");
                helper.setTextColor(R.id.apply_state, Color.parseColor("#ffbb00"));
                iv.setImageResource(R.mipmap.jinzingzhong);
                break;
        }
        // When a time is present, Long.valueOf turns it into a long for DateTimeUtil.formatDate,
        // and the start-time row is shown. Otherwise the row is removed from the layout with GONE.
        if (!(item.getUpdatedTime() == null)) {
            String s = DateTimeUtil.formatDate(Long.valueOf(item.getUpdatedTime()));
            helper.setText(R.id.apply_wc_time, "开始时间：" + s);
            helper.setGone(R.id.apply_wc_time, true);
        } else {
            helper.setGone(R.id.apply_wc_time, false);
        }
    }
}
