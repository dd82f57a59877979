/*
 * Displays one chat message as a single text row, with any smiley codes turned into image spans.
 * The message text is used when the body is text; for a custom body its event name is used
 * instead. The base row calls the status callbacks as the message is created, sent, fails or is in
 * progress. Each of them sets the progress bar and status icon through setStatus.
 */
package com.garderio.anxinzhuang.easeui.design;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.garderio.anxinzhuang.R;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.manager.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRowHeTong extends EaseChatRow {

	private TextView contentView;
	
	public EaseChatRowHeTong(Context context, boolean isSender) {
		super(context, isSender);
	}
	
	public EaseChatRowHeTong(Context context, EMMessage message, int position, Object adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected void onInflateView() {
		// The same received-style layout is inflated whichever value showSenderType has, so sent
		// and received rows look alike.
		inflater.inflate(showSenderType ? R.layout.ease_row_zzx_received_hetong : R.layout.ease_row_zzx_received_hetong, this);
	}

	@Override
	protected void onFindViewById() {
		// The layout must hold a view with this id, or contentView stays null and setting the text
		// later throws.
		contentView = findViewById(R.id.tvContent);
	}

	@Override
	public void onSetUpView() {
		// The delegate hands this row CUSTOM messages, whose body has no text: its event name is shown.
		EMMessageBody body = message.getBody();
		// The body type picks the source: a text body gives its message, a custom body gives
		// event(), and any other body gives an empty string.
		String text = body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage()
				: body instanceof EMCustomMessageBody ? ((EMCustomMessageBody) body).event() : "";
		Spannable span = EaseSmileUtils.getSmiledText(context, text);
		// set text
		contentView.setText(span, TextView.BufferType.SPANNABLE);
	}

	@Override
	protected void onMessageCreate() {
		setStatus(View.VISIBLE,View.GONE);
	}

	@Override
	protected void onMessageSuccess() {
		setStatus(View.GONE,View.GONE);
		// The read count is shown only on the sender's own ding messages.
		if(isSender() && EaseDingMessageHelper.get().isDingMessage(message)){
			// Not every layout has an acked view, so a missing one skips the count.
			if (ackedView != null) {
				ackedView.setVisibility(View.VISIBLE);
				int count = message.groupAckCount();
				ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
			}
		}
	}

	@Override
	protected void onMessageError() {
		// The base class's error handling runs before this row hides the progress bar and shows
		// the status icon.
		super.onMessageError();
		setStatus(View.GONE,View.VISIBLE);

	}
	
	@Override
	protected void onMessageInProgress() {
		setStatus(View.VISIBLE,View.GONE);

	}

	/**
	 * Either view may be absent from the layout, so a null one is skipped.
	 */
	private void setStatus(int progress,int status){
		if(progressBar != null) progressBar.setVisibility(progress);
		if(statusView != null) statusView.setVisibility(status);
	}
}
