package com.evrerel.ercs.yqx.app.db.dao;
public class GroupEQDao { public static class Properties {} }
