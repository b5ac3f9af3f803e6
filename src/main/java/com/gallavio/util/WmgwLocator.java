/*
 * Axis service that hands out the SOAP stub for the wmgwSoap port: the no-argument getter parses
 * the stored endpoint and delegates to the URL overload, which builds the stub on this service and
 * names its port. URL and Axis failures both surface as ServiceException.
 */
package com.gallavio.util;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * 梦网短信网关（MWGate）wmgw服务的定位器
 */
public class WmgwLocator extends org.apache.axis.client.Service implements
		Wmgw {

	private static final long serialVersionUID = 1L;

	// wmgwSoap端口地址
	private String wmgwSoap_address = "http://203.0.113.10:8080/MWGate/wmgw.asmx";

	public String getwmgwSoapAddress() {
		return wmgwSoap_address;
	}

	public WmgwSoap getwmgwSoap() throws ServiceException {
		URL endpoint;
		try {
			endpoint = new URL(wmgwSoap_address);
		} catch (MalformedURLException e) {
			throw new ServiceException(e);
		}
		return getwmgwSoap(endpoint);
	}

	public WmgwSoap getwmgwSoap(URL portAddress) throws ServiceException {
		try {
			WmgwSoapStub stub = new WmgwSoapStub(portAddress, this);
			stub.setPortName("wmgwSoap");
			return stub;
		} catch (org.apache.axis.AxisFault e) {
			throw new ServiceException(e);
		}
	}
}
