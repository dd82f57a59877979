/*
 * Connects ApplySelfActivity to its inflated layout. The constructor finds each view by id under a
 * root, casts it and stores it in the activity, and gives ten views a debounced listener that
 * forwards to the activity's onClick(View). unbind() later nulls those activity fields, detaches
 * the listeners and leaves this object unusable, so a second call throws. Lookups are mandatory,
 * so the layout must already contain every id when the binding is built.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class ApplySelfActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), and null afterwards. That null is the signal
   * unbind() checks to reject a repeat call.
   */
  private ApplySelfActivity target;

  /**
   * The ten *View fields exist only so unbind() can later call setOnClickListener(null) on exactly
   * the views that got listeners.
   */
  private View tvGrGongHanXzView;

  private View llGrGongHanView;

  private View tvQyGongHanXzView;

  private View llQyGongHanView;

  private View llPrizeView;

  private View llZmCardView;

  private View llFmCardView;

  private View llAddressView;

  private View tvAgreementView;

  /**
   * The submit view is bound by method only, with no activity field, so this reference is the one
   * path to its listener.
   */
  private View tvSubmitView;

  public ApplySelfActivity_ViewBinding(ApplySelfActivity target) {
    // Delegates with the window's decor view as the search root, so setContentView must already
    // have run or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException on a missing id or a wrong view type. The string
   * passed with it names the field or method in that error, and a failure leaves the later fields
   * unassigned.
   */
  public ApplySelfActivity_ViewBinding(final ApplySelfActivity target, View source) {
    this.target = target;

    // Shared slot so a clickable view can be cast for the field and still be kept as a plain View
    // for its listener.
    View view;
    // Combines findViewById with a cast to RecyclerView; either a missing id or a wrong class ends
    // the whole binding.
    target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewService, "field 'mRecyclerViewService'", RecyclerView.class);
    target.llServiceType = Utils.findRequiredViewAsType(source, R.id.llServiceType, "field 'llServiceType'", LinearLayout.class);
    target.mRecyclerViewStyle = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewStyle, "field 'mRecyclerViewStyle'", RecyclerView.class);
    target.llStyleType = Utils.findRequiredViewAsType(source, R.id.llStyleType, "field 'llStyleType'", LinearLayout.class);
    target.tvNameLeft = Utils.findRequiredViewAsType(source, R.id.tvNameLeft, "field 'tvNameLeft'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.edYYName = Utils.findRequiredViewAsType(source, R.id.edYYName, "field 'edYYName'", EditText.class);
    target.llYYName = Utils.findRequiredViewAsType(source, R.id.llYYName, "field 'llYYName'", LinearLayout.class);
    target.edYYPhone = Utils.findRequiredViewAsType(source, R.id.edYYPhone, "field 'edYYPhone'", EditText.class);
    target.llYYPhone = Utils.findRequiredViewAsType(source, R.id.llYYPhone, "field 'llYYPhone'", LinearLayout.class);
    target.edYYCard = Utils.findRequiredViewAsType(source, R.id.edYYCard, "field 'edYYCard'", EditText.class);
    target.llYYCard = Utils.findRequiredViewAsType(source, R.id.llYYCard, "field 'llYYCard'", LinearLayout.class);
    // Clickable views take two steps: a required find, then a cast into the field. The description
    // names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tvGrGongHanXz, "field 'tvGrGongHanXz' and method 'onClick'");
    target.tvGrGongHanXz = Utils.castView(view, R.id.tvGrGongHanXz, "field 'tvGrGongHanXz'", TextView.class);
    tvGrGongHanXzView = view;
    // The debouncing wrapper passes through the first tap and ignores taps that arrive before it
    // has been processed, so repeated taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener routes to the same target.onClick and passes the clicked view, so the
        // activity chooses the action from that view. The captured target keeps the activity
        // reachable until the listener is removed.
        target.onClick(p0);
      }
    });
    target.ivGrGonghan = Utils.findRequiredViewAsType(source, R.id.ivGrGonghan, "field 'ivGrGonghan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llGrGongHan, "field 'llGrGongHan' and method 'onClick'");
    target.llGrGongHan = Utils.castView(view, R.id.llGrGongHan, "field 'llGrGongHan'", LinearLayout.class);
    llGrGongHanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGrGongHanContain = Utils.findRequiredViewAsType(source, R.id.llGrGongHanContain, "field 'llGrGongHanContain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvQyGongHanXz, "field 'tvQyGongHanXz' and method 'onClick'");
    target.tvQyGongHanXz = Utils.castView(view, R.id.tvQyGongHanXz, "field 'tvQyGongHanXz'", TextView.class);
    tvQyGongHanXzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivQyGonghan = Utils.findRequiredViewAsType(source, R.id.ivQyGonghan, "field 'ivQyGonghan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llQyGongHan, "field 'llQyGongHan' and method 'onClick'");
    target.llQyGongHan = Utils.castView(view, R.id.llQyGongHan, "field 'llQyGongHan'", LinearLayout.class);
    llQyGongHanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llQyGongHanContain = Utils.findRequiredViewAsType(source, R.id.llQyGongHanContain, "field 'llQyGongHanContain'", LinearLayout.class);
    target.ivPrize = Utils.findRequiredViewAsType(source, R.id.ivPrize, "field 'ivPrize'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llPrize, "field 'llPrize' and method 'onClick'");
    target.llPrize = Utils.castView(view, R.id.llPrize, "field 'llPrize'", LinearLayout.class);
    llPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPrizeContain = Utils.findRequiredViewAsType(source, R.id.llPrizeContain, "field 'llPrizeContain'", LinearLayout.class);
    target.ivZmCard = Utils.findRequiredViewAsType(source, R.id.ivZmCard, "field 'ivZmCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llZmCard, "field 'llZmCard' and method 'onClick'");
    target.llZmCard = Utils.castView(view, R.id.llZmCard, "field 'llZmCard'", LinearLayout.class);
    llZmCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFmCard = Utils.findRequiredViewAsType(source, R.id.ivFmCard, "field 'ivFmCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llFmCard, "field 'llFmCard' and method 'onClick'");
    target.llFmCard = Utils.castView(view, R.id.llFmCard, "field 'llFmCard'", LinearLayout.class);
    llFmCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCardContain = Utils.findRequiredViewAsType(source, R.id.llCardContain, "field 'llCardContain'", LinearLayout.class);
    target.edPriceMin = Utils.findRequiredViewAsType(source, R.id.edPriceMin, "field 'edPriceMin'", EditText.class);
    target.llPriceMin = Utils.findRequiredViewAsType(source, R.id.llPriceMin, "field 'llPriceMin'", LinearLayout.class);
    target.edPriceMax = Utils.findRequiredViewAsType(source, R.id.edPriceMax, "field 'edPriceMax'", EditText.class);
    target.llPriceMax = Utils.findRequiredViewAsType(source, R.id.llPriceMax, "field 'llPriceMax'", LinearLayout.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.edAddress, "field 'edAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrizeTop = Utils.findRequiredViewAsType(source, R.id.tvPrizeTop, "field 'tvPrizeTop'", TextView.class);
    // The description mentions only the method, so no activity field is written and the view is
    // kept just for its listener.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplySelfActivity target = this.target;
    // A repeat unbind() fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any nulling, so the binding counts as spent from here on.
    this.target = null;

    // Nulls every bound field. Activity code that still runs after unbind() and reads these fields
    // gets null.
    target.mRecyclerViewService = null;
    target.llServiceType = null;
    target.mRecyclerViewStyle = null;
    target.llStyleType = null;
    target.tvNameLeft = null;
    target.edName = null;
    target.llName = null;
    target.edYYName = null;
    target.llYYName = null;
    target.edYYPhone = null;
    target.llYYPhone = null;
    target.edYYCard = null;
    target.llYYCard = null;
    target.tvGrGongHanXz = null;
    target.ivGrGonghan = null;
    target.llGrGongHan = null;
    target.llGrGongHanContain = null;
    target.tvQyGongHanXz = null;
    target.ivQyGonghan = null;
    target.llQyGongHan = null;
    target.llQyGongHanContain = null;
    target.ivPrize = null;
    target.llPrize = null;
    target.llPrizeContain = null;
    target.ivZmCard = null;
    target.llZmCard = null;
    target.ivFmCard = null;
    target.llFmCard = null;
    target.llCardContain = null;
    target.edPriceMin = null;
    target.llPriceMin = null;
    target.edPriceMax = null;
    target.llPriceMax = null;
    target.edAddress = null;
    target.llAddress = null;
    target.tvAgreement = null;
    target.tvPrizeTop = null;

    // Each listener is removed before its view reference is dropped, because these fields are the
    // only route to the views. Removing it also lets go of the activity captured by the anonymous
    // listener.
    tvGrGongHanXzView.setOnClickListener(null);
    tvGrGongHanXzView = null;
    llGrGongHanView.setOnClickListener(null);
    llGrGongHanView = null;
    tvQyGongHanXzView.setOnClickListener(null);
    tvQyGongHanXzView = null;
    llQyGongHanView.setOnClickListener(null);
    llQyGongHanView = null;
    llPrizeView.setOnClickListener(null);
    llPrizeView = null;
    llZmCardView.setOnClickListener(null);
    llZmCardView = null;
    llFmCardView.setOnClickListener(null);
    llFmCardView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
