/*
 * Binds each joinable role into a row with an icon chosen by user type, the role name and an apply
 * button whose label comes from the item's text. The button is reported through the child-click
 * listener. Its look depends on whether that text reads 不可申请 (cannot apply).
 */
package com.garderio.anxinzhuang.adapter;

import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.ApplyStateInfo;

import java.util.List;

public class JoinApply1Adapter extends BaseQuickAdapter<ApplyStateInfo, BaseViewHolder> {
    public JoinApply1Adapter(List<ApplyStateInfo> data) {
        super(R.layout.adapter_join_apply1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyStateInfo info) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        Button btApply = helper.getView(R.id.btApply);
        helper.addOnClickListener(R.id.btApply);
        // Types 1 to 4 each pick an icon. For any other type no icon is set, so the view keeps
        // whatever image it already held.
        if (info.getUserType() == 1) {
            ivIcon.setImageResource(R.mipmap.sjfw);
        }
        if (info.getUserType() == 2) {
            ivIcon.setImageResource(R.mipmap.sgfw);
        }
        if (info.getUserType() == 3) {
            ivIcon.setImageResource(R.mipmap.ic_grgz111);
        }
        if (info.getUserType() == 4) {
            ivIcon.setImageResource(R.mipmap.ppsj);
        }
        tvTitle.setText(info.getUserTypeName());
        // This is an exact text match: 不可申请 gives a gray button with black text, and any other
        // label gives a blue button with white text.
        if (info.getButtonShow().equals("不可申请")) {
            btApply.setBackgroundResource(R.drawable.shape_gray_bg_5);
            btApply.setTextColor(Color.parseColor("#000000"));

        } else {
            btApply.setTextColor(Color.parseColor("#ffffff"));
            btApply.setBackgroundResource(R.drawable.shape_blue_bg_5);
        }
        btApply.setText(info.getButtonShow());
        info.getState().intValue();
    }
}
