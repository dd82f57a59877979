/*
 * Loads the style-test pictures into a two-column grid and lets the user mark or unmark each one
 * by tapping. The marks live in each item's flag field, so the adapter's drawing and showResult
 * read the same state. Submit checks that at least one picture is marked. It then hands the whole
 * list, marked and unmarked, to the result screen and closes this one.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.StyleTestInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.AppConfig;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The decoration-style test: the server's test pictures in a grid, tapped to pick the liked ones
 * (flag 1); the result screen gets the pictures with their flags.
 */
public class StyleTestActivity extends BaseActivity {
    /**
     * Shared with the adapter; refilled in place on load and toggled in place on tap.
     */
    private final List<StyleTestInfo> infos = new ArrayList<>();
    private BaseQuickAdapter<StyleTestInfo, BaseViewHolder> adapter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_style_test);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initLogic() {
        setTitle("装修风格测试");
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        adapter = new BaseQuickAdapter<StyleTestInfo, BaseViewHolder>(R.layout.adapter_style_test, infos) {
            @Override
            protected void convert(BaseViewHolder helper, StyleTestInfo item) {
                GlideUtils.loadImageView(ImageAddressUrlUtils.getAddress(item.getImg()), helper.getView(R.id.ivImg));
                // setGone's boolean means visible, so the check mark shows only on pictures whose
                // flag is 1.
                helper.setGone(R.id.tvCheck, item.getFlag() == 1);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            StyleTestInfo info = infos.get(position);
            // Toggles between 1 and 0; any other flag value counts as unmarked, so a tap sets it
            // to 1.
            info.setFlag(info.getFlag() == 1 ? 0 : 1);
            // Only the tapped cell is redrawn.
            adapter.notifyItemChanged(position);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(adapter);
        Button submit = findViewById(R.id.btSubmit);
        submit.setOnClickListener(v -> showResult());
        getList();
    }

    private void getList() {
        ApiClient.requestNetGet(mContext, AppConfig.appStyleTestList, "加载中...", new HashMap<>(), new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<StyleTestInfo> list = FastJsonUtil.getList(data, StyleTestInfo.class);
                // Cleared before adding so a reload never duplicates pictures; a null parse leaves
                // the grid empty.
                infos.clear();
                if (list != null) {
                    infos.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void showResult() {
        boolean picked = false;
        for (StyleTestInfo info : infos) {
            // Scans every item; picked ends true if any flag is 1.
            picked |= info.getFlag() == 1;
        }
        if (!picked) {
            toast("请至少选择一张喜欢的图片");
            return;
        }
        Bundle bundle = new Bundle();
        // A new ArrayList is used because it is Serializable; it holds the same item objects, so
        // each flag travels as last set.
        bundle.putSerializable("info", (Serializable) new ArrayList<>(infos));
        startActivity(StyleTestResultActivity.class, bundle);
        // Finishing means Back from the result screen does not return to this test.
        finish();
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }
}
