/*
 * Binds case cards for a two-column grid of works. Each cover is sized to half the screen width,
 * with the height scaled from the image's own width and height. Each card also shows a title, an
 * optional view count in compact form, the provider's avatar and name, and a top label whose
 * visibility depends on the work type. The screen width is read from the default display each time
 * a card is bound.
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
import com.zds.base.util.DensityUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<AnLiInfo, BaseViewHolder> {

    public VideoAdapter(List<AnLiInfo> mData) {
        super(R.layout.item_video_adapter, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnLiInfo item) {
        ImageView img = helper.getView(R.id.ivIcon);
        TextView tvTop = helper.getView(R.id.tvTop);
        ImageView sj_tx = helper.getView(R.id.sj_tx);
        TextView sj_sl = helper.getView(R.id.browse_sum);
        // For a 1080 px screen the width is (1080 - 3) / 2 = 538 by integer division. A 1000x1500
        // cover gives a ratio of 0.538 and a height of 807. A missing or non-numeric size throws,
        // and the card then takes the layout's 160dp height and still loads its own cover.
        try {
            ViewGroup.LayoutParams params = img.getLayoutParams();
            int screenWidth = getScreenWidth(mContext) - 3;
            float with = screenWidth / 2;
            params.width = (int) with;
            float bi = (with / Float.parseFloat(item.getImageWidth()));
            params.height = (int) (Integer.parseInt(item.getImageHeight()) * bi);

            img.setLayoutParams(params);
            GlideUtils.loadImageViewSize(ImageAddressUrlUtils.getAddress(item.getListCoverImg()), params.width, params.height, img);
        } catch (Exception e) {
            e.printStackTrace();
            img.getLayoutParams().height = DensityUtils.dip2px(mContext, 160);
            // The fallback changes the height on the existing params object without calling
            // setLayoutParams, so requestLayout is needed for the new height to take effect.
            img.requestLayout();
            GlideUtils.loadImageView(ImageAddressUrlUtils.getAddress(item.getListCoverImg()), img);
        }
        helper.setText(R.id.tvBottom, StringUtil.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // The count and its icon are shown only when pageViews is present; otherwise both are
        // hidden so a reused card shows no old count.
        if (item.getPageViews() != null && !EmptyUtils.isEmpty(item.getPageViews())) {
            // With this base view holder, setGone(id, true) makes the view visible and false makes
            // it gone.
            helper.setGone(R.id.browse_sum, true);
            helper.setGone(R.id.sj_image, true);
            long num = item.getPageViews();
            // The integer division truncates before floor. For example, 12345 gives 123, then
            // 1.23, then "1.23w". 1234 gives 123, then "1.23k". 10000 gives "1.0w". 999 is shown
            // as is.
            if (num >= 10000) {
                sj_sl.setText(((float) Math.floor(num / 100) / 100) + "w");
            } else if (num >= 1000) {
                sj_sl.setText(((float) Math.floor(num / 10) / 100) + "k");
            } else {
                sj_sl.setText(item.getPageViews() + "");
            }
        } else {
            helper.setGone(R.id.browse_sum, false);
            helper.setGone(R.id.sj_image, false);
        }
        // The avatar falls back to the axz drawable when there is no head image.
        GlideUtils.yuanxing(ImageAddressUrlUtils.getAddress(item.getHeadImg()), sj_tx, R.drawable.axz);


        // An empty service name is cleared explicitly so a recycled card does not show the
        // previous provider's name.
        if (!StringUtil.isEmpty(item.getServiceName()))
            helper.setText(R.id.sj_name, item.getServiceName());
        else
            helper.setText(R.id.sj_name, "");

        // Types 4 and 3 hide the tvTop label. Every other value, including null, shows it.
        tvTop.setVisibility(View.VISIBLE);
        if (item.getWorks_type() != null && item.getWorks_type() == 4) {
            tvTop.setVisibility(View.GONE);
        } else if (item.getWorks_type() == null || item.getWorks_type() != 2) {
            if (item.getWorks_type() != null && item.getWorks_type() == 3) {
                tvTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // This takes the full pixel width of the default display, not the width of the
        // RecyclerView.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
