/*
 * Holds the app's network and web-page addresses as string constants and offers one method that
 * checks for a newer app version. Most server endpoints are made by appending a path to mainUrl,
 * the in-app web pages by appending a hash route to h5Base, and a few entries are relative paths
 * that a caller must put behind a host. checkVersion takes one of two paths: with automatic
 * checking on, it hands the whole check to CretinAutoUpdateUtils. Otherwise it sends a GET to the
 * checkVersion address, compares the returned version code with the installed one, and either
 * offers an update dialog or shows a toast.
 */
package com.garderio.anxinzhuang.http;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garderio.anxinzhuang.entity.VersionInfo;
import com.garderio.anxinzhuang.updata.CretinAutoUpdateUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.upDated.interfaces.ForceExitCallBack;
import com.zds.base.upDated.model.UpdateEntity;
import com.zds.base.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Api地址配置及版本检测
 */
public class AppConfig {

    /**
     * 域名&基础API接口
     */
    public static final String videoBaseUrl = "http://vedio.cdn.decor-app.example/";
    /**
     * Plain-HTTP host kept apart from mainUrl; none of the addresses in this class is built from
     * it, so changing it does not move any endpoint below.
     */
    public static final String baseUrl = "http://cdn.decor-app.example/";
    /**
     * Ends with a slash, so appended paths such as "login/commonLogin" form a full address; nearly
     * every server constant below starts with this value.
     */
    public static final String mainUrl = "https://www.decor-app.example/anxinzhuang/";
    public static final String h5Base = "https://www.decor-app.example/";
    /**
     * Same string as mainUrl, so any change to mainUrl carries over to code that uses baseService.
     */
    public static final String baseService = mainUrl;
    public static final String ImageMainUrl = "";
    /**
     * Absolute image address on its own bucket host, independent of the hosts above.
     */
    public static final String headDefaultPath = "https://oss-bucket.example/anxinzhuang/DefaultAvatar.png";
    /**
     * 协议
     */
    public static final String ruzhuUrl = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=merch.register";
    /**
     * Static HTML agreement pages served under h5Base; these constants and the ones after them
     * depend only on h5Base, not on mainUrl.
     */
    public static final String zcxy = h5Base + "agreement/protocol.html";
    public static final String yszc = h5Base + "agreement/privacy.html";
    public static final String construction = h5Base + "agreement/construction.html";
    public static final String business = h5Base + "agreement/business.html";
    public static final String designer = h5Base + "agreement/designer.html";
    /**
     * The part after "#" is a client-side route of the H5 app, so the server receives only h5Base
     * + "h5/" and the page picks the screen from the hash.
     */
    public static final String signing = h5Base + "h5/#/pages/signing/signing";
    public static final String designerHomeUpload = h5Base + "h5/#/pages/designerHomeUpload/designerHomeUpload";
    public static final String constructUpload = h5Base + "h5/#/pages/constructUpload/constructUpload";
    public static final String construcHomeUpload = h5Base + "h5/#/pages/construcHomeUpload/construcHomeUpload";
    public static final String designerUpload = h5Base + "h5/#/pages/designerUpload/designerUpload";
    /**
     * Holds exactly the same address as designerUpload; editing one does not change the other.
     */
    public static final String designerUpload1 = h5Base + "h5/#/pages/designerUpload/designerUpload";
    public static final String yuanyiUpload = h5Base + "h5/#/yuanyiUpload/yuanyiUpload";
    public static final String jiazhengUpload = h5Base + "h5/#/pages/jiazhengUpload/jiazhengUpload";
    /**
     * Image host; a full image address is this host plus an object key.
     */
    public static final String qiniu = "http://cdn-bucket.example/";
    /**
     * Query suffix for an image address on the qiniu host. For example, qiniu + key + qiyImage
     * asks that service's imageView2 processing for a 250 by 250 thumbnail at quality 75.
     */
    public static final String qiyImage = "?imageView2/1/w/250/h/250/q/75";
    /**
     * Endpoints of the index.php form pick their action through the r= query value; those ending
     * with httpsource=fromapp pass that fixed marker on every call.
     */
    public static final String messgeUrl = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=goods.api.message&httpsource=fromapp";//获取未读消息条数url
    public static final String clearMessgeUrl = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=goods.api.clearmessage&httpsource=fromapp";//清除未读消息条数
    /**
     * 获取用户信息
     */
    public static final String getUserInfo = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=member&httpsource=fromapp";
    /**
     * 注册
     */
    public static final String registerUrl = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=account.register";
    /**
     * Ends with "recommend=", so the caller must append the referrer value directly after it.
     */
    public static final String QR = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=account.register&recommend=";
    /**
     * 获取注册验证码
     */
    public static final String getPhoneCodeUrl = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=account.verifycode&httpsource=fromapp";
    /**
     * 登录
     */
    public static final String loginUrl = mainUrl + "login/commonLogin";
    /**
     * These login endpoints are paths on mainUrl. A path given with a leading slash is joined just
     * as written.
     */
    public static final String loginWxUrl = mainUrl + "login/wxLogin";//微信登录
    public static final String loginQqUrl = mainUrl + "login/QQLogin";//QQ登录
    /**
     * The same endpoint serves both registration and one-tap login, as its trailing comment
     * states.
     */
    public static final String loginFastLogin = mainUrl + "/login/fastLogin";//注册，一键登录
    public static final String loginGetMsg = mainUrl + "/login/getMsgCode";//注册，获取短信验证码
    public static final String loginByCode = mainUrl + "login/loginByCode";//验证码登录
    /**
     * 忘记密码
     */
    public static final String forgetPasswordUrl = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=account.forget&httpsource=fromapp";
    /**
     * 我的订单
     */
    public static final String ordersUrl = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=groups.orders&status=";
    /**
     * 我的商品收藏
     */
    public static final String favoriteUrl = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=member.favorite";
    /**
     * 修改密码
     */
    public static final String up_Password = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=member.changepwd.submit&httpsource=fromapp";
    /**
     * Points at the member.info action of the index.php route.
     */
    public static final String userSetUrl = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=member.info";
    /**
     * 地址管理
     */
    public static final String addressUrl = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=member.address";
    /**
     * 消费记录
     */
    public static final String yue = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=member";
    /**
     * 分类
     */
    public static final String classifyUrl = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=shop.category&httpsource=fromapp";
    /**
     * 单一商品列表
     */
    public static final String goodsList = "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=goods&cate=";
    /**
     * Ends with "cate=", so the caller appends a category id; the query is the same as goodsList,
     * but this one is already absolute.
     */
    public static final String searchTypeId = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=goods&cate=";
    /**
     * Ends with "id=", so the caller appends the goods id.
     */
    public static final String goodsUrl = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=groups.goods&id=";
    /**
     * 商品详情
     */
    public static final String goodDetail = "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=groups.goods";
    /**
     * 拼团
     */
    public static final String zhuanxiang2 = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=groups.goods&mid=2908&id=2620";//拼团
    /**
     * 拼团优惠券
     */
    public static final String zhuanxiang = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.lists";//拼团优惠券列表
    /**
     * Relative like goodsList and goodDetail: a host must be put in front of it before it can be
     * requested.
     */
    public static final String storeUrl = "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=goods.merchindex&merchid";//店铺列表
    /**
     * REST-style path under mainUrl, unlike the index.php constants above.
     */
    public static final String detail = mainUrl + "app/platform/activities/detail";

