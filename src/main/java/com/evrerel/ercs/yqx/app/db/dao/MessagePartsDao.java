package com.evrerel.ercs.yqx.app.db.dao;
public class MessagePartsDao { public static class Properties {} }
