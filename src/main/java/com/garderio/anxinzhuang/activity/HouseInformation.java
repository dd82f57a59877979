/*
 * Shows a screen with a refresh layout, a RecyclerView and a toolbar button, and sets its title in
 * initLogic. The only behaviour wired up here is the toolbar button, which opens AddInformation.
 * The list and the refresh layout are bound but get no adapter or listener in this class.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zds.base.entity.EventCenter;

public class HouseInformation extends BaseActivity {

  @BindView(R.id.bar)
  View bar;
  @BindView(R.id.house_recycle)
  RecyclerView houseRecycle;
  @BindView(R.id.house_reFresh)
  SmartRefreshLayout houseReFresh;
  @BindView(R.id.toolbar_button)
  Button toolbarButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  protected void initContentView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_house_information);

  }

  @Override
  protected void initLogic() {
    setTitle("房屋面积");

  }

  @Override
  protected void getBundleExtras(Bundle extras) {

  }

  /**
   * ButterKnife routes clicks on the toolbar button here. The switch matches on the view id, so
   * any other id falls through to default and is ignored.
   */
  @OnClick(R.id.toolbar_button)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.toolbar_button:
        startActivity(AddInformation.class);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onEventComing(EventCenter eventCenter) {

  }

}
