/*
 * A VIDEO file body that adds a thumbnail link, a duration and a pixel size. MessageBuilderImpl
 * sends the thumbnail as the screenshot link and the other fields as they are. No factory in
 * LCMessageBody builds this body, so callers fill it through the setters.
 */
package com.selrilin.sdk.chat.bean;

public class LCVideoMessageBody extends LCFileMessageBody {
    private String thumbnailUrl;
    private int duration;
    private int width;
    private int height;

    public LCVideoMessageBody() {
        this.contentType = LCMessage.ContentType.VIDEO;
    }

    public String getThumbnailUrl() { return thumbnailUrl; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
