/*
 * Action that receives a ReferenceUtil and a ServiceProxy through setters and keeps them for later
 * calls. It also holds a commons-logging logger and a log4j logger bound to the name
 * "clientLogger", and declares the Method_Index operation names.
 */
package com.gallavio.web.action;

import com.d3.bi.ejbproxy.ServiceProxy;
import com.gallavio.web.WebGallavioBaseAction;
import com.gallavio.web.util.ReferenceUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Logger;

public class SyMYMenuManagerAction extends WebGallavioBaseAction 
{
	public static Log logger = LogFactory.getLog(SyMYMenuManagerAction.class);
	private final static Logger clientLogger = Logger.getLogger("clientLogger");
	
	private ReferenceUtil util;
	private ServiceProxy serviceProxy;

	public ServiceProxy getServiceProxy() {
		return serviceProxy;
	}

	public void setServiceProxy(ServiceProxy serviceProxy) {
		this.serviceProxy = serviceProxy;
	}

	public ReferenceUtil getUtil() {
		return util;
	}

	public void setUtil(ReferenceUtil util) {
		this.util = util;
	}

	

	
	
	/**
	 * Constants keep declaration order, so ordinal() runs from 0 for getMenuList to 12 for
	 * getUseMenuOne. Inserting or reordering constants shifts every later ordinal.
	 */
	public static enum Method_Index{
	getMenuList,saveMenu,removeMenu,getUserMenuList,getAuthToMenu,updateAllAuthToMenu,updateAuthToMenu,getAuthToMenuOne,saveAuthToMenu,updateAuthToMenu2,getMenuListOne,updateMenu,getUseMenuOne};

	
}
