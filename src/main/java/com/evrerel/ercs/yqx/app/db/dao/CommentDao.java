package com.evrerel.ercs.yqx.app.db.dao;
public class CommentDao { public static class Properties {} }
