/*
 * Bean holding a page request (current page, page size) and its results, deriving page numbers
 * from the total record count; defaults are page 1, 10 per page, 0 records.
 */
package com.gallavio.util;

import java.util.List;

/**
 * 分页信息：全部结果、每页条数、当前页
 */
public class PageSupport {

	private int currentPageNo = 1;

	private int pageSize = 10;

	private int totalRecordCount = 0;

	private List result;

	public int getCurrentPageNo() {
		return currentPageNo;
	}

	public void setCurrentPageNo(int currentPageNo) {
		this.currentPageNo = currentPageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalRecordCount() {
		return totalRecordCount;
	}

	public void setTotalRecordCount(int totalRecordCount) {
		this.totalRecordCount = totalRecordCount;
	}

	public List getResult() {
		return result;
	}

	public void setResult(List result) {
		this.result = result;
	}

	/**
	 * 总页数
	 */
	public int getTotalPageCount() {
		// Ceiling division: 25 records at 10 per page gives (25+9)/10 = 3; 0 records gives 0;
		// pageSize 0 throws ArithmeticException.
		return (totalRecordCount + pageSize - 1) / pageSize;
	}

	/**
	 * 首页
	 */
	public int getFirstPage() {
		return 1;
	}

	/**
	 * 上一页
	 */
	public int getPrePageNo() {
		// Not clamped: on page 1 this is 0.
		return currentPageNo - 1;
	}

	/**
	 * 下一页
	 */
	public int getNextPageNo() {
		return currentPageNo + 1;
	}

	/**
	 * 末页
	 */
	public int getLastPageNo() {
		return getTotalPageCount();
	}
}
