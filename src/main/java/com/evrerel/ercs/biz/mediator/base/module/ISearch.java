/*
 * Search module API; doSearch takes one of the constants below, and SEARCH_ALL uses -1 so it
 * cannot collide with the single-category codes 0 through 6.
 */
package com.evrerel.ercs.biz.mediator.base.module;

import com.evrerel.ercs.biz.mediator.base.BaseModuleApi;

public interface ISearch extends BaseModuleApi {

    int SEARCH_ALL = -1;
    int SEARCH_CONTACT = 0;
    int SEARCH_MESSAGE = 1;
    int SEARCH_TASK = 2;
    int SEARCH_DYNAMIC = 3;
    int SEARCH_MAIL = 4;
    int SEARCH_CARD = 5;
    int SEARCH_DEPARTMENT = 6;

    void doSearch(int searchType, String content);

    void searchMail(String content);
}
