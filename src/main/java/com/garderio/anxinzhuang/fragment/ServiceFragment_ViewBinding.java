/*
 * Connects ServiceFragment's annotated fields and its click handler to views found in the inflated
 * layout source, and disconnects them later. The constructor looks up each required view and fails
 * if one is absent or of the wrong type. Clicks on the search, phone, chat and map views go
 * through debouncing listeners into onViewClicked. Those four views are kept so unbind can detach
 * their listeners. unbind may run only once, and it nulls every view field the constructor set.
 */
package com.garderio.anxinzhuang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  /**
   * Held only so unbind can clear their click listeners.
   */
  private View viewSearch;
  private View viewPhone;
  private View viewKefu;
  private View viewMap;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    target.serviceNumber = Utils.findRequiredViewAsType(source, R.id.service_number, "field 'serviceNumber'", TextView.class);
    target.serviceFunction = Utils.findRequiredViewAsType(source, R.id.service_function, "field 'serviceFunction'", RecyclerView.class);
    target.serviceUnfold = Utils.findRequiredViewAsType(source, R.id.service_unfold, "field 'serviceUnfold'", RecyclerView.class);
    target.serviceLine = Utils.findRequiredViewAsType(source, R.id.service_line, "field 'serviceLine'", LinearLayout.class);
    // A single lookup supplies both the typed field and the view that receives the click listener.
    view = Utils.findRequiredView(source, R.id.service_Search, "field 'serviceSearch' and method 'onViewClicked'");
    target.serviceSearch = Utils.castView(view, R.id.service_Search, "field 'serviceSearch'", TextView.class);
    viewSearch = view;
    // The debouncing listener drops a rapid repeat click before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serviceTab = Utils.findRequiredViewAsType(source, R.id.service_tab, "field 'serviceTab'", XTabLayout.class);
    target.serviceRecycle = Utils.findRequiredViewAsType(source, R.id.service_recycle, "field 'serviceRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.service_phone, "field 'servicePhone' and method 'onViewClicked'");
    target.servicePhone = Utils.castView(view, R.id.service_phone, "field 'servicePhone'", ImageView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_kefu, "field 'serviceKefu' and method 'onViewClicked'");
    target.serviceKefu = Utils.castView(view, R.id.service_kefu, "field 'serviceKefu'", ImageView.class);
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    // service_map has a click binding but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.service_map, "method 'onViewClicked'");
    viewMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceNumber = null;
    target.serviceFunction = null;
    target.serviceUnfold = null;
    target.serviceLine = null;
    target.serviceSearch = null;
    target.serviceTab = null;
    target.serviceRecycle = null;
    target.servicePhone = null;
    target.serviceKefu = null;
    target.mainView = null;
    target.rlBg = null;

    // Removing the listeners stops the views from keeping a reference back to the fragment.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewMap.setOnClickListener(null);
    viewMap = null;
  }
}
