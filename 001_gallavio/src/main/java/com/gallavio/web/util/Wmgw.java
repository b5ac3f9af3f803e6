package com.gallavio.web.util;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface Wmgw extends Service {

	/**
	 * PWS 短信网关
	 */
    public java.lang.String getwmgwSoapAddress();

    public org.tempuri.WmgwSoap getwmgwSoap() throws ServiceException;

    public org.tempuri.WmgwSoap getwmgwSoap(URL portAddress) throws ServiceException;
}
