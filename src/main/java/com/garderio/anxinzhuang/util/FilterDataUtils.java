/*
 * Builds a new list on each call for filter pickers: a star rating list and a price range list of
 * MyPickerInfo entries.
 */
package com.garderio.anxinzhuang.util;

import com.garderio.anxinzhuang.entity.MyPickerInfo;

import java.util.ArrayList;
import java.util.List;

public class FilterDataUtils {

    public static List<MyPickerInfo> getStarData(){
        List<MyPickerInfo> starList=new ArrayList<>();
        String [] starNames={"一星级","二星级","三星级","四星级","五星级"};
        for (int i = 0; i <starNames.length; i++) {
            // Ids run 1 to 5, so each id equals the star count in its name.
            starList.add(new MyPickerInfo(i+1,starNames[i]));
        }
        return starList;
    }



    public static List<MyPickerInfo> getPriceData(){
        List<MyPickerInfo> priceList=new ArrayList<>();
        String[] prices={"0-1000元","1000-5000元","5000-20000元","20000元以上"};
        priceList.add(new MyPickerInfo(0,prices[0],0,1000));
        priceList.add(new MyPickerInfo(1,prices[1],1000,5000));
        priceList.add(new MyPickerInfo(2,prices[2],5000,20000));
        // Price ids start at 0, and the open-ended last range is given 0 as its upper bound.
        priceList.add(new MyPickerInfo(3,prices[3],20000,0));
        return priceList;
    }

}
