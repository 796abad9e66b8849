/*
 * Collects the fixed string keys used to count page visits and button taps across the app. The
 * areas covered are the home page, the dynamic feed, messages and groups, and the "more" screen
 * with its sign-in, recommend, update and help entries. They also include the company and personal
 * contact books, card management, settings and conference calls. The class has no state and no
 * methods, only constants read statically by callers.
 */
package com.evrerel.ercs.biz.sign.utils;

/**
 * Every member is a public static final String, so no instance is ever needed. Each value is its
 * constant's name in lower case; for example, ICON_TEL_NOW holds "icon_tel_now". No two of the
 * values are equal, so a recorded key traces back to exactly one constant. Changing a value
 * changes the key that callers emit.
 */
public class MobclickUtil {

    //主页事件统计
    public static final String HOME_PAGE = "home_page";
    //动态页面
    public static final String ECIRCLE_PAGE = "ecircle_page";
    //点击动态页面的发布按钮
    public static final String ICON_ECIRCLE_PUBLISH = "icon_ecircle_publish";
    //点击动态页面的点赞按钮
    public static final String ICON_ECIRCLE_CLICK="icon_ecircle_click";
    //消息界面
    public static final String MESSAGE_PAGE = "message_page";
    //群组界面
    public static final String GROUP_PAGE = "group_page";
    //点击消息子界面的即时建群
    public static final String ICON_CHAT = "icon_chat";
    //更多界面
    public static final String MORE_PAGE = "more_page";
    //点击更多子界面的版本更新
    public static final String ICON_UPDATE = "icon_update";
    //点击更多子界面的帮助中心
    public static final String ICON_HELP = "icon_help";
    //名片扫描
    public static final String ICON_CARD_SCAN = "icon_card_scan";
    //点击更多子界面的业务营业厅
    public static final String ICON_BUSINESSSHALL = "icon_businessshall";
    //点击和统计更多子界面的签到
    public static final String ICON_SIGN = "icon_sign";
    //点击和统计更多子界面的推荐有奖
    public static final String ICON_RECOMMEND = "icon_recommend";
    //点击和统计公司通讯录子界面的立即拨打
    public static final String ICON_TEL_NOW = "icon_tel_now";
    //点击和统计公司通讯录子界面的预约拨打
    public static final String ICON_TEL_RESERVE = "icon_tel_reserve";
    //分享给朋友
    public static final String SHARE_FRIEND = "share_friend";
    //修改个人信息
    public static final String PERSON_INFORMATION = "person_information";
    //移动和生活
    public static final String PERSON_SCANLIFE = "person_scanlife";
    //中移和通
    public static final String CMCC_SIGN = "cmcc_sign";
    //积分商城
    public static final String CMCC_GIFT = "cmcc_gift";
    //优惠政策
    public static final String CMCC_USE = "cmcc_use";
    //推荐中移和通
    public static final String CMCC_RECOMMEND = "cmcc_recommend";

    //更换皮肤
    public static final String SKIN_CHANGE = "skin_change";
    //修改密码
    public static final String PWD_CHANGE = "pwd_change";
    //益企信
    public static final String YQX_SETTING = "yqx_setting";
    //益企信关于统计
    public static final String YQX_ABOUT = "yqx_about";
    //电话会议
    public static final String TEL_CONFERENCE = "tel_conference";


    // 快速拨打电话
    public static final String ICON_COMPANY_CALL = "icon_company_call";


    /*地址管理统计*/
    //点击公司通讯录
    public static final String ADDRESS_COMPANY = "address_company";
    //点击地址通讯录
    public static final String ADDRESS_PERSON = "address_person";
    //点击名片管理
    public static final String ADDRESS_CARD = "address_card";
    //点击关联关系
    public static final String ADDRESS_RELEVANCE = "address_relevance";
    //点击公司通讯录item
    public static final String ADDRESS_COMPANYDETAIL = "address_companydetail";
    //点击地址通讯录item
    public static final String ADDRESS_PERSONDETAIL  = "address_persondetail";
    //点击名片管理中的item
    public static final String ADDRESS_CARDDETAIL = "address_carddetail";
}
