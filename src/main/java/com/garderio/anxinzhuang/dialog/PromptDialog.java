/*
 * Shows a title and a text with cancel and confirm controls, sized to 80% of the display width.
 * Cancel closes the dialog and then notifies the listener. Confirm only notifies the listener,
 * always passing -1, and leaves closing to it.
 */
package com.garderio.anxinzhuang.dialog;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseDialog;

public class PromptDialog extends BaseDialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    private OnDialogClickListener clickListener;


    public PromptDialog(@NonNull Context context) {
        super(context, R.layout.dialog_prompt);
        ButterKnife.bind(this);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: a display 1080 px wide gives a dialog 864 px wide.
        params.width = (int) (display.getWidth() * 0.8);
        getWindow().setAttributes(params);
    }

    @Override
    protected void initView() {
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setPrompt(String str) {
        tvDetail.setText(str);
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // dismiss runs before the callback, so the listener sees an already closed dialog.
                dismiss();
                if (clickListener != null) {
                    clickListener.OnCancelListener();
                }
                break;
            case R.id.tvConfirm:
                if (clickListener != null) {
                    // The dialog stays open here; with no listener set, the click has no effect.
                    clickListener.OnConfirmClick(-1);
                }
                break;
            default:
                break;
        }
    }


    public void setClickListener(OnDialogClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnDialogClickListener {

        /**
         * 确定
         */
        void OnConfirmClick(int type);

        void OnCancelListener();
    }
}
