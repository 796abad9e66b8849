/*
 * Event asking for a refresh of the discover unread count, with a flag set only through the
 * constructor.
 */
package com.evrerel.ercs.yqx.app.event.discover;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class DiscoverUnReadRefreshEvent implements IEventType {
	
	/**
	 * Stays false unless the boolean constructor passes true.
	 */
	private boolean isRefreshImmediatley = false;
	
	public DiscoverUnReadRefreshEvent() {
		super();
	}
	
	public DiscoverUnReadRefreshEvent(boolean isRefreshImmediatley) {
		super();
		this.isRefreshImmediatley = isRefreshImmediatley;
	}

	public boolean isRefreshImmediatley() {
		return isRefreshImmediatley;
	}
}
