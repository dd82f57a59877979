/*
 * Shows each child entry's name in an item_problem row, one row per entry in the supplied list,
 * with no click handling or other bound state.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.ProblemInfo;

import java.util.List;

public class ProblemAdapter extends BaseQuickAdapter<ProblemInfo.ChildrenBean, BaseViewHolder> {

    public ProblemAdapter(List<ProblemInfo.ChildrenBean> data) {
        super(R.layout.item_problem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemInfo.ChildrenBean item) {
        helper.setText(R.id.problem_content, item.getName());
    }
}
