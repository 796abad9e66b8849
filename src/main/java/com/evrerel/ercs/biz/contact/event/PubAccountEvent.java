/*
 * Event pairing a local PubAccount bean with a protobuf message type; both fields start null until
 * a sender sets them.
 */
package com.evrerel.ercs.biz.contact.event;

import com.cmcc.selrilin.proto.outer.Pubaccount;
import com.evrerel.ercs.tech.db.bean.PubAccount;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class PubAccountEvent implements IEventType {

    public PubAccount pubAccount;
    public Pubaccount.EEPubaccountMsgType eePubaccountMsgType;
}
