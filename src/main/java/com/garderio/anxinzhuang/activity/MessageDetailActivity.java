/*
 * Shows one notice's detail as rendered HTML. getBundleExtras reads the notice id. initLogic sets
 * the title, switches the text view to a software layer and starts a GET request whose path ends
 * in that id. The success callback parses the response body into MsgInfo and renders its content
 * into tvDetail.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.MsgInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;

/**
 * 系统消息详情
 */
public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    private String id;
    private MsgInfo msgInfo;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Expects the notice id as a string under the key "id", which is how MessageListActivity
        // passes it.
        id = extras.getString("id");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_messsage_detail);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        setTitle("详情");
        // A software layer turns off hardware acceleration for this view only.
        tvDetail.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        getDetail();
    }

    //系统消息详情
    private void getDetail() {
        HashMap<String, Object> params = new HashMap<>();
        // params stays empty because the id travels in the request path instead.
        ApiClient.requestNetGet(mContext, "https://www.api-host.example/anxinzhuang//app/notice/detail/" + id, "清除中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                msgInfo = FastJsonUtil.getObject(data, MsgInfo.class);
                // When empty() reports the content as empty, a fixed placeholder string is
                // rendered instead.
                RichText.fromHtml(empty(msgInfo.getContent()) ? "暂无信息" : msgInfo.getContent()).autoFix(false).showBorder(true).autoPlay(true).into(tvDetail);
            }

            // On failure nothing changes, so tvDetail keeps whatever the layout gives it.
            @Override
            public void onFailure(String error) {
            }
        });
    }
}
