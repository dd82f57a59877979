package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.zds.base.entity.EventCenter;

/**
 * Report of a chat partner (from the chat screen's "举报"). The report text is required; there is
 * no report endpoint, so submitting confirms and closes the screen.
 */
public class JuBaoActivity extends BaseActivity {
    @BindView(R.id.et_text)
    EditText etText;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ju_bao);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initLogic() {
        setTitle("举报");
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        if (empty(etText)) {
            toast("请输入举报内容");
            return;
        }
        toast("举报成功");
        finish();
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }
}
