/*
 * Opens a detail page titled "详情" and renders the string passed as the "url" extra into a WebView
 * through HtmlUtils.initRichText. When that string is empty, nothing is rendered.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.util.HtmlUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.StringUtil;

public class GuideDetailActivity extends BaseActivity {

    @BindView(R.id.tvContent)
    WebView tvContent;
    private String content;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zxzn_detail1);
    }

    @Override
    protected void initLogic() {
        setTitle("详情");

        if (!StringUtil.isEmpty(content)) {
            initUI();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The value under "url" is handed to the renderer as page content.
        content = extras.getString("url");
    }

    private void initUI() {
        String content0 = StringUtil.isEmpty(content) ? "暂无介绍" : content;
        HtmlUtils.initRichText(this, tvContent, content0);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
