package com.evrerel.ercs.yqx.app.event.message;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * 给英文OA用
 * 作用就是退出群聊发现界面
 * 当在发现界面的返回按钮收到这个事件的时候就直接退出发现界面
 */
public class QuitContactSearchEvent implements IEventType {

}
