package com.evrerel.ercs.yqx.app.db.dao;
public class TaskDao { public static class Properties {} }
