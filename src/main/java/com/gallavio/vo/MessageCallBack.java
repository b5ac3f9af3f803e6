/*
 * Plain bean with four string properties (status, message, url, name) for an ajax reply; nothing
 * is validated and unset properties stay null.
 */
package com.gallavio.vo;

/**
 * ajax回传结果（状态、信息、跳转地址、名称），由action转成JSON输出
 */
public class MessageCallBack {
	private String status;
	private String message;
	private String url;
	private String name;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
