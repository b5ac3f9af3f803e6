package com.gallavio.util;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * Service interface for the wmgwSoap port. The no-argument getter uses the default address, while
 * the URL overload lets a caller use another endpoint.
 */
public interface Wmgw extends Service {
	/**
	 * @return address of the wmgwSoap port
	 */
	String getwmgwSoapAddress();

	/**
	 * @return the wmgwSoap port
	 * @throws ServiceException
	 */
	WmgwSoap getwmgwSoap() throws ServiceException;

	/**
	 * @param portAddress
	 *            address of the port
	 * @return the wmgwSoap port at the given address
	 * @throws ServiceException
	 */
	WmgwSoap getwmgwSoap(URL portAddress)
			throws ServiceException;
}
