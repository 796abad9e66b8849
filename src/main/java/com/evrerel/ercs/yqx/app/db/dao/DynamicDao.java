package com.evrerel.ercs.yqx.app.db.dao;
public class DynamicDao { public static class Properties {} }
