package com.garderio.anxinzhuang.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.PopDxModel;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class SelectDuoxuanAdapter extends BaseQuickAdapter<PopDxModel, BaseViewHolder> {

    private final Set<PopDxModel> selected = Collections.newSetFromMap(new IdentityHashMap<PopDxModel, Boolean>());

    public SelectDuoxuanAdapter(List<PopDxModel> data) {
        super(R.layout.adapter_duoxuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PopDxModel item) {
        final CheckBox checkBox = helper.getView(R.id.checkBox);
        checkBox.setText(item.getName());
        checkBox.setChecked(selected.contains(item));
        // A tap records the item's state and rebinds every row. Binding then copies each checkbox's state into its model.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox.isChecked()) {
                    selected.add(item);
                } else {
                    selected.remove(item);
                }
                notifyDataSetChanged();
            }
        });

        // The select flag follows the checkbox; the checkbox is set from the item's recorded state.
        getData().get(helper.getAdapterPosition()).setSelect(checkBox.isChecked());

    }
}
