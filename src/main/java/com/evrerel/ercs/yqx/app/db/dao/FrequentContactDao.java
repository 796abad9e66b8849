package com.evrerel.ercs.yqx.app.db.dao;
public class FrequentContactDao { public static class Properties {} }
