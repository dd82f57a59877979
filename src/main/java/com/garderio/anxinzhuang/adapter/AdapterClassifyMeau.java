/*
 * Draws the left-hand category menu and highlights the one entry equal to selectItem. Callers set
 * the selection through setSelectItem and must then refresh the list, because rows only re-read
 * selectItem when they are bound again.
 */
package com.garderio.anxinzhuang.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.ClassifyInfo;

import java.util.List;

public class AdapterClassifyMeau extends BaseQuickAdapter<ClassifyInfo, BaseViewHolder> {

    /**
     * The highlighted category, compared to each row through ClassifyInfo.equals; null means no
     * row is highlighted.
     */
    private ClassifyInfo selectItem;

    public AdapterClassifyMeau(List<ClassifyInfo> list) {
        super(R.layout.adapter_classify_meau, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyInfo item) {
        // Both branches set the indicator and the background, so a recycled holder never keeps the
        // highlight of the row it showed before.
        if(selectItem != null && selectItem.equals(item)){
            helper.setGone(R.id.view_bg,true);
            helper.setBackgroundColor(R.id.rel_bg, ContextCompat.getColor(mContext, R.color.white));
        }else {
            helper.setGone(R.id.view_bg,false);
            helper.setBackgroundColor(R.id.rel_bg, ContextCompat.getColor(mContext, R.color.meau_bg));
        }
        helper.setText(R.id.tv_title_name, item.getName());
    }

    public ClassifyInfo getSelectItem() {
        return selectItem;
    }

    /**
     * Only stores the value; no row changes until the adapter is notified and convert runs again.
     */
    public void setSelectItem(ClassifyInfo selectItem) {
        this.selectItem = selectItem;
    }
}
