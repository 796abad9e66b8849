package com.evrerel.ercs.yqx.app.db.dao;
public class ContactOrgDao { public static class Properties {} }
