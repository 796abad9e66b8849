/*
 * Tree node for AbstractTreeAdapter. Only children and expand can change after construction, and
 * the adapter sets expand when it shows or hides the children. The children list is stored as
 * passed, and equals is not overridden, so list lookups match only the exact instance.
 */
package com.evrerel.ercs.tech.view.treerecyclerview.model;

import java.util.List;

/**
 * One row of a tree list: its view type, text, path, id, depth in the tree, children and whether
 * they are shown.
 */
public class ItemData {
    private int type;
    private String text;
    private String path;
    private String uuid;
    private int treeDepth;
    private List<ItemData> children;
    /**
     * Starts false, and only setExpand changes it.
     */
    private boolean expand;

    public ItemData(int type, String text, String path, String uuid, int treeDepth, List<ItemData> children) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.uuid = uuid;
        this.treeDepth = treeDepth;
        this.children = children;
    }

    public int getType() { return type; }

    public String getText() { return text; }

    public String getPath() { return path; }

    public String getUuid() { return uuid; }

    public int getTreeDepth() { return treeDepth; }

    public List<ItemData> getChildren() { return children; }

    public void setChildren(List<ItemData> children) { this.children = children; }

    public boolean isExpand() { return expand; }

    public void setExpand(boolean expand) { this.expand = expand; }
}
