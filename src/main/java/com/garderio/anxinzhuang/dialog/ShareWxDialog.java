/*
 * A bottom sheet that collects share data through its setters into one ShareInfo. A tap on llWxHy
 * or llWxPyq passes that data to ShareUtil.shareUrl and then closes the dialog, while tvCancel
 * only closes it. The setters have to be called before the user taps, because the click handler
 * reads whatever ShareInfo holds at that moment.
 */
package com.garderio.anxinzhuang.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseDialog;
import com.garderio.anxinzhuang.entity.ShareInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.util.ShareUtil;
import com.zds.base.util.StringUtil;

public class ShareWxDialog extends BaseDialog {

    @BindView(R.id.llWxHy)
    LinearLayout llWxHy;
    @BindView(R.id.llWxPyq)
    LinearLayout llWxPyq;
    /**
     * Starts as a fresh ShareInfo, so any field never set reaches ShareUtil as that object's
     * default value.
     */
    private ShareInfo shareInfo=new ShareInfo();

    public ShareWxDialog(Context context) {
        super(context, R.layout.dialog_share_wx);
        // Full width, content height, anchored to the bottom and using the myDialogAnim animation.
        // The attributes are written back with setAttributes so the changes take effect.
        Window dlgwindow = getWindow();
        dlgwindow.setWindowAnimations(R.style.myDialogAnim);
        WindowManager.LayoutParams lp = dlgwindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dlgwindow.setGravity(Gravity.BOTTOM);
        dlgwindow.setAttributes(lp);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
    }

    public void setUrl(String url) {
        shareInfo.setUrl(url);
    }

    /**
     * Takes a String, not an Android Context, and stores it as the share text. The Context that
     * ShareUtil receives is mContext.
     */
    public void setContext(String context) {
        shareInfo.setContext(context);
    }

    public void setTitle(String title) {
        shareInfo.setTitle(title);
    }

    public void setImage(String image) {
        shareInfo.setIconImage(image);
    }

    @OnClick({R.id.llWxHy, R.id.llWxPyq, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llWxHy:
                // With no image set, the launcher icon resource is passed. Otherwise the stored
                // string goes through ImageAddressUrlUtils.getAddress first. The last argument is
                // 0 in this branch and 1 in the llWxPyq branch, which is the only difference
                // between the two.
                if(StringUtil.isEmpty(shareInfo.getIconImage())){
                    ShareUtil.shareUrl(mContext,shareInfo.getUrl(),shareInfo.getTitle(),shareInfo.getContext(),R.mipmap.ic_launcher,0);
                    dismiss();
                }else{
                    ShareUtil.shareUrl(mContext,shareInfo.getUrl(),shareInfo.getTitle(),shareInfo.getContext(),ImageAddressUrlUtils.getAddress(shareInfo.getIconImage()),0);
                    dismiss();
                }
                break;
            case R.id.llWxPyq:
                if(StringUtil.isEmpty(shareInfo.getIconImage())){
                    ShareUtil.shareUrl(mContext,shareInfo.getUrl(),shareInfo.getTitle(),shareInfo.getContext(),R.mipmap.ic_launcher,1);
                    dismiss();
                }else{
                    ShareUtil.shareUrl(mContext,shareInfo.getUrl(),shareInfo.getTitle(),shareInfo.getContext(),ImageAddressUrlUtils.getAddress(shareInfo.getIconImage()),1);
                    dismiss();
                }
                break;
            // tvCancel has no field in this class; it is bound only for its click.
            case R.id.tvCancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
