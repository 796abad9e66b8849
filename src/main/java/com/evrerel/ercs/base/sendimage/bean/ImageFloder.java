/*
 * Holds one image folder for a picker list. Setting the directory also derives the display name,
 * which is why name has no setter of its own.
 */
package com.evrerel.ercs.base.sendimage.bean;

/**
 * A folder of images on the device: its path, name (the last part of the path), first image and
 * number of images.
 */
public class ImageFloder {
    private String dir;
    private String firstImagePath;
    private String name;
    private int count;

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
        // The name is everything after the last slash: "/sdcard/DCIM/Camera" gives "Camera", and a
        // path with no slash (index -1) gives the whole string. dir must not be null.
        int lastIndexOf = dir.lastIndexOf("/");
        this.name = dir.substring(lastIndexOf + 1);
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
