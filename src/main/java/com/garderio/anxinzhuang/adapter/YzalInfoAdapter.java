/*
 * Binds each AnLiInfo case item to one grid cell of the yzal_info_adapter layout. The cover image
 * is sized to half the screen width and keeps the item's width-to-height ratio. Text shows area,
 * house type, style and title, and a page-view count is shortened to "k" or "w" form. The
 * works_type field decides whether the top text and the iv_3d_type icon are shown. getScreenWidth
 * supplies the pixel width used for the cell size.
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

public class YzalInfoAdapter extends BaseQuickAdapter<AnLiInfo, BaseViewHolder> {
    public YzalInfoAdapter(List<AnLiInfo> data) {
        super(R.layout.yzal_info_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnLiInfo item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvTop = helper.getView(R.id.tvTop);
        ImageView iv_3d_type = helper.getView(R.id.iv_3d_type);
        ImageView sj_tx = helper.getView(R.id.sj_tx);
        TextView browse_sum = helper.getView(R.id.browse_sum);
        try {
            ViewGroup.LayoutParams params = ivIcon.getLayoutParams();
            // Two cells share the screen width, so one cell is (screenWidth - 3) / 2 using integer
            // division. For example, a 1080 px screen gives 538.
            int cellWidth = (getScreenWidth(mContext) - 3) /2;
            params.width=cellWidth;
            // The height is scaled from the item's own image size. With width "800" and height
            // "600", rate = 538 / 800 = 0.6725 and height = (int) 403.5 = 403. A non-numeric or
            // missing size throws, and the catch below then skips the image load.
            float rate = (cellWidth+0.0f)/Float.parseFloat(item.getImageWidth());
            params.height = (int) (rate * Integer.parseInt(item.getImageHeight()));
            ivIcon.setLayoutParams(params);
            GlideUtils.loadImageViewSize(ImageAddressUrlUtils.getAddress(item.getListCoverImg()), params.width,params.height, ivIcon);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        helper.setText(R.id.tvTop, item.getHouseArea() + "㎡ " + item.getHouseType() +(StringUtil.isEmpty(item.getStyleName())?"":" "+item.getStyleName()));
        helper.setText(R.id.tvBottom,  StringUtil.isEmpty(item.getTitle())?"":item.getTitle());
        // With no page-view value, both the count and sj_image are hidden. setGone(id, false)
        // hides the view and setGone(id, true) shows it.
        if (item.getPageViews()==null||EmptyUtils.isEmpty(item.getPageViews())){
            helper.setGone(R.id.browse_sum,false);
            helper.setGone(R.id.sj_image,false);
            }else {
                helper.setGone(R.id.browse_sum,true);
                helper.setGone(R.id.sj_image,true);
                int pageViews=item.getPageViews();
            // Integer division drops digits before the float math. 12345 gives 12345 / 100 = 123,
            // then 1.23, shown as "1.23w". 1500 takes the next branch: 150, then 1.5, shown as
            // "1.5k".
            if (pageViews>=10000){
                float a= (float) Math.floor(pageViews/100)/100;
                browse_sum.setText(a+"w");
            }else if (pageViews>=1000){
                float a= (float) Math.floor(pageViews/10)/100;
                browse_sum.setText(a+"k");
            }else{
                browse_sum.setText(pageViews+"");
            }

        }

               // Loads the head image into sj_tx through GlideUtils.yuanxing with R.drawable.axz.
               GlideUtils.yuanxing(ImageAddressUrlUtils.getAddress(item.getHeadImg()),sj_tx,R.drawable.axz);

        // Sets an empty name in both branches so a recycled cell does not keep the previous item's
        // name.
        if (!StringUtil.isEmpty(item.getServiceName())){
            helper.setText(R.id.sj_name,item.getServiceName());
        }else {
            helper.setText(R.id.sj_name,"");
        }
// A null works_type leaves both views as they were. Otherwise both are reset before the switch so
// a recycled cell starts from the default: top text shown, 3D icon hidden.
if (item.getWorks_type()!=null){
        int works_type = item.getWorks_type();
        tvTop.setVisibility(View.VISIBLE);
        iv_3d_type.setVisibility(View.GONE);
        // Type 2 shows the 3D icon, types 3 and 6 hide the top text, type 4 hides both, and any
        // other type shows only the text.
        switch (works_type){
            case 2:
                iv_3d_type.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 6:
                tvTop.setVisibility(View.GONE);
                break;
            case 4:
                iv_3d_type.setVisibility(View.GONE);
                tvTop.setVisibility(View.GONE);
                break;
            default:
                iv_3d_type.setVisibility(View.GONE);
                break;
        }
        }
    }
    /**
     * 获取屏幕宽度*/
    public static int getScreenWidth(Context context) {
        // Reads the full pixel width of the default display from its DisplayMetrics.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
