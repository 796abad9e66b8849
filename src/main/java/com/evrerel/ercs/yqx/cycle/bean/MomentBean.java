/*
 * Holds one posted moment with its images, comments and likes, plus display state for expanding
 * its text. Images, comments and likes arrive as JSON strings. setImg, setComments and setLikes
 * store the raw string and also parse it with fastjson into imageUrls, commentsList and likesList,
 * so the typed lists are filled as a side effect of those setters. Raw and parsed fields can also
 * be set separately and are not kept in sync afterwards. Equality and hashing use moment_id alone.
 */
package com.evrerel.ercs.yqx.cycle.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.tech.log.MyLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MomentBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	String avatar;	

	String content;
	
	int comment_num;
	
	String create_time;
	
	String father_id;
	
	int like_num;
	
	String owner_id;
	
	String img;

	String moment_id;
	
	String liked;
	
	UserInfo userinfo;
	
	String likes;
	
	String comments;
	
	List<CommentBean> commentsList;
	
	List<LikerBean>	likesList;
	
	boolean top;
	
	/**
	 * Display flag that starts false and is only read and written through isShowAll and
	 * setShowAll.
	 */
	boolean isShowAll = false;
	
	public void setLineCount(int lineCount) {
		this.lineCount = lineCount;
	}

	public int getLineCount() {
		return lineCount;
	}

	/**
	 * Starts at 0 and is only stored here; nothing in this class computes it.
	 */
	int lineCount = 0;
		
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
	 * 
	 * @param img
	 * 
	 * 可能的格式有如下：
	 * 1.jsonArray
	 * [{"large_link":"1313500619560488961","small_link":"1313500619009036289","middle_link":"1313500618947821569","original_link":"1313500616110084098"}]
	 * 
	 * 2.json
	 * {\"large_link\":\"1313500619560488961\",\"small_link\":\"1313500619009036289\",\"middle_link\":\"1313500618947821569\",\"original_link\":\"1313500616110084098\"}
	 * 
	 * {"large_link":"1313500619560488961","small_link":"1313500619009036289","middle_link":"1313500618947821569","original_link":"1313500616110084098"}
	 * 
	 * 3."[{\"large_link\":\"1314334892614606849\",\"small_link\":\"1314334892211953665\",\"middle_link\":\"1314334892163719169\",\"original_link\":\"1314334889434738690\"}]"
	 * 
	 * 
	 * 解析请注意兼容性
	 * 
	 */
	public void setImg(String img) {
		this.img = img;
		// An empty, null or "[]" string leaves imageUrls as it was. A bean reused for another
		// moment therefore keeps its earlier images unless setImageUrls is also called.
		if (!TextUtils.isEmpty(img) && !img.equals("[]")) {
			String s = img.trim();
			// Strips one wrapping quote from each end for the quoted forms shown above. For
			// example, "\"[{...}]\"" becomes "[{...}]".
			if(s.indexOf("\"") == 0){
				s = s.substring(1,s.length());
			}
			// The length check covers input that is only a quote: "\"" becomes "" after the first
			// strip, and without the check the substring would get end index -1.
			if(s.length() > 0 && s.lastIndexOf("\"") == s.length() -1){
				s = s.substring(0,s.length()-1);
			}
			try {
				// When this typed parse succeeds, it replaces imageUrls outright.
				imageUrls = JSON.parseArray(s, ImageBean.class);
			} catch (Exception e) {
				MyLogger.getLogger(TAG).e("parseArray error" + e);
				// Fallback when the typed parse throws: a single object yields one bean, and an
				// array is walked element by element. In both paths large_link is copied into
				// real_link, large_link itself stays unset, and width and height are not read.
				if(s.startsWith("{")){
					JSONObject temp = JSONObject.parseObject(s);
					if(temp != null){
						ImageBean bean = new ImageBean();
						bean.setOriginal_link(temp.getString("original_link"));
						bean.setReal_link(temp.getString("large_link"));
						bean.setMiddle_link(temp.getString("middle_link"));
						bean.setSmall_link(temp.getString("small_link"));
						// If imageUrls already holds images from an earlier call, the new bean is
						// appended to that list rather than replacing it.
						if(imageUrls == null)
							imageUrls = new ArrayList<ImageBean>();
						imageUrls.add(bean);
					}
				}else if(s.startsWith("[")){
					JSONArray array = JSONArray.parseArray(s);
					Iterator<Object> iterator = array.iterator();
					while(iterator.hasNext()){
						// Each element is cast to JSONObject. An element that is not an object
						// makes the cast throw, and because this runs inside the catch, that
						// exception leaves setImg.
						JSONObject temp = (JSONObject)iterator.next();
						if(temp != null){
							ImageBean bean = new ImageBean();
							bean.setOriginal_link(temp.getString("original_link"));
							bean.setReal_link(temp.getString("large_link"));
							bean.setMiddle_link(temp.getString("middle_link"));
							bean.setSmall_link(temp.getString("small_link"));
							if(imageUrls == null)
								imageUrls = new ArrayList<ImageBean>();
							imageUrls.add(bean);
						}
					}
				}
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

	/**
	 * Log tag used by setImg when the typed parse fails.
	 */
	private static final String TAG = "MomentBean";
	
	List<ImageBean> imageUrls;
	
	
	public List<ImageBean> getImageUrls() {
		return imageUrls;
	}

	public void setImageUrls(List<ImageBean> imageUrls) {
		this.imageUrls = imageUrls;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
		// Same rule as setImg: an empty, null or "[]" string leaves commentsList unchanged. A
		// parse failure only prints the stack trace and keeps the previous list.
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

	public void setLikes(String likes) {
		this.likes = likes;
		// Same rules as setComments, applied to likesList.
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

	@Override
	public boolean equals(Object o) {
		// Compares by moment_id only, so the same moment loaded twice with different counts or
		// comments is still equal.
		if (o instanceof MomentBean)
			return ((MomentBean) o).getMoment_id().equals(moment_id);
		return false;
	}

	public boolean getTop() {
		return top;
	}

	public void setTop(boolean top) {
		this.top = top;
	}

	@Override
	public int hashCode() {
		// Stays consistent with equals by hashing the same moment_id.
		return moment_id.hashCode();
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