    /**
     * Invoice management page on the index.php route.
     */
    public static final String fpgl = mainUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=member.invoice";//发票管理

    /**
     * Endpoints for company contracts: creating one, reading entitlement and preview addresses,
     * auth, company state and the contract list.
     */
    public static final String createCompanyContract = mainUrl + "/app/project/createCompanyContract";//创建合同

    public static final String queryCompanyPrivilegeUrl = mainUrl + "/app/project/queryCompanyPrivilegeUrl";//查询公司权益说明地址

    public static final String queryContractAddress = mainUrl + "/app/project/queryContractAddress";//查询合同预览

    public static final String queryAuthUrl = mainUrl + "/app/project/queryAuthUrl";//牵头公司约束

    public static final String queryCompanyState = mainUrl + "/app/project/queryCompanyState";//查询公司状态

    public static final String queryContractList = mainUrl + "/app/project/queryContractList";//查询合同列表

    /**
     * Looks up a user by their chat-service user id.
     */
    public static final String queryUserByHxUserId = mainUrl + "/app/user/queryUserByHxUserId";//获取用户信息

    /**
     * Hash-routed H5 page, built on h5Base like the agreement pages.
     */
    public static final String settleAgreement = h5Base + "h5/#/pages/settleAgreement/settleAgreement";//入驻协议

