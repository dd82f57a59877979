/*
 * Binds one function tab: image, name, and a selected or unselected look. Selection comes from
 * item.isSelect(), and the caller sets and clears it on the data. Both branches set the underline,
 * background and layout params together, so a recycled view always loses the state of its previous
 * row.
 */
package com.garderio.anxinzhuang.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.GuideInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class FunctionAdapter extends BaseQuickAdapter<GuideInfo, BaseViewHolder> {


    public FunctionAdapter(List<GuideInfo> data) {
        super(R.layout.item_function, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideInfo item) {
        ImageView functionImg = helper.getView(R.id.function_img);

        GlideUtils.loadImageView(ImageAddressUrlUtils.getAddress(item.getFrontImg()), functionImg);

        helper.setText(R.id.function_name, item.getName());

        LinearLayout function_ll = helper.getView(R.id.function_ll);
        View line = helper.getView(R.id.function_line);

        // setMargins takes pixels. Selected tabs get a 12 px right margin, while unselected tabs
        // get 12 px left and 24 px bottom. The difference in margins moves the two kinds of tab
        // relative to each other.
        if (item.isSelect()) {
            line.setVisibility(View.VISIBLE);
            function_ll.setBackgroundResource(R.drawable.shape_baise3);
            // A new LayoutParams replaces the old one completely, so no margin carries over from
            // an earlier bind.
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setMargins(0, 0, 12, 0);
            function_ll.setLayoutParams(ll);

        } else {
            line.setVisibility(View.GONE);
            function_ll.setBackgroundResource(R.drawable.shape_baise);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setMargins(12, 0, 0, 24);
            function_ll.setLayoutParams(ll);
        }

    }
}
