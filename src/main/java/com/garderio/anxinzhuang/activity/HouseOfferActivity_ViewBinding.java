/*
 * ButterKnife binding for HouseOfferActivity. It assigns the contract text, contract row, price
 * row and price field from a source view, and hooks clicks on the contract row and the submit
 * button to the activity's onClick. Both clickable views are kept in fields so unbind can detach
 * their listeners after clearing the activity's fields.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class HouseOfferActivity_ViewBinding implements Unbinder {
  private HouseOfferActivity target;

  private View view7f0903ec;

  private View view7f090123;

  public HouseOfferActivity_ViewBinding(HouseOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseOfferActivity_ViewBinding(final HouseOfferActivity target, View source) {
    this.target = target;

    View view;
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tvContract, "field 'tvContract'", TextView.class);
    // The contract row is both a field and a click source, so it is fetched once as a View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.llContract, "field 'llContract' and method 'onClick'");
    target.llContract = Utils.castView(view, R.id.llContract, "field 'llContract'", LinearLayout.class);
    view7f0903ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.edPrice, "field 'edPrice'", EditText.class);
    // The submit button has no field on the activity, so this stored reference is the only handle
    // unbind has for removing its listener.
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
    view7f090123 = view;
    // Both listeners call the same onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseOfferActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContract = null;
    target.llContract = null;
    target.llPrice = null;
    target.edPrice = null;

    view7f0903ec.setOnClickListener(null);
    view7f0903ec = null;
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
  }
}
