/*
 * Binds one designer card per SheJiInfo in a list: tags, avatar, sex icon, name, intro, score, a
 * consult button and a grid of at most three works. convert runs once per row and builds fresh
 * child adapters every time. inittag fills the sj_tag grid, AdapterTagList fills a one-row tag
 * strip, and SheJiInnerAdapter fills the works grid. Tapping consult opens ChatActivity, first
 * registering the card's chat id as a local contact if the chat helper has no user for it. Tapping
 * a work opens UserCenterActivity.
 */
package com.garderio.anxinzhuang.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.UserCenterActivity;
import com.garderio.anxinzhuang.adapter.decoration.DividerGridItemDecoration;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.easeui.base.DemoHelper;
import com.garderio.anxinzhuang.easeui.common.model.DemoModel;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;
import com.garderio.anxinzhuang.entity.SheJiInfo;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.util.FloatUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.view.StarBar;
import com.hyphenate.easeui.domain.EaseUser;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.log.XLog;
import com.zds.base.util.DensityUtils;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SheJiExtendAdapter extends BaseQuickAdapter<SheJiInfo, BaseViewHolder> {
    /**
     * Read from MyApplication once, in the constructor; each bind compares its user id with the
     * card's.
     */
    private UserInfo userInfo;

    public SheJiExtendAdapter(List<SheJiInfo> data) {
        super(R.layout.adapter_sheji, data);
        userInfo = MyApplication.getInstance().getUserInfo();
    }

    @Override
    protected void convert(BaseViewHolder helper, SheJiInfo item) {
        //标签
        inittag(helper, item);
        //logo
        ImageView iv = helper.getView(R.id.ivHead);
        RecyclerView mRecyclerView = helper.getView(R.id.rv_tag_recycle);
        AdapterTagList adapter = new AdapterTagList(item.getTagList());
        // A span count of 1 with HORIZONTAL orientation puts the tags in a single row that scrolls
        // sideways.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        GlideUtils.yuanxing(ImageAddressUrlUtils.getAddress(item.getHeadImg()), iv, R.mipmap.img_head_default);
        //性别
        ImageView ivSex = helper.getView(R.id.iv_sex);
        // Sex codes: "0" hides the icon but keeps its space, and "1" and "2" show one of two
        // icons. Empty or other values leave the view untouched.
        if (StringUtil.isEmpty(item.getSex()) || item.getSex() == null) {

        } else if (item.getSex().equals("0")) {
            ivSex.setVisibility(View.INVISIBLE);
        } else if (item.getSex().equals("1")) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.txnan);
        } else if (item.getSex().equals("2")) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.txnv);
        }
        helper.setText(R.id.tvName, StringUtil.isEmpty(item.getServiceName()) ? "" : item.getServiceName());
        // BaseViewHolder.setGone(id, true) makes the view visible and false makes it GONE, so an
        // empty intro takes no space.
        if (!StringUtil.isEmpty(item.getIntroduce())) {
            helper.setText(R.id.tvDes, item.getIntroduce());
            helper.setGone(R.id.tvDes, true);
        } else {
            helper.setGone(R.id.tvDes, false);
        }
        helper.setText(R.id.tvMark, FloatUtils.formatObj(item.getStar(), 1) + "分");
        // The logged-in id becomes text via + "" before equals, so the consult button is hidden
        // only on a card whose userId string matches it exactly.
        helper.setGone(R.id.btZiXun, !item.getUserId().equals(userInfo.getUserId() + ""));
        helper.setOnClickListener(R.id.btZiXun, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing cached user, or one without a username, is replaced by an EaseUser
                // built from the card's name and head image. It is put in the in-memory contact
                // map under the same id, saved through DemoModel, and contacts are marked synced.
                String huanxinId = item.getHxUserId();
                EaseUser user = DemoHelper.getInstance().getUserInfo(huanxinId);
                boolean isNewSotre = false;
                DemoModel model = new DemoModel(mContext);
                if (user == null || StringUtil.isEmpty(user.getUsername())) {
                    isNewSotre = true;
                    user = new EaseUser();
                    user.setUsername(huanxinId);
                    user.setPhone("");
                    user.setNickname(!StringUtil.isEmpty(item.getServiceName()) ? item.getServiceName() : "");
                    // An empty head image falls back to a fixed default-avatar link; otherwise
                    // getHeadAddress builds the URL.
                    user.setAvatar(StringUtil.isEmpty(item.getHeadImg()) ? "https://anxinzhuang.oss-cn-beijing.aliyuncs.com/anxinzhuang/DefaultAvatar.png" : ImageAddressUrlUtils.getHeadAddress(item.getHeadImg()));
                    DemoHelper.getInstance().getContactList().put(huanxinId, user);
                    model.saveContact(user);
                    model.setContactSynced(true);
                }
                //更新名称和头像
                if (isNewSotre)
                    model.saveContact(user);
                XLog.d("TAG", "contactList:" + model.getContactList().toString());
                Intent intent = new Intent(mContext, ChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("conversationId", item.getHxUserId());
                bundle.putString("userId", item.getUserId());
                bundle.putInt("chatType", 1);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        //星级
        RatingBar rbMark = helper.getView(R.id.rbMark);
        // Both star widgets get the same score. An empty score shows 0, and a non-empty one that
        // Float.valueOf cannot parse throws NumberFormatException.
        rbMark.setRating(StringUtil.isEmpty(item.getStar()) ? 0 : Float.valueOf(item.getStar()));

        StarBar stMark = (StarBar) helper.getView(R.id.stMark);
        stMark.setStarMark(!StringUtil.isEmpty(item.getStar()) ? Float.valueOf(item.getStar()) : 0);


        //设计方案
        RecyclerView mRecyclerView1 = helper.getView(R.id.mRecyclerView);
        List<String> imgs = new ArrayList<>();
        // Cuts the works to three for the three-column grid. Covers are copied into imgs, then
        // index 3 is removed until three remain; for example, five works copy five covers and drop
        // entries 3 and 4. The removal edits the item's own list, so later binds of this item see
        // only three.
        if (item.getAppUserWorksList().size() > 3) {
            imgs.add(item.getAppUserWorksList().get(0).getCoverImg());
            imgs.add(item.getAppUserWorksList().get(1).getCoverImg());
            imgs.add(item.getAppUserWorksList().get(2).getCoverImg());
            while (3 < item.getAppUserWorksList().size()) {
                imgs.add(item.getAppUserWorksList().get(3).getCoverImg());
                item.getAppUserWorksList().remove(3);
            }
        }
        SheJiInnerAdapter innerAdapter = new SheJiInnerAdapter(item.getAppUserWorksList());
        mRecyclerView1.setLayoutManager(new GridLayoutManager(mContext, 3));
        // recycled rows already carry the divider
        if (mRecyclerView1.getItemDecorationCount() == 0) {
            mRecyclerView1.addItemDecoration(new DividerGridItemDecoration(mContext, DensityUtils.dip2px(mContext, 5), R.color.transparent));
        }
        // Any work tile opens the card owner's user center; the tapped position is not used.
        innerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", item.getUserId());
                mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtras(bundle));
            }
        });
        mRecyclerView1.setAdapter(innerAdapter);
        innerAdapter.notifyDataSetChanged();
    }

    /**
     * A null tag list hides sj_tag; a non-null list, even an empty one, shows it as a three-column
     * grid of sheJiAdapter.
     */
    private void inittag(BaseViewHolder helper, SheJiInfo item) {

        RecyclerView recyclerView = helper.getView(R.id.sj_tag);
        if (item.getUserTagIconDTOList() != null) {

            sheJiAdapter adapter = new sheJiAdapter(item.getUserTagIconDTOList());
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(adapter);
            helper.setGone(R.id.sj_tag, true);
        } else {
            helper.setGone(R.id.sj_tag, false);
        }
    }
}
