package com.evrerel.ercs.yqx.app.db.dao;
public class TeleConfDao { public static class Properties {} }
