/*
 * Holds one comment or reply on a moment as a serializable data object. father_id points either at
 * the moment itself or at another comment, so a reply chain is rebuilt by following father_id,
 * with father_owner_id and replyUserinfo describing the person being replied to. Identity rests on
 * comment_id alone, so sets and list lookups treat two beans with the same id as the same comment
 * even when their other fields differ.
 */
package com.evrerel.ercs.yqx.discover.workmoments.bean;

import java.io.Serializable;

public class CommentBean implements Serializable {

    private static final long serialVersionUID = 1L;
    //评论的id
    String comment_id;
    //评论信息
    String content;
    //发表时间
    String create_time;
    //父节点的id（节点可以是moment_id也可以是comment_id)
    String father_id;
    //评论或回复的人的id
    String owner_id;
    //父节点的owner_id
    String father_owner_id;
    //消息的moment_id
    String moment_id;
    //回复获得评论用户的信息
    UserInfo replyUserinfo;
    //评论或回复人的信息
    UserInfo userinfo;


    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public UserInfo getReplyUserinfo() {
        return replyUserinfo;
    }

    public void setReplyUserinfo(UserInfo replyUserinfo) {
        this.replyUserinfo = replyUserinfo;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public String getFather_id() {
        return father_id;
    }

    public void setFather_id(String father_id) {
        this.father_id = father_id;
    }

    public String getFather_owner_id() {
        return father_owner_id;
    }

    public void setFather_owner_id(String father_owner_id) {
        this.father_owner_id = father_owner_id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }


    /**
     * Equality compares only comment ids, and the other object's comment_id is dereferenced, so
     * both beans need an id set before they are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CommentBean)) {
            return false;
        }
        return ((CommentBean) o).getComment_id().equals(this.comment_id);
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * Hashes the same single field that equals compares, so equal beans land in the same HashSet
     * or HashMap bucket; comment_id must be non-null here too.
     */
    @Override
    public int hashCode() {
        return this.comment_id.hashCode();
    }

}
