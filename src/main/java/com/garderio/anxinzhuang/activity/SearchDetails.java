/*
 * Searches questions by name. Tapping the toolbar subtitle with a non-blank keyword clears
 * problemBeans, requests matching entries and appends them. Tapping a row passes that entry to
 * ProblemDetails as a serializable extra. problemBeans is created in initAdapter and shared by the
 * adapter, the request callbacks and the click listener, so initAdapter (run from initLogic) must
 * come before any search. Both request outcomes refresh the adapter, and a failure also shows the
 * message it received.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ProblemDetailsAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.ProblemInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchDetails extends BaseActivity {
    @BindView(R.id.etSearchKey)
    EditText etSearchKey;
    @BindView(R.id.search_Recycler)
    RecyclerView searchRecycler;
    /**
     * Null until initAdapter runs; after that the same instance is reused, cleared and refilled.
     */
    private List<ProblemInfo.ChildrenBean> problemBeans;
    private ProblemDetailsAdapter problemDetailsAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_details);
    }

    @Override
    protected void initLogic() {
        toolbar_subtitle.setVisibility(View.VISIBLE);
        toolbar_subtitle.setText("搜索");
        initAdapter();
    }


    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", etSearchKey.getText().toString());
        ApiClient.requestNetGet(mContext, "https://www.service-host.example/anxinzhuang//app/customer/question/byName", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List<ProblemInfo.ChildrenBean> list = FastJsonUtil.getList(json, ProblemInfo.ChildrenBean.class);
                // Checks for a null parse result as well as an empty one; in both cases the list
                // stays empty and the empty view appears.
                if (list!=null && list.size() > 0) {
                    problemBeans.addAll(list);

                }
                // Called in every case, so a list cleared by the click handler is redrawn even
                // when nothing was found.
                problemDetailsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String e) {
                problemDetailsAdapter.notifyDataSetChanged();
                // e is the message text handed to onFailure and is shown unchanged.
                toast(e);
            }
        });

    }

    private void initAdapter() {
        // Created here rather than at declaration, so the clear() in onViewClicked depends on this
        // having run first.
        problemBeans=new ArrayList<>();
        problemDetailsAdapter = new ProblemDetailsAdapter( problemBeans);
        // Shown whenever problemBeans is empty.
        problemDetailsAdapter.setEmptyView(new EmptyView(mContext));
        searchRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        searchRecycler.setAdapter(problemDetailsAdapter);
        problemDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The entry object itself goes into the bundle, which requires
                // ProblemInfo.ChildrenBean to implement Serializable.
                bundle.putSerializable("problemBeans", problemBeans.get(position));
                startActivity(ProblemDetails.class, bundle);
            }
        });
        problemDetailsAdapter.notifyDataSetChanged();
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }


    @OnClick(R.id.toolbar_subtitle)
    public void onViewClicked(View view) {
        if (empty(etSearchKey)) {
            toast("请输入您要搜索的关键字");
        } else {
            // Clearing before the request means a new keyword replaces earlier results instead of
            // adding to them.
            problemBeans.clear();
            getList();
        }
    }
}
