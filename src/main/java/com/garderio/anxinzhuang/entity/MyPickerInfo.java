package com.garderio.anxinzhuang.entity;

import java.util.List;

import cn.wzbos.android.widget.linked.IPickerData;

/**
 * One row of the list filters (style, price range, star level): an id, a name and, for price
 * ranges, the bounds sent as minOffer / maxOffer. Rows have no children.
 */
public class MyPickerInfo implements IPickerData {
    private final int id;
    private final String name;
    private int min;
    private int max;
    private boolean selected;

    public MyPickerInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public MyPickerInfo(int id, String name, int min, int max) {
        this(id, name);
        this.min = min;
        this.max = max;
    }

    @Override
    public String getId() {
        return String.valueOf(id);
    }

    @Override
    public String getName() {
        return name;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public List<? extends IPickerData> nodes() {
        return null;
    }
}
