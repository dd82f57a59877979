/*
 * Fills a screen of five RecyclerViews with data built in place, with no network call. Four
 * horizontal single-row lists all show the type list from getHxList, and a two-column staggered
 * grid shows a list of strings. ButterKnife binds the views in onCreate, and initLogic hands off
 * to initData, which creates every adapter and layout manager in one pass. getBundleExtras and
 * onEventComing do nothing, so extras and events have no effect on this screen.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.My3DInfoAdapter;
import com.garderio.anxinzhuang.adapter.YzalHxAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.TypeSelectInfo;
import com.garderio.anxinzhuang.view.EmptyView;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class Home3DActivity extends BaseActivity {

    @BindView(R.id.rv_hx_recycle)
    RecyclerView mRvHxRecycle;
    @BindView(R.id.rv_mj_recycle)
    RecyclerView mRvMjRecycle;
    @BindView(R.id.rv_fg_recycle)
    RecyclerView mRvFgRecycle;
    @BindView(R.id.rv_ys_recycle)
    RecyclerView mRvYsRecycle;
    @BindView(R.id.rv_info_recycle)
    RecyclerView rv_info_recycle;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home3_d);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the RecyclerView fields are non-null only
        // from this point on.
        ButterKnife.bind(this);
    }

    @Override
    protected void initLogic() {
        initData();
    }

    private void initData() {
        List<TypeSelectInfo> list = getHxList();
        // The same list instance is passed to all four adapters rather than four separate lists.
        YzalHxAdapter hxAdapter = new YzalHxAdapter(list);
        mRvHxRecycle.setAdapter(hxAdapter);
        // Span count 1 with HORIZONTAL orientation gives a single row that scrolls sideways.
        mRvHxRecycle.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));

        YzalHxAdapter mjAdapter = new YzalHxAdapter(list);
        mRvMjRecycle.setAdapter(mjAdapter);
        mRvMjRecycle.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));

        YzalHxAdapter fgAdapter = new YzalHxAdapter(list);
        mRvFgRecycle.setAdapter(fgAdapter);
        mRvFgRecycle.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));

        YzalHxAdapter ysAdapter = new YzalHxAdapter(list);
        mRvYsRecycle.setAdapter(ysAdapter);
        mRvYsRecycle.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));


        List<String> test=new ArrayList<>();
        // Ten entries, each the string "1", make up the items of the info grid.
        for(int i=0;i<10;i++){
            test.add("1");
        }

        My3DInfoAdapter my3DInfoAdapter=new My3DInfoAdapter(test);
        // The empty view is registered on the adapter so it has something to show when its item
        // list has no entries.
        my3DInfoAdapter.setEmptyView(new EmptyView(mContext));

        // Two vertical columns whose items may differ in height.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_info_recycle.setLayoutManager(manager);
        rv_info_recycle.setAdapter(my3DInfoAdapter);
    }

    private List<TypeSelectInfo> getHxList() {
        // Six items, and only the first has its select flag set to true.
        List<TypeSelectInfo> list = new ArrayList<>();
        TypeSelectInfo type1 = new TypeSelectInfo("全部");
        type1.setSelect(true);
        list.add(type1);
        list.add(new TypeSelectInfo("一室"));
        list.add(new TypeSelectInfo("二室"));
        list.add(new TypeSelectInfo("三室"));
        list.add(new TypeSelectInfo("四室"));
        list.add(new TypeSelectInfo("四室"));
        return list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

}
