/*
 * Carries the paging input (current page and page size) into QueryPageBean and carries the row
 * count and the page rows back out. The total page count is computed from these, not stored.
 */
package com.lorlalia.framework.tag;

import java.io.Serializable;
import java.util.List;

/**
 * 分页对象：当前页、每页行数、总行数、总页数及当前页数据
 */
public class CutPageBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts at 1; QueryPageBean skips (currentPage - 1) * pageSize rows.
	 */
	private int currentPage = 1;

	private int pageSize = 10;

	private int totalRows;

	private List dataList;

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(int totalRows) {
		this.totalRows = totalRows;
	}

	public int getTotalPage() {
		// Rounds up: 25 rows with pageSize 10 gives (25 + 9) / 10 = 3, and zero rows gives 0.
		// pageSize must be positive, because zero would divide by zero.
		return (totalRows + pageSize - 1) / pageSize;
	}

	public List getDataList() {
		return dataList;
	}

	public void setDataList(List dataList) {
		this.dataList = dataList;
	}
}
