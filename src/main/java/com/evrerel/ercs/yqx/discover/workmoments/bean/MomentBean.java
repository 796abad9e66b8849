/*
 * Carries one work-circle post together with its images, comments and likes. Images, comments and
 * likes arrive as JSON array strings, and each raw setter stores the string and also parses it
 * with fastjson into the matching typed list (imageUrls, commentsList, likesList), which callers
 * read through the list getters. Display state, lineCount and isShowAll, lives on the same object.
 * Two moments count as the same post exactly when their moment_id matches.
 */
package com.evrerel.ercs.yqx.discover.workmoments.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class MomentBean implements Serializable {

    private static final long serialVersionUID = 1L;
    //工作圈正文信息
    String content;
    //头像
    String avatar;
    //图片信息,用json数组表示
    String img;
    //工作圈id
    String moment_id;
    //发表时间
    String create_time;
    String father_id;
    //owner_id---谁的moment
    String owner_id;
    //评论个数
    int comment_num;
    //点赞个数
    int like_num;
    String liked;
    //用户信息
    UserInfo userinfo;
    //是否显示全部评论
    boolean isShowAll = false;

    //点赞信息和评论信息（两个String都用json表示）
    String comments;

    /**
     * Starts at 0 and changes only through setLineCount.
     */
    int lineCount = 0;

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public int getLineCount() {
        return lineCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    /**
     * Keeps the raw JSON and, for any non-empty value other than "[]", replaces imageUrls with the
     * parsed ImageBean list. For null, "" or "[]" imageUrls keeps its previous value instead of
     * being cleared, and a malformed string is only logged, so an earlier list also survives a
     * failed parse.
     */
    public void setImg(String img) {
        this.img = img;
        if (!TextUtils.isEmpty(img) && !img.equals("[]")) {
            try {
                imageUrls = JSON.parseArray(img, ImageBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getFather_id() {
        return father_id;
    }

    public void setFather_id(String father_id) {
        this.father_id = father_id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public List<ImageBean> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<ImageBean> imageUrls) {
        this.imageUrls = imageUrls;
    }

    String likes;
    List<ImageBean> imageUrls;

    List<CommentBean> commentsList;

    List<LikerBean> likesList;

    public String getComments() {
        return comments;
    }

    /**
     * Follows the same pattern as setImg: a non-empty string other than "[]" is parsed into
     * commentsList, so [{"comment_id":"7"}] yields one CommentBean with id 7. Null, "", "[]" or a
     * parse error leave commentsList unchanged, and it starts as null.
     */
    public void setComments(String comments) {
        this.comments = comments;
        if (!TextUtils.isEmpty(comments) && !comments.equals("[]")) {
            try {
                commentsList = JSON.parseArray(comments, CommentBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getLikes() {
        return likes;
    }

    /**
     * Fills likesList from the JSON string under the same rules, so an empty likes array does not
     * empty a list that was set earlier through setLikesList.
     */
    public void setLikes(String likes) {
        this.likes = likes;
        if (!TextUtils.isEmpty(likes) && !likes.equals("[]")) {
            try {
                likesList = JSON.parseArray(likes, LikerBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public List<CommentBean> getCommentsList() {
        return commentsList;
    }

    public void setCommentsList(List<CommentBean> commentsList) {
        this.commentsList = commentsList;
    }

    public List<LikerBean> getLikesList() {
        return likesList;
    }

    public void setLikesList(List<LikerBean> likesList) {
        this.likesList = likesList;
    }

    /**
     * Equality and hashCode both use moment_id only, so moment_id must be set before a bean is
     * compared or placed in a hash collection.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MomentBean)) {
            return false;
        }
        return ((MomentBean) o).getMoment_id().equals(this.moment_id);
    }

    //置顶状态
    boolean top;

    public boolean getTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }


    @Override
    public int hashCode() {
        return this.moment_id.hashCode();
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
