/*
 * Shows a title and a text with cancel and confirm buttons, sized to 90% of the screen width.
 * setTitle and setPrompt fill the texts. Button clicks go to the listener given to
 * setOnClickListener, and neither button closes the dialog by itself, so the listener decides when
 * to dismiss.
 */
package com.garderio.anxinzhuang.dialog;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseDialog;

import java.util.Objects;

public class NotificationDialog extends BaseDialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    private OnNotiClickListener onNotiClickListener;

    public NotificationDialog(@NonNull Context context) {
        super(context, R.layout.dialog_notification);
        ButterKnife.bind(this);

        // The width is 90% of the display, e.g. 1080 px gives 972 px; requireNonNull throws at
        // once if the dialog has no window.
        Display display = Objects.requireNonNull(getWindow()).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        params.width = (int) (size.x * 0.9);
        getWindow().setAttributes(params);
    }

    @Override
    protected void initView() {
    }

    /**
     * The views are bound in the constructor, so these setters work before show().
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setPrompt(String str) {
        tvDetail.setText(str);
    }

    @OnClick({R.id.btnCancel, R.id.btnConfirm})
    public void onViewClicked(View view) {
        // With no listener set, clicks do nothing.
        switch (view.getId()) {
            case R.id.btnCancel:
                if (onNotiClickListener != null) {
                    onNotiClickListener.OnCancelListener();
                }
                break;
            case R.id.btnConfirm:
                if (onNotiClickListener != null) {
                    onNotiClickListener.OnConfirmClick();
                }
                break;
            default:
                break;
        }
    }

    public void setOnClickListener(OnNotiClickListener listener) {
        this.onNotiClickListener = listener;
    }

    /**
     * Because the dialog stays open after a click, either callback can run more than once.
     */
    public interface OnNotiClickListener {

        /**
         * 确认
         */
        void OnConfirmClick();

        /**
         * 取消
         */
        void OnCancelListener();
    }
}
