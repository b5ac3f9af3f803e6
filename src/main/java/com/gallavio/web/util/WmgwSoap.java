package com.gallavio.web.util;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * As a java.rmi.Remote interface, every method declares RemoteException, and callers must handle
 * it on each call. The two send methods differ only by the extra String p5.
 */
public interface WmgwSoap extends Remote {

	/**
	 * 发送短信
	 * @param p0
	 * @param p1
	 * @param p2
	 * @param p3
	 * @param p4
	 * @return
	 * @throws RemoteException
	 */
    public java.lang.String mongateCsSendSmsEx(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws RemoteException;

    /**
     * 接收短信
     * @param p0
     * @param p1
     * @return
     * @throws RemoteException
     */
    public java.lang.String[] mongateCsGetSmsExEx(java.lang.String p0, java.lang.String p1) throws RemoteException;

    /**
     * 状态报告
     * @param p0
     * @param p1
     * @return
     * @throws RemoteException
     */
    public java.lang.String[] mongateCsGetStatusReportExEx(java.lang.String p0, java.lang.String p1) throws RemoteException;

    /**
     * 查询余额
     * @param p0
     * @param p1
     * @return
     * @throws RemoteException
     */
    public int mongateQueryBalance(java.lang.String p0, java.lang.String p1) throws RemoteException;

    /**
     * 发送短信
     * @param p0
     * @param p1
     * @param p2
     * @param p3
     * @param p4
     * @param p5
     * @return
     * @throws RemoteException
     */
    public java.lang.String mongateCsSpSendSmsNew(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, java.lang.String p5) throws RemoteException;
}
