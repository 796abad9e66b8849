/*
 * Groups up to three child results under one search type integer, with a flag telling whether more
 * results exist.
 */
package com.evrerel.ercs.yqx.search.bean;

import java.io.Serializable;

public class SearchInfo implements Serializable {
	public int searchType = 0;
	public boolean hasMore = false;
	public SearchChildInfo seachChild1Info;
	public SearchChildInfo seachChild2Info;
	public SearchChildInfo seachChild3Info;
}
