/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The input row: customer-service button, voice button, text box, emoji and "+" toggles, send button. */
public class EaseChatPrimaryMenu extends LinearLayout {
    /** Told when the customer-service button is tapped. */
    public interface serviceClick {
        void onServiceClick(View v);
    }

    interface Listener {
        void onSendBtnClicked(String content);

        void onToggleExtendClicked();

        void onToggleEmojiconClicked();

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onTyping(CharSequence s, int start, int before, int count);
    }

    private final EditText editText;
    private serviceClick serviceClickListener;
    private Listener listener;

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        button("客服").setOnClickListener(v -> {
            if (serviceClickListener != null) {
                serviceClickListener.onServiceClick(v);
            }
        });
        button("语音").setOnTouchListener((v, event) -> listener != null && listener.onPressToSpeakBtnTouch(v, event));
        editText = new EditText(context);
        editText.setMaxLines(4);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTyping(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        button("表情").setOnClickListener(v -> {
            if (listener != null) {
                listener.onToggleEmojiconClicked();
            }
        });
        button("+").setOnClickListener(v -> {
            if (listener != null) {
                listener.onToggleExtendClicked();
            }
        });
        button("发送").setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (listener != null && !content.trim().isEmpty()) {
                editText.setText("");
                listener.onSendBtnClicked(content);
            }
        });
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        addView(button);
        return button;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setClickListener(serviceClick listener) {
        this.serviceClickListener = listener;
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Types the text at the cursor (replacing a selection). */
    void insertText(CharSequence text) {
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), text);
    }
}
