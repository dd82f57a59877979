/*
 * Collects a legal person's name and contact details for an authorization request and, on success,
 * opens a web page at the address the server returns. getBundleExtras stores the "type" extra.
 * initLogic relies on that value already being set: it uses it to choose the title and endpoint,
 * then wires the button to submit. submit checks both fields, posts them as JSON to the chosen
 * url, and on success starts WebViewActivity with that address before closing this screen.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.StringUtil;

import java.util.HashMap;

public class QiyeShouquanRenzhengActivity extends BaseActivity {


    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.contact)
    EditText contact;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    /**
     * Set in initLogic and stays null unless type is 1 or 2.
     */
    String url;
    /**
     * 1 selects enterprise authorization and 2 selects company authorization; any other value
     * matches no branch.
     */
    int type;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qiyeshouruan_renzhengsq);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {

        // For example, type 2 sets the company title and the privilege endpoint, while type 0
        // leaves the default title and a null url.
        if (type == 1) {
            setTitle("企业授权认证");
            url = "https://www.service.example/anxinzhuang//app/project/queryAuthUrl";
        } else if (type == 2) {
            setTitle("公司授权认证");
            url = "https://www.service.example/anxinzhuang//app/project/queryCompanyPrivilegeUrl";
        }

        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

    }

    private void submit() {
        // The checks run in order, so when both fields are empty only the name prompt is shown.
        if (StringUtil.isEmpty(name)) {
            toast("请输入法人姓名");
            return;
        }

        if (StringUtil.isEmpty(contact)) {
            toast("请输入联系方式");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name.getText().toString());
        params.put("contact", contact.getText().toString());

        ApiClient.requestNetPostJson(mContext, url, "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // The page address is taken from msg, not data.
                if (type == 1) {
                    startActivity(new Intent(mContext, WebViewActivity.class)
                            .putExtra("url", msg)
                            .putExtra("title", "企业授权认证"));

                } else if (type == 2) {
                    startActivity(new Intent(mContext, WebViewActivity.class)
                            .putExtra("url", msg)
                            .putExtra("title", "公司授权认证"));

                }

                // This runs after either branch, so the screen closes on success even if no page
                // was opened.
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // The form stays open with its input intact, so the user can retry.
                toast(msg);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 when the key is absent, and 0 selects no endpoint in initLogic.
        type = extras.getInt("type");
    }
}
