package com.evrerel.ercs.yqx.app.db.bean;
public class MailMessages {}
