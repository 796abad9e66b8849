package com.evrerel.ercs.k9mail_library.internet;

import com.evrerel.ercs.k9mail_library.Body;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.Part;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.mail.Multipart;

/** One part of a parsed message. */
public class MimePart implements Part {
    protected final javax.mail.Part mPart;

    public MimePart(javax.mail.Part part) {
        mPart = part;
    }

    @Override
    public String[] getHeader(String name) {
        try {
            String[] values = mPart.getHeader(name);
            return values != null ? values : new String[0];
        } catch (javax.mail.MessagingException e) {
            return new String[0];
        }
    }

    @Override
    public String getMimeType() {
        try {
            String type = mPart.getContentType();
            if (type == null) {
                return "text/plain";
            }
            int semi = type.indexOf(';');
            return (semi >= 0 ? type.substring(0, semi) : type).trim().toLowerCase(Locale.US);
        } catch (javax.mail.MessagingException e) {
            return "text/plain";
        }
    }

    @Override
    public Body getBody() throws MessagingException {
        final javax.mail.Part part = mPart;
        return new Body() {
            @Override
            public InputStream getInputStream() throws MessagingException {
                try {
                    return part.getInputStream();
                } catch (IOException | javax.mail.MessagingException e) {
                    throw MimeUtility.toMessagingException("read part", e);
                }
            }

            @Override
            public long getSize() throws IOException {
                try {
                    return part.getSize();
                } catch (javax.mail.MessagingException e) {
                    throw new IOException(e);
                }
            }
        };
    }

    public boolean isMimeType(String type) {
        try {
            return mPart.isMimeType(type);
        } catch (javax.mail.MessagingException e) {
            return false;
        }
    }

    /** The child parts of a multipart, else none. */
    public List<MimePart> getChildren() {
        List<MimePart> children = new ArrayList<>();
        try {
            if (mPart.isMimeType("multipart/*")) {
                Multipart mp = (Multipart) mPart.getContent();
                for (int i = 0; i < mp.getCount(); i++) {
                    children.add(new MimePart(mp.getBodyPart(i)));
                }
            }
        } catch (IOException | javax.mail.MessagingException e) {
            // an unreadable multipart has no children
        }
        return children;
    }

    public String getFileName() {
        try {
            String name = mPart.getFileName();
            return name == null ? null : javax.mail.internet.MimeUtility.decodeText(name);
        } catch (Exception e) {
            return null;
        }
    }

    /** The Content-ID without its angle brackets, or null. */
    public String getContentId() {
        String[] ids = getHeader("Content-ID");
        if (ids.length == 0) {
            return null;
        }
        return ids[0].trim().replaceAll("^<|>$", "");
    }

    public boolean isAttachment() {
        try {
            return javax.mail.Part.ATTACHMENT.equalsIgnoreCase(mPart.getDisposition())
                    || (getFileName() != null && !mPart.isMimeType("multipart/*"));
        } catch (javax.mail.MessagingException e) {
            return false;
        }
    }

    /** The part (this one or one below it) with the given Content-ID, or null. */
    public MimePart findByContentId(String cid) {
        if (cid.equals(getContentId())) {
            return this;
        }
        for (MimePart child : getChildren()) {
            MimePart found = child.findByContentId(cid);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The decoded text of a text part, or null. */
    public String getText() {
        try {
            Object content = mPart.getContent();
            return content instanceof String ? (String) content : null;
        } catch (IOException | javax.mail.MessagingException e) {
            return null;
        }
    }
}
