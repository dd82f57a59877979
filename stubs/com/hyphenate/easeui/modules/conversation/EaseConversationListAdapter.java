/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the conversation list: avatar, name (the profile provider's nickname, else the id),
 * last message, its time and the unread count. With no data it shows the empty layout, if set.
 */
public class EaseConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    interface OnRowListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    private static final int TYPE_EMPTY = 1;
    private final List<EaseConversationInfo> data = new ArrayList<>();
    private int emptyLayoutId;
    private OnRowListener rowListener;

    public void setEmptyLayoutId(int emptyLayoutId) {
        this.emptyLayoutId = emptyLayoutId;
        notifyDataSetChanged();
    }

    /** The live list of rows. */
    public List<EaseConversationInfo> getData() {
        return data;
    }

    public void setData(List<EaseConversationInfo> rows) {
        data.clear();
        if (rows != null) {
            data.addAll(rows);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    void setOnRowListener(OnRowListener rowListener) {
        this.rowListener = rowListener;
    }

    @Override
    public int getItemCount() {
        return data.isEmpty() && emptyLayoutId != 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.isEmpty() ? TYPE_EMPTY : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View empty = LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false);
            return new RecyclerView.ViewHolder(empty) {
            };
        }
        return new RowHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof RowHolder)) {
            return;
        }
        RowHolder row = (RowHolder) holder;
        Object info = data.get(position).getInfo();
        if (info instanceof EMConversation) {
            row.bind((EMConversation) info);
        }
        row.itemView.setOnClickListener(v -> {
            if (rowListener != null) {
                rowListener.onClick(v, row.getAdapterPosition());
            }
        });
        row.itemView.setOnLongClickListener(v -> {
            if (rowListener != null) {
                rowListener.onLongClick(v, row.getAdapterPosition());
            }
            return true;
        });
    }

    /** Text shown for a message in the list. */
    static String digest(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VIDEO:
                return "[视频]";
            // Voice, file and location messages get an empty digest in this stub, whereas the kit
            // shows a short label for each of those types in the conversation list.
            default:
                return message.getBody() instanceof EMCustomMessageBody
                        ? "[" + ((EMCustomMessageBody) message.getBody()).event() + "]" : "";
        }
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        private final ImageView avatar;
        private final TextView name;
        private final TextView message;
        private final TextView time;
        private final TextView unread;

        RowHolder(Context context) {
            super(new LinearLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            int padding = Math.round(12 * density);
            LinearLayout root = (LinearLayout) itemView;
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(avatar, new LinearLayout.LayoutParams(Math.round(48 * density), Math.round(48 * density)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, padding, 0);
            name = new TextView(context);
            name.setTextColor(Color.BLACK);
            name.setTextSize(16f);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            name.setSingleLine(true);
            message = new TextView(context);
            message.setTextColor(Color.GRAY);
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(name);
            texts.addView(message);
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            time = new TextView(context);
            time.setTextColor(Color.GRAY);
            time.setTextSize(12f);
            unread = new TextView(context);
            unread.setTextColor(Color.WHITE);
            unread.setTextSize(11f);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(Math.round(18 * density));
            GradientDrawable badge = new GradientDrawable();
            badge.setCornerRadius(9 * density);
            badge.setColor(Color.RED);
            unread.setBackground(badge);
            side.addView(time);
            side.addView(unread);
            root.addView(side);
        }

        void bind(EMConversation conversation) {
            EaseUser user = EaseIM.getInstance().getUser(conversation.conversationId());
            String nickname = user == null ? null : user.getNickname();
            name.setText(TextUtils.isEmpty(nickname) ? conversation.conversationId() : nickname);
            if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
                Glide.with(avatar).load(user.getAvatar()).into(avatar);
            } else {
                avatar.setImageDrawable(null);
            }
            EMMessage last = conversation.getLastMessage();
            message.setText(last == null ? "" : EaseSmileUtils.getSmiledText(itemView.getContext(), digest(last)));
            time.setText(last == null ? "" : formatTime(last.getMsgTime()));
            int count = conversation.getUnreadMsgCount();
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }

        /** HH:mm today, else MM-dd this year, else yyyy-MM-dd. */
        private static String formatTime(long millis) {
            Calendar now = Calendar.getInstance();
            Calendar then = Calendar.getInstance();
            then.setTimeInMillis(millis);
            boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
            String pattern = sameYear && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR) ? "HH:mm"
                    : sameYear ? "MM-dd" : "yyyy-MM-dd";
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(then.getTime());
        }
    }
}
