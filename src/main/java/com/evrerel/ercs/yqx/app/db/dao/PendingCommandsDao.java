package com.evrerel.ercs.yqx.app.db.dao;
public class PendingCommandsDao { public static class Properties {} }
