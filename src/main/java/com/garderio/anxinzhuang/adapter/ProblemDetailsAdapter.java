/*
 * Shows each child entry's name in an item_problem row, the same layout ProblemAdapter uses. It
 * looks up the TextView directly instead of calling helper.setText, which gives the same displayed
 * result.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.ProblemInfo;

import java.util.List;

public class ProblemDetailsAdapter extends BaseQuickAdapter<ProblemInfo.ChildrenBean, BaseViewHolder> {

    public ProblemDetailsAdapter(List<ProblemInfo.ChildrenBean> data) {
        super(R.layout.item_problem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemInfo.ChildrenBean item) {
        TextView tvContent = helper.getView(R.id.problem_content);
        tvContent.setText(item.getName());

    }
}
