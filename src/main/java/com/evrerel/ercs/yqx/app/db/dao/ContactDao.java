package com.evrerel.ercs.yqx.app.db.dao;
public class ContactDao { public static class Properties {} }
