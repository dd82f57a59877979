/*
 * Binds one video comment per row: avatar, content, author, time and like state. It registers
 * child clicks for liking, replying and expanding, which go to the adapter's item-child click
 * listener. Each row builds its own nested list of replies with a new CommentInnerAdapter. A "more
 * replies" line is shown when the reply total is above two.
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

public class VideoCommentAdapter extends BaseQuickAdapter<CommentExtendInfo, BaseViewHolder> {
    /**
     * Holds the like count of the row bound most recently; every bind overwrites it.
     */
    private int z_number;

    public VideoCommentAdapter(List<CommentExtendInfo> mData) {
        super(R.layout.item_video_comment, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentExtendInfo item) {
        // A holder marked this way is not recycled, so each row keeps its own views and nested
        // adapter instead of rebinding a reused one.
        helper.setIsRecyclable(false);
        ImageView avatarImg = helper.getView(R.id.vCommentTx);
        GlideUtils.yuanxing(ImageAddressUrlUtils.getAddress(item.getHeadImg()), avatarImg, R.mipmap.img_head_default);
        // A comment with empty content shows the placeholder text instead of a blank line.
        helper.setText(R.id.vCommentNr, StringUtil.isEmpty(item.getContent()) ? "暂无内容" : item.getContent());
        helper.setText(R.id.vCommentMz, StringUtil.getUserName(item.getUserName()) + "");
        helper.setText(R.id.vCommentSj, DateTimeUtil.formatFriendly(new Date(item.getCreatedTime())));
        z_number = item.getLikeNum();
        helper.setText(R.id.vCommentSl, z_number + "");
        //点赞
        helper.addOnClickListener(R.id.vCommentDz);
        //回复评论
        helper.addOnClickListener(R.id.llPinglun);
        //展开更多评论
        helper.addOnClickListener(R.id.comment_click);
        ImageView comment_pic = helper.getView(R.id.vCommentDz);
        if (item.getIfLike()) {
            //已点赞
            comment_pic.setImageResource(R.mipmap.yidianzan);
        } else {
            //未点赞
            comment_pic.setImageResource(R.mipmap.dianzan);
        }
        // No children object or no total gives the "暂无更多" text. A total of 5 gives "共5条回复，查看更多>".
        // A total of 1 or 2 hides the line, because those replies already fit in the nested list.
        if (item.getChildren() == null || item.getChildren().getTotal() == null || EmptyUtils.isEmpty(item.getChildren().getTotal())) {
            helper.setText(R.id.comment_click, "暂无更多");
        } else {
            if (item.getChildren().getTotal() > 2) {
                helper.setText(R.id.comment_click, "共" + item.getChildren().getTotal() + "条回复，查看更多>");
            } else {
                helper.setGone(R.id.comment_click, false);
            }
        }
        //判断内条评论
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        List<CommentInnerInfo> mData = new ArrayList<>();
        // Padding is added only when there are replies, so a comment without replies leaves no
        // empty gap.
        if (item.getChildren() != null && item.getChildren().getList().size() > 0) {
            mData.addAll(item.getChildren().getList());
            mRecyclerView.setPadding(10,10,10,10);
        }else{
            mRecyclerView.setPadding(0,0,0,0);
        }
        // A new adapter and layout manager are attached on every bind, so the inner list always
        // shows this comment's replies.
        CommentInnerAdapter mAdapter = new CommentInnerAdapter(mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

}