    /**
     * 获取字典列表
     */
    public static final String getDicByKeyName = mainUrl + "system/group/dic/getDicByKeyName";

    /**
     * 需求编号查看合同字典数据
     */
    public static final String getDicByGroupKeyAndUserType = mainUrl + "/system/group/dic/getDicByGroupKeyAndUserType";

    /**
     * 获取字典数据
     */
    public static final String getDicListByKeyName = mainUrl + "/system/group/dic/getDicList";

    /**
     * 获取字典
     */
    public static final String sysDictDataList = mainUrl + "/sys/dict/data/list";

    /**
     * 获取省市区
     */
    public static final String appProvinceTreeList = mainUrl + "/app/province/treeList";

    /**
     * 获取消息详情
     */
    public static final String appNoticeDetail = mainUrl + "/app/notice/detail/";


    /**
     * 获取风格列表
     */
    public static final String appStyleList = mainUrl + "/app/style/list";

    /**
     * 获取服务器之间保存聊天记录
     */
    public static final String appSaveChatRecord = mainUrl + "/app/chat/saveChatRecord";

    /**
     * 获取客户已经申请的需求
     */
    public static final String appProjectApply = mainUrl + "/app/project/applyList";

    /**
     * 保存报价单
     */
    public static final String appSaveQuotation = mainUrl + "/app/project/offer/row/save";

    /**
     * 发起报价
     */
    public static final String appProjectOfferList = mainUrl + "/app/project/offer/list";

    /**
     * 需求详情报价
     */
    public static final String QuotationDetails = mainUrl + "/app/project/offer/row/detail";

    /**
     * 报价单确认生成报价，通知
     */
    public static final String GenerateQuotation = mainUrl + "/app/project/offer/row/generate";

    /**
     * 获取式样列表
     */
    public static final String appStyleTestStyleList = mainUrl + "/app/style/test/styleList";

    /**
     * 获取我的作品
     */
    public static final String MyWorkslist = mainUrl + "/app/user/works/myWorks";

    /**
     * 风格测试
     */
    public static final String appStyleTestList = mainUrl + "/app/style/test/list";


    /**
     * 保存风格测试结果
     */
    public static final String appWorksSave = mainUrl + "/app/user/works/save";


    /**
     * 获取风格测试结果
     */
    public static final String appWorksDetail = mainUrl + "/app/user/works/detail";

    /**
     * Submits a work saved earlier through appWorksSave.
     */
    public static final String appWorksSubmit = mainUrl + "/app/user/works/submit";

    /**
     * Lists works in general, as distinct from MyWorkslist, which holds only the current user's
     * works.
     */
    public static final String workslist = mainUrl + "/app/user/works/list";

    /**
     * 点赞
     */
    public static final String appWorksLike = mainUrl + "/app/user/works/like";

    /**
     * 品质用户列表
     */
    public static final String appUserWorksQualityList = mainUrl + "/app/user/works/quality/qualityList";

    /**
     * 作品评论
     */
    public static final String appWorksCommentAdd = mainUrl + "/app/user/works/comment/add";

    /**
     * Comment endpoints for works: reply, detail, list and like, all under the same path prefix as
     * appWorksCommentAdd.
     */
    public static final String appWorksCommentReply = mainUrl + "/app/user/works/comment/reply";

    public static final String appWorksCommentDetail = mainUrl + "/app/user/works/comment/detail";


    public static final String appWorksCommentList = mainUrl + "/app/user/works/comment/list";

    public static final String appWorksCommentLike = mainUrl + "/app/user/works/comment/like";

    /** 合同 */
    /**
     * 获取合同列表
     */
    public static final String appContract = mainUrl + "/app/contract/myContract";


    /**
     * 获取合同地址
     */
    public static final String appContractUrl = mainUrl + "/app/contract/queryContractAddress";

    /**
     * Contract types and the image for a given type.
     */
    public static final String appContractTypeList = mainUrl + "/app/contract/type/list";

    public static final String appContractTypeGetContractImg = mainUrl + "/app/contract/type/getContractImg";


