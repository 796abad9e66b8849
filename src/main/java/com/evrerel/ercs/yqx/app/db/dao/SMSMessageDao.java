package com.evrerel.ercs.yqx.app.db.dao;
public class SMSMessageDao { public static class Properties {} }
