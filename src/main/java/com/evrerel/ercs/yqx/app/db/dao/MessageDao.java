package com.evrerel.ercs.yqx.app.db.dao;
public class MessageDao { public static class Properties {} }
