/*
 * Marker class with no fields; unlike its neighbours it does not implement IEventType.
 */
package com.evrerel.ercs.biz.chat.event;

public class RefreshEvent {
    /**
     * 消息刷新，该事件不插入数据库，只更新UI
     * 发消息之前，在消息列表界面生成一个虚拟消息，
     * 收到正确的消息ID后，刷新该虚拟消息
     */
}
