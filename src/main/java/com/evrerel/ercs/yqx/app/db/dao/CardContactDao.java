package com.evrerel.ercs.yqx.app.db.dao;
public class CardContactDao { public static class Properties {} }
