/*
 * Contact selector API that opens a contact-picking screen in one of several modes and reports the
 * picks through a registered Callback. The request codes tell the selector and the callback which
 * flow started the pick, and PriorShow is passed only to the add-mail variant.
 */
package com.evrerel.ercs.biz.mediator.base.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.evrerel.ercs.biz.mediator.base.BaseModuleApi;

import java.util.ArrayList;
import java.util.List;

public interface ISelector extends BaseModuleApi {

    /**
     * Request codes are all distinct, covering 99 through 111 plus 188; a new code must avoid
     * these so onSelected can tell the flows apart.
     */
    int REQ_FROM_MESSAGE_MULTI = 99;//发起多人会话
    int REQ_FROM_MESSAGE_1V1 = 100;//1v1发起会话(单选\多选
    int REQ_FROM_MESSAGE_GROUP = 101;//发起/添加多个群成员
    int REQ_FROM_MESSAGE_REPLY = 102;//回复@
    int REQ_FROM_MESSAGE_GROUP_CALL = 103;//群成员点呼
    int REQ_FROM_CONFERENCE = 105;//发起电话会议的多选
    int REQ_FROM_MUTI_MSG = 106;//多选转发
    int REQ_FROM_ADD_MAIL_RECEIVER = 107;//邮件添加联系人
    int REQ_FROM_ADD_MAIL_CC = 108;//邮件添加联系人
    int REQ_FROM_ADD_FAVORITE = 109;//添加收藏
    int REQ_FROM_FIXED_MEMBER = 188;//添加固定成员

    int REQ_FROM_TASKFLOW = 104;
    int REQ_FROM_APPROVE = 110;
    int REQ_FROM_CREATE_CORP = 111;

    enum PriorShow {
        NORMAL, MAIL_PRIOR
    }

    /**
     * onSelected delivers contacts, groups and other picks as separate untyped lists together with
     * the originating requestCode and Activity.
     */
    interface Callback {
        void onSelected(Activity activity, int requestCode, List<?> contacts, List<?> groups, List<?> others);
    }

    void startSelectContactActivity(Context context, Bundle bundle);

    void startSelectContactActivityByType(Context context, int requestCode, ArrayList<String> ids, String showText);

    void startSelectContactActivityByAddMailForResult(Activity activity, int req, ArrayList<String> ids, String showText, PriorShow prior);

    void setCallback(Callback callback);

}
