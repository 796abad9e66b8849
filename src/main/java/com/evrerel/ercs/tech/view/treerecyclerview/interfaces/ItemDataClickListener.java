/*
 * Callbacks for a tree list item asking to expand or hide its child nodes, each given the clicked
 * ItemData.
 */
package com.evrerel.ercs.tech.view.treerecyclerview.interfaces;

import com.evrerel.ercs.tech.view.treerecyclerview.model.ItemData;

public interface ItemDataClickListener {

    /**
     * 展开子节点
     *
     * @param data
     */
    void onExpandChildren(ItemData data);

    /**
     * 隐藏子节点
     *
     * @param data
     */
    void onHideChildren(ItemData data);

}
