package com.gallavio.util;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface for the SMS gateway web service. Every method takes the account serial number
 * sn and password pwd, and any call may fail with RemoteException. The balance query returns an
 * int.
 */
public interface WmgwSoap extends Remote {
	/**
	 * 发送短信
	 * 
	 * @param sn
	 *            序列号
	 * @param pwd
	 *            密码
	 * @param mobiles
	 *            手机号码
	 * @param content
	 *            短信内容
	 * @throws RemoteException
	 */
	String mongateCsSpSendSmsNew(String sn, String pwd, String mobiles,
			String content, int exno, String iisuserCgi) throws RemoteException;

	/**
	 * 查询余额
	 * 
	 * @param sn
	 *            序列号
	 * @param pwd
	 *            密码
	 * @throws RemoteException
	 */
	int mongateQueryBalance(String sn, String pwd) throws RemoteException;

	/**
	 * 发送短信
	 * 
	 * @param sn
	 *            序列号
	 * @param pwd
	 *            密码
	 * @param mobiles
	 *            手机号码
	 * @param content
	 *            短信内容
	 * @throws RemoteException
	 */
	String mongateCsSendSmsEx(String sn, String pwd, String mobiles,
			String content, int exno) throws RemoteException;

	/**
	 * 获取状态报告
	 * 
	 * @param sn
	 *            序列号
	 * @param pwd
	 *            密码
	 * @throws RemoteException
	 */
	String[] mongateCsGetStatusReportExEx(String sn, String pwd)
			throws RemoteException;

	/**
	 * @param sn
	 *            序列号
	 * @param pwd
	 *            密码
	 * @throws RemoteException
	 */
	String[] mongateCsGetSmsExEx(String sn, String pwd) throws RemoteException;
}
