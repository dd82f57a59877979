/*
 * Shows a vertical list of ten identical "1" strings through CommunityAdapter, built once when the
 * fragment's logic starts. It reads no bundle extras and ignores every event.
 */
package com.garderio.anxinzhuang.fragment.shequ;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.CommunityAdapter;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView mRecycle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community  ;
    }

    @Override
    protected void initLogic() {
        // The list is fixed placeholder content: ten copies of the same string, so the adapter
        // always gets exactly ten rows and nothing is loaded from elsewhere.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("1");
        }
        mRecycle.setAdapter(new CommunityAdapter(list));
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
