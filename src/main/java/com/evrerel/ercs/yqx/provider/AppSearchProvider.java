/*
 * Implements the ISearch module interface. doSearch opens SearchTypeActivity on top of the current
 * activity with the search type and text, and searchMail hands the text to SearchMgr.
 */
package com.evrerel.ercs.yqx.provider;

import com.evrerel.ercs.biz.mediator.base.module.ISearch;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;
import com.evrerel.ercs.yqx.search.activity.SearchTypeActivity;
import com.evrerel.ercs.yqx.search.manager.SearchMgr;

public class AppSearchProvider implements ISearch {

	@Override
	public void doSearch(int searchType, String searchMsg) {
		SearchTypeActivity.showActivity(FrameworkActivityManager.getInstance().currentActivity(), searchType, searchMsg);
	}

	@Override
	public void searchMail(String searchContent) {
		SearchMgr.getInstance().searchMail(searchContent);
	}

}
