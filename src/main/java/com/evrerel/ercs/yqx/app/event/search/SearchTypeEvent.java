/*
 * Carries a result code, the search text and SearchChildInfo results, copied by the constructor
 * into a new ArrayList so later additions or removals in the caller's list do not reach this
 * event.
 */
package com.evrerel.ercs.yqx.app.event.search;

import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.yqx.search.bean.SearchChildInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchTypeEvent implements IEventType {

    public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;
    private List<SearchChildInfo> searchList = null;
    private String searchContent;
    private int result = RESULT_ERROR;

    public SearchTypeEvent(List<SearchChildInfo> searchList,int result, String searchContent) {
        if (this.searchList == null) {
            this.searchList = new ArrayList<>();
        }
        // A null input is allowed and leaves the list empty, so getSearchList never returns null.
        if (searchList != null) {
            this.searchList.addAll(searchList);
        }
        this.result = result;
        this.searchContent = searchContent;
    }

    public int getResult() {
        return result;
    }

    public String getSearchContent() {
        return searchContent;
    }

    /**
     * Returns the owned list itself, not a copy, so changes made by a receiver alter the event.
     */
    public List<SearchChildInfo> getSearchList() {
        if (searchList == null) {
            searchList = new ArrayList<>();
        }
        return searchList;
    }
}
