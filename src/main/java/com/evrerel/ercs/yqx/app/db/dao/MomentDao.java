package com.evrerel.ercs.yqx.app.db.dao;
public class MomentDao { public static class Properties {} }
