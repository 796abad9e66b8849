/*
 * A serializable bean holding the target and credentials of one sync. IntervalSP stores its
 * server, account and token, and ContactSyncManager builds each request URL, account parameter and
 * bearer header from them.
 */
package com.chinamobile.icloud.im.sync.model;

import java.io.Serializable;

/**
 * Who syncs and where to: the backup server's base address, the account and its session token,
 * and how often the account syncs ("-2" marks a sync started by a contact change).
 */
public class Auth implements Serializable {
	private static final long serialVersionUID = 1L;

	private String server;
	private String account;
	private String token;
	/**
	 * Filled only through setSyncFrequency; neither the three-argument constructor nor IntervalSP
	 * sets it.
	 */
	private String syncFrequency;

	public Auth() {
	}

	public Auth(String server, String account, String token) {
		this.server = server;
		this.account = account;
		this.token = token;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getSyncFrequency() {
		return syncFrequency;
	}

	public void setSyncFrequency(String syncFrequency) {
		this.syncFrequency = syncFrequency;
	}
}
