package com.evrerel.ercs.biz.sign.bean;

/**
 * A row of the points ranking (the top five) on the sign-in page, which lists none yet.
 */
public class Top5Bean {
}
