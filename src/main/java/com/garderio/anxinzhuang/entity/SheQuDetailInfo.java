/*
 * Holds the detail of a community post as a plain data object: location names and ids, text,
 * counters, flags and audit fields, plus the nested comment and paging shapes shown in the sample
 * JSON in each Javadoc block. Lombok's @Data generates every accessor, equals, hashCode and
 * toString, so the classes have no logic of their own. Field names match the sample keys one for
 * one, which is what lets a name-based mapper fill them.
 */
package com.garderio.anxinzhuang.entity;

import java.util.List;

import lombok.Data;

@Data
public class SheQuDetailInfo {

    /**
     * appCommunityCommentDtoList : [{"children":{"endRow":0,"firstPage":0,"hasNextPage":false,"hasPreviousPage":false,"isFirstPage":false,"isLastPage":false,"lastPage":0,"list":[],"navigateFirstPage":0,"navigateLastPage":0,"navigatePages":0,"navigatepageNums":[],"nextPage":0,"pageNum":0,"pageSize":0,"pages":0,"prePage":0,"size":0,"startRow":0,"total":0},"communityId":0,"content":"string","createdBy":"string","createdTime":0,"delFlag":0,"headImg":"string","id":0,"ifLike":true,"level":0,"likeNum":0,"supId":0,"targetUserId":0,"targetUserName":"string","updatedBy":"string","updatedTime":{},"userId":0,"userName":"string"}]
     * cityId : 0
     * cityName : string
     * commentNum : 0
     * content : string
     * createdBy : string
     * createdTime : 0
     * delFlag : 0
     * districtId : 0
     * districtName : string
     * enclosures : string
     * headImg : string
     * id : 0
     * ifFans : true
     * ifLike : true
     * likeNum : 0
     * name : string
     * provinceId : 0
     * provinceName : string
     * queryType : 0
     * serviceUserId : 0
     * state : 0
     * title : string
     * updatedBy : string
     * updatedTime : {}
     * userId : 0
     * userName : string
     */

    private List<CommentExtendInfo> appCommunityCommentDtoList;
    /**
     * Wrapper types rather than primitives let a missing key stay null instead of turning into 0
     * or false, so callers must null-check before unboxing.
     */
    private Integer cityId;
    private String cityName;
    private Integer commentNum;
    private String content;
    private String createdBy;
    /**
     * Long, unlike the Integer fields, holds values above 2147483647 without overflow, even though
     * the sample shows only 0.
     */
    private Long createdTime;
    private Integer delFlag;
    private Integer districtId;
    private String districtName;
    private String enclosures;
    private String headImg;
    private Integer id;
    /**
     * For a Boolean wrapper Lombok keeps the full name, giving getIfFans and setIfFans.
     */
    private Boolean ifFans;
    private Boolean ifLike;
    private Integer likeNum;
    private String name;
    private Integer provinceId;
    private String provinceName;
    private Integer queryType;
    private Integer serviceUserId;
    private Integer state;
    private String title;
    private String updatedBy;
    /**
     * Typed as Object because the sample value is an empty JSON object, so any shape a mapper
     * produces is accepted here and must be cast by the reader.
     */
    private Object updatedTime;
    private Integer userId;
    private String userName;


    /**
     * Mirrors one element of the comment list in the sample, including a nested paging block under
     * children, and is declared static so it can be built without an outer instance.
     */
    @Data
    public static class AppCommunityCommentDtoListBean {
        /**
         * children : {"endRow":0,"firstPage":0,"hasNextPage":false,"hasPreviousPage":false,"isFirstPage":false,"isLastPage":false,"lastPage":0,"list":[],"navigateFirstPage":0,"navigateLastPage":0,"navigatePages":0,"navigatepageNums":[],"nextPage":0,"pageNum":0,"pageSize":0,"pages":0,"prePage":0,"size":0,"startRow":0,"total":0}
         * communityId : 0
         * content : string
         * createdBy : string
         * createdTime : 0
         * delFlag : 0
         * headImg : string
         * id : 0
         * ifLike : true
         * level : 0
         * likeNum : 0
         * supId : 0
         * targetUserId : 0
         * targetUserName : string
         * updatedBy : string
         * updatedTime : {}
         * userId : 0
         * userName : string
         */

        private ChildrenBean children;
        private Integer communityId;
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
        private Object updatedTime;
        private Integer userId;
        private String userName;

        /**
         * Mirrors the paging block in the sample, with page numbers, row bounds, totals and first,
         * last, next and previous flags.
         */
        @Data
        public static class ChildrenBean {
            /**
             * endRow : 0
             * firstPage : 0
             * hasNextPage : false
             * hasPreviousPage : false
             * isFirstPage : false
             * isLastPage : false
             * lastPage : 0
             * list : []
             * navigateFirstPage : 0
             * navigateLastPage : 0
             * navigatePages : 0
             * navigatepageNums : []
             * nextPage : 0
             * pageNum : 0
             * pageSize : 0
             * pages : 0
             * prePage : 0
             * size : 0
             * startRow : 0
             * total : 0
             */

            private Integer endRow;
            private Integer firstPage;
            private Boolean hasNextPage;
            private Boolean hasPreviousPage;
            /**
             * Since this is a Boolean wrapper and not a primitive, Lombok does not strip the is
             * prefix: the accessors are getIsFirstPage and setIsFirstPage, and the same holds for
             * isLastPage.
             */
            private Boolean isFirstPage;
            private Boolean isLastPage;
            private Integer lastPage;
            /**
             * The element type is left as a wildcard because the sample array is empty, so readers
             * get untyped elements.
             */
            private List<?> list;
            private Integer navigateFirstPage;
            private Integer navigateLastPage;
            private Integer navigatePages;
            private List<?> navigatepageNums;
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
}
