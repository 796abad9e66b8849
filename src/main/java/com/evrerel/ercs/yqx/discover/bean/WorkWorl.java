/*
 * Serializable record of public fields: two size strings, content, creator, images string, numeric
 * id and a long creation time.
 */
package com.evrerel.ercs.yqx.discover.bean;

import java.io.Serializable;

public class WorkWorl implements Serializable{

    public String okSize;
    public String talkSize;
    public long createTime;
    public String content;
    public String creator;
    public int id;

    public String images;

}
