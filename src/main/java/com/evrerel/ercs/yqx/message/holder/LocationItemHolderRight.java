package com.evrerel.ercs.yqx.message.holder;

public class LocationItemHolderRight {

}
