/*
 * Event carrying a list of CardContact rows. The list reference is stored as passed, not copied,
 * so changes to it after posting are visible to whoever reads getCards.
 */
package com.evrerel.ercs.yqx.app.event.businesscard;

import com.evrerel.ercs.tech.db.bean.CardContact;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

import java.util.List;

public class GetListEvent implements IEventType {
	
	List<CardContact> cards;
	
	public GetListEvent(List<CardContact> cards) {
		this.cards = cards;
	}

	public List<CardContact> getCards() {
		return cards;
	}

	public void setCards(List<CardContact> cards) {
		this.cards = cards;
	}
	
	

}
