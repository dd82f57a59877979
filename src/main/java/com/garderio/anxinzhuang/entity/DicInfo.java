/*
 * Holds one dictionary entry, a key name and value filed under a group key and group ID, with a
 * type, remarks, a delete flag, and creator and updater audit fields whose times are Long values.
 */
package com.garderio.anxinzhuang.entity;

import lombok.Data;

@Data
public class DicInfo {
    /**
     * 创建时间
     */
    private Long createTime;
    /**
     * 创建人
     */
    private String creator;
    /**
     * 删除标志
     */
    private Integer delFlag;
    /**
     * 分组ID
     */
    private Integer groupDicId;

    /**
     * 分组key
     */
    private String groupKey;
    /**
     * name
     */
    private String keyName;
    /**
     * value
     */
    private String keyValue;
    /**
     * 其他备注信息
     */
    private String otherRemark;
    /**
     * 备注
     */
    private String remark;
    /**
     * 类型
     */
    private Integer type;
    /**
     * 修改时间
     */
    private Long updateTime;
    /**
     * 修改人
     */
    private String updater;

}