    /** 商品 */
    public static final String appGoodsTypeList = mainUrl + "/app/goods/type/list";
    /******************  社区 **********************/
    public static final String appCommunityAdd = mainUrl + "/app/community/add";//添加帖子
    /**
     * Community post endpoints share the /app/community/ prefix; the trailing comments name each
     * action.
     */
    public static final String appCommunityDelete = mainUrl + "/app/community/delete";//删除帖子
    public static final String appCommunityList = mainUrl + "/app/community/list";//获取全部帖子
    public static final String appCommunityDetail = mainUrl + "/app/community/detail";//获取帖子详情
    public static final String appCommunityAddComment = mainUrl + "/app/community/commentAdd";//添加评论
    public static final String appCommunityCommentDetail = mainUrl + "/app/community/commentDetail";//获取评论详情
    public static final String appCommunityReply = mainUrl + "/app/community/commentReply";//回复评论
    public static final String appCommunityCommentLike = mainUrl + "/app/community/commentLike";//点赞
    /**
     * Likes a post; appCommunityCommentLike above likes a comment.
     */
    public static final String appCommunityLike = mainUrl + "/app/community/like";//点赞

    /**
     * 客户生成订单
     */
    public static final String appProjectGenerator = mainUrl + "/app/project/generatorAppOrder";
    /**
     * Two separate SMS endpoints: one targets the user, the other the service staff.
     */
    public static final String sendSMSToUser = mainUrl + "/app/user/sendSMSToUser";//给用户发短信
    public static final String sendSMSToService = mainUrl + "/app/user/sendSMSToService";//给服务人员发短信

    /********************** 积分 **********************/
    public static final String appUserMyDetail = mainUrl + "/app/user/myDetail";//积分明细
    /**
     * Service type list and single service detail under /app/user/.
     */
    public static final String appUserServiceList = mainUrl + "/app/user/serviceList";//服务类型列表
    public static final String appUserServiceDetail = mainUrl + "/app/user/serviceDetail";//服务

    /**
     * 用户提交申请
     */
    public static final String appUserApplySubmitApply = mainUrl + "/app/user/apply/submitApply";
    /**
     * This path has no leading slash, unlike its neighbours.
     */
    public static final String appUserInfoQueryInfo = mainUrl + "app/user/info/queryInfo";//获取用户信息
    public static final String appUserInfoQueryAssociateAmount = mainUrl + "/app/user/info/queryAssociateAmount";//工资，业绩，信用分提取
    /**
     * Saves edits to the user info that appUserInfoQueryInfo returns.
     */
    public static final String appUserInfoEditInfo = mainUrl + "/app/user/info/editInfo";
    /**
     * These two constants hold the same address under different names.
     */
    public static final String appUserApplyQueryApply = mainUrl + "/app/user/apply/queryApply";//获取申请信息
    public static final String appUserApplyStateQueryApply = mainUrl + "/app/user/apply/queryApply";

    /**
     * These two constants also hold one and the same address.
     */
    public static final String appUserApplyApplyStateList = mainUrl + "/app/user/apply/applyStateList";
    public static final String appUserApplyStateList = mainUrl + "/app/user/apply/applyStateList";


    /** 版本检测 **/
    public static String checkVersion = mainUrl + "/app/version/versionUpdate";

    /**
     * 商品
     */
    public static final String appGoodsList = mainUrl + "/app/goods/list";

    /** 关注 */
    public static final String appUserFansToFansList = mainUrl + "/app/user/fans/toFansList";

    /** 关注 */
    public static final String appUserFansEdit = mainUrl + "/app/user/fans/edit";

    /** 收藏 */
    public static final String appUserCollectionList = mainUrl + "/app/user/collection/list";

    /** 收藏修改*/
    public static final String appUserCollectEdit = mainUrl + "/app/user/collection/edit";

    /** 足迹*/
    public static final String appUserFootPrintRecordList = mainUrl + "/app/user/footprint/recordList";
    /** 足迹*/
    public static final String appUserFootPrintSaveRecord = mainUrl + "/app/user/footprint/saveRecord";
    //保存地址
    public static final String appUserAddressAdd = mainUrl + "/app/user/address/add";
    //保存地址
    public static final String appUserAddressEdit = mainUrl + "/app/user/address/edit";
    //地址列表
    public static final String appUserAddressList = mainUrl + "/app/user/address/list";
    //地址详情
    public static final String appUserAddressDetail = mainUrl + "/app/user/address/detail";
    //删除地址
    public static final String appUserAddressDelete = mainUrl + "/app/user/address/delete";
    //默认地址列表
    public static final String appUserAddressDefault = mainUrl + "/app/user/address/defaultAddress";
    //获取套餐
    public static final String appHouseList = mainUrl + "/app/house/list";
    //获取套餐详情
    public static final String appHouseDetail = mainUrl + "/app/house/detail";
    //获取进度
    public static final String appHouseScheduleList = mainUrl + "/app/house/schedule/list";

