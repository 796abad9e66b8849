package com.evrerel.ercs.yqx.app.db.dao;
public class ConversationDao { public static class Properties {} }
