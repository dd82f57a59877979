/*
 * Renders one reply as a single line "name：content", with the name part coloured by
 * colorCommentUserName. The text and the span are built on each bind.
 */
package com.garderio.anxinzhuang.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.CommentInnerInfo;
import com.zds.base.util.StringUtil;

import java.util.List;

public class CommentInnerAdapter extends BaseQuickAdapter<CommentInnerInfo, BaseViewHolder> {

    public CommentInnerAdapter(List<CommentInnerInfo> data) {
        super(R.layout.adapter_comment_inner, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final CommentInnerInfo item) {
        TextView tvContent = helper.getView(R.id.tvContent);
        String str = StringUtil.getUserName(item.getUserName()) + "：" + item.getContent();

        SpannableStringBuilder builder = new SpannableStringBuilder(str);

        ForegroundColorSpan blueSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorCommentUserName));
        // The span runs from 0 to the length of the name. For example, name "Li" gives "Li：hello",
        // and only "Li" is coloured. This relies on getUserName returning the same string on both
        // calls.
        builder.setSpan(blueSpan, 0, StringUtil.getUserName(item.getUserName()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);

    }
}
