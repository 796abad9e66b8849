package com.evrerel.ercs.yqx.app.db.dao;
public class FoldersDao { public static class Properties {} }
