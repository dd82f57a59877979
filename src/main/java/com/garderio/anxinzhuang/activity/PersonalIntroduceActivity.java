/*
 * Edits the user's introduction text. getBundleExtras takes the UserDetailInfo passed by
 * PersonalActivity, and initLogic prefills the field and turns the toolbar subtitle into a 确定
 * button. Tapping it with text posts the new introduction to the edit endpoint; on success, event
 * code 11 is posted so PersonalActivity refetches the profile, and then this screen closes.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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

/**
 * 个人简介
 */
public class PersonalIntroduceActivity extends BaseActivity {
    @BindView(R.id.edIntroduce)
    EditText edIntroduce;//简介

    private UserDetailInfo detailInfo;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_introduce);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The extras must carry detailInfo, because initLogic calls getIntroduce on it.
        detailInfo = (UserDetailInfo) extras.getSerializable("detailInfo");
    }

    @Override
    protected void initLogic() {
        setTitle("个人简介");
        // toolbar_subtitle comes from BaseActivity and serves here as the confirm button.
        toolbar_subtitle.setText("确定");
        toolbar_subtitle.setVisibility(View.VISIBLE);
        if(!empty(detailInfo.getIntroduce())){
            edIntroduce.setText(detailInfo.getIntroduce());
        }

        toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving is blocked with a toast when empty() reports the field as empty.
                if(empty(edIntroduce)){
                    toast("请输入简介");
                    return;
                }
                updateIntroduce();
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter event) {

    }

    //修改简介
    public void updateIntroduce() {
        Map<String, Object> params = new HashMap<>();
        // Only the introduce field is sent; on failure the screen stays open with no message.
        params.put("introduce", edIntroduce.getText().toString());
        ApiClient.requestNetPostJson(mContext, "https://www.api.example/anxinzhuang//app/user/info/editInfo", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // Posted before finish so PersonalActivity's onEventComing reloads the profile.
                EventBus.getDefault().post(new EventCenter<>(11));
                toast("修改成功");
                finish();
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }
}
