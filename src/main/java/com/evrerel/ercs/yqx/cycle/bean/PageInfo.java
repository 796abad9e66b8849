package com.evrerel.ercs.yqx.cycle.bean;

/**
 * 分页请求参数：page 为 -1 时取 max_id 之前(更早)的，否则取 since_id 之后(更新)的，每次 rows 条
 */
public class PageInfo {
	int page = 1;
	int rows = 20;
	String since_id = "0";
	String max_id = "0";

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getRows() {
		return rows;
	}

	public String getSince_id() {
		return since_id;
	}

	public void setSince_id(String since_id) {
		this.since_id = since_id;
	}

	public String getMax_id() {
		return max_id;
	}

	public void setMax_id(String max_id) {
		this.max_id = max_id;
	}
}
