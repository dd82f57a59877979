/*
 * Binds the views of AddInformation from one root view and forwards clicks on its eight row
 * containers to the activity. Each row is found by id, cast to LinearLayout and stored on the
 * activity. It then gets a debouncing click listener that calls target.onViewClicked, and it is
 * also kept in a matching private field. Text fields are bound without listeners. unbind clears
 * every bound field on the activity and detaches each stored listener; it may run only once, and a
 * second call throws IllegalStateException.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class AddInformation_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private AddInformation target;

  /**
   * The eight *ClickView fields hold the same views given to the activity's LinearLayout fields,
   * so unbind can still reach them to remove listeners after the activity's fields are nulled.
   */
  private View addCityClickView;

  private View addFloorClickView;

  private View addHouseClickView;

  private View addHouseTypeClickView;

  private View addAreaClickView;

  private View addBudgetClickView;

  private View addTypeClickView;

  private View addTimeClickView;

  /**
   * Searches the window's decor view, so any id in the whole window can be found; the content view
   * must already be set, or the required lookups throw.
   */
  public AddInformation_ViewBinding(AddInformation target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddInformation_ViewBinding(final AddInformation target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the exception message when an id is missing or the view
    // has the wrong type, which makes a layout mismatch fail at bind time rather than later.
    target.toolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'toolbarButton'", Button.class);
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    target.addCity1 = Utils.findRequiredViewAsType(source, R.id.add_city1, "field 'addCity1'", TextView.class);
    // `view` is reused for every clickable row and is copied into its *ClickView field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.add_city, "field 'addCity' and method 'onViewClicked'");
    target.addCity = Utils.castView(view, R.id.add_city, "field 'addCity'", LinearLayout.class);
    addCityClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight rows call the same onViewClicked with the clicked view, so that method must
        // tell the rows apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // The floor, house, area and budget values are EditText inputs, while the city, house type,
    // type and time values are TextView labels.
    target.addFloor1 = Utils.findRequiredViewAsType(source, R.id.add_floor1, "field 'addFloor1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_floor, "field 'addFloor' and method 'onViewClicked'");
    target.addFloor = Utils.castView(view, R.id.add_floor, "field 'addFloor'", LinearLayout.class);
    addFloorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addHouse1 = Utils.findRequiredViewAsType(source, R.id.add_house1, "field 'addHouse1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_house, "field 'addHouse' and method 'onViewClicked'");
    target.addHouse = Utils.castView(view, R.id.add_house, "field 'addHouse'", LinearLayout.class);
    addHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addHouseType1 = Utils.findRequiredViewAsType(source, R.id.add_houseType1, "field 'addHouseType1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_houseType, "field 'addHouseType' and method 'onViewClicked'");
    target.addHouseType = Utils.castView(view, R.id.add_houseType, "field 'addHouseType'", LinearLayout.class);
    addHouseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addArea1 = Utils.findRequiredViewAsType(source, R.id.add_area1, "field 'addArea1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_area, "field 'addArea' and method 'onViewClicked'");
    target.addArea = Utils.castView(view, R.id.add_area, "field 'addArea'", LinearLayout.class);
    addAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addBudget1 = Utils.findRequiredViewAsType(source, R.id.add_budget1, "field 'addBudget1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_budget, "field 'addBudget' and method 'onViewClicked'");
    target.addBudget = Utils.castView(view, R.id.add_budget, "field 'addBudget'", LinearLayout.class);
    addBudgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addType1 = Utils.findRequiredViewAsType(source, R.id.add_type1, "field 'addType1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_type, "field 'addType' and method 'onViewClicked'");
    target.addType = Utils.castView(view, R.id.add_type, "field 'addType'", LinearLayout.class);
    addTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addTime1 = Utils.findRequiredViewAsType(source, R.id.add_time1, "field 'addTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_time, "field 'addTime' and method 'onViewClicked'");
    target.addTime = Utils.castView(view, R.id.add_time, "field 'addTime'", LinearLayout.class);
    addTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local before being cleared so the rest of the method can still null
    // the activity's fields; once cleared, a second call fails the check and throws.
    AddInformation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity, so reading them after unbind gives null rather than
    // a detached view.
    target.toolbarButton = null;
    target.bar = null;
    target.addCity1 = null;
    target.addCity = null;
    target.addFloor1 = null;
    target.addFloor = null;
    target.addHouse1 = null;
    target.addHouse = null;
    target.addHouseType1 = null;
    target.addHouseType = null;
    target.addArea1 = null;
    target.addArea = null;
    target.addBudget1 = null;
    target.addBudget = null;
    target.addType1 = null;
    target.addType = null;
    target.addTime1 = null;
    target.addTime = null;

    // Each listener captures the activity, so removing it before dropping the view stops the view
    // tree from keeping the activity reachable.
    addCityClickView.setOnClickListener(null);
    addCityClickView = null;
    addFloorClickView.setOnClickListener(null);
    addFloorClickView = null;
    addHouseClickView.setOnClickListener(null);
    addHouseClickView = null;
    addHouseTypeClickView.setOnClickListener(null);
    addHouseTypeClickView = null;
    addAreaClickView.setOnClickListener(null);
    addAreaClickView = null;
    addBudgetClickView.setOnClickListener(null);
    addBudgetClickView = null;
    addTypeClickView.setOnClickListener(null);
    addTypeClickView = null;
    addTimeClickView.setOnClickListener(null);
    addTimeClickView = null;
  }
}
