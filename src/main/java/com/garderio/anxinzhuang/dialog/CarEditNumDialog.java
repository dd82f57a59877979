package com.garderio.anxinzhuang.dialog;

import android.content.Context;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseDialog;

/**
 * Asks for a cart quantity: the number field starts with the current quantity; confirm hands the
 * typed text to the listener (which checks it and closes the dialog), cancel closes it.
 */
public class CarEditNumDialog extends BaseDialog {
    private final TextView tvTitle;
    private final EditText etNum;
    private OnDialogClickListener clickListener;

    public CarEditNumDialog(Context context) {
        super(context, R.layout.dialog_car_edit_num);
        tvTitle = findViewById(R.id.tvTitle);
        etNum = findViewById(R.id.etNum);
        findViewById(R.id.tvCancel).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.OnCancelListener();
            }
        });
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.OnConfirmClick(-1);
            }
        });
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(params);
    }

    @Override
    protected void initView() {
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /** Puts the current quantity in the field, cursor at its end. */
    public void setPrompt(String prompt) {
        etNum.setText(prompt);
        etNum.setSelection(etNum.getText().length());
    }

    /** The typed quantity, trimmed. */
    public String getPrompt() {
        return etNum.getText().toString().trim();
    }

    public void setClickListener(OnDialogClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnDialogClickListener {
        void OnConfirmClick(int which);

        void OnCancelListener();
    }
}
