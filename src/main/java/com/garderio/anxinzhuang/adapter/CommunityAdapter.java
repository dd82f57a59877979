package com.garderio.anxinzhuang.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;

import java.util.List;

/**
 * Only the first row differs from the layout defaults.
 */
public class CommunityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunityAdapter(List<String> data) {
        super(R.layout.adapter_community, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Position 0 shows the text view in place of the image. Other rows are set back to
        // the layout defaults, since their views may be recycled from the first row.
        int position = helper.getAdapterPosition();
        if (position == 0) {
            helper.getView(R.id.iv_img).setVisibility(View.GONE);
            helper.getView(R.id.tv_text).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_img).setVisibility(View.VISIBLE);
        }

    }
}
