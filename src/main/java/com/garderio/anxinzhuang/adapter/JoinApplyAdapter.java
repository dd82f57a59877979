/*
 * Binds each join option row with an icon, a title and an apply button whose text follows the
 * item's state code. The adapter-wide canApply flag picks between a blue button with white text
 * and a gray one with black text, and it changes which labels are used. The flag is read in
 * convert, so a change shows only once rows are bound again.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.JoinApplyInfo;

import java.util.List;

public class JoinApplyAdapter extends BaseQuickAdapter<JoinApplyInfo, BaseViewHolder> {
    private boolean canApply = true;

    public JoinApplyAdapter(List<JoinApplyInfo> data) {
        super(R.layout.adapter_join_apply, data);
    }

    public void setCanApply(boolean canApply) {
        this.canApply = canApply;
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinApplyInfo info) {
        helper.setBackgroundRes(R.id.ivIcon, info.getRes());
        helper.setText(R.id.tvTitle, info.getTitle());
        helper.addOnClickListener(R.id.btApply);
        // While applying is allowed, state 0 shows 去申请 (go apply), 1 shows 审核中 (under review) and
        // 3 shows the retry message. State 2 has no branch here, so the button keeps its previous
        // or layout text.
        if (canApply) {
            if (info.getState() == 0) {
                helper.setText(R.id.btApply, "去申请");
            } else if (info.getState() == 1) {
                helper.setText(R.id.btApply, "审核中");
            } else if (info.getState() == 3) {
                helper.setText(R.id.btApply, "申请失败，请重新申请");
            }
            helper.setBackgroundRes(R.id.btApply, R.drawable.shape_blue_bg_5);
            helper.setTextColor(R.id.btApply, mContext.getResources().getColor(R.color.white));
        } else {
            if (info.getState() == 0) {
                helper.setText(R.id.btApply, "去申请");
            } else if (info.getState() == 1) {
                helper.setText(R.id.btApply, "审核中");
            } else if (info.getState() == 2) {
                helper.setText(R.id.btApply, "认证成功");
            } else if (info.getState() == 3) {
                helper.setText(R.id.btApply, "申请失败");
            }
            helper.setBackgroundRes(R.id.btApply, R.drawable.shape_gray_bg_5);
            helper.setTextColor(R.id.btApply, mContext.getResources().getColor(R.color.black));
        }
    }
}
