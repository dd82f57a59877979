/*
 * Shows the result of a style test. The previous screen passes in a serialized list of answers,
 * and the ids of the flagged answers are posted to the server. The parsed reply fills the title,
 * the description, the background image and two horizontal lists. Tapping a list item opens a
 * detail screen with that item's fields, and the footer views restart the test or open full
 * listings. resultInfo and both adapters are set only inside the network callback, so the item
 * click handlers read lists that the reply installed.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.Style3DInfoAdapter;
import com.garderio.anxinzhuang.adapter.StyleAnLiInfoAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.StyleTestInfo;
import com.garderio.anxinzhuang.entity.StyleTestResultInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StyleTestResultActivity extends BaseActivity {

    @butterknife.BindView(R.id.tvTitle)
    TextView tvTitle;
    @butterknife.BindView(R.id.ivBg)
    ImageView ivBg;
    @butterknife.BindView(R.id.tvContent)
    TextView tvContent;
    @butterknife.BindView(R.id.mRecyclerViewAnLi)
    RecyclerView mRecyclerViewAnLi;
    @butterknife.BindView(R.id.mRecyclerViewD3)
    RecyclerView mRecyclerViewD3;
    @BindView(R.id.btAgain)
    Button btAgain;
    @BindView(R.id.btShare)
    Button btShare;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ll_again)
    LinearLayout llAgain;

    /**
     * Answers handed over by the previous screen; only entries whose flag equals 1 count as
     * picked.
     */
    private List<StyleTestInfo> testInfos;
    /**
     * Parsed server reply, null until onSuccess assigns it; both item click listeners index into
     * its lists by adapter position.
     */
    private StyleTestResultInfo resultInfo;
    private StyleAnLiInfoAdapter anLiInfoAdapter;
    private Style3DInfoAdapter d3Adapter;
    @BindView(R.id.jx_case)
    LinearLayout jxCase;
    @BindView(R.id.jx_3D)
    LinearLayout jx3D;
    @BindView(R.id.imageShare)
    ImageView imageShare;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_style_test_resylt);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the list stored under key "info" with an unchecked cast; initList calls size() on
        // it, so the launching screen must supply this extra.
        testInfos = (List<StyleTestInfo>) extras.getSerializable("info");
    }

    @Override
    protected void initLogic() {
        setTitle("装修风格测试结果");
        // The share image starts hidden, and nothing on this screen shows it again.
        imageShare.setVisibility(View.GONE);

        initList();
    }

    /**
     * Collects the ids of the picked answers and posts them as JSON, and the reply drives all
     * content on the screen. For example, three answers with flags 1, 0, 1 and ids 4, 5, 6 send
     * ids [4, 6].
     */
    private void initList() {
        List<Integer> pickedIds = new ArrayList<>();
        for (int i = 0; i < testInfos.size(); i++) {
            if (testInfos.get(i).getFlag() == 1) {
                pickedIds.add(testInfos.get(i).getId());
            }
        }
        Map<String, Object> params = new HashMap<>();
        // When nothing was picked, the "ids" key is left out rather than sent as an empty array,
        // so the request carries an empty map.
        if (pickedIds.size() > 0) {
            // The list is copied into an Integer array, and the array, not the List, goes into the
            // params.
            Integer[] ids = new Integer[pickedIds.size()];
            pickedIds.toArray(ids);
            params.put("ids", ids);
        }
        ApiClient.requestNetPostJson(mContext, "https://app-server.example/anxinzhuang//app/style/test/styleList",
                "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // The result string is parsed into StyleTestResultInfo; a null parse takes the
                // else branch and shows a toast instead of filling the screen.
                resultInfo = FastJsonUtil.getObject(result, StyleTestResultInfo.class);
                if (resultInfo != null) {
                    // The nested conditionals fall back to "" when empty() reports either the
                    // style object or its field as empty, so both text views get a string even
                    // when the style object is missing.
                    tvTitle.setText(empty(resultInfo.getAppStyle()) ? "" : empty(resultInfo.getAppStyle().getStyleName()) ? "" : resultInfo.getAppStyle().getStyleName());
                    tvContent.setText(empty(resultInfo.getAppStyle()) ? "" : empty(resultInfo.getAppStyle().getStyleDescride()) ? "" : resultInfo.getAppStyle().getStyleDescride());
                    if (!empty(resultInfo.getAppStyle())) {
                        // The image path goes through ImageAddressUrlUtils.getAddress before Glide
                        // loads it, and this happens only when the style object is present.
                        GlideUtils.loadImageViewLoding(ImageAddressUrlUtils.getAddress(resultInfo.getAppStyle().getImg()), ivBg);
                    }
                    // Runs only after the null check above, because initAdapter dereferences
                    // resultInfo without checking it.
                    initAdapter();
                } else {
                    toast("返回数据无效");
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });

    }

    /**
     * Builds each horizontal list only when its data list is non-empty and otherwise hides that
     * whole section (jxCase or jx3D). Each call adds another spacing decoration to both
     * RecyclerViews, because addItemDecoration stacks.
     */
    private void initAdapter() {
        if (!EmptyUtils.isEmpty(resultInfo.getAppUserWorksQualityDtos())) {
            anLiInfoAdapter = new StyleAnLiInfoAdapter(resultInfo.getAppUserWorksQualityDtos());
            anLiInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // The ids are turned into strings by concatenation, so a null id arrives as
                    // the text "null".
                    bundle.putString("id", "" + resultInfo.getAppUserWorksQualityDtos().get(position).getWorksId());
                    bundle.putString("userId", "" + resultInfo.getAppUserWorksQualityDtos().get(position).getUserId());
                    bundle.putString("works_type", "" + resultInfo.getAppUserWorksQualityDtos().get(position).getWorks_type());
                    // Opens the case detail with the id, userId and works_type strings of the
                    // tapped position.
                    startActivity(ZuoPinAnLiActivity.class, bundle);
                }
            });
            mRecyclerViewAnLi.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // A transparent divider acts as spacing: 10 dp is converted to pixels for the current
            // screen density.
            mRecyclerViewAnLi.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
            mRecyclerViewAnLi.setAdapter(anLiInfoAdapter);
            anLiInfoAdapter.notifyDataSetChanged();
        } else {
            jxCase.setVisibility(View.GONE);
        }

        if (!EmptyUtils.isEmpty(resultInfo.getAppHousingEffectDtos())) {
            d3Adapter = new Style3DInfoAdapter(resultInfo.getAppHousingEffectDtos());
            d3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // The tapped entry's route is handed to WebViewActivity under the key "url".
                    bundle.putString("url", "" + resultInfo.getAppHousingEffectDtos().get(position).getRoute());
                    startActivity(WebViewActivity.class, bundle);
                }
            });
            mRecyclerViewD3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerViewD3.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
            mRecyclerViewD3.setAdapter(d3Adapter);
            d3Adapter.notifyDataSetChanged();
        } else {
            jx3D.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onClick handler after the base class has run its
        // onCreate.
        ButterKnife.bind(this);
    }

    /**
     * No events are handled on this screen.
     */
    @Override
    protected void onEventComing(com.zds.base.entity.EventCenter eventCenter) {

    }

    /**
     * btShare is bound here but has no case, and the imageShare case does nothing, so taps on both
     * are ignored. ll_again and btAgain both replace this screen with a new StyleTestActivity;
     * they differ only in whether finish() runs before or after the start.
     */
    @OnClick({R.id.btAgain, R.id.btShare, R.id.ll_again, R.id.imageShare, R.id.llALAll, R.id.llD3All})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageShare:
                break;
            case R.id.ll_again:
                finish();
                startActivity(StyleTestActivity.class);
                break;
            case R.id.btAgain:
                startActivity(StyleTestActivity.class);
                finish();
                break;
            case R.id.llALAll:
                // Opens the full case listing, while this screen stays on the back stack.
                startActivity(YzalActivity.class);
                break;
            case R.id.llD3All:
                // Opens the full D3 listing, while this screen stays on the back stack.
                startActivity(D3ListActivity.class);
                break;
        }
    }
}
