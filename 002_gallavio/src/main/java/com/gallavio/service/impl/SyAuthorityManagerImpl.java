package com.gallavio.service.impl;

import com.d3.bi.appcommon.dao.JdbcTemplateDao;
import com.d3.bi.appcommon.dao.SimpleHbnDao;
import com.d3.bi.basecommon.vo.D3biValueObject;
import com.gallavio.dao.GallavioDao;
import com.gallavio.service.SyAuthorityManager;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SyAuthorityManagerImpl implements SyAuthorityManager {

	private static final Log logger = LogFactory
			.getLog(SyAuthorityManagerImpl.class);
	private SimpleHbnDao dao;

	private GallavioDao didao;

	private JdbcTemplateDao jtdao;

	public GallavioDao getDidao() {
		return didao;
	}

	public void setDidao(GallavioDao didao) {
		this.didao = didao;
	}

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

	public Map getAuthority(D3biValueObject dvo){
		
		return null;
	}
}
