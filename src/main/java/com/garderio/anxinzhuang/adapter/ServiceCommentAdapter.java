/*
 * Binds each project record into an adapter_service_comment row. The row shows house details, a
 * fixed masked amount, a nested stage list and, if evaluations exist, the scores, avatar and name
 * from the first evaluation. The row also holds a nested MoreCommentAdapter listing every
 * evaluation. Null items are skipped entirely, leaving the recycled row's previous content in
 * place.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.list.ProjectPlanAdapter;
import com.garderio.anxinzhuang.entity.ApplyList;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.DateTimeUtil;
import com.zds.base.util.StringUtil;

import java.util.List;

public class ServiceCommentAdapter extends BaseQuickAdapter<ApplyList, BaseViewHolder> {

    public ServiceCommentAdapter(List<ApplyList> data) {
        super(R.layout.adapter_service_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyList item) {
        if (item != null) {
            initData(helper, item);
        }
    }

    private void initData(BaseViewHolder helper, ApplyList item) {
        RecyclerView apply_stage = helper.getView(R.id.apply_stage);
        RecyclerView apply_more_comment = helper.getView(R.id.apply_more_comment);
        ImageView apply_tx = helper.getView(R.id.apply_tx);
        // Assumes getAppHouseDto() is non-null. The three house fields are read from it here and
        // in the type/area line.
        helper.setText(R.id.apply_name, item.getAppHouseDto().getRealEstate());
        helper.setText(R.id.apply_time, "开工日期：" + DateTimeUtil.formatDate(Long.valueOf(item.getCreatedTime()).longValue()));
        helper.setText(R.id.apply_type, item.getAppHouseDto().getHouseType() + "/" + item.getAppHouseDto().getFloorage() + "㎡");
        // The amount is always shown masked, whatever the record holds.
        helper.setText(R.id.apply_money, "项目金额：****");
        // With no stage rows, the adapter is cleared so a recycled row does not keep the previous
        // project's stages.
        if (item.getAppProjectRowDtoList() != null && item.getAppProjectRowDtoList().size() > 0) {
            ProjectPlanAdapter adapter = new ProjectPlanAdapter(item.getAppProjectRowDtoList());
            apply_stage.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            apply_stage.setAdapter(adapter);
        } else {
            apply_stage.setAdapter(null);
        }
        if (item.getAppProjectEvaluationDtoList() != null && item.getAppProjectEvaluationDtoList().size() > 0) {
            // In BaseViewHolder, setGone(id, true) makes the view visible and false sets it to
            // GONE. This branch shows the comment and score sections.
            helper.setGone(R.id.apply_comment, true);
            helper.setGone(R.id.apply_mark, true);
            // All three scores come from the first evaluation only. The rest appear only in the
            // nested list below.
            helper.setText(R.id.apply_fw_mark, item.getAppProjectEvaluationDtoList().get(0).getLevel() + "分");
            helper.setText(R.id.apply_zy_mark, item.getAppProjectEvaluationDtoList().get(0).getLevelOne() + "分");
            helper.setText(R.id.apply_sh_mark, item.getAppProjectEvaluationDtoList().get(0).getLevelTwo() + "分");
            MoreCommentAdapter adapter = new MoreCommentAdapter(item.getAppProjectEvaluationDtoList());
            apply_more_comment.setLayoutManager(new LinearLayoutManager(mContext));
            apply_more_comment.setAdapter(adapter);
            GlideUtils.yuanxing(ImageAddressUrlUtils.getAddress(item.getAppProjectEvaluationDtoList().get(0).getHeadImg()), apply_tx, R.mipmap.img_head_default);
            // An empty nickname falls back to a fixed default user label.
            helper.setText(R.id.apply_phone, StringUtil.isEmpty(item.getAppProjectEvaluationDtoList().get(0).getNickName()) ? "安心装用户" : item.getAppProjectEvaluationDtoList().get(0).getNickName());
        } else {
            helper.setGone(R.id.apply_comment,false);
            helper.setGone(R.id.apply_mark,false);
        }

    }
}
