/*
 * Binds one top-level comment row: avatar, text, author name, friendly date, like count and like
 * icon, then the replies. Each bind builds a new CommentInnerAdapter over a copy of the comment's
 * child list and attaches it to the row's nested RecyclerView. Taps on the reply area, the "more
 * replies" label, the avatar and the like icon are all reported through the adapter's child-click
 * listener, so the owning screen tells them apart by view id.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.CommentExtendInfo;
import com.garderio.anxinzhuang.entity.CommentInnerInfo;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.DateTimeUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The adapter is created with the list of comments, and each element carries its own page of
 * replies under getChildren().
 */
public class CommentAdapter extends BaseQuickAdapter<CommentExtendInfo, BaseViewHolder> {
    /**
     * Holds the like count of the row bound most recently. It is overwritten on every bind, so it
     * only matches the row that was last drawn.
     */
    private int z_number;

    public CommentAdapter(List<CommentExtendInfo> data) {
        super(R.layout.adapter_comment, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final CommentExtendInfo item) {

        // Stops RecyclerView from reusing this holder, so each row keeps the nested list and
        // visibility it was given here.
        helper.setIsRecyclable(false);
        GlideUtils.yuanxing(ImageAddressUrlUtils.getAddress(item.getHeadImg()), (ImageView) helper.getView(R.id.ivHead), R.mipmap.img_head_default);

        helper.setText(R.id.tvTitle, item.getContent());
        helper.setText(R.id.tvName, "" + StringUtil.getUserName(item.getUserName()));
        helper.setText(R.id.tvDate, DateTimeUtil.formatFriendly(new Date(item.getCreatedTime())));
        z_number = item.getLikeNum();

        helper.setText(R.id.com_zan_num, "" + z_number);
        helper.addOnClickListener(R.id.llPinglun);
        helper.addOnClickListener(R.id.comment_click);
        helper.addOnClickListener(R.id.ivHead);
        helper.addOnClickListener(R.id.comment_zan);

        ImageView comment_zan = helper.getView(R.id.comment_zan);
        if (item.getIfLike()) {
            comment_zan.setImageResource(R.mipmap.yidianzan);
        } else {
            comment_zan.setImageResource(R.mipmap.dianzan);
        }
        // The "more replies" label changes only when a reply total is present. A total of 5 shows
        // "共5条回复，查看更多>", and a total of 2 hides the label. A null or empty total leaves the label
        // as the layout defines it.
        if (item.getChildren() != null && item.getChildren().getTotal() != null && !EmptyUtils.isEmpty(item.getChildren().getTotal())) {
            if (item.getChildren().getTotal() > 2) {
                helper.setText(R.id.comment_click, "共" + item.getChildren().getTotal() + "条回复，查看更多>");
            } else {
                helper.setGone(R.id.comment_click, false);
            }
        }
        final RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        List<CommentInnerInfo> data = new ArrayList<>();

        // With replies, the nested list gets 10 px padding on each side. Without replies, the
        // padding is 0, so the empty list takes no visible space.
        if (item.getChildren() != null && item.getChildren().getList().size() > 0) {
            data.addAll(item.getChildren().getList());
            mRecyclerView.setPadding(10, 10, 10, 10);
        } else {
            mRecyclerView.setPadding(0, 0, 0, 0);
        }
        // A fresh inner adapter and layout manager are created on each bind, so rows never share
        // reply data.
        CommentInnerAdapter adapter = new CommentInnerAdapter(data);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }
}
