/*
 * Lists design styles as checkboxes; each box's checked state is read from, and written back to,
 * its SheJiStyleInfo's selected flag.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.SheJiStyleInfo;

import java.util.List;

public class StyleServiceAdapter extends BaseQuickAdapter<SheJiStyleInfo, BaseViewHolder> {
    public StyleServiceAdapter(List<SheJiStyleInfo> data) {
        super(R.layout.adapter_apply_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SheJiStyleInfo item) {
        CheckBox cbCheck = helper.getView(R.id.cbCheck);
        cbCheck.setText(item.getStyleName() + "");
        cbCheck.setChecked(item.isSelected());
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Calling setChecked on a reused row can fire the listener left from the row's
                // previous item. Only pressed toggles are written back, so rebinding never changes
                // a model.
                if (buttonView.isPressed()) {
                    item.setSelected(isChecked);
                }
            }
        });
    }
}
