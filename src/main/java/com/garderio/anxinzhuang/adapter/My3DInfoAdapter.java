/*
 * Inflates my_3dl_info_adapter for each string in the list. convert binds nothing, so every row
 * appears exactly as inflated, whatever its item.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;

import java.util.List;

public class My3DInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public My3DInfoAdapter(List<String> data) {
        super(R.layout.my_3dl_info_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
