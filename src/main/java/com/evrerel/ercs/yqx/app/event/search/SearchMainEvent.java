/*
 * Carries a result code, the search text and SearchInfo results, copied by the constructor into a
 * new ArrayList so later additions or removals in the caller's list do not reach this event.
 */
package com.evrerel.ercs.yqx.app.event.search;

import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.yqx.search.bean.SearchInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchMainEvent implements IEventType {


    public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;
    private List<SearchInfo> searchList = null;
    private String searchContent;
    private int result = RESULT_ERROR;

    public SearchMainEvent(List<SearchInfo> searchList,int result, String searchContent) {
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
    public List<SearchInfo> getSearchList() {
        if (searchList == null) {
            searchList = new ArrayList<>();
        }
        return searchList;
    }
}
