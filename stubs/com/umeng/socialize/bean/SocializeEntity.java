package com.umeng.socialize.bean;

/** Stand-in for the Umeng share SDK's share record handed to the old API's listeners. */
public class SocializeEntity {
}
