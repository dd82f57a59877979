/*
 * Turns a verification-code TextView into a 60-second countdown: the constructor casts its
 * argument to TextView, disables clicks and starts ticking each second; onTick shows whole seconds
 * left (59400 ms shows 59) in grey, and onFinish restores the prompt, clicks and blue color.
 */
package com.garderio.anxinzhuang.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtil<T> extends CountDownTimer {
    private TextView mTextView;
    public CountDownTimerUtil(T t) {
        super(60000, 1000);
        this.mTextView = (TextView) t;
        mTextView.setClickable(false);
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setTextColor(Color.parseColor("#ff999999"));
        mTextView.setText(millisUntilFinished / 1000 + "秒" + "后 重新获取验证码");

    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor("#0061FF"));
    }



}
