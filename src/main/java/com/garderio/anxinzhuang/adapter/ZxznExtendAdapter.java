/*
 * Binds each ZxfgInfo group as a titled section holding a three-column grid of its
 * AppDecorationGuideTypeDtoList children. Each child is drawn by ZxznInnerAdapter. Tapping a child
 * opens ZxznDetailActivity with that child's id, name and front image in the extras.
 * appDecorationGuideDetail instead fetches a detail body by type id and opens the same activity
 * with title, id and body extras.
 */
package com.garderio.anxinzhuang.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.ZxznDetailActivity;
import com.garderio.anxinzhuang.entity.ZxfgInfo;
import com.garderio.anxinzhuang.entity.ZxznDetailInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZxznExtendAdapter extends BaseQuickAdapter<ZxfgInfo, BaseViewHolder> {
    public ZxznExtendAdapter(List<ZxfgInfo> data) {
        super(R.layout.adapter_zxzn_extend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZxfgInfo item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.getName() + "");
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // A new inner adapter and grid manager are created on each bind, so the nested grid always
        // reflects the list of the item now bound to this row.
        final ZxznInnerAdapter mInnerAdapter = new ZxznInnerAdapter(item.getAppDecorationGuideTypeDtoList());
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mInnerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the same list that was given to the inner adapter, so the
                // extras describe the tapped child. The id is turned into a string by appending
                // "".
                bundle.putString("id", item.getAppDecorationGuideTypeDtoList().get(position).getId() + "");
                bundle.putString("name", item.getAppDecorationGuideTypeDtoList().get(position).getName());
                bundle.putString("image", item.getAppDecorationGuideTypeDtoList().get(position).getFrontImg());
                mContext.startActivity(new Intent(mContext, ZxznDetailActivity.class).putExtras(bundle));
            }
        });
        mRecyclerView.setAdapter(mInnerAdapter);
        mInnerAdapter.notifyDataSetChanged();
    }

    
    /**
     * Posts typeId as JSON to the guide-detail endpoint while showing a "加载中" loading message. A
     * failure response does nothing.
     */
    private void appDecorationGuideDetail(String id) {
        Map<String, Object> params = new HashMap();
        params.put("typeId", id);
        ApiClient.requestNetPostJson(mContext, "https://www.api-host.example/anxinzhuang//app/decoration/guide/detail", "加载中", params, new ResultListener() {


            @Override
            public void onFailure(String result) {
            }

            @Override
            public void onSuccess(String data, String message) {
                ZxznDetailInfo info = FastJsonUtil.getObject(data, ZxznDetailInfo.class);
                // Opens the detail only when parsing succeeded and the content is not empty.
                // Otherwise the user sees the "信息为空" toast.
                if (info != null && !StringUtil.isEmpty(info.getContent())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "详情");
                    bundle.putString("id", id + "");
                    bundle.putString("body", info.getContent() + "");
                    mContext.startActivity(new Intent(mContext, ZxznDetailActivity.class).putExtras(bundle));
                } else {
                    ToastUtil.toast("信息为空");
                }
            }
        });
    }

}
