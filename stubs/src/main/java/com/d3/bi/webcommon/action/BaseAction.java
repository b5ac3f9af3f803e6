package com.d3.bi.webcommon.action;

import org.apache.struts.actions.DispatchAction;

import com.d3.bi.basecommon.vo.EventResponse;

/**
 * Stand-in for the D3 BI framework's BaseAction (outside code no registry serves):
 * a Struts DispatchAction (the "method" parameter names the job) that holds the
 * service bean name and the service method names that Spring injects.
 */
public class BaseAction extends DispatchAction {

	protected String serviceId;
	protected String[] methodNames;

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setMethodNames(String[] methodNames) {
		this.methodNames = methodNames;
	}

	/** Rethrows the exception the service threw, if any. */
	protected void checkError(EventResponse response) {
		Throwable error = response.getError();
		if (error instanceof RuntimeException) {
			throw (RuntimeException) error;
		}
		if (error instanceof Error) {
			throw (Error) error;
		}
		if (error != null) {
			throw new RuntimeException(error);
		}
	}
}
