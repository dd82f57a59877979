/*
 * Binds the views of the enterprise application form to fields of an ApplyEnterpriseActivity and
 * wires its clickable views to that activity's single onClick handler, using ButterKnife's runtime
 * helpers. The constructor looks up every view under a root view, assigns them to the target's
 * fields and attaches debouncing click listeners. unbind reverses this by clearing those fields
 * and detaching the listeners. The object moves from bound to unbound once; the target field tells
 * the two states apart.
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

public class ApplyEnterpriseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private ApplyEnterpriseActivity target;

  /**
   * Each of these View fields keeps a view that was given a click listener, so unbind can detach
   * it later; six of the seven are not stored on the activity at all.
   */
  private View tvAgreementView;

  private View llEntYYZZView;

  private View llEntGongHanView;

  private View llEntZhengshuView;

  private View llPrizeView;

  private View llAddressView;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below will fail.
   */
  public ApplyEnterpriseActivity_ViewBinding(ApplyEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyEnterpriseActivity_ViewBinding(final ApplyEnterpriseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has the wrong
    // type; the quoted string only names the field in that error message.
    target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewService, "field 'mRecyclerViewService'", RecyclerView.class);
    target.tvNameLeft = Utils.findRequiredViewAsType(source, R.id.tvNameLeft, "field 'tvNameLeft'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
    target.edYYName = Utils.findRequiredViewAsType(source, R.id.edYYName, "field 'edYYName'", EditText.class);
    target.edYYPhone = Utils.findRequiredViewAsType(source, R.id.edYYPhone, "field 'edYYPhone'", EditText.class);
    target.edYYCard = Utils.findRequiredViewAsType(source, R.id.edYYCard, "field 'edYYCard'", EditText.class);
    target.edEntName = Utils.findRequiredViewAsType(source, R.id.edEntName, "field 'edEntName'", EditText.class);
    target.tvAddressLeft = Utils.findRequiredViewAsType(source, R.id.tvAddressLeft, "field 'tvAddressLeft'", TextView.class);
    // tvAgreement is both an activity field and a click target: it is found once as a plain View,
    // cast for the field, then kept in tvAgreementView for unbinding.
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    // Every listener in this constructor forwards to the same target.onClick, so that method has
    // to tell the clicked view apart, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field names and layout ids differ here: edAreaAddress comes from R.id.edAddress and
    // edEntDetailAddress from R.id.edEntAddress.
    target.edAreaAddress = Utils.findRequiredViewAsType(source, R.id.edAddress, "field 'edAreaAddress'", EditText.class);
    target.edEntDetailAddress = Utils.findRequiredViewAsType(source, R.id.edEntAddress, "field 'edEntDetailAddress'", EditText.class);
    target.edEntCode = Utils.findRequiredViewAsType(source, R.id.edEntCode, "field 'edEntCode'", EditText.class);
    target.ivEntYYZZ = Utils.findRequiredViewAsType(source, R.id.ivEntYYZZ, "field 'ivEntYYZZ'", ImageView.class);
    target.llEntYYZZContain = Utils.findRequiredViewAsType(source, R.id.llEntYYZZContain, "field 'llEntYYZZContain'", LinearLayout.class);
    target.ivEntGongHan = Utils.findRequiredViewAsType(source, R.id.ivEntGongHan, "field 'ivEntGongHan'", ImageView.class);
    target.ivEntZhengshu = Utils.findRequiredViewAsType(source, R.id.ivEntZhengshu, "field 'ivEntZhengshu'", ImageView.class);
    target.llEntZhengshuContain = Utils.findRequiredViewAsType(source, R.id.llEntZhengshuContain, "field 'llEntZhengshuContain'", LinearLayout.class);
    target.ivPrize = Utils.findRequiredViewAsType(source, R.id.ivPrize, "field 'ivPrize'", ImageView.class);
    target.llPrizeContain = Utils.findRequiredViewAsType(source, R.id.llPrizeContain, "field 'llPrizeContain'", LinearLayout.class);
    target.edPriceMin = Utils.findRequiredViewAsType(source, R.id.edPriceMin, "field 'edPriceMin'", EditText.class);
    target.llPriceMax = Utils.findRequiredViewAsType(source, R.id.llPriceMax, "field 'llPriceMax'", LinearLayout.class);
    target.edPriceMax = Utils.findRequiredViewAsType(source, R.id.edPriceMax, "field 'edPriceMax'", EditText.class);
    target.llPriceMin = Utils.findRequiredViewAsType(source, R.id.llPriceMin, "field 'llPriceMin'", LinearLayout.class);
    // From here on, views are bound only for clicks and get no activity field; only this class
    // holds them.
    view = Utils.findRequiredView(source, R.id.llEntYYZZ, "method 'onClick'");
    llEntYYZZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEntGongHan, "method 'onClick'");
    llEntGongHanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEntZhengshu, "method 'onClick'");
    llEntZhengshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrize, "method 'onClick'");
    llPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "method 'onClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSubmit is the last of the seven click targets; all seven forward to target.onClick through
    // debouncing listeners, which filter rapid repeated clicks.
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
    // Reads target into a local and nulls the field before any cleanup, so a second unbind call
    // hits the null check and throws instead of running twice.
    ApplyEnterpriseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set on the activity, so the activity no longer
    // refers to these views after unbinding.
    target.mRecyclerViewService = null;
    target.tvNameLeft = null;
    target.edName = null;
    target.edYYName = null;
    target.edYYPhone = null;
    target.edYYCard = null;
    target.edEntName = null;
    target.tvAddressLeft = null;
    target.tvAgreement = null;
    target.edAreaAddress = null;
    target.edEntDetailAddress = null;
    target.edEntCode = null;
    target.ivEntYYZZ = null;
    target.llEntYYZZContain = null;
    target.ivEntGongHan = null;
    target.ivEntZhengshu = null;
    target.llEntZhengshuContain = null;
    target.ivPrize = null;
    target.llPrizeContain = null;
    target.edPriceMin = null;
    target.llPriceMax = null;
    target.edPriceMax = null;
    target.llPriceMin = null;

    // Removing the listeners drops the anonymous listeners, which refer to target, from the views;
    // each stored view is then released from this object too.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    llEntYYZZView.setOnClickListener(null);
    llEntYYZZView = null;
    llEntGongHanView.setOnClickListener(null);
    llEntGongHanView = null;
    llEntZhengshuView.setOnClickListener(null);
    llEntZhengshuView = null;
    llPrizeView.setOnClickListener(null);
    llPrizeView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
