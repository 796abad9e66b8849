/*
 * Turns a downloaded message into a single view container. The extractor supplies the html text
 * and the attachment leaves, and each attachment is paired with a target file in the message's
 * attachment directory. Display names are kept as found, while file names are made distinct within
 * the message.
 */
package com.evrerel.ercs.k9mail_library.mail.mailstore;

import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.Part;
import com.evrerel.ercs.k9mail_library.internet.MimePart;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A downloaded message made ready to show: its text as html and its attachments. */
public class MessageViewInfo {
    public final LocalMessage message;
    public final List<MessageViewContainer> containers;

    public MessageViewInfo(LocalMessage message, List<MessageViewContainer> containers) {
        this.message = message;
        this.containers = containers;
    }

    /** The text, root part and attachments of one message. */
    public static class MessageViewContainer {
        public final String text;
        public final Part rootPart;
        public final List<AttachmentViewInfo> attachments;

        public MessageViewContainer(String text, Part rootPart, List<AttachmentViewInfo> attachments) {
            this.text = text;
            this.rootPart = rootPart;
            this.attachments = attachments;
        }
    }

    /** Decodes a downloaded message. */
    public static MessageViewInfo decode(LocalMessage message) throws MessagingException {
        MimePart root = message.getRootPart();
        MessageExtractor extractor = new MessageExtractor(root);
        // getAttachmentDir also creates the directory, so the attachment files can be written
        // there without another check.
        File dir = message.getFolder().getStore().getAttachmentDir(message.getFolder().getId(), message.getUid());
        List<AttachmentViewInfo> attachments = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (MimePart part : extractor.getAttachments()) {
            String name = part.getFileName();
            if (name == null) {
                name = part.getContentId() != null ? part.getContentId() : "attachment";
            }
            // Slashes and backslashes become "_", so each name stays a single path component
            // inside the attachment directory.
            name = name.replaceAll("[/\\\\]", "_");
            String unique = name;
            // Set.add returns false on a repeat. A second "a.pdf" therefore becomes "1_a.pdf", and
            // a third tries "1_a.pdf", finds it taken, and settles on "2_a.pdf". The displayed
            // name keeps the original.
            for (int i = 1; !names.add(unique); i++) {
                unique = i + "_" + name;
            }
            long size;
            try {
                size = part.getBody().getSize();
            } catch (java.io.IOException e) {
                // A size that cannot be read is passed on as -1.
                size = -1;
            }
            attachments.add(new AttachmentViewInfo(part, name, size, new File(dir, unique)));
        }
        MessageViewContainer container = new MessageViewContainer(extractor.getHtml(), root, attachments);
        return new MessageViewInfo(message, Collections.singletonList(container));
    }
}
