/*
 * Service interface for the SMS gateway: it gives the SOAP port address and a WmgwSoap stub,
 * either at the default address or at a given URL.
 */
package com.gallavio.web.util;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface Wmgw extends Service {

	/**
	 * PWS 短信网关
	 */
    public java.lang.String getwmgwSoapAddress();

    public WmgwSoap getwmgwSoap() throws ServiceException;

    public WmgwSoap getwmgwSoap(URL portAddress) throws ServiceException;
}
