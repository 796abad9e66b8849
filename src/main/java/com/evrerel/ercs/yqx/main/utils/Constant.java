package com.evrerel.ercs.yqx.main.utils;

/**
 * Distinct values so a single int can identify the build type.
 */
public class Constant {

    /**
     * 编译类型：1 代表 Debug，2 代表 Test，3 代表 Release
     */
    public static final int BUILD_TYPE_DEBUG = 1;
    public static final int BUILD_TYPE_TEST = 2;
    public static final int BUILD_TYPE_RELEASE = 3;

}
