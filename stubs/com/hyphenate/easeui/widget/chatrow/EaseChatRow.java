/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.utils.EaseCommonUtils;

/**
 * One message row. A subclass inflates its layout (onInflateView) and finds its views
 * (onFindViewById) when constructed, then fills them for each bound message (onSetUpView), and is
 * told the send state (onMessageCreate/InProgress/Success/Error). The base finds these optional
 * app ids in the layout: progress_bar, msg_status, tv_ack, iv_userhead (avatar), bubble (the
 * clickable part; the whole row when absent).
 */
public abstract class EaseChatRow extends LinearLayout {
    protected final Context context;
    protected final LayoutInflater inflater;
    /** True when the row draws messages this user sent. */
    protected boolean showSenderType;
    protected EMMessage message;
    protected int position;
    protected ProgressBar progressBar;
    protected View statusView;
    protected TextView ackedView;
    protected ImageView userAvatarView;
    protected View bubbleLayout;
    protected MessageListItemClickListener itemClickListener;
    protected EaseMessageListItemStyle itemStyle;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.showSenderType = isSender;
        initView();
    }

    public EaseChatRow(Context context, EMMessage message, int position, Object adapter) {
        this(context, message.direct() == EMMessage.Direct.SEND);
        this.message = message;
        this.position = position;
    }

    private void initView() {
        onInflateView();
        progressBar = find("progress_bar", ProgressBar.class);
        statusView = find("msg_status", View.class);
        ackedView = find("tv_ack", TextView.class);
        userAvatarView = find("iv_userhead", ImageView.class);
        bubbleLayout = find("bubble", View.class);
        onFindViewById();
    }

    private <T extends View> T find(String idName, Class<T> type) {
        int id = EaseCommonUtils.getResId(context, "id", idName);
        View view = id == 0 ? null : findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    public boolean isSender() {
        return message != null ? message.direct() == EMMessage.Direct.SEND : showSenderType;
    }

    public void setItemStyle(EaseMessageListItemStyle itemStyle) {
        this.itemStyle = itemStyle;
    }

    /** Binds a message: avatar, click listeners, the subclass's content, then the send state. */
    public void setUpView(EMMessage message, int position, MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        setUpAvatar();
        View bubble = bubbleLayout != null ? bubbleLayout : this;
        bubble.setOnClickListener(v -> {
            if (this.itemClickListener != null) {
                this.itemClickListener.onBubbleClick(this.message);
            }
        });
        bubble.setOnLongClickListener(v -> this.itemClickListener != null
                && this.itemClickListener.onBubbleLongClick(v, this.message));
        onSetUpView();
        // The kit's row also shows the timestamp and nickname and itself toggles the progress bar,
        // status icon and ack view by send state. This stub binds only the avatar and clicks,
        // finds those state views but never changes them, and leaves all state display to the
        // subclass hooks.
        updateStatus();
    }

    private void setUpAvatar() {
        if (userAvatarView == null) {
            return;
        }
        EaseUser user = EaseIM.getInstance().getUser(message.getFrom());
        Drawable placeholder = itemStyle == null ? null : itemStyle.getAvatarDefaultSrc();
        if (user != null && user.getAvatar() != null && !user.getAvatar().isEmpty()) {
            Glide.with(context).load(user.getAvatar()).placeholder(placeholder).error(placeholder).into(userAvatarView);
        } else if (placeholder != null) {
            userAvatarView.setImageDrawable(placeholder);
        }
        userAvatarView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onUserAvatarClick(message.getFrom());
            }
        });
        userAvatarView.setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onUserAvatarLongClick(message.getFrom());
            }
            return itemClickListener != null;
        });
    }

    private void updateStatus() {
        switch (message.status()) {
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
            default:
                onMessageCreate();
                break;
        }
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    protected void onMessageCreate() {
    }

    protected void onMessageSuccess() {
    }

    protected void onMessageError() {
    }

    protected void onMessageInProgress() {
    }
}
