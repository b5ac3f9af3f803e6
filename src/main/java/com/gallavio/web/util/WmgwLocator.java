/*
 * Same locator as the util one, but it hands out a nested stub typed as this package's WmgwSoap;
 * the nested class only forwards to the util stub's constructor, so every operation runs through
 * that stub's invoke. URL and Axis failures surface as ServiceException.
 */
package com.gallavio.web.util;

import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;

/**
 * PWS 短信网关（梦网 MWGate wmgw.asmx）服务定位
 */
public class WmgwLocator extends org.apache.axis.client.Service implements Wmgw {

	private static final long serialVersionUID = 1L;

	// wmgwSoap端口地址
	private java.lang.String wmgwSoap_address = "http://203.0.113.10:8080/MWGate/wmgw.asmx";

	public java.lang.String getwmgwSoapAddress() {
		return wmgwSoap_address;
	}

	public WmgwSoap getwmgwSoap() throws ServiceException {
		URL endpoint;
		try {
			endpoint = new URL(wmgwSoap_address);
		} catch (java.net.MalformedURLException e) {
			throw new ServiceException(e);
		}
		return getwmgwSoap(endpoint);
	}

	public WmgwSoap getwmgwSoap(URL portAddress) throws ServiceException {
		try {
			// Passing this locator makes the stub use it as its service instead of creating one.
			WmgwSoapStub stub = new WmgwSoapStub(portAddress, this);
			stub.setPortName("wmgwSoap");
			return stub;
		} catch (AxisFault e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * wmgwSoap端口：与 com.gallavio.util.WmgwSoapStub 相同的Axis调用
	 */
	static class WmgwSoapStub extends com.gallavio.util.WmgwSoapStub implements WmgwSoap {

		WmgwSoapStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
			super(endpointURL, service);
		}
	}
}
