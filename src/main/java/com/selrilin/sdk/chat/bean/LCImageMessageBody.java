/*
 * Message body for a picture, a file body with up to three size links and, for two of those sizes,
 * dimensions stored as float bit patterns in ints.
 */
package com.selrilin.sdk.chat.bean;

/**
 * A picture in up to four sizes. The small and middle width and height are float bit patterns
 * carried in ints, as the server sends them.
 */
public class LCImageMessageBody extends LCFileMessageBody {
    /**
     * Tells whether the original picture is being sent; its setter is named setisOrigin.
     */
    private boolean isOrigin;
    private String largeUri;
    private String middleUri;
    private String smallUri;
    /**
     * To read one as a number, use Float.intBitsToFloat; for example, 1065353216 gives 1.0f, and
     * the reverse is Float.floatToIntBits(1.0f).
     */
    private int small_width;
    private int small_height;
    private int middle_width;
    private int middle_height;

    public LCImageMessageBody() {
        this.contentType = LCMessage.ContentType.IMAGE;
    }

    public boolean isOrigin() { return isOrigin; }
    public void setisOrigin(boolean isOrigin) { this.isOrigin = isOrigin; }
    public String getLargeUri() { return largeUri; }
    public void setLargeUri(String largeUri) { this.largeUri = largeUri; }
    public String getMiddleUri() { return middleUri; }
    public void setMiddleUri(String middleUri) { this.middleUri = middleUri; }
    public String getSmallUri() { return smallUri; }
    public void setSmallUri(String smallUri) { this.smallUri = smallUri; }
    public int getSmall_width() { return small_width; }
    public void setSmall_width(int small_width) { this.small_width = small_width; }
    public int getSmall_height() { return small_height; }
    public void setSmall_height(int small_height) { this.small_height = small_height; }
    public int getMiddle_width() { return middle_width; }
    public void setMiddle_width(int middle_width) { this.middle_width = middle_width; }
    public int getMiddle_height() { return middle_height; }
    public void setMiddle_height(int middle_height) { this.middle_height = middle_height; }
}