    //分类树
    public static final String appGoodsTypeTreeList = mainUrl + "/app/goods/type/treeList";
    //品牌列表
    public static final String appGoodsBrandList = mainUrl + "/app/goods/brand/list";
    //活动优惠-可使用的优惠列表
    public static final String appGoodsDscountGet = mainUrl + "/app/goods/discount/volume/getDiscountVolume";
    /**
     * Same address as appGoodsDscountGet; either name gives the same result.
     */
    public static final String appGoodsDiscountGet = mainUrl + "/app/goods/discount/volume/getDiscountVolume";
    /**
     * The current user's own discount list, then the list of discounts that can be used.
     */
    public static final String appGoodsDiscountGMy = mainUrl + "/app/goods/discount/volume/myList";
    public static final String appGoodsDiscountUseList = mainUrl + "/app/goods/discount/volume/useList";
    //店铺折扣
    public static final String appGoodsStoreDiscount = mainUrl + "/app/goods/discount/volume/businessList";
    //商品详情
    public static final String appGoodsDetail = mainUrl + "/app/goods/detail";
    //商品评价列表
    public static final String appGoodsEvaList = mainUrl + "/app/goods/evaluation/list";
    //添加到购物车
    public static final String appGoodsCartAdd = mainUrl + "/app/goods/cart/add";
    //编辑购物车数量
    public static final String appGoodsCartEdit = mainUrl + "/app/goods/cart/edit";
    //删除购物车
    public static final String appGoodsCartDelete = mainUrl + "/app/goods/cart/delete";
    //商品列表 - 购物车商品列表
    public static final String appGoodsCartList = mainUrl + "/app/goods/cart/list";

    //以全部订单-要替换
    public static final String appProjectList = mainUrl + "/app/project/list";
    //订单评价
    public static final String appProjectEveList = mainUrl + "/app/project/evaluation/list";
    //订单生成
    public static final String appProjectGeneratorAppProject =  mainUrl +"/app/project/generatorAppProject";
    //支付
    public static final String appProjectPay =  mainUrl +"/app/project/pay";
    //退款
    public static final String appProjectRefund =  mainUrl +"/app/project/projectRefund";
    //取消需求
    public static final String appProjectCancel =  mainUrl +"/app/project/cancelProject";
    //订单列表
    public static final String appGoodsOrderList = mainUrl + "/app/goods/order/list";
    //订单生成
    public static final String appGoodsOrderGenerateOrder  = mainUrl + "/app/goods/order/generateOrder";
    //订单支付
    public static final String appGoodsOrderPayOrder  = mainUrl + "/app/goods/order/payOrder";
    //订单取消
    public static final String appGoodsOrderCancel  = mainUrl + "/app/goods/order/cancel";
    //订单删除
    public static final String appGoodsOrderDelete  = mainUrl + "/app/goods/order/delete";
    //订单催促-商家
    public static final String appGoodsOrderUrge  = mainUrl + "/app/goods/order/urge";
    //订单催促-团购
    public static final String appGoodsOrderUrgeGroup  = mainUrl + "/app/goods/order/urgeForGroup";
    //确认收货
    public static final String appGoodsOrderUrgeConfirmReceipt  = mainUrl + "/app/goods/order/confirmReceipt";
    //订单退款取消
    public static final String appGoodsRefundApplyCancel = mainUrl + "/app/goods/order/applyRefundCancel";
    //团购
    public static final String appGoodsHome = mainUrl + "/app/goods/home";
    //确认服务
    public static final String appServeSure = mainUrl + "/app/project/row/serviceConfirm";

    //电器分类列表
    public static final String appElectricAppliance = mainUrl + "/system/group/dic/getDicByKeyName";

    //意见反馈分类列表
    public static final String appServiceDetails = mainUrl + "/app/customer/question/list";
    //提交意见反馈
    public static final String appServiceFeedback = mainUrl + "/app/customer/feedback/add";
    //按名称查询问题
    public static final String appServiceQuestion = mainUrl + "/app/customer/question/byName";

