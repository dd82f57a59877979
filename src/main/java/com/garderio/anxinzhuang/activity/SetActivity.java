/*
 * Settings screen that routes taps on its rows to other activities and puts both logout and
 * account cancellation behind a confirmation dialog. Each dialog is created on first use and
 * reused after that. Confirming either dialog runs the same logout, which signs out of ChatClient.
 * Only after that succeeds does it clear the stored token and user info, finish other activities
 * and start LoginActivity in a fresh task. A failed sign-out leaves the user logged in and shows a
 * toast.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.base.Storage;
import com.garderio.anxinzhuang.dialog.PromptDialog;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.zds.base.entity.EventCenter;

public class SetActivity extends BaseActivity {

    @BindView(R.id.tvCache)
    TextView tvCache;
    /**
     * Created lazily and kept for the activity's lifetime, so repeated taps reuse one dialog each.
     */
    private PromptDialog logoutDialog,cancelAccountDialog;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set);
    }


    @Override
    protected void initLogic() {
        setTitle("设置");
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }


    @OnClick({R.id.btZhzx, R.id.llGeren, R.id.llAccount, R.id.llAbout, R.id.llCache, R.id.btLogout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btZhzx:
                showCancelAccountDialog();
                break;
            case R.id.llGeren:
                startActivity(PersonalActivity.class);
                break;
            case R.id.llAccount:
                startActivity(AccountSecureActivity.class);
                break;
            case R.id.llAbout:
                startActivity(AboutAppActivity.class);
                break;
            case R.id.btLogout:
                showPromptDialog();
                break;
        }
    }

    private void showPromptDialog() {
        // Built on the first tap; later taps show the same instance again.
        if (logoutDialog == null) {

            logoutDialog = new PromptDialog(mContext);
            logoutDialog.setPrompt("退出登录后会清除登录信息，确定退出登录?");
            logoutDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int whichBtn) {
                    // The dialog is dismissed first, and then logout shows its own loading
                    // indicator.
                    logoutDialog.dismiss();
                    logout();
                }
                @Override
                public void OnCancelListener() {
                }
            });

        }
        logoutDialog.show();
    }


    private void showCancelAccountDialog() {
        if (cancelAccountDialog == null) {

            cancelAccountDialog = new PromptDialog(mContext);
            cancelAccountDialog.setPrompt("注销账号后会清除用户账号信息，确定注销账号吗?");
            cancelAccountDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int whichBtn) {
                    cancelAccountDialog.dismiss();
                    // Runs the same sign-out path as the logout button.
                    logout();
                }
                @Override
                public void OnCancelListener() {
                }
            });

        }
        cancelAccountDialog.show();
    }



    private void logout() {
        showLoading(getResources().getString(R.string.Are_logged_out));
        // Each result is handled inside runOnUiThread, so the UI work that follows happens on the
        // main thread whatever thread the callback uses.
        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
//                清空用户序列号
                        Storage.saveToken("");
                        MyApplication.getInstance().cleanUserInfo();
                        // Other screens are finished and LoginActivity starts with NEW_TASK and
                        // CLEAR_TASK, so back navigation cannot return to the logged-in stack.
                        finishOtherActivities();
                        startActivity(new Intent(mContext, LoginActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        // This screen closes too, after LoginActivity has been started.
                        finish();
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // Local data is left untouched on error, so the user stays logged in.
                        Toast.makeText(mContext, "退出登录失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });

    }

}
