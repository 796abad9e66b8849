package com.evrerel.ercs.yqx.app.db.dao;
public class NotificationDao { public static class Properties {} }
