/*
 * Implements LoadReferenceService as a holder for two data-access objects, a SimpleHbnDao and a
 * JdbcTemplateDao, exposed through getter and setter pairs with no further logic.
 */
package com.gallavio.service.impl;

import com.d3.bi.appcommon.dao.JdbcTemplateDao;
import com.d3.bi.appcommon.dao.SimpleHbnDao;
import com.gallavio.service.LoadReferenceService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoadReferenceServiceImpl implements LoadReferenceService {

	private static final Log logger = LogFactory.getLog(LoadReferenceServiceImpl.class);

	/**
	 * Null until setDao is called; getDao returns whatever was last set.
	 */
	private SimpleHbnDao dao;

	private JdbcTemplateDao jtdao;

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

}
