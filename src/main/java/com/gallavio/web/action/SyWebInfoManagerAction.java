/*
 * Action that receives a ReferenceUtil and a ServiceProxy by setter injection, with a getter only
 * for the util. It keeps a log4j logger named "statLogger" next to its commons-logging logger.
 */
package com.gallavio.web.action;

import com.d3.bi.ejbproxy.ServiceProxy;
import com.gallavio.web.WebGallavioBaseAction;
import com.gallavio.web.util.ReferenceUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Logger;

public class SyWebInfoManagerAction extends WebGallavioBaseAction
{

	private final static Log logger = LogFactory.getLog(SyWebInfoManagerAction.class);
	
	private final static Logger statLogger = Logger.getLogger("statLogger");
	private ReferenceUtil util;
	//ServiceProxy
	private ServiceProxy serviceProxy;
	
	
	
	public ReferenceUtil getUtil() {
		return util;
	}
	public void setUtil(ReferenceUtil util) {
		this.util = util;
	}

	
	public void setServiceProxy(ServiceProxy serviceProxy) {
		this.serviceProxy = serviceProxy;
	}
	
	


	/**
	 * Five private constants. The trailing comma before the closing semicolon is legal Java.
	 */
	private enum Method_Index{

		getSeUserInfo,getUserInfoList,saveUser,removeUser,updateUserPassword,

	};



}
