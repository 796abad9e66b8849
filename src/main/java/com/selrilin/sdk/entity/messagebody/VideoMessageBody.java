/*
 * Video body that adds a preview link and a duration to a file body; it reports content type 4.
 */
package com.selrilin.sdk.entity.messagebody;

/** A video: its link, the link of its preview picture, length and duration. */
public class VideoMessageBody extends FileMessageBody {
    private final String middleUri;
    private final int duration;

    public VideoMessageBody(String fileName, String originalUri, String middleUri, int fileLength, int duration) {
        // The int length widens into the long field, so lengths above 2,147,483,647 bytes cannot
        // be passed here.
        super(fileName, fileLength, originalUri);
        this.middleUri = middleUri;
        this.duration = duration;
    }

    public String getMiddleUri() {
        return middleUri;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public int getContentType() {
        return 4;
    }
}
