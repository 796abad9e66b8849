/*
 * Holds the expanded flag, child items and depth of one entry in an expandable tree list.
 */
package com.evrerel.ercs.yqx.contact.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形结构通用性Holder
 * 
 */
public class TreeLayoutHolder {
	public boolean isExpended = false;// 是否展开
	public List<Object> subItems = new ArrayList<Object>();// 子条目数据
	private int treeLevel = 0;// 树形结构中的当前所在层级

	public boolean isHasChild() {
		// The null check matters because subItems is public and can be reassigned.
		return subItems != null && subItems.size() > 0;
	}

	/**
	 * 添加子条目
	 * 
	 * @param items
	 */
	public void AddChildren(List<Object> items) {
		// A null list is ignored; any other list is appended after the existing children, not in
		// place of them.
		if (items == null) {
			return;
		}
		subItems.addAll(items);
	}

	/**
	 * 清空子条目
	 */
	public void clear() {
		subItems.clear();
	}

	public int getItemsCount() {
		return subItems.size();
	}

	/**
	 * 获取当前所在级次
	 * 
	 * @return
	 */
	public int getTreeLevel() {
		return treeLevel;
	}

	/**
	 * 设置当前级次
	 * 
	 * @param level
	 */
	public void setTreeLevel(int level) {
		treeLevel = level;
	}
}
