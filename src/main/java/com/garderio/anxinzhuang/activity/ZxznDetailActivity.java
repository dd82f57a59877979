/*
 * Fetches one guide entry by the id passed in the intent extras and renders its HTML content in a
 * WebView, with a share icon that opens a share dialog. getBundleExtras stores id, name and image.
 * initLogic sets the title, shows the share icon and posts the request. On success the parsed
 * ZxznDetailInfo is kept in info and rendered. The share dialog is built once, then refilled from
 * id, name and imageUrl on every tap.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.dialog.ShareWxDialog;
import com.garderio.anxinzhuang.entity.ZxznDetailInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.HtmlUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class ZxznDetailActivity extends BaseActivity {


    @BindView(R.id.tvContent)
    WebView tvContent;
    @BindView(R.id.imageShare)
    ImageView imageShare;
    private String id;
    private String name;
    private String imageUrl;

    private ZxznDetailInfo info;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zxzn_detail1);
    }

    @Override
    protected void initLogic() {
        setTitle("详情");
        imageShare.setVisibility(View.VISIBLE);
        appDecorationGuideDetail();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Any absent key leaves its field null. A null or empty id makes appDecorationGuideDetail
        // skip the request.
        id = extras.getString("id");
        name = extras.getString("name");
        imageUrl = extras.getString("image");
    }

    private void initUI() {
        // Empty or missing content is replaced by a fixed placeholder text, so the WebView never
        // renders an empty page.
        String content = StringUtil.isEmpty(info.getContent()) ? "暂无介绍" : info.getContent();
        HtmlUtils.initRichText(this, tvContent, content);
    }

    private void appDecorationGuideDetail() {
        // Without an id nothing is requested and the content area stays blank.
        if (empty(id)) return;
        Map<String, Object> params = new HashMap<>();
        // The intent's id is sent to the server under the key typeId.
        params.put("typeId", id);
        ApiClient.requestNetPostJson(mContext, "https://www.app-host.example/anxinzhuang//app/decoration/guide/detail", "加载中", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                // A response that does not parse into ZxznDetailInfo leaves info null and the page
                // unrendered, with no message shown.
                info = FastJsonUtil.getObject(data, ZxznDetailInfo.class);
                if (info != null) {
                    initUI();
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.imageShare)
    public void onViewClicked() {
        showShareWxDialog();
    }


    private ShareWxDialog shareWxDialog;

    private void showShareWxDialog() {
        try {
            // The dialog is created lazily on the first tap and reused afterwards. URL, title,
            // text and image are set again before each show().
            if (shareWxDialog == null) {
                shareWxDialog = new ShareWxDialog(mContext);
            }
            // The share link embeds the same id used for the detail request, as decoId.
            String url = "https://www.app-host.example/h5/#/pages/index/sharePage/sharePage?pageName=decorate&decoId=" + id;
            shareWxDialog.setUrl(url);
            shareWxDialog.setTitle(empty(name) ? "" : name);
            shareWxDialog.setContext("");
            shareWxDialog.setImage(empty(imageUrl) ? "" : imageUrl);
            shareWxDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
