/*
 * Declares how an image URI is turned into a cache file name.
 */
package com.evrerel.ercs.yqx.common.utils.xutils.cache;

public interface FileNameGenerator {


    public String generate(String imageUri);
}
