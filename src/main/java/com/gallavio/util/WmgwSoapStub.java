/*
 * Client stub for the SMS gateway's SOAP operations: each public method names its operation,
 * request element names and argument values, and the shared invoke builds a fresh Axis operation
 * description and Call for every request. Requests are document/literal wrapped in one namespace,
 * and results come back as String, int or String[].
 */
package com.gallavio.util;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.soap.SOAPConstants;

/**
 * wmgwSoap端口的Axis调用（document/literal，命名空间 http://tempuri.org/）
 */
public class WmgwSoapStub extends org.apache.axis.client.Stub implements
		WmgwSoap {

	/**
	 * Namespace of every request element, result element and array item, and the prefix of each
	 * SOAPAction.
	 */
	private static final String NS = "http://tempuri.org/";

	private static final QName XSD_STRING = new QName(
			"http://www.w3.org/2001/XMLSchema", "string");

	private static final QName XSD_INT = new QName(
			"http://www.w3.org/2001/XMLSchema", "int");

	private static final QName ARRAY_OF_STRING = new QName(NS, "ArrayOfString");

	public WmgwSoapStub(URL endpointURL, javax.xml.rpc.Service service)
			throws AxisFault {
		// A null service gets a new Axis Service, so the stub also works without a locator.
		if (service == null) {
			super.service = new org.apache.axis.client.Service();
		} else {
			super.service = service;
		}
		((org.apache.axis.client.Service) super.service)
				.setTypeMappingVersion("1.2");
		// invoke sends every call to this endpoint.
		super.cachedEndpoint = endpointURL;
	}

	public String mongateCsSpSendSmsNew(String sn, String pwd, String mobiles,
			String content, int exno, String iisuserCgi) throws RemoteException {
		// exno travels as the iMobiCount element; boxing it as Integer is what makes invoke
		// declare it xsd:int.
		return (String) invoke("MongateCsSpSendSmsNew", new String[] {
				"userId", "password", "pszMobis", "pszMsg", "iMobiCount",
				"pszSubPort" }, new Object[] { sn, pwd, mobiles, content,
				new Integer(exno), iisuserCgi }, XSD_STRING, String.class);
	}

	public int mongateQueryBalance(String sn, String pwd)
			throws RemoteException {
		return ((Integer) invoke("MongateQueryBalance", new String[] {
				"userId", "password" }, new Object[] { sn, pwd }, XSD_INT,
				int.class)).intValue();
	}

	public String mongateCsSendSmsEx(String sn, String pwd, String mobiles,
			String content, int exno) throws RemoteException {
		return (String) invoke("MongateCsSendSmsEx", new String[] { "userId",
				"password", "pszMobis", "pszMsg", "iMobiCount" }, new Object[] {
				sn, pwd, mobiles, content, new Integer(exno) }, XSD_STRING,
				String.class);
	}

	public String[] mongateCsGetStatusReportExEx(String sn, String pwd)
			throws RemoteException {
		// Answers with an ArrayOfString, mapped to String[] inside invoke.
		return (String[]) invoke("MongateCsGetStatusReportExEx", new String[] {
				"userId", "password" }, new Object[] { sn, pwd },
				ARRAY_OF_STRING, String[].class);
	}

	public String[] mongateCsGetSmsExEx(String sn, String pwd)
			throws RemoteException {
		return (String[]) invoke("MongateCsGetSmsExEx", new String[] {
				"userId", "password" }, new Object[] { sn, pwd },
				ARRAY_OF_STRING, String[].class);
	}

	/**
	 * 调用一个操作：SOAPAction为 http://tempuri.org/操作名，返回 操作名Result
	 */
	private Object invoke(String operation, String[] names, Object[] args,
			QName returnType, Class returnClass) throws RemoteException {
		OperationDesc oper = new OperationDesc();
		oper.setName(operation);
		for (int i = 0; i < names.length; i++) {
			// Each parameter's schema type comes from its runtime value: Integer means a required
			// xsd:int, anything else, null included, an omittable xsd:string.
			boolean isInt = args[i] instanceof Integer;
			ParameterDesc param = new ParameterDesc(new QName(NS, names[i]),
					ParameterDesc.IN, isInt ? XSD_INT : XSD_STRING,
					isInt ? int.class : String.class, false, false);
			param.setOmittable(!isInt);
			oper.addParameter(param);
		}
		oper.setReturnType(returnType);
		oper.setReturnClass(returnClass);
		// The result element is the operation name plus Result, e.g. MongateQueryBalanceResult.
		oper.setReturnQName(new QName(NS, operation + "Result"));
		if (returnClass.isArray()) {
			// Array results wrap each entry in an element named string.
			oper.getReturnParamDesc().setItemQName(new QName(NS, "string"));
		}
		// Wrapped literal style: arguments become children of the element named by
		// setOperationName below.
		oper.setStyle(Style.WRAPPED);
		oper.setUse(Use.LITERAL);

		Call call;
		try {
			call = super._createCall();
		} catch (Exception e) {
			throw new AxisFault("Failure trying to get the Call object", e);
		}
		call.setTargetEndpointAddress(super.cachedEndpoint);
		if (returnClass.isArray()) {
			// Registered only for array results, pairing ArrayOfString with String[] both ways.
			call.registerTypeMapping(String[].class, ARRAY_OF_STRING,
					new ArraySerializerFactory(XSD_STRING, new QName(NS,
							"string")), new ArrayDeserializerFactory());
		}
		call.setOperation(oper);
		call.setUseSOAPAction(true);
		// SOAPAction is the namespace followed by the operation name.
		call.setSOAPActionURI(NS + operation);
		call.setEncodingStyle(null);
		// No xsi:type attributes and no multi-ref encoding in the request.
		call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
		call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS,
				Boolean.FALSE);
		call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
		call.setOperationName(new QName(NS, operation));
		setRequestHeaders(call);
		setAttachments(call);

		Object resp = call.invoke(args);
		// Axis may hand back a RemoteException as the result instead of throwing it.
		if (resp instanceof RemoteException) {
			throw (RemoteException) resp;
		}
		extractAttachments(call);
		// For int.class isInstance is always false, so a non-null balance result always goes
		// through JavaUtils.convert.
		if (resp == null || returnClass.isInstance(resp)) {
			return resp;
		}
		return org.apache.axis.utils.JavaUtils.convert(resp, returnClass);
	}
}
