package com.garderio.anxinzhuang.entity;

import lombok.Data;

@Data
public class ApplyDto {
    /** userId */
    private String userId;
    /** 报价类型 */
    private String[] offerTypeIds;
    /** 风格擅长 */
    private String[] appStyleIds;
    /** 设计师姓名 */
    private String designerName;
    /** 经办人姓名 */
    private String operatorName;
    /** 经办人手机号 */
    private String phone;
    /** 经办人身份证号 */
    private String idCardNum;
    /** 经办人手持身份证正面照 */
    private String frontCardPic;
    /** 经办人手持身份证反面照 */
    private String oreverseCardPic;
    /** 法人委托书 */
    private String personalLetterPic;
    /** 营业执照 */
    private String businessLicensePic;
    /** 证书证明 */
    private String awardCertificatePic;
    /** 最高报价 */
    private String maxOfferPrice;
    /** 最低报价 */
    private String minOfferPrice;
    /** 省id */
    private String provinceId;
    /** 省名称 */
    private String provinceName;
    /** 市id */
    private String cityId;
    /** 市名称 */
    private String cityName;
    /** 区id */
    private String districtId;
    /** 区名称 */
    private String districtName;
    /** 个人名称 */
    private String personalName;
    /** 队伍名称 */
    private String teamName;
    /** 商号名称 */
    private String businessName;
    /** 公司名称 */
    private String companyName;
    /** 公司地址 */
    private String companyAddress;
    /** 信用统一代码 */
    private String socialCode;
    /** 商号委托书图片 */
    private String businessLetterPic;
    /** 货品、证书图片 */
    private String goodsCertificationPic;
}
