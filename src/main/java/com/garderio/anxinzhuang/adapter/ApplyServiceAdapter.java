/*
 * Shows service types as check boxes bound to each item's select flag. A user tap updates the
 * flag, refreshes the whole list, and posts an EventCenter event with code 21 and the tapped
 * position on the default EventBus. When userType is "7", only unchecked boxes get a listener.
 * Tapping a checked box then leaves its flag set, and the next refresh shows it checked again.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.UserOfferTypeInfo;
import com.zds.base.entity.EventCenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//开通服务
public class ApplyServiceAdapter  extends BaseQuickAdapter<UserOfferTypeInfo, BaseViewHolder> {
    private String userType="";
    public ApplyServiceAdapter(List<UserOfferTypeInfo> data) {
        super(R.layout.adapter_apply_service, data);
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserOfferTypeInfo item) {

        final CheckBox mCheckBox = helper.getView(R.id.cbCheck);
        mCheckBox.setText(""+item.getName());
        // The listener is cleared before setChecked, so the listener left from this recycled
        // view's earlier item does not fire.
        mCheckBox.setOnCheckedChangeListener(null);
        mCheckBox.setChecked(item.isSelect());

        if(userType.equals("7")){
            if(!mCheckBox.isChecked()){
                mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // isPressed filters out changes made by code, such as setChecked during
                        // bind, and keeps only user taps.
                        if(buttonView.isPressed()) {
                            item.setSelect(isChecked);
                            initCheck(helper.getLayoutPosition());
                        }
                    }
                });
            }
        }else{
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(buttonView.isPressed()) {
                        item.setSelect(isChecked);
                        initCheck(helper.getLayoutPosition());
                    }
                }
            });
        }
    }


    private void initCheck(int Pos) {
        // A full refresh, so every box redraws from its item's flag.
        notifyDataSetChanged();
        EventBus.getDefault().post(new EventCenter<Integer>(21, Pos));
    }
}
