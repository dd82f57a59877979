package com.garderio.anxinzhuang.banner;

/**
 * One page of the goods media banner: type 1 is an image, type 2 a video; url is the full address.
 */
public class ResourceBean {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private final int type;
    private final String url;

    public ResourceBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
