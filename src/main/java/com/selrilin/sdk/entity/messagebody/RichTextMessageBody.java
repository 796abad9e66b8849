/*
 * Link body holding four strings fixed at construction; the title serves as the content, and the
 * content type is 13.
 */
package com.selrilin.sdk.entity.messagebody;

/** A link: title, web site, summary and icon. */
public class RichTextMessageBody extends MessageBody {
    private final String title;
    private final String webSite;
    private final String summary;
    private final String iconUrl;

    public RichTextMessageBody(String title, String webSite, String summary, String iconUrl) {
        this.title = title;
        this.webSite = webSite;
        this.summary = summary;
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getWebSite() {
        return webSite;
    }

    public String getSummary() {
        return summary;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getContent() {
        return title;
    }

    @Override
    public int getContentType() {
        return 13;
    }
}
