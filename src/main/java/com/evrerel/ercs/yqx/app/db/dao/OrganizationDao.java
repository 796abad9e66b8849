package com.evrerel.ercs.yqx.app.db.dao;
public class OrganizationDao { public static class Properties {} }
