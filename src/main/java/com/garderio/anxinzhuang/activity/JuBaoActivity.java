/*
 * Sends a report about a chat partner. getBundleExtras keeps the partner id. The tv_submit click
 * runs submit, which refuses empty text, posts one "content" field that combines the partner and
 * the text, and closes the screen on success.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.zds.base.entity.EventCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Report of a chat partner (from the chat screen's "举报", which hands the partner's
 * conversationId). The report text is required; it goes, naming the partner, to the feedback
 * endpoint, there being no report endpoint.
 */
public class JuBaoActivity extends BaseActivity {
    @BindView(R.id.et_text)
    EditText etText;
    /**
     * If the "conversationId" extra is missing, this is null and the posted text reads
     * "举报用户null：…".
     */
    private String partner;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ju_bao);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        partner = extras.getString("conversationId");
    }

    @Override
    protected void initLogic() {
        setTitle("举报");
        // tv_submit is wired by hand because only etText is bound through ButterKnife.
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        if (empty(etText)) {
            toast("请输入举报内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // With partner "u100" and the text "spam", the content is "举报用户u100：spam".
        map.put("content", "举报用户" + partner + "：" + getText(etText));
        ApiClient.requestNetPostJson(mContext, "https://api.example/anxinzhuang//app/customer/feedback/add", "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast("举报成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the screen stays open with the text kept, so the user can submit
                // again.
                toast(msg);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }
}
