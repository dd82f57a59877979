/*
 * Feeds the hot-city cells of the city picker's grid, one city name per cell, straight from the
 * given list. getView builds a plain centred TextView in code and reuses it when the grid passes
 * one back.
 */
package com.garderio.anxinzhuang.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garderio.anxinzhuang.R;

import java.util.List;

/** The hot cities of the city picker's header, one name a cell. */
public class CYBChangeCityGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;

    public CYBChangeCityGridViewAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only if it is a TextView; otherwise a fresh one is made.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Styling is applied only to a newly made view, since a recycled one already carries it.
        // The padding is 8dp converted to pixels: at density 2 that is 16px on each side.
        if (convertView == null) {
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_white);
            tv.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        tv.setText(list.get(position));
        return tv;
    }
}
