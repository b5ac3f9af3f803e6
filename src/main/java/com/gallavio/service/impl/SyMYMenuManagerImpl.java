/*
 * Service implementation of SyMYMenuManager that holds three data-access objects: a SimpleHbnDao,
 * a GallavioDao and a JdbcTemplateDao. Each is assigned through its setter and read back through
 * its getter, and the class body does nothing else with them.
 */
package com.gallavio.service.impl;

import com.d3.bi.appcommon.dao.JdbcTemplateDao;
import com.d3.bi.appcommon.dao.SimpleHbnDao;
import com.gallavio.dao.GallavioDao;
import com.gallavio.service.SyMYMenuManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SyMYMenuManagerImpl  implements SyMYMenuManager {
	private static final Log logger = LogFactory.getLog(SyMYMenuManagerImpl.class);
	/**
	 * Stays null until setDao is called, and getDao hands back whatever was last set, null
	 * included.
	 */
	private SimpleHbnDao dao;
	private GallavioDao didao;
	private JdbcTemplateDao jtdao;
	
	public SimpleHbnDao getDao() {
		return dao;
	}

	public void setDao(SimpleHbnDao dao) {
		this.dao = dao;
	}

	public GallavioDao getDidao() {
		return didao;
	}

	public void setDidao(GallavioDao didao) {
		this.didao = didao;
	}

	public JdbcTemplateDao getJtdao() {
		return jtdao;
	}

	public void setJtdao(JdbcTemplateDao jtdao) {
		this.jtdao = jtdao;
	}
}
