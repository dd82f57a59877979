/*
 * Shows the about screen: the current version, links to the privacy and user agreements, a code
 * screen, and a manual update check. Clicks on the four rows all go to one handler. The version
 * row posts the installed version number to the server, compares it with the returned number and,
 * if the server's is newer, opens an update dialog. The dialog's buttons close it, end the process
 * when the update is forced, or switch to its progress area and start the update, with its
 * progress bar and size label kept in fields.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.entity.UpdateModel;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.AppConfig;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.dialog.CommonDialog;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class AboutAppActivity extends BaseActivity {




    @BindView(R.id.llcode)
    LinearLayout llcode;
    /**
     * Set each time the update dialog is built; null until then.
     */
    private ProgressBar progressBar;
    private TextView size;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_app);
    }

    @Override
    protected void initLogic() {
        setTitle("关于安心装");
        tvVersion.setText("当前版本："+ MyApplication.getInstance().getVersionName());


    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @OnClick({R.id.llYinSi, R.id.llYongHu, R.id.llcode,R.id.llVersion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llVersion:
                //检测版本更新
                Map<String, Object> params = new HashMap<>();
                params.put("type", 1);
                params.put("versionNumber", SystemUtil.getAppVersionNumber());
                ApiClient.requestNetPostJson(this, AppConfig.checkVersion, "",params, new ResultListener() {
                    @Override
                    public void onSuccess(String bean, String message) {
                        // When parsing yields null, the screen reports the app as up to date
                        // rather than showing an error.
                        UpdateModel updateModel= FastJsonUtil.getObject(bean,UpdateModel.class);
                        if(updateModel==null){
                            ToastUtil.toast("当前已是最新版本");
                            return;
                        }
                        // Only a strictly higher server number offers the update: with an
                        // installed number of 36, a reply of 37 opens the dialog, while 36 or
                        // lower shows the up-to-date toast.
                        if(updateModel.getVersionNumber()>SystemUtil.getAppVersionNumber()) {
                            //有版本更新
                            showUpdateDialog(updateModel);
                        }else{
                            ToastUtil.toast("当前已是最新版本");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // One specific server message is dropped without a toast; any other
                        // failure text is shown to the user.
                        if(msg.equals("app版本未发布")){
                            return;
                        }
                        ToastUtil.toast(msg);
                    }
                });
                break;
            case R.id.llYinSi:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title","隐私协议").putExtra("url","https://www.app-service.example/agreement/privacy.html"));
                break;
            case R.id.llYongHu:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title","用户协议").putExtra("url","https://www.app-service.example/agreement/protocol.html"));
                break;
            case R.id.llcode:
                startActivity(CodeActivity.class);
                break;
        }
    }
    /**
     * Builds the update dialog from its layout, filling in the version label and the release
     * notes, which scroll inside their text view when long.
     */
    private void showUpdateDialog(UpdateModel versionInfo) {
        View inflate = View.inflate(this, R.layout.dialog_update, null);
        TextView tv_info = inflate.findViewById(R.id.tv_info);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        progressBar = inflate.findViewById(R.id.progress_visi);
        size = inflate.findViewById(R.id.progress_size);
        tv_info.setMovementMethod(ScrollingMovementMethod.getInstance());
        LinearLayout ll_botton_layout = inflate.findViewById(R.id.ll_botton_layout);
        LinearLayout ll_two = inflate.findViewById(R.id.ll_two);

        tv_title.setText("出现新版本（" + versionInfo.getVersionShow() + "）");
        tv_info.setText(versionInfo.getUpdateContent());

        // The bar runs from 0 to 100, so progress is set in percent.
        progressBar.setProgress(0);
        progressBar.setMax(100);

        final CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .center()
                .setView(inflate)
                .loadAniamtion();

        // The dialog created from this builder gets its own cancelable setting further down,
        // chosen by the force flag.
        builder.setCancelable(false);

        builder.setOnClickListener(R.id.tv_continue,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A forced update (flag 1) leaves no way to keep using this version: declining
                // ends the process instead of closing the dialog.
                if (versionInfo.getIsForceUpdate()==1) {
                    System.exit(0);
                }else{
                    builder.dismiss();
                }
            }
        });

        builder.setOnClickListener(R.id.tv_submit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_botton_layout.setVisibility(View.GONE);
                ll_two.setVisibility(View.VISIBLE);
                //后台下载APP
                toast("开始更新,请稍后...");
                update(versionInfo);
            }
        });

        // The close icon follows the same rule as the continue button.
        builder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (versionInfo.getIsForceUpdate()==1) {
                    System.exit(0);
                }else{
                    builder.dismiss();
                }
            }
        });
        final CommonDialog commonDialog = builder.create();


        // With flag 1 the dialog cannot be cancelled, so the user can leave it only through the
        // three buttons above.
        if (versionInfo.getIsForceUpdate()==1) {
            commonDialog.setCancelable(false);
        }else{
            commonDialog.setCancelable(true);
        }
        commonDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, and the views must already be in the window.
        // ButterKnife looks them up from the decor view and throws if a required one is absent.
        ButterKnife.bind(this);
    }
}
