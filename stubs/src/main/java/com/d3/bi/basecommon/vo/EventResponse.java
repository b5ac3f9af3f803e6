package com.d3.bi.basecommon.vo;

/**
 * Stand-in for the D3 BI framework's EventResponse (outside code no registry serves):
 * what a service returned, or the exception it threw.
 */
public class EventResponse {

	private Object businessData;
	private Throwable error;

	public EventResponse(Object businessData, Throwable error) {
		this.businessData = businessData;
		this.error = error;
	}

	public Object getBusinessData() {
		return businessData;
	}

	public Throwable getError() {
		return error;
	}
}
