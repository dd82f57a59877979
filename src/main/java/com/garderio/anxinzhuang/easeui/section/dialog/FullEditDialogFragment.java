/*
 * Puts a multi-line text box into the base dialog and changes confirm so the typed text goes to an
 * OnSaveClickListener instead of the base listener. The Builder adds resource-id versions of the
 * title, confirm and hint setters. Its create copies the hint and the save listener onto the new
 * dialog.
 */
package com.garderio.anxinzhuang.easeui.section.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.garderio.anxinzhuang.easeui.section.base.BaseActivity;

/** A title, a text box and cancel / confirm; confirm hands the typed text to the listener. */
public class FullEditDialogFragment extends DemoDialogFragment {
    public interface OnSaveClickListener {
        void onSaveClick(View view, String content);
    }

    private String hint;
    private OnSaveClickListener saveListener;
    /**
     * Created in onCreateContent and read in onConfirm; confirm can only be tapped once the view
     * has been built.
     */
    private EditText editText;

    @Override
    protected View onCreateContent(Context context) {
        editText = new EditText(context);
        editText.setHint(hint);
        editText.setMinLines(3);
        editText.setGravity(Gravity.TOP | Gravity.START);
        return editText;
    }

    @Override
    protected void onConfirm(View view) {
        // The text is read after dismiss is called, and the EditText still holds it at that point.
        dismiss();
        if (saveListener != null) {
            saveListener.onSaveClick(view, editText.getText().toString());
        }
    }

    public static class Builder extends DemoDialogFragment.Builder {
        private String hint;
        private OnSaveClickListener saveListener;

        public Builder(BaseActivity context) {
            super(context);
        }

        public Builder setTitle(int titleRes) {
            setTitle(context.getString(titleRes));
            return this;
        }

        public Builder setOnConfirmClickListener(int textRes, OnSaveClickListener listener) {
            // The base listener is left null and only the text is stored. The text is not null, so
            // the base show still adds a confirm button, and the click reaches onConfirm, which
            // calls the save listener.
            setOnConfirmClickListener(context.getString(textRes), (OnConfirmClickListener) null);
            this.saveListener = listener;
            return this;
        }

        @Override
        public Builder setConfirmColor(int colorRes) {
            super.setConfirmColor(colorRes);
            return this;
        }

        public Builder setHint(int hintRes) {
            this.hint = context.getString(hintRes);
            return this;
        }

        @Override
        protected DemoDialogFragment create() {
            FullEditDialogFragment dialog = new FullEditDialogFragment();
            dialog.hint = hint;
            dialog.saveListener = saveListener;
            // Cancel is forced on, and the base show keeps it on.
            dialog.showCancel = true;
            return dialog;
        }
    }
}
