/*
 * Voice body that adds a duration to a file body and reports content type 2. The remote
 * constructor passes a length of 0, so for such a body the file length reads 0 unless set later.
 */
package com.selrilin.sdk.entity.messagebody;

import java.io.File;

/** A voice message; duration in seconds. */
public class AudioMessageBody extends FileMessageBody {
    private final int duration;

    public AudioMessageBody(String fileName, String originalUri, int duration) {
        super(fileName, 0, originalUri);
        this.duration = duration;
    }

    public AudioMessageBody(File localFile, int duration) {
        super(localFile);
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public int getContentType() {
        return 2;
    }
}
