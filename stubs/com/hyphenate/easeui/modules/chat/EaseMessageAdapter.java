/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Message rows. Each message is drawn by the first registered delegate whose isForViewType
 * accepts it, else by the kit's plain row; view type = delegate index * 2 + (sent ? 1 : 0).
 */
class EaseMessageAdapter extends RecyclerView.Adapter<EaseChatRowViewHolder> {
    private final List<EaseMessageAdapterDelegate<EMMessage, ? extends EaseChatRowViewHolder>> delegates = new ArrayList<>();
    private List<EMMessage> messages = new ArrayList<>();

    @SuppressWarnings("unchecked")
    EaseMessageAdapter(MessageListItemClickListener listener, EaseMessageListItemStyle style) {
        for (Class<? extends EaseMessageAdapterDelegate<?, ?>> type : EaseMessageTypeSetManager.getInstance().getRegisteredDelegates()) {
            try {
                delegates.add((EaseMessageAdapterDelegate<EMMessage, ? extends EaseChatRowViewHolder>) type
                        .getConstructor(MessageListItemClickListener.class, EaseMessageListItemStyle.class)
                        .newInstance(listener, style));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(type.getName()
                        + " needs a public (MessageListItemClickListener, EaseMessageListItemStyle) constructor", e);
            }
        }
        delegates.add(new PlainDelegate(listener, style));
    }

    void setData(List<EMMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    List<EMMessage> getData() {
        return messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = messages.get(position);
        int sent = message.direct() == EMMessage.Direct.SEND ? 1 : 0;
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(message, position)) {
                return i * 2 + sent;
            }
        }
        return (delegates.size() - 1) * 2 + sent;
    }

    @NonNull
    @Override
    public EaseChatRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.get(viewType / 2).onCreateViewHolder(parent, viewType % 2 == 1);
    }

    @Override
    public void onBindViewHolder(@NonNull EaseChatRowViewHolder holder, int position) {
        holder.setData(messages.get(position), position);
    }

    /** Draws any message: text (with emoji), picture, video length or custom event name. */
    private static class PlainDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {
        PlainDelegate(MessageListItemClickListener listener, EaseMessageListItemStyle style) {
            super(listener, style);
        }

        @Override
        public boolean isForViewType(EMMessage item, int position) {
            return true;
        }

        @Override
        protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
            return new PlainChatRow(parent.getContext(), isSender);
        }

        @Override
        protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
            return new EaseChatRowViewHolder(view, itemClickListener);
        }
    }

    /** Avatar and bubble, on the right for sent messages and on the left for received ones. */
    private static class PlainChatRow extends EaseChatRow {
        private ImageView avatar;
        private LinearLayout bubble;
        private TextView textView;
        private ImageView imageView;

        PlainChatRow(Context context, boolean isSender) {
            super(context, isSender);
        }

        private int dp(int value) {
            return Math.round(value * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onInflateView() {
            setOrientation(HORIZONTAL);
            setGravity((showSenderType ? Gravity.END : Gravity.START) | Gravity.TOP);
            setPadding(dp(10), dp(6), dp(10), dp(6));
            avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bubble = new LinearLayout(context);
            bubble.setOrientation(VERTICAL);
            bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(6));
            background.setColor(showSenderType ? Color.rgb(0xD2, 0xE9, 0xFF) : Color.WHITE);
            bubble.setBackground(background);
            textView = new TextView(context);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(15f);
            imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setMaxWidth(dp(150));
            imageView.setMaxHeight(dp(150));
            bubble.addView(textView);
            bubble.addView(imageView);
            LayoutParams bubbleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            bubbleParams.setMargins(dp(8), 0, dp(8), 0);
            LayoutParams avatarParams = new LayoutParams(dp(40), dp(40));
            if (showSenderType) {
                addView(bubble, bubbleParams);
                addView(avatar, avatarParams);
            } else {
                addView(avatar, avatarParams);
                addView(bubble, bubbleParams);
            }
        }

        @Override
        protected void onFindViewById() {
            userAvatarView = avatar;
            bubbleLayout = bubble;
        }

        @Override
        protected void onSetUpView() {
            EMMessageBody body = message.getBody();
            textView.setVisibility(VISIBLE);
            imageView.setVisibility(GONE);
            if (body instanceof EMTextMessageBody) {
                textView.setText(EaseSmileUtils.getSmiledText(context, ((EMTextMessageBody) body).getMessage()));
            } else if (body instanceof EMImageMessageBody) {
                textView.setVisibility(GONE);
                imageView.setVisibility(VISIBLE);
                imageView.setImageURI(((EMImageMessageBody) body).getLocalUri());
            } else if (body instanceof EMVideoMessageBody) {
                textView.setText("[视频] " + ((EMVideoMessageBody) body).getDuration() + "\"");
            } else if (body instanceof EMCustomMessageBody) {
                textView.setText("[" + ((EMCustomMessageBody) body).event() + "]");
            } else {
                // Voice, file and location messages take this branch and show an empty bubble in
                // this stub, whereas the kit draws each of those types with its own chat row.
                textView.setText("");
            }
        }
    }
}