    //团购-退款申请列表
    public static final String appGoodsRefundApplyList = mainUrl + "/app/goods/refund/apply/list";

    /**
     * Upload endpoints: a list of files, a single file and a video, each a separate path under
     * /common/.
     */
    public static final String appServiceUploadFileList = mainUrl + "/common/uploadFileListOSS";
    public static final String uploadFileOSS = mainUrl + "common/uploadFileOSS";
    public static final String uploadFileVideoOSS = mainUrl + "/common/uploadVedioOSS";
    //保存并下一步报价
    public static final String appQuotationMoney = mainUrl + "/app/project/offer/row/amount";
    /**
     * Notice list, then clearing the unread state; appNoticeNewNotice below gives the new-notice
     * prompt.
     */
    public static final String appNoticeList = mainUrl + "/app/notice/list";

    public static final String appNoticeClear = mainUrl + "/app/notice/clearUnRead";

    /**
     * List of offer types for the user.
     */
    public static final String appUserOfferTypeList = mainUrl + "/app/user/offer/type/list";

    //灵感指南
    public static final String appDecorationGuideTypeList = mainUrl + "/app/decoration/guide/type/list";
    /**
     * Guide detail for a type from appDecorationGuideTypeList, then the housing effect list.
     */
    public static final String appDecorationGuideDetail = mainUrl + "/app/decoration/guide/detail";
    public static final String appHousingEffectList = mainUrl + "/app/housing/effect/list";


    //美团-店铺列表
    public static final String appHomeGoodsList = mainUrl + "app/goods/appHomeGoodsList";
    //美团-popularGoodsList
    public static final String popularGoodsList = mainUrl + "/app/goods/popularGoodsList";
    /**
     * Design-related discount list under the discount volume prefix.
     */
    public static final String appGoodsDiscountProject = mainUrl + "/app/goods/discount/volume/getDesignList";


    /**
     * Payment agreement signing; companyAccountVerify ends with a slash, so the caller appends a
     * path segment.
     */
    public static final String agreementSign = mainUrl + "/app/pay/agreementSign";
    public static final String companyAccountVerify = mainUrl + "/app/pay/companyAccountVerify/";

