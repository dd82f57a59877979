/*
 * Lets the user edit their nickname. The screen is prefilled from a UserDetailInfo passed in the
 * launch extras and shows a live character count against 16. The toolbar's confirm action posts
 * the new name to the server. initLogic reads detailInfo, so getBundleExtras must have set it
 * before initLogic runs. On success it posts an EventCenter with code 11 on EventBus and closes
 * the screen.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.UserDetailInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.zds.base.entity.EventCenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ModifyNameActivity extends BaseActivity {

    @BindView(R.id.edName)
    EditText edName;
    @BindView(R.id.tvSize)
    TextView tvSize;

    /**
     * Supplied through the "detailInfo" extra; only its nickname is read here.
     */
    private UserDetailInfo detailInfo;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_name);
    }

    @Override
    protected void initLogic() {
        setTitle("名称");
        toolbar_subtitle.setText("确定");
        toolbar_subtitle.setVisibility(View.VISIBLE);
        // Only a non-empty existing nickname is copied in; otherwise the field and the counter
        // keep whatever the layout gives them.
        if (!empty(detailInfo.getNickName())) {
            edName.setText(detailInfo.getNickName());
            // The counter shows the current length over a fixed 16: a 5-character name gives
            // "5/16", and an empty field falls back to "0/16".
            tvSize.setText(empty(edName) ? "0/16" : edName.getText().length() + "/16");
        }
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit, so the counter follows both typing and deleting.
                tvSize.setText(empty(edName) ? "0/16" : edName.getText().length() + "/16");
            }
        });
        toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field stops here with a prompt, so the request is only sent when there
                // is text.
                if (empty(edName)) {
                    toast("请输入名称");
                    return;
                }
                updateNickName();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        detailInfo = (UserDetailInfo) extras.getSerializable("detailInfo");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Sends the field's text as the single "nickName" entry of a JSON POST.
     */
    public void updateNickName() {
        Map<String, Object> map = new HashMap<>();

        map.put("nickName", edName.getText().toString());

        ApiClient.requestNetPostJson(mContext, "https://www.server.example/anxinzhuang//app/user/info/editInfo",
                "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // EventBus subscribers get event code 11 before this screen finishes.
                EventBus.getDefault().post(new EventCenter(11));

                toast("修改成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

}
