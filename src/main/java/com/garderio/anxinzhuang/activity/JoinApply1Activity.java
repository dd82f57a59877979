/*
 * Lists the user's application state for each provider type and opens the matching form. initLogic
 * connects JoinApply1Adapter to infoList, sends child-view clicks in a row to apply, and loads the
 * states through getStates. getStates refills the same infoList and notifies the adapter.
 * onEventComing reloads on event 10. apply does nothing unless the row's jumpState is 1, then
 * picks a form by the row's user type.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.JoinApply1Adapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.ApplyStateInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.AppConfig;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Platform entry ("平台入驻"): each provider type with the user's application state. A type that
 * can be applied for (jumpState 1) opens its form: individuals (designer 1, tradesman 3, household
 * helper 5) ApplySelfActivity, second-hand sellers (7) ApplyErShouActivity, enterprises
 * (construction team 2, brand merchant 4, landscape 6, household company 8)
 * ApplyEnterpriseActivity. A submitted form (event 10) reloads the states.
 */
public class JoinApply1Activity extends BaseActivity {
    private RecyclerView mRecyclerView;

    /**
     * The adapter holds this same list instance, so getStates changes it in place. Assigning a new
     * list would leave the adapter showing the old rows.
     */
    private final List<ApplyStateInfo> infoList = new ArrayList<>();
    private JoinApply1Adapter adapter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_apply1);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initLogic() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        setTitle("平台入驻");
        adapter = new JoinApply1Adapter(infoList);
        // Shown whenever infoList is empty: before the first load, after a failed load, or when
        // the data does not parse.
        adapter.setEmptyView(new EmptyView(mContext));
        // Only clicks on a child view inside a row trigger apply. The position indexes infoList
        // directly because the adapter shows that same list.
        adapter.setOnItemChildClickListener((a, view, position) -> apply(infoList.get(position)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        getStates();
    }

    private void apply(ApplyStateInfo info) {
        // The null check comes first because comparing a null Integer with 1 would unbox it and
        // throw. Any value other than 1 means the row cannot be applied for.
        if (info.getJumpState() == null || info.getJumpState() != 1) {
            return;
        }
        int type = info.getUserType();
        Bundle bundle = new Bundle();
        // The type is sent as a String, so type 6 arrives as "6".
        bundle.putString("userType", String.valueOf(type));
        if (type == 1 || type == 3 || type == 5) {
            startActivity(ApplySelfActivity.class, bundle);
        } else if (type == 7) {
            startActivity(ApplyErShouActivity.class, bundle);
        } else {
            startActivity(ApplyEnterpriseActivity.class, bundle);
        }
    }

    private void getStates() {
        ApiClient.requestNetGet(mContext, AppConfig.appUserApplyApplyStateList, "加载中...", new HashMap<>(), new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<ApplyStateInfo> list = FastJsonUtil.getList(data, ApplyStateInfo.class);
                // Clearing before adding makes a reload replace the rows instead of appending to
                // them. A null parse leaves the list empty.
                infoList.clear();
                if (list != null) {
                    infoList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter center) {
        // Any other event code is ignored.
        if (center.getEventCode() == 10) {
            getStates();
        }
    }
}
