/*
 * Holds one style record and exposes it to a linked picker through IPickerData, with items as the
 * child nodes and a selected flag the picker can toggle; Lombok's @Data supplies the other
 * accessors.
 */
package com.garderio.anxinzhuang.entity;

import cn.wzbos.android.widget.linked.IPickerData;

import java.util.List;

import lombok.Data;

@Data
public class SheJiStyleInfo implements IPickerData {

    private String createdBy;
    private Object createdTime;
    private Integer delFlag;
    private Integer id;
    private Integer state;
    private String styleName;
    private String updatedBy;
    private Object updatedTime;
    private boolean selected;
    private List<SheJiStyleInfo> items;


    @Override
    public List<? extends IPickerData> nodes() {
        return items;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getId() {
        // String.valueOf turns a null id into the text "null"; because a getId method already
        // exists here, Lombok does not generate another one for the Integer field.
        return String.valueOf(id);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
