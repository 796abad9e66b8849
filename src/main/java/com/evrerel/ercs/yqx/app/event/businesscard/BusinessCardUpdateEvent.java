/*
 * Data-free event posted by BusinessCardDaoHelper after it changes the card table.
 */
package com.evrerel.ercs.yqx.app.event.businesscard;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class BusinessCardUpdateEvent implements IEventType {
	
	public BusinessCardUpdateEvent() {
		
	}

}
