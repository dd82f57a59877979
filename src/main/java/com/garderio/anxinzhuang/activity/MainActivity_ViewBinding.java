/*
 * Connects MainActivity's layout to its fields through ButterKnife lookups and handles no clicks.
 * The constructor resolves every id from the given root view and casts it to the declared widget
 * type, failing fast on a missing id or a wrong type. unbind nulls those same fields and refuses a
 * second call, so the activity's view references last exactly as long as the binding.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; afterwards it is null, and that null marks the binding
   * as cleared.
   */
  private MainActivity target;

  /**
   * Uses the window's decor view as the lookup root, which finds these views only after the
   * activity has set its content view.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Most names come in pairs of a LinearLayout and a RelativeLayout container, for example
    // btn_Room with btn_container_Room; the layout element for each id must be the requested class
    // or a subclass of it, or binding throws.
    target.mBtnRoom = Utils.findRequiredViewAsType(source, R.id.btn_Room, "field 'mBtnRoom'", LinearLayout.class);
    target.mBtnContainerRoom = Utils.findRequiredViewAsType(source, R.id.btn_container_Room, "field 'mBtnContainerRoom'", RelativeLayout.class);
    target.mBtnConversation = Utils.findRequiredViewAsType(source, R.id.btn_conversation, "field 'mBtnConversation'", LinearLayout.class);
    target.mBtnContainerConversation = Utils.findRequiredViewAsType(source, R.id.btn_container_conversation, "field 'mBtnContainerConversation'", RelativeLayout.class);
    target.mBtnAddressList = Utils.findRequiredViewAsType(source, R.id.btn_address_list, "field 'mBtnAddressList'", LinearLayout.class);
    target.mBtnContainerAddressList = Utils.findRequiredViewAsType(source, R.id.btn_container_address_list, "field 'mBtnContainerAddressList'", RelativeLayout.class);
    target.mBtnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'mBtnSetting'", LinearLayout.class);
    target.mBtnContainerSetting = Utils.findRequiredViewAsType(source, R.id.btn_container_setting, "field 'mBtnContainerSetting'", RelativeLayout.class);
    target.mMainBottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mMainBottom'", LinearLayout.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", RelativeLayout.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", RelativeLayout.class);
    target.btnServiceList = Utils.findRequiredViewAsType(source, R.id.btn_service_list, "field 'btnServiceList'", LinearLayout.class);
    target.btnContainerServiceList = Utils.findRequiredViewAsType(source, R.id.btn_container_service_list, "field 'btnContainerServiceList'", RelativeLayout.class);
    // Icons and names come in ImageView and TextView pairs that share a prefix (home, community,
    // store, service, my).
    target.homeIcon = Utils.findRequiredViewAsType(source, R.id.homeIcon, "field 'homeIcon'", ImageView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.homeName, "field 'homeName'", TextView.class);
    target.communityIcon = Utils.findRequiredViewAsType(source, R.id.communityIcon, "field 'communityIcon'", ImageView.class);
    target.communityName = Utils.findRequiredViewAsType(source, R.id.communityName, "field 'communityName'", TextView.class);
    target.storeIcon = Utils.findRequiredViewAsType(source, R.id.storeIcon, "field 'storeIcon'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.serviceIcon = Utils.findRequiredViewAsType(source, R.id.serviceIcon, "field 'serviceIcon'", ImageView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
    target.myIcon = Utils.findRequiredViewAsType(source, R.id.myIcon, "field 'myIcon'", ImageView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.myName, "field 'myName'", TextView.class);
    target.publish = Utils.findRequiredViewAsType(source, R.id.publish, "field 'publish'", LinearLayout.class);
    target.btnContainerPublish = Utils.findRequiredViewAsType(source, R.id.btn_container_publish, "field 'btnContainerPublish'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing the fields makes a repeated unbind throw at the check
    // above rather than run twice.
    MainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there needs a matching
    // line here, or the activity keeps a reference to a detached view.
    target.mBtnRoom = null;
    target.mBtnContainerRoom = null;
    target.mBtnConversation = null;
    target.mBtnContainerConversation = null;
    target.mBtnAddressList = null;
    target.mBtnContainerAddressList = null;
    target.mBtnSetting = null;
    target.mBtnContainerSetting = null;
    target.mMainBottom = null;
    target.mFragmentContainer = null;
    target.mMainLayout = null;
    target.btnServiceList = null;
    target.btnContainerServiceList = null;
    target.homeIcon = null;
    target.homeName = null;
    target.communityIcon = null;
    target.communityName = null;
    target.storeIcon = null;
    target.storeName = null;
    target.serviceIcon = null;
    target.serviceName = null;
    target.myIcon = null;
    target.myName = null;
    target.publish = null;
    target.btnContainerPublish = null;
  }
}
