package com.evrerel.ercs.yqx.app.db.dao;
public class SMSConversationDao { public static class Properties {} }
