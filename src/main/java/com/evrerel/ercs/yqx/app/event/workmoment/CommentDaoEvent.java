package com.evrerel.ercs.yqx.app.event.workmoment;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * 删除评论，更新开始后
 */
public class CommentDaoEvent implements IEventType {
}
