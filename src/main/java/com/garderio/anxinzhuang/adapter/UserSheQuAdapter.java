/*
 * Binds one community post per row: the post's images in a looping banner, a delete control shown
 * only to the post's author, the author's avatar and name, and the text, date, like count and
 * comment count. The image list comes from the post's enclosures field, parsed as a JSON array of
 * strings. Tapping an image opens the full-screen pager with every image of the post. Deleting
 * asks for confirmation first, then posts the id to the community delete endpoint, and removes the
 * row only when the server reports success.
 */
package com.garderio.anxinzhuang.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.dialog.PromptDialog;
import com.garderio.anxinzhuang.entity.SheQuInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.photo.ImagePagerActivity;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DateTimeUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UserSheQuAdapter extends BaseQuickAdapter<SheQuInfo, BaseViewHolder> {

    /**
     * Every row inflates adapter_user_shequ, and the base adapter keeps the given list as its
     * data.
     */
    public UserSheQuAdapter(List<SheQuInfo> mData) {
        super(R.layout.adapter_user_shequ, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, SheQuInfo item) {
        Banner banner = helper.getView(R.id.mBanner);
        TextView tvSc = helper.getView(R.id.tv_sc);
        List<String> bannerBeans = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        // A null or empty enclosures string leaves the list empty, and the banner is then hidden
        // further down.
        if (!StringUtil.isEmpty(item.getEnclosures())) {
            stringList.addAll(FastJsonUtil.getList(item.getEnclosures(), String.class));
        }
        // The delete control appears only when the post's user id matches the logged-in user's id.
        // The visibility is set on both branches so that a reused holder does not keep the
        // previous row's state.
        if (MyApplication.getInstance().getUserInfo().getUserId() == item.getUserId()) {
            tvSc.setVisibility(View.VISIBLE);
        } else {
            tvSc.setVisibility(View.GONE);
        }
        // The listener is set again on every bind, so a recycled holder always deletes the item it
        // currently shows.
        tvSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only from the confirm callback. Cancel just closes the
                // dialog and leaves the row alone.
                PromptDialog d = new PromptDialog(mContext);
                d.setTitle("提示");
                d.setPrompt("确定要删除此动态吗？");
                d.setClickListener(new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void OnConfirmClick(int which) {
                        d.dismiss();
                        // The request body carries only the post id.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("id", item.getId());
                        ApiClient.requestNetPostJson(mContext, "https://api.example/anxinzhuang//app/community/delete", "", params, new ResultListener() {
                            @Override
                            public void onSuccess(String result, String msg) {
                                // The row's data index is looked up when the response arrives, so
                                // rows removed in the meantime and a header row are accounted for.
                                remove(getData().indexOf(item));
                            }

                            @Override
                            public void onFailure(String msg) {
                                // On failure the server message is shown as a toast and the row
                                // stays in the list.
                                ToastUtil.toast(msg);
                            }
                        });
                    }

                    @Override
                    public void OnCancelListener() {
                        d.dismiss();
                    }
                });
                d.show();
            }
        });
        // bannerBeans is shared by the banner adapter and by the click handler inside it, so both
        // see the same order of images.
        bannerBeans.addAll(stringList);
        // The second argument to setAdapter turns on infinite looping.
        banner.setAdapter(new BannerImageAdapter<String>(bannerBeans) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(data), holder.imageView, 5);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here position is the image's index in bannerBeans. For example, with
                        // three images, tapping the second one sends that image's url, index 1,
                        // and all three urls.
                        String url = bannerBeans.get(position).toString();
                        Intent intent = new Intent(mContext, ImagePagerActivity.class);
                        String[] urls = bannerBeans.toArray(new String[0]);
                        intent.putExtra("image_urls", urls);
                        intent.putExtra("image_first", url);
                        intent.putExtra("image_index", position);
                        intent.putExtra("image_type", 2);
                        mContext.startActivity(intent);
                    }
                });
            }
        }, true).setIndicator(new CircleIndicator(mContext));
        // With no images the banner is hidden, so a text-only post takes no space for it.
        banner.setVisibility(stringList.size() > 0 ? View.VISIBLE : View.GONE);

        ImageView iv = helper.getView(R.id.ivZan);
        // The like icon's background is picked from ifLike on every bind, so reused rows never
        // keep a stale state.
        helper.setBackgroundRes(R.id.ivZan, item.getIfLike() ? R.mipmap.img_zan_y : R.mipmap.img_zan_g);
        GlideUtils.yuanxing(ImageAddressUrlUtils.getAddress(item.getHeadImg()), (ImageView) helper.getView(R.id.ivHead), R.mipmap.img_head_default);
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, "" + item.getContent());
        helper.setText(R.id.tvName, "" + StringUtil.getUserName(item.getUserName()));
        // createdTime is read as epoch milliseconds before it is formatted.
        helper.setText(R.id.tvDate, DateTimeUtil.formatFriendly(new Date(item.getCreatedTime())));
        helper.setText(R.id.tvZan, item.getLikeNum() + "");
        helper.setText(R.id.tvPinglun, item.getCommentNum() + "");
    }

}
