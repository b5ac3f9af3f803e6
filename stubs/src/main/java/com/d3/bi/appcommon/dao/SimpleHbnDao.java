package com.d3.bi.appcommon.dao;

import java.io.Serializable;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

/**
 * Stand-in for the D3 BI framework's Hibernate DAO (outside code no registry serves):
 * saves and loads pojos through the Hibernate SessionFactory, inside Spring's transactions.
 */
public class SimpleHbnDao extends HibernateDaoSupport {

	public void saveObj(D3biBasePojo pojo) {
		getHibernateTemplate().save(pojo);
	}

	/** Saves the pojo and returns its generated id. */
	public Serializable saveObjRet(D3biBasePojo pojo) {
		return getHibernateTemplate().save(pojo);
	}

	public void saveOrUpdateObj(D3biBasePojo pojo) {
		getHibernateTemplate().saveOrUpdate(pojo);
	}

	public Object getBasePojo(Serializable id, Class<?> type) {
		return getHibernateTemplate().get(type, id);
	}
}
