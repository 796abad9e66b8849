/*
 * Picture body with three links and a pixel size; it reports content type 1.
 */
package com.selrilin.sdk.entity.messagebody;

import java.io.File;

/** A picture: original, middle and small links and its size in pixels. */
public class ImageMessageBody extends FileMessageBody {
    private String middleUri;
    private String smallUri;
    private int height;
    private int width;

    public ImageMessageBody(String fileName, String originalUri, String middleUri, String smallUri) {
        // The length is passed as 0, and height and width also start at 0 until set through their
        // setters.
        super(fileName, 0, originalUri);
        this.middleUri = middleUri;
        this.smallUri = smallUri;
    }

    public ImageMessageBody(File localFile) {
        // When built from a local file, the middle and small links stay null.
        super(localFile);
    }

    public String getMiddleUri() {
        return middleUri;
    }

    public String getSmallUri() {
        return smallUri;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getContentType() {
        return 1;
    }
}
