package com.evrerel.ercs.yqx.app.db.dao;
public class MailMessagesDao { public static class Properties {} }
