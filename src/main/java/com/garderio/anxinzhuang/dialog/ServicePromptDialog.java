/*
 * Shows a dialog that cannot be cancelled, with a title, detail text and two buttons. Cancel
 * stores a flag in preferences keyed by user type, while Confirm only closes the dialog.
 */
package com.garderio.anxinzhuang.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseDialog;
import com.garderio.anxinzhuang.base.Constant;
import com.zds.base.util.Preference;

public class ServicePromptDialog extends BaseDialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.cbCancelNext)
    CheckBox cbCancelNext;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Appended to Constant.SERVICE_TYPE to form the preference key written on cancel, so each user
     * type gets its own flag.
     */
    private String userType;

    public ServicePromptDialog(Context context, String userType) {
        super(context, R.layout.dialog_service_prompt);
        // Binds the annotated fields and click handlers; setDetail relies on tvDetail being bound
        // at this point.
        ButterKnife.bind(this);
        // The back button and outside touches cannot close the dialog, so one of the two buttons
        // has to be used.
        setCancelable(false);
        this.userType = userType;
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }


    public void setDetail(String detail) {
        tvDetail.setText(detail);
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Stores true under the per-user-type key before closing; the Confirm branch
                // writes nothing.
                Preference.saveBoolPreferences(mContext, Constant.SERVICE_TYPE+userType, true);
                dismiss();
                break;
            case R.id.tvConfirm:
                dismiss();
                break;
        }
    }

}
