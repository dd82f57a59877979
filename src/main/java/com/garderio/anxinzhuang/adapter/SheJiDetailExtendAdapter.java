/*
 * Binds each work row into an adapter_sheji_jixi row with its title and text, where a null or
 * empty value shows as an empty string. Beneath them goes a vertical nested list of its images.
 * The enclosures JSON is parsed into URL strings and handed to a new SheJiDetailInnerAdapter.
 */
package com.garderio.anxinzhuang.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.ZuoPinDetailInfo;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.List;

public class SheJiDetailExtendAdapter extends BaseQuickAdapter<ZuoPinDetailInfo.AppUserWorksRowListBean, BaseViewHolder> {


    public SheJiDetailExtendAdapter(List<ZuoPinDetailInfo.AppUserWorksRowListBean> data) {
        super(R.layout.adapter_sheji_jixi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZuoPinDetailInfo.AppUserWorksRowListBean item) {
        helper.setText(R.id.tvTitle, StringUtil.isEmpty(item.getRowName()) ? "" : item.getRowName());
        helper.setText(R.id.tvContent, StringUtil.isEmpty(item.getContent()) ? "" : item.getContent());

        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        // Every bind creates a fresh inner adapter and layout manager, so a recycled row never
        // reuses another row's image list.
        List<String> enclosures = FastJsonUtil.getList(item.getEnclosures(), String.class);
        SheJiDetailInnerAdapter sheJiDetailInnerAdapter = new SheJiDetailInnerAdapter(enclosures);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(sheJiDetailInnerAdapter);
    }
}
