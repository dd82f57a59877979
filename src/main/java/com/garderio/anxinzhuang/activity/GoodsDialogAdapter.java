/*
 * Shows each item, a list of strings, as one goods_log row: the first string goes into goods1 and
 * the second into goods2.
 */
package com.garderio.anxinzhuang.activity;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;

import java.util.List;

public class GoodsDialogAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {

    public GoodsDialogAdapter(List<List<String>> data) {
        super(R.layout.goods_log,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<String> item) {
        TextView t1=helper.getView(R.id.goods1);
        TextView t2=helper.getView(R.id.goods2);
        // Each item needs at least two entries, since get(1) is read.
        t1.setText(item.get(0));
        t2.setText(item.get(1));
    }
}
