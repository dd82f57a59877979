/*
 * Renders each top-level category as a titled row with its own three-column grid of children, and
 * opens a web page for whichever child is tapped.
 */
package com.garderio.anxinzhuang.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.WebViewActivity;
import com.garderio.anxinzhuang.entity.ClassifyInfo;

import java.util.List;

public class AdapterClassifyItemList extends BaseQuickAdapter<ClassifyInfo, BaseViewHolder> {
    public AdapterClassifyItemList(List<ClassifyInfo> list) {
        super(R.layout.adapter_classify_goods_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // A fresh inner adapter is built on every bind, so a recycled row always shows the
        // children of the category it is bound to now, not the previous one.
        AdapterClassifyItem classifyItemAdapter = new AdapterClassifyItem(item.getChild());
        // Three columns means seven children lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(classifyItemAdapter);
        classifyItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in this row's own child list, captured from item, and
                // the child's id is appended to the "url" extra that WebViewActivity receives.
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url","https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=goods&cate="+item.getChild().get(position).getId()));
            }
        });
    }
}
