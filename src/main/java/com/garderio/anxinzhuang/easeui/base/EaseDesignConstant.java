/*
 * Gathers the constants shared across the chat and shop code: account-state strings, intent extra
 * keys, fixed list item keys, action names, push result codes, and nested classes of status codes
 * for goods, discounts, promotions and user types. The nested classes are inner classes holding
 * only static final constants, so they are read through the class name, as in
 * EaseDesignConstant.GoodsState.GOODS_DRAFT.
 */
package com.garderio.anxinzhuang.easeui.base;

public class EaseDesignConstant {

    /**
     * account removed
     */
    public static final String ACCOUNT_REMOVED = "account_removed";
    /**
     * account conflict
     */
    public static final String ACCOUNT_CONFLICT = "conflict";
    /**
     * account forbidden
     */
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";

    /**
     * account kicked by change password
     */
    public static final String ACCOUNT_KICKED_BY_CHANGE_PASSWORD = "kicked_by_change_password";

    /**
     * account kicked by another device
     */
    public static final String ACCOUNT_KICKED_BY_OTHER_DEVICE = "kicked_by_another_device";

    /**
     * extra user Id
     */
    public static final String EXTRA_USER_ID = "userId";
    /**
     * extra user name
     */
    public static final String EXTRA_USER_NAME = "userName";

    /**
     * 商铺实体类
     */
    public static final String EXTRA_SHOP_BEAN = "bean";


    /**
     * Fixed item keys; they share the "item_" prefix with NEW_FRIENDS_USERNAME at the end of the
     * class.
     */
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";



    /**
     * Sender and receiver must agree on the string values, not on the field names.
     */
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";


    //起送价 商品状态
    public class GoodsState {
        /*
        1 草稿
        2带审核
        3已上架
        4已拒绝
        5已下架
        6禁用
         */
        public static final String GOODS_DRAFT = "1";
        /**
         * These codes are Strings, so a check against them needs equals, not ==.
         */
        public static final String GOODS_UN_CHECK = "2";

        public static final String GOODS_UPPER_SHELF = "3";
        public static final String GOODS_NO_PASS = "4";

        public static final String GOODS_LOWER_SHELF = "5";

        public static final String GOODS_BANNED = "6";
    }
    //零售 商品状态
    public class RetailGoodsState {
        /*
        1 草稿
        2带审核
        3已上架
        4已拒绝
        5已下架
        6禁用
        7未进
         */
        public static final String GOODS_DRAFT = "1";
        /**
         * Codes "1" to "6" match GoodsState one for one, and "7" is the extra state in the list
         * above.
         */
        public static final String GOODS_UN_CHECK = "2";

        public static final String GOODS_UPPER_SHELF = "3";
        public static final String GOODS_NO_PASS = "4";

        public static final String GOODS_LOWER_SHELF = "5";

        public static final String GOODS_BANNED = "6";

        public static final String GOODS_WEIJIN = "7";
    }

    //起送价 特价状态
    public class DiscountState {
        /*
        3进行中
        4已结束
         */

        public static final String DISCOUNT_PASS = "2";
        /**
         * Here waiting, passed, not passed and finished map to "1", "2", "3" and "4".
         */
        public static final String DISCOUNT_WAIT = "1";
        public static final String DISCOUNT_UN_PASS = "3";
        public static final String DISCOUNT_FINISH = "4";
    }

    //零售 活动状态
    public class PromotionState {
        /*
        3进行中
        4已结束
         */

        public static final String DISCOUNT_PASS = "1";
        /**
         * The names match DiscountState, but each code is one lower, from "0" to "3". So "3" is
         * DISCOUNT_UN_PASS in DiscountState but DISCOUNT_FINISH here.
         */
        public static final String DISCOUNT_WAIT = "0";
        public static final String DISCOUNT_UN_PASS = "2";
        public static final String DISCOUNT_FINISH = "3";
    }

    //订单状态
    public class OrderState {
    }


    //人员类型
    public class UserType {


        //零售
        public static final String RETAIL = "FIRM_B2C_SUP";
        /**
         * RETAIL alone is upper case, and an equals match is case-sensitive.
         */
        public static final String MARKET = "marketing_promote_servicer";
        public static final String NETWORK = "network_promote_servicer"; //网络
        public static final String PRODUCT = "product_promote_servicer";
        public static final String PERSONAL = "personal"; //用户
        public static final String FIRM = "firm_b2b_pur"; //用户
    }



    //极光推送返回码
    //1、对相同标签设置，极光推送返回码提示  操作成功
    public final static int CODESUCCESS = 200;

    //2、对相同标签设置，极光推送返回码提示  操作错误
    public final static int CODEERROR = -1;

    //3、对未微信授权的处理
    public final static int CODEWXERROR = 300;

    //4、对未注册的提示
    public final static int CODENORIGISTER = 301;

    //5、对token失效的处理
    public final static int CODETOKENERROR = 900002;
    /**
     * Shares 900002 with CODETOKENERROR, so both names match the same code, and a switch cannot
     * hold them as separate cases.
     */
    public final static int LOG_OVERDUE = 900002;


    public class HXMessage {
        public static final String PWD = "YOUR_HX_PASSWORD";

        /**
         * Prefixes joined to an id: B2B + "42" gives "b2b_42".
         */
        public static final String B2B = "b2b_";
        public static final String B2C = "b2c_";
    }

    //新的朋友
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";


}
