/*
 * Wraps one card id that is set once in the constructor and stored as given, null included.
 */
package com.evrerel.ercs.yqx.app.event.businesscard;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * A business card was confirmed (cardId, "" when the server named none).
 */
public class CardConfirmEvent implements IEventType {
    private final String cardId;

    public CardConfirmEvent(String cardId) {
        this.cardId = cardId;
    }
}
