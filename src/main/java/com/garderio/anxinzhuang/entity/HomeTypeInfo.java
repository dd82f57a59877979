/*
 * It has the same four fields and hand-written accessors as HomeTopIcon, and keeps them as a
 * separate type.
 */
package com.garderio.anxinzhuang.entity;

import android.os.Bundle;

/**
 * 首页类型
 */
public class HomeTypeInfo {

    private String title;
    private int res;
    private Bundle bundle;
    private Class zlass;

    /**
     * Like HomeTopIcon, this constructor takes res before title, the reverse of the field
     * declaration order.
     */
    public HomeTypeInfo(int res, String title, Bundle bundle, Class zlass) {
        this.res = res;
        this.title = title;
        this.bundle = bundle;
        this.zlass = zlass;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public Class getZlass() {
        return zlass;
    }

    public void setZlass(Class zlass) {
        this.zlass = zlass;
    }
}
