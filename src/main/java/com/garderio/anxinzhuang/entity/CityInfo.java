/*
 * Serializable Lombok data classes model a three-level region tree: a CityInfo entry holds a list
 * of ChildrenListBean cities, and each city holds a list of AreaListBean districts, as in the
 * nested sample data in the field comments. Each level implements the picker library's
 * IPickerViewData, so a cascading picker can label its wheels with the province name, the city
 * name and the district name. The top two levels also implement IndexableEntity, but only the city
 * level supplies index text.
 */
package com.garderio.anxinzhuang.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 城市Info
 */
@Data
public class CityInfo implements Serializable, IPickerViewData,IndexableEntity{


    /**
     * appCityDto : null
     * childrenList : [{"appDistrictDto":null,"childrenList":[{"cityId":1,"districtId":13,"districtName":"东城区","provinceId":1},{"cityId":1,"districtId":14,"districtName":"西城区","provinceId":1},{"cityId":1,"districtId":15,"districtName":"朝阳区","provinceId":1},{"cityId":1,"districtId":16,"districtName":"丰台区","provinceId":1},{"cityId":1,"districtId":17,"districtName":"石景山区","provinceId":1},{"cityId":1,"districtId":18,"districtName":"海淀区","provinceId":1},{"cityId":1,"districtId":19,"districtName":"门头沟区","provinceId":1},{"cityId":1,"districtId":20,"districtName":"房山区","provinceId":1},{"cityId":1,"districtId":21,"districtName":"通州区","provinceId":1},{"cityId":1,"districtId":22,"districtName":"顺义区","provinceId":1},{"cityId":1,"districtId":23,"districtName":"昌平区","provinceId":1},{"cityId":1,"districtId":24,"districtName":"大兴区","provinceId":1},{"cityId":1,"districtId":25,"districtName":"怀柔区","provinceId":1},{"cityId":1,"districtId":26,"districtName":"平谷区","provinceId":1},{"cityId":1,"districtId":28,"districtName":"密云县","provinceId":1},{"cityId":1,"districtId":29,"districtName":"延庆县","provinceId":1}],"cityId":1,"cityName":"北京市","provinceId":1,"nickCityName":"北京"}]
     * cityId : 1
     * cityName : 北京
     * provinceId : 1
     * provinceName : 北京市
     */

    private String appCityDto;
    private List<ChildrenListBean> childrenList;
    private Integer cityId;
    private String cityName;
    private Integer provinceId;
    private String provinceName;

    /**
     * This level gives no index text, and the two setters below discard what they receive, so no
     * indexing state is ever stored on the top-level object.
     */
    @Override
    public String getFieldIndexBy() {
        return null;
    }

    @Override
    public void setFieldIndexBy(final String indexField) {

    }

    @Override
    public void setFieldPinyinIndexBy(final String pinyinField) {

    }

    /**
     * The label for this entry is the province name, not cityName, even though this class also
     * carries city fields.
     */
    @Override
    public String getPickerViewText() {
        return provinceName;
    }


    /**
     * callSuper = false makes equals and hashCode compare only this class's own fields.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class ChildrenListBean implements Serializable, IPickerViewData, IndexableEntity {
        /**
         * appDistrictDto : null
         * childrenList : [{"cityId":1,"districtId":13,"districtName":"东城区","provinceId":1},{"cityId":1,"districtId":14,"districtName":"西城区","provinceId":1},{"cityId":1,"districtId":15,"districtName":"朝阳区","provinceId":1},{"cityId":1,"districtId":16,"districtName":"丰台区","provinceId":1},{"cityId":1,"districtId":17,"districtName":"石景山区","provinceId":1},{"cityId":1,"districtId":18,"districtName":"海淀区","provinceId":1},{"cityId":1,"districtId":19,"districtName":"门头沟区","provinceId":1},{"cityId":1,"districtId":20,"districtName":"房山区","provinceId":1},{"cityId":1,"districtId":21,"districtName":"通州区","provinceId":1},{"cityId":1,"districtId":22,"districtName":"顺义区","provinceId":1},{"cityId":1,"districtId":23,"districtName":"昌平区","provinceId":1},{"cityId":1,"districtId":24,"districtName":"大兴区","provinceId":1},{"cityId":1,"districtId":25,"districtName":"怀柔区","provinceId":1},{"cityId":1,"districtId":26,"districtName":"平谷区","provinceId":1},{"cityId":1,"districtId":28,"districtName":"密云县","provinceId":1},{"cityId":1,"districtId":29,"districtName":"延庆县","provinceId":1}]
         * cityId : 1
         * cityName : 北京
         * provinceId : 1
         * nickCityName : 北京
         */

        private Object appDistrictDto;
        private List<AreaListBean> childrenList;
        private Integer cityId;
        private String cityName;
        private Integer provinceId;
        private String nickCityName;

        /**
         * The index text is the city name itself rather than a separate field, so the index and
         * the picker label always agree.
         */
        @Override
        public String getFieldIndexBy() {
            return this.cityName;
        }

        @Override
        public void setFieldIndexBy(final String indexField) {
            // Setting the index value overwrites cityName, so a caller that sets it also changes
            // what getPickerViewText returns and what gets serialized.
            this.cityName = indexField;
        }

        /**
         * Pinyin passed in here is dropped, so none is kept on the object.
         */
        @Override
        public void setFieldPinyinIndexBy(final String pinyinField) {

        }

        @Override
        public String getPickerViewText() {
            return cityName;
        }


        /**
         * This is the leaf level: districts have no child list and no IndexableEntity support,
         * only a picker label.
         */
        @EqualsAndHashCode(callSuper = false)
        @Data
        public static class AreaListBean implements Serializable, IPickerViewData {


            /**
             * cityId : 1
             * districtId : 13
             * districtName : 东城区
             * provinceId : 1
             */

            private Integer cityId;
            private Integer districtId;
            private String districtName;
            private Integer provinceId;

            /**
             * A district is labelled by its name alone; in the sample data, cityId and provinceId
             * repeat the ids of the enclosing levels.
             */
            @Override
            public String getPickerViewText() {
                return districtName;
            }

        }
    }
}
