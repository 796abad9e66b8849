package com.evrerel.ercs.biz.todo.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * 任务附件数目更新的通知
 *
 */
public class TaskAttachNumUpdateEvent implements IEventType
{
}
