package com.evrerel.ercs.k9mail_library.mail.mailstore;

import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.internet.MimePart;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** One attachment of a message being shown, and the file it is saved to. */
public class AttachmentViewInfo {
    public final String mimeType;
    public final String displayName;
    public final long size;
    public final MimePart part;
    private final File file;

    AttachmentViewInfo(MimePart part, String displayName, long size, File file) {
        this.part = part;
        this.mimeType = part.getMimeType();
        this.displayName = displayName;
        this.size = size;
        this.file = file;
    }

    public String getContentId() {
        return part.getContentId();
    }

    public String getFilePath() {
        return file.getAbsolutePath();
    }

    public boolean isSaved() {
        return file.exists() && file.length() > 0;
    }

    /** Writes the decoded attachment to its file, unless it is there already. */
    public File save() throws MessagingException {
        if (isSaved()) {
            return file;
        }
        try (InputStream in = part.getBody().getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            file.delete();
            throw new MessagingException("cannot save " + displayName, e);
        }
        return file;
    }
}
