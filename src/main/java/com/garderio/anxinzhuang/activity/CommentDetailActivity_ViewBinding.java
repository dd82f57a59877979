/*
 * Binds CommentDetailActivity. The constructor resolves ten views by id into the activity's fields
 * and routes clicks on llSend and llPinglun through debouncing listeners to a single onClick.
 * unbind sets those fields to null and detaches both listeners. A missing id or a wrong view type
 * throws while binding rather than later.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects CommentDetailActivity's fields and click handler to its layout (what ButterKnife's
 * processor would generate from the activity's @BindView / @OnClick).
 */
public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  /**
   * These hold the two clickable views for unbind. llPinglun has no activity field, so this is the
   * only reference to it.
   */
  private View llSendView;
  private View llPinglunView;

  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPinglun = Utils.findRequiredViewAsType(source, R.id.ivPinglun, "field 'ivPinglun'", ImageView.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tvPinglun, "field 'tvPinglun'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.edComment = Utils.findRequiredViewAsType(source, R.id.edComment, "field 'edComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llSend, "field 'llSend' and method 'onClick'");
    // castView throws, naming 'llSend', if the layout element is not a Button.
    target.llSend = Utils.castView(view, R.id.llSend, "field 'llSend'", Button.class);
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which has to branch on the view id to tell "send"
        // from the comment row.
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names only the method because llPinglun is bound for clicks alone, not to a
    // field.
    view = Utils.findRequiredView(source, R.id.llPinglun, "method 'onClick'");
    llPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // Guards against double unbinding; the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.ivPinglun = null;
    target.tvPinglun = null;
    target.mRecyclerView = null;
    target.edComment = null;
    target.llSend = null;
    target.refreshLayout = null;

    // Removing the listeners breaks the reference from the views to the activity that each
    // listener holds through the captured target.
    llSendView.setOnClickListener(null);
    llSendView = null;
    llPinglunView.setOnClickListener(null);
    llPinglunView = null;
  }
}