    /** 首页 */
    public static final String appHomeBannerHomeList = mainUrl + "/app/home/banner/homeList";
    /** 新消息提醒 */
    public static final String appNoticeNewNotice = mainUrl + "/app/notice/newNotice";
    /** 客服指南 */
    public static final String appGuideList = mainUrl + "/app/customer/guideType/list";
    /**
     * Page served from mainUrl rather than from h5Base.
     */
    public static final String meiqia = mainUrl + "app/resource/css/meiqia/meiqia.html";
    /**
     * Hash-routed H5 pages opened inside the app; the hash selects the screen and the host part
     * stays h5Base + "h5/".
     */
    public static final String appShareWx = h5Base + "h5/#/pages/index/sharePage/sharePage";
    public static final String pagesHouseInfo = h5Base + "h5/#/pages/houseInfo/houseInfo";
    public static final String pagesMyJiZhang = h5Base + "h5/#/pages/myjizhang/myjizhang";
    public static final String pagesMyJinDu = h5Base + "h5/#/pages/myjindu/myjindu";
    public static final String pagesMyQianBao = h5Base + "h5/#/pages/myqianbao/myqianbao";
    public static final String pagesOrderOrderInfo = h5Base + "h5/#/pages/order/orderDetail/orderDetail";
    public static final String pagesOrderRefundDetail = h5Base + "h5/#/pages/order/refundDetail/refundDetail";
    public static final String pagesZhuangxiu = h5Base + "h5/#/pages/zhuangxiuInfo/zhuangxiuInfo";
    public static final String pagesZhuangxiuList = h5Base + "h5/#/pages/zhuangxiuList/zhuangxiuList";
    /**
     * Ends with "projectId=", so the caller appends the project id to the hash route's query.
     */
    public static final String projectEvaluation = h5Base + "h5/#/pages/order/projectEvaluation/projectEvaluation?projectId=";
    /**
     * Refund detail page, a separate route from pagesOrderRefundDetail.
     */
    public static final String tuikuanDetail = h5Base + "h5/#/pages/order/tuikuanDetail/tuikuanDetail";
    /**
     * 检测更新
     * context
     * 是否自动更新
     */
    public static void checkVersion(Context context, boolean isAutoCheckUpdate) {
        // When true, CretinAutoUpdateUtils does the whole check by itself and nothing below the
        // else branch runs; when false, this class asks the server itself and builds the dialog.
        if (isAutoCheckUpdate) {
            // The context passed in is the one the update helper uses for the whole check.
            CretinAutoUpdateUtils.getInstance(context).check(new ForceExitCallBack() {
                // Runs when the helper asks for a forced exit. The cast means the context must be
                // an Activity, otherwise a ClassCastException is thrown here.
                @Override
                public void exit() {
                    ((Activity) context).finish();
                }

                // Left empty: the user cancelling the update does nothing here.
                @Override
                public void cancel() {

                }

                // Left empty: whether the helper found a newer version is not used here.
                @Override
                public void isHaveVersion(boolean isHaveV) {

                }
            });
        } else {
            // Query parameters for the version request: the installed version number and a fixed
            // platform value of 1.
            Map<String, Object> objectMap = new HashMap<String, Object>();
            objectMap.put("versions", SystemUtil.getAppVersionNumber());
            objectMap.put("platform", 1);
            // Sends a GET to the checkVersion address and shows "正在检测..." while it waits; the
            // reply arrives in one of the two callbacks below.
            ApiClient.requestNetGet(context, checkVersion, "正在检测...", objectMap, new ResultListener() {
                @Override
                public void onSuccess(String data, String msg) {
                    // Reads the "newversion" field of the response as a JSON string and parses it
                    // into VersionInfo; the null check below handles a response that yields no
                    // object.
                    VersionInfo versionInfo = FastJsonUtil.getObject(FastJsonUtil.getString(data, "newversion"), VersionInfo.class);
                    if (versionInfo != null) {
                        // Compares integer version codes. For example, a server code of 12 against
                        // an installed 11 opens the dialog, while 11 against 11 (or lower) goes to
                        // the "already latest" toast.
                        if (versionInfo.getVersionCodes() > SystemUtil.getAppVersionNumber()) {
                            // The dialog title joins "新版本" with the version name, the message is
                            // the update log, and the buttons lead to either update or dismiss.
                            new AlertDialog.Builder(context)
                                    .setTitle("新版本" + versionInfo.getVersionNames())
                                    .setMessage(versionInfo.getUpdateLogs())
                                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                        // Runs only when the user taps "更新"; until then nothing is
                                        // downloaded.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Copies each VersionInfo field into an UpdateEntity,
                                            // because startUpdate takes that type. A field left
                                            // unset here is not seen by the update helper.
                                            UpdateEntity updateEntity = new UpdateEntity();
                                            updateEntity.setVersionCode(versionInfo.getVersionCodes()); // 版本号
                                            updateEntity.setIsForceUpdate(versionInfo.getIsForceUpdates()); // 是否强制更新
                                            updateEntity.setPreBaselineCode(versionInfo.getPreBaselineCodes()); // 最低兼容版本
                                            updateEntity.setVersionName(versionInfo.getVersionNames()); // 版本名字
                                            updateEntity.setDownurl(versionInfo.getDownurls()); // 网络地址
                                            updateEntity.setUpdateLog(versionInfo.getUpdateLogs()); // 更新日志
                                            updateEntity.setSize(versionInfo.getApkSizes()); // apk 大小
                                            updateEntity.setHasAffectCodes(versionInfo.getHasAffectCodess()); // 兼容旧版本的版本号
                                            // Starts the update with the same helper the automatic
                                            // path uses, now given the server's data directly
                                            // instead of checking by itself.
                                            CretinAutoUpdateUtils.getInstance(context).startUpdate(updateEntity);
                                        }
                                    }).setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        // Cancel only closes the dialog; no state is kept, so the
                                        // next check offers the same version again.
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        } else {
                            // Shown on the manual path only, when the server's code is not higher
                            // than the installed one.
                            ToastUtil.toast("当前已是最新版本");
                        }
                    }else{
                        // Shown when the reply succeeded but no VersionInfo could be read from it.
                        ToastUtil.toast("请求数据失败");
                    }
                }

                // Network or server failure on the manual path: the error text from ApiClient is
                // shown as it is.
                @Override
                public void onFailure(String errorMsg) {
                    // This toast shows only the error message, with nothing added before or after
                    // it.
                    ToastUtil.toast(errorMsg);
                }
            });
        }

    }
}
