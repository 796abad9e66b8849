package com.selrilin.sdk;

/**
 * SDK与联系人相关事件的监听接口，主要用来接收联系人变化相关事件，包含删除联系人，接收到同意添加联系人请求，
 * 拒绝添加联系人请求三种事件。
 */
public interface LCContactListener {
    //收到同意添加联系人请求的通知,参数代表（操作者，被操作者/通知接收者，添加联系人时的介绍信息）
    void onContactAgreed(String operatorId, String beOperatedId, String greetings);

    //收到拒绝添加联系人请求的通知,参数代表（操作者，被操作者/通知接收者，添加联系人时的介绍信息）
    void onContactRefused(String operatorId, String beOperatedId, String greetings);

    //收到删除联系人的通知,参数代表（操作者，被操作者/通知接收者，添加联系人时的介绍信息）
    void onContactDeleted(String operatorId, String beOperatedId, String greetings);
}
