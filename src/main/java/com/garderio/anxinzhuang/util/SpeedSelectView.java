/*
 * Inflates a row of six speed labels, 0.5x to 2x, reports the tapped speed to a registered
 * listener and colors the selected label. Clicks map each label id to a speed and a list index,
 * and init and getIndex keep the same index order, so selectPosition always points at the matching
 * label in mTextViewList. Callers can also push a speed in from outside with
 * setSpeedIndexRefershUI, which moves the highlight without calling the listener.
 */
package com.garderio.anxinzhuang.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SpeedSelectView extends LinearLayout {
    @BindView(R.id.tv_speed_0_5)
    TextView mTvSpeed05;
    @BindView(R.id.tv_speed_0_75)
    TextView mTvSpeed075;
    @BindView(R.id.tv_speed_1)
    TextView mTvSpeed1;
    @BindView(R.id.tv_speed_1_25)
    TextView mTvSpeed125;
    @BindView(R.id.tv_speed_1_5)
    TextView mTvSpeed15;
    @BindView(R.id.tv_speed_2_0)
    TextView mTvSpeed20;
    @BindView(R.id.llay_all)
    LinearLayout mLlayAll;
    private OnCallBackListener mOnCallBackListener;
    /**
     * Index into mTextViewList of the highlighted label; 2 is the 1x entry, used until something
     * else is selected.
     */
    private int selectPosition = 2;
    private List<TextView> mTextViewList;

    public SpeedSelectView(Context context) {
        super(context);
        // Inflation must come before ButterKnife.bind so the label views exist to be bound, and
        // bind must come before init because init reads the bound fields into the list.
        LayoutInflater.from(context).inflate(R.layout.view_speed_select, this);
        ButterKnife.bind(this);
        init();
    }

    public SpeedSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_speed_select, this);
        ButterKnife.bind(this);
        init();
    }

    public SpeedSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_speed_select, this);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Returns this so setup calls can be chained with setSpeedIndexRefershUI.
     */
    public SpeedSelectView setOnCallBackListener(OnCallBackListener mOnCallBackListener) {
        this.mOnCallBackListener = mOnCallBackListener;
        return this;
    }


    private void init() {
        // List order must match the position numbers in onViewClicked and getIndex: 0.5, 0.75, 1,
        // 1.25, 1.5, 2.
        mTextViewList = new ArrayList<>();
        mTextViewList.add(mTvSpeed05);
        mTextViewList.add(mTvSpeed075);
        mTextViewList.add(mTvSpeed1);
        mTextViewList.add(mTvSpeed125);
        mTextViewList.add(mTvSpeed15);
        mTextViewList.add(mTvSpeed20);
    }

    @OnClick({R.id.tv_speed_0_5, R.id.tv_speed_0_75, R.id.tv_speed_1, R.id.tv_speed_1_25, R.id.tv_speed_1_5, R.id.tv_speed_2_0})
    public void onViewClicked(View view) {
        // If the id matches no case, the defaults of speed 1 and position 2 are kept.
        int id = view.getId();
        float speed = 1;
        int position = 2;
        switch (id) {
            case R.id.tv_speed_0_5:
                speed = 0.5f;
                position = 0;
                break;
            case R.id.tv_speed_0_75:
                speed = 0.75f;
                position = 1;
                break;
            case R.id.tv_speed_1:
                speed = 1;
                position = 2;
                break;
            case R.id.tv_speed_1_25:
                speed = 1.25f;
                position = 3;
                break;
            case R.id.tv_speed_1_5:
                speed = 1.5f;
                position = 4;
                break;
            case R.id.tv_speed_2_0:
                position = 5;
                speed = 2f;
                break;
        }
        // Selection and highlight change only when a listener is set; with no listener the tap
        // changes nothing.
        if (mOnCallBackListener != null) {
            mOnCallBackListener.callBack(speed);
            selectPosition = position;
            refershUI();
        }
    }

    /**
     * Moves the highlight to the label for the given speed without calling the listener; a speed
     * not in the list falls back to the 1x label, e.g. 3.0 gives index 2.
     */
    public SpeedSelectView setSpeedIndexRefershUI(float speed) {
        this.selectPosition = getIndex(speed);
        refershUI();
        return this;
    }

    private SpeedSelectView refershUI() {
        for (TextView textView : mTextViewList) {
            // Compares by reference, so exactly the one label at selectPosition gets laser_color
            // and every other label gets white.
            if (mTextViewList.get(selectPosition) == textView) {
                textView.setTextColor(getResources().getColor(R.color.laser_color));
            } else {
                textView.setTextColor(getResources().getColor(R.color.white));
            }
        }
        return this;
    }

    public void openAnim() {
        int[] viewSize = DensityUtils.getViewSize(mLlayAll);
        int yTo = viewSize[0];
    }

    /**
     * Only reports whether the container mLlayAll is currently VISIBLE.
     */
    public boolean showAnim() {
        return mLlayAll.getVisibility() == VISIBLE;
    }

    /**
     * Exact float equality matches because the literals are the same ones onViewClicked reports; a
     * value that differs even slightly, such as one produced by arithmetic, falls through to index
     * 2.
     */
    private int getIndex(float speed) {
        if (speed == 0.5f) {
            return 0;
        } else if (speed == 0.75f) {
            return 1;
        } else if (speed == 1) {
            return 2;
        } else if (speed == 1.25f) {
            return 3;
        } else if (speed == 1.5f) {
            return 4;
        } else if (speed == 2f) {
            return 5;
        } else {
            return 2;
        }
    }
}
