/*
 * Binds saved works in a two-column grid. The cover is sized to half the screen width, with its
 * height scaled from the image's width and height. Each card also shows a summary line of area,
 * house type and style, a title, an optional compact view count, and the provider's avatar and
 * name. The work type decides whether the summary line and the 3D marker icon are shown.
 */
package com.garderio.anxinzhuang.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.AnLiInfo;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class WorkAdapter extends BaseQuickAdapter<AnLiInfo, BaseViewHolder> {

    public WorkAdapter(List<AnLiInfo> mData) {
        super(R.layout.item_shoucang, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnLiInfo item) {
        ImageView img = helper.getView(R.id.ivIcon);
        TextView tvTop = helper.getView(R.id.tvTop);
        ImageView three = helper.getView(R.id.iv_3d_type);
        ImageView sj_tx=helper.getView(R.id.sj_tx);
        TextView sj_sl=helper.getView(R.id.browse_sum);
        // For a 1080 px screen the width is (1080 - 3) / 2 = 538. An 800x600 cover gives a ratio
        // of 0.6725 and a height of 403.
        try {
            ViewGroup.LayoutParams params = img.getLayoutParams();

            int screenWidth = getScreenWidth(mContext) - 3;
            float with=screenWidth/2;
            params.width = (int) with;
            float bi=(with/Float.parseFloat(item.getImageWidth()));
            params.height = (int)(Integer.parseInt(item.getImageHeight())*bi);

            img.setLayoutParams(params);
            GlideUtils.loadImageViewSize(ImageAddressUrlUtils.getAddress(item.getListCoverImg()), params.width, params.height, img);
        } catch (Exception e) {

        }
        // An area of 90, a type of 3室 and no style gives "90㎡ 3室". A non-empty style is added
        // after one more space.
        helper.setText(R.id.tvTop, item.getHouseArea() + "㎡ " + item.getHouseType() + (StringUtil.isEmpty(item.getStyleName()) ? "" : " " + item.getStyleName()));
        helper.setText(R.id.tvBottom, StringUtil.isEmpty(item.getTitle()) ? "" : item.getTitle());
        if (item.getPageViews()!=null && !EmptyUtils.isEmpty(item.getPageViews())){
            helper.setGone(R.id.browse_sum, true);
            helper.setGone(R.id.sj_image, true);
            long num = item.getPageViews();
            // Same compact form as the truncating formula: 12345 shows "1.23w", 1234 shows
            // "1.23k", and anything below 1000 is shown as is.
            if(num >= 10000){
                sj_sl.setText(((float) Math.floor(num / 100) / 100) + "w");
            }else if(num >= 1000){
                sj_sl.setText(((float) Math.floor(num / 10) / 100) + "k");
            }else{
                sj_sl.setText(item.getPageViews() + "");
            }
        }else{
            helper.setGone(R.id.browse_sum, false);
            helper.setGone(R.id.sj_image, false);
        }
        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(item.getHeadImg()), sj_tx, 9);


        helper.setText(R.id.sj_name, StringUtil.isEmpty(item.getServiceName()) ? "" : item.getServiceName());

        // Type 4 hides both the summary line and the 3D icon. Type 2 shows both. Type 3 hides
        // both. Any other value, null included, shows the summary line and hides the icon.
        tvTop.setVisibility(View.VISIBLE);
        if (item.getWorks_type() != null && item.getWorks_type() == 4) {
            three.setVisibility(View.GONE);
            tvTop.setVisibility(View.GONE);
        } else if (item.getWorks_type() != null && item.getWorks_type() == 2) {
            three.setVisibility(View.VISIBLE);
        } else {
            three.setVisibility(View.GONE);
            if (item.getWorks_type() != null && item.getWorks_type() == 3) {
                tvTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // This takes the full pixel width of the default display.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

}
