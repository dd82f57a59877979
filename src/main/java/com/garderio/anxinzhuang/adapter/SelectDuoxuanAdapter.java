package com.garderio.anxinzhuang.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.PopDxModel;

import java.util.List;

public class SelectDuoxuanAdapter extends BaseQuickAdapter<PopDxModel, BaseViewHolder> {

    public SelectDuoxuanAdapter(List<PopDxModel> data) {
        super(R.layout.adapter_duoxuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopDxModel item) {
        CheckBox checkBox = helper.getView(R.id.checkBox);
        checkBox.setText(item.getName());
        // A tap rebinds every row. Binding then copies each checkbox's state into its model.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyDataSetChanged();
            }
        });

        // The select flag follows the checkbox; the checkbox is never set from the item.
        getData().get(helper.getAdapterPosition()).setSelect(checkBox.isChecked());

    }
}
