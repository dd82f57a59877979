package com.garderio.anxinzhuang.entity;

import lombok.Data;

/**
 * A shipping address of the user, as the address calls return it. The id travels as a string
 * extra to the editor, and defaultAddress is "1" for the default address and "0" otherwise.
 */
@Data
public class AddressInfo {
    private String id;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String districtId;
    private String districtName;
    private String detailAddress;
    private String receiverName;
    private String receiverPhone;
    private String defaultAddress;
}
