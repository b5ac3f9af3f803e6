/*
 * Implements the GoldManager service as a holder for three data-access objects, each read and
 * written only through its getter and setter pair; no other methods are defined.
 */
package com.gallavio.service.impl;

import com.d3.bi.appcommon.dao.JdbcTemplateDao;
import com.d3.bi.appcommon.dao.SimpleHbnDao;
import com.gallavio.dao.GallavioDao;
import com.gallavio.service.GoldManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GoldManagerImpl implements GoldManager {

	private static final Log logger = LogFactory.getLog(GoldManagerImpl.class);
	/**
	 * Each of the three DAO fields stays null until its setter runs, so the getters return null if
	 * the setters were never called.
	 */
	private SimpleHbnDao dao;
	private JdbcTemplateDao jtdao;
	private GallavioDao didao;

	public SimpleHbnDao getDao() {
		return dao;
	}

	public void setDao(SimpleHbnDao dao) {
		this.dao = dao;
	}

	public JdbcTemplateDao getJtdao() {
		return jtdao;
	}

	public void setJtdao(JdbcTemplateDao jtdao) {
		this.jtdao = jtdao;
	}

	public GallavioDao getDidao() {
		return didao;
	}

	public void setDidao(GallavioDao didao) {
		this.didao = didao;
	}
	
}
