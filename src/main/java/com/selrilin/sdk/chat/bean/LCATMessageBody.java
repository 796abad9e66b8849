/*
 * Message body for text that mentions members by their long ids, with an empty list meaning
 * everyone is mentioned.
 */
package com.selrilin.sdk.chat.bean;

import java.util.ArrayList;
import java.util.List;

/** Text that mentions members by id; an empty member list mentions everyone. */
public class LCATMessageBody extends LCMessageBody {
    private String text;
    private List<Long> at_members = new ArrayList<>();

    public LCATMessageBody() {
        this.contentType = LCMessage.ContentType.AT;
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public List<Long> getAt_members() { return at_members; }
    /**
     * null is stored as an empty list, so after setAt_members(null) getAtAll returns true.
     */
    public void setAt_members(List<Long> at_members) { this.at_members = at_members == null ? new ArrayList<Long>() : at_members; }

    /**
     * For example, members [12, 34] give false and [] gives true.
     */
    public boolean getAtAll() {
        return at_members.isEmpty();
    }
}
