/*
 * Serializable data holder for one comment record, with a nested page of child entries under
 * children. Lombok's @Data generates getters, setters, equals, hashCode and toString from the
 * fields, so the class has no logic of its own.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CommentExtendInfo implements Serializable {
    /**
     * Holds a page of nested entries together with its paging counters, not a plain list.
     */
    private ChildrenBean children;
    private Integer communityId;
    private Integer worksId;
    private Integer commentNum;
    private String content;
    private String createdBy;
    private Long createdTime;
    private Integer delFlag;
    private String headImg;
    private Integer id;
    private Boolean ifLike;
    private Integer level;
    private Integer likeNum;
    private Integer supId;
    private Integer targetUserId;
    private String targetUserName;
    private String updatedBy;
    /**
     * Typed Object while createdTime is Long, so readers must check the runtime type before
     * casting.
     */
    private Object updatedTime;
    private Integer userId;
    private String userName;

    @Data
    public static class ChildrenBean implements Serializable {
        private Integer endRow;
        private Integer firstPage;
        private Boolean hasNextPage;
        private Boolean hasPreviousPage;
        private Boolean isFirstPage;
        private Boolean isLastPage;
        private Integer lastPage;
        /**
         * Entries of the current page only; the surrounding fields give its position among all
         * pages.
         */
        private List<CommentInnerInfo> list;
        private Integer navigateFirstPage;
        private Integer navigateLastPage;
        private Integer navigatePages;
        private List<Integer> navigatepageNums;
        private Integer nextPage;
        private Integer pageNum;
        private Integer pageSize;
        private Integer pages;
        private Integer prePage;
        private Integer size;
        private Integer startRow;
        private Integer total;
    }
}
