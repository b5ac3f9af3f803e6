/*
 * A JSP body tag that writes a pager bar for a PageSupport kept in the HTTP session. Setting
 * resultSetName looks that object up in the session, and doStartTag writes the HTML from
 * getPageBottom before the tag body is handled. The bar has first, previous, next and last
 * entries, then the current page, the page count and a record count.
 */
package com.gallavio.util;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class PageSupportRenderTag extends BodyTagSupport {
	private static final long serialVersionUID = -5924433915013147526L;
	private String requestUrl;
	private String resultSetName;
	private String method;
	private String tableClass;
	private String width;
	private String border;
	private String tdHeight;
	private String fontColor;
	private String bgColor;

	private PageSupport pageSupport;

	/**
	 * An IOException from the page writer is rethrown as a JspException carrying its message. The
	 * return value is left to BodyTagSupport, which asks for the body to be buffered.
	 */
	public int doStartTag() throws JspException {
		try {
			this.pageContext.getOut().write(this.getPageBottom());
		} catch (IOException e) {
			throw new JspException("IO Error" + e.getMessage());
		}
		return super.doStartTag();
	}

	public String getPageBottom() {
		// Returns an empty string when no PageSupport was found or it has no records, so the tag
		// writes nothing.
		if ((pageSupport != null) && pageSupport.getTotalRecordCount() > 0) {
			StringBuffer bottom = new StringBuffer();
			bottom.append("<div class=\"coupon-list_c08\">");
			// Each entry is a link unless it would point at the current page. For example, on page
			// 1 of 5, first and previous are plain text, while next and last are links. Each link
			// appends "&currentPageNo=", so requestUrl must already carry a query string.
			if (pageSupport.getCurrentPageNo() == 1)
				bottom.append(" 首页");
			else
				bottom.append("<a href=\"" + this.getRequestUrl()
						+ "&currentPageNo=" + pageSupport.getFirstPage() + "\">首页</a>");
			if (pageSupport.getCurrentPageNo() > 1)
				bottom.append(" <a href=\"" + this.getRequestUrl()
						+ "&currentPageNo=" + pageSupport.getPrePageNo() + "\">上一页</a>");
			else
				bottom.append(" 上一页");
			if (pageSupport.getCurrentPageNo() < pageSupport.getTotalPageCount())
				bottom.append(" <a href=\"" + this.getRequestUrl()
						+ "&currentPageNo=" + pageSupport.getNextPageNo() + "\">下一页</a>");
			else
				bottom.append(" 下一页");

			if (pageSupport.getCurrentPageNo() == pageSupport
					.getTotalPageCount())
			{
				bottom.append(" 末页 ");
			}
			else
				bottom.append(" <a href=\"" + this.getRequestUrl()
						+ "&currentPageNo=" + pageSupport.getLastPageNo() + "\">末页 </a>");
			bottom.append("当前是第" + this.getFontColor() + "");
			bottom.append(pageSupport.getCurrentPageNo());
			bottom.append("页,共" + this.getFontColor() + "");
			bottom.append(pageSupport.getTotalPageCount());
			bottom.append("页,共" + this.getFontColor() + "");
			// The count shown is the size of the result list held by PageSupport, not
			// getTotalRecordCount.
			bottom.append(pageSupport.getResult().size());
			bottom.append("条记录");
			bottom.append("</div>");
			return bottom.toString();
		}
		return "";
	}

	public PageSupport getPageSupport() {
		return pageSupport;
	}

	public void setPageSupport(PageSupport pageSupport) {
		this.pageSupport = pageSupport;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public String getResultSetName() {
		return resultSetName;
	}

	/**
	 * The container sets pageContext before it calls attribute setters, so the session lookup here
	 * works. A missing attribute leaves pageSupport null, and nothing is rendered. An attribute of
	 * another type fails the cast.
	 */
	public void setResultSetName(String resultSetName) {
		this.resultSetName = resultSetName;
		pageSupport = (PageSupport) this.pageContext.getSession()
				.getAttribute(resultSetName);
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public String getBorder() {
		return border;
	}

	public void setBorder(String border) {
		this.border = border;
	}

	public String getTableClass() {
		return tableClass;
	}

	public void setTableClass(String tableClass) {
		this.tableClass = tableClass;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getFontColor() {
		return fontColor;
	}

	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}

	public String getTdHeight() {
		return tdHeight;
	}

	public void setTdHeight(String tdHeight) {
		this.tdHeight = tdHeight;
	}
}
