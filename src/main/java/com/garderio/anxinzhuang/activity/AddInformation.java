/*
 * Shows a form of house details in which four rows open pickers that write the choice into a text
 * view. These are a date picker, a province-city-district picker read from province.json, a
 * three-level room-hall-bathroom picker and a one-level fit-out type picker. Each picker is built
 * when its row is tapped, given its lists and shown. Its selection callback maps the chosen
 * positions back into the same lists to build the displayed text. The area, floor, house and
 * budget rows are plain input fields.
 */
package com.garderio.anxinzhuang.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.ProviceBean;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddInformation extends BaseActivity {

    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.add_area1)
    EditText addArea1;
    @BindView(R.id.add_area)
    LinearLayout addArea;
    @BindView(R.id.add_city1)
    TextView addCity1;
    @BindView(R.id.add_city)
    LinearLayout addCity;
    @BindView(R.id.add_time1)
    TextView addTime1;
    @BindView(R.id.add_time)
    LinearLayout addTime;
    @BindView(R.id.add_floor1)
    EditText addFloor1;
    @BindView(R.id.add_floor)
    LinearLayout addFloor;
    @BindView(R.id.add_house1)
    EditText addHouse1;
    @BindView(R.id.add_house)
    LinearLayout addHouse;
    @BindView(R.id.add_budget1)
    EditText addBudget1;
    @BindView(R.id.add_budget)
    LinearLayout addBudget;
    @BindView(R.id.add_houseType1)
    TextView addHouseType1;
    @BindView(R.id.add_houseType)
    LinearLayout addHouseType;
    @BindView(R.id.add_type1)
    TextView addType1;
    @BindView(R.id.add_type)
    LinearLayout addType;
    @BindView(R.id.toolbar_button)
    Button toolbarButton;

    /**
     * City picker data: province names, cities per province, and districts per city per province,
     * refilled by cityPicker on each open.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();


    /**
     * Room-layout picker data: room counts, hall choices per room, and bathroom choices per room
     * and hall.
     */
    private List<String> room = new ArrayList<>();
    private List<List<String>> halls = new ArrayList<>();
    private List<List<List<String>>> toilet = new ArrayList<>();

    /**
     * Options for the one-level fit-out type picker, recreated each time it opens.
     */
    private List<String> fitMentType = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_information);
    }

    @Override
    protected void onEventComing(EventCenter eventdo) {

    }

    @Override
    protected void initLogic() {
        // Only the toolbar button's label is set here.
        toolbarButton.setText("保存");
    }

    @OnClick({R.id.add_time, R.id.add_city, R.id.add_houseType, R.id.add_house, R.id.add_type, R.id.add_area, R.id.add_floor, R.id.add_budget})
    public void onViewClicked(View view) {
        // Of the bound rows only date, city, room layout and type open a picker; taps on the other
        // rows match no case.
        switch (view.getId()) {
            case R.id.add_time:
                timePicker();
                break;
            case R.id.add_city:
                cityPicker();
                break;
            case R.id.add_houseType:
                housePicker();
                break;
            case R.id.add_type:
                typePicker();
                break;
        }
    }

    private void timePicker() {
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is shown in yyyy-MM-dd form via getTime.
                addTime1.setText(getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .build();
        // A new picker is built and shown on every tap.
        pvTime.show();


    }


    private String getTime(Date date) {
        // Formats with the default locale and time zone, padding month and day to two digits, e.g.
        // the fifth day of month three ends in -03-05.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void typePicker() {
        // The list is rebuilt on each open, so the callback reads the same three entries the
        // picker shows; options1 indexes them, e.g. 1 gives 精装房.
        fitMentType = new ArrayList<>();
        fitMentType.add("毛坯房");
        fitMentType.add("精装房");
        fitMentType.add("老房重装");
        OptionsPickerView pvOptionsType = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = fitMentType.get(options1);
                addType1.setText(tx);
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(true)// 点击外部dismiss default true
                .build();
        // A single list makes a one-level picker, so only options1 carries a choice in the
        // callback.
        pvOptionsType.setPicker(fitMentType);//一级选择器
        pvOptionsType.show();
    }

    private void housePicker() {
        // Level 1 is room count; halls and toilet are looked up by room index first, so every
        // room needs an entry at each deeper level.
        room = new ArrayList<>();
        room.add("1室");
        room.add("2室");
        room.add("3室");
        room.add("4室");

        List<String> hallOptions = new ArrayList<>();
        hallOptions.add("1厅");
        hallOptions.add("2厅");
        hallOptions.add("3厅");

        // All four rooms share the same hall list object.
        halls.add(hallOptions);
        halls.add(hallOptions);
        halls.add(hallOptions);
        halls.add(hallOptions);

        List<List<String>> toiletsPerHall = new ArrayList<>();
        List<String> toiletOptions = new ArrayList<>();
        toiletOptions.add("1卫");
        toiletOptions.add("2卫");
        toiletOptions.add("3卫");
        toiletsPerHall.add(toiletOptions);
        toiletsPerHall.add(toiletOptions);
        toiletsPerHall.add(toiletOptions);
        // One bathroom table is shared by every room, so each room and hall pair offers 1卫 to 3卫.
        toilet.add(toiletsPerHall);
        toilet.add(toiletsPerHall);
        toilet.add(toiletsPerHall);
        toilet.add(toiletsPerHall);

        OptionsPickerView pvOptionsType = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = room.get(options1)
                        + halls.get(options1).get(options2) +
                        toilet.get(options1).get(options2).get(options3);
                // E.g. positions 1, 0, 2 give 2室 + 1厅 + 3卫, shown as 2室1厅3卫.
                addHouseType1.setText(tx);
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(true)// 点击外部dismiss default true
                .build();
        // The three lists line up by index: halls.get(i) and toilet.get(i) belong to room i.
        pvOptionsType.setPicker(room, halls, toilet);//三级选择器
        pvOptionsType.show();

    }

    private void cityPicker() {
        // 每次打开都重新加载，避免省市列表重复追加
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        // The JSON text is read by file name through FastJsonUtil.getJson and parsed into
        // provinces; each holds its cities, and each city holds its district names.
        String province = FastJsonUtil.getJson(mContext, "province.json");
        List<ProviceBean> cityList = FastJsonUtil.getList(province, ProviceBean.class);
        // For each province, its name goes to level one, its city names to level two, and each
        // city's district list to level three at the same positions.
        for (ProviceBean proviceBean : cityList) {
            options1Items.add(proviceBean.getName());
            List<String> city1 = new ArrayList<>();
            List<List<String>> city11 = new ArrayList<>();
            for (ProviceBean.CityBean cityBean : proviceBean.getCity()) {
                city1.add(cityBean.getName());
                city11.add(cityBean.getArea());
            }
            options2Items.add(city1);
            options3Items.add(city11);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(options2) +
                        options3Items.get(options1).get(options2).get(options3);
                // E.g. positions 0, 1, 2 show province 0 followed by its second city and that
                // city's third district, with no separators.
                addCity1.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(true)// 点击外部dismiss default true
                .build();
        // The lists are given to the picker after they are filled, so it shows the data just
        // loaded.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }
}
