/*
 * Binds the user's own works: cover, title, a 3D marker, review state, house area and price. Each
 * optional text is hidden when it has no value.
 */
package com.garderio.anxinzhuang.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.AppUserWorksList;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class UserSheJiAdapter extends BaseQuickAdapter<AppUserWorksList, BaseViewHolder> {
    public UserSheJiAdapter(List<AppUserWorksList> data) {
        super(R.layout.adapter_user_sheji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppUserWorksList item) {
        ImageView ivPhoto = helper.getView(R.id.ivPhoto);
        ImageView iv3d = helper.getView(R.id.iv_3d);
        // Only works type 2 shows the iv_3d marker; every other type hides it with GONE.
        if (item.getWorksType() == 2) {
            iv3d.setVisibility(View.VISIBLE);
        } else {
            iv3d.setVisibility(View.GONE);
        }
        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(item.getCoverImg()), ivPhoto, 10);
        helper.setText(R.id.tvTitle, item.getTitle());
        //0草稿1待审核2审核通过3驳回

        if (!EmptyUtils.isEmpty(item.getState())) {
            helper.setGone(R.id.tvState, true);
            switch (item.getState()) {
                case 0:
                    helper.setText(R.id.tvState, "草稿");
                    break;
                case 1:
                    helper.setText(R.id.tvState, "待审核");
                    break;
                case 2:
                    helper.setText(R.id.tvState, "审核通过");
                    break;
                case 3:
                    helper.setText(R.id.tvState, "驳回");
                    break;
            }

        } else {
            helper.setGone(R.id.tvState, false);
        }
        // The area text is the raw value plus ㎡; for example, 89 becomes 89㎡.
        if (!StringUtil.isEmpty(item.getHouseArea())) {
            helper.setGone(R.id.tvContent, true);
            helper.setText(R.id.tvContent, item.getHouseArea() + "㎡");
        } else {
            helper.setGone(R.id.tvContent, false);
        }
        // The price is hidden both when empty and when zero; otherwise 12000, for example, shows
        // as 12000元.
        if (EmptyUtils.isEmpty(item.getPrice()) || item.getPrice() == 0) {
            helper.setGone(R.id.tvPrice, false);
        } else {
            helper.setGone(R.id.tvPrice, true);
            helper.setText(R.id.tvPrice, item.getPrice() + "元");
        }
    }
}
