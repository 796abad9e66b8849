/*
 * Chat module API for adding, updating and deleting conversations and messages and drawing
 * conference and group icons. The generic methods leave the element type to the caller, so a
 * mismatched type shows up only where the result is used.
 */
package com.evrerel.ercs.biz.mediator.base.module;

import android.content.Context;
import android.widget.ImageView;

import com.evrerel.ercs.biz.mediator.base.BaseModuleApi;

import java.util.List;

public interface IChat extends BaseModuleApi {

    <T> void addConversation(T conversation);

    <T> boolean updateConversation(T conversation);

    <T> void updateMessage(T message);

    void postConversationEvent();

    void deleteConversation(String conversationId);

    void showConfMutiIcon(Context context, ImageView imageView, String confId, String members);

    /**
     * conversationImageInfo is typed Object, so the implementation decides which concrete type it
     * accepts.
     */
    void showGroupIcon(Context context, ImageView imageView, Object conversationImageInfo);

    <T> List<T> getContactListByUids(List<String> uids, String excludedUid);

    <T> List<T> getGroupList(long corpId);

    <T> T getConversationByType(int cvType);

    void showContactDetailByUid(Context context, long uid);

    void notifyConvDataChanged(int cvType);

}
