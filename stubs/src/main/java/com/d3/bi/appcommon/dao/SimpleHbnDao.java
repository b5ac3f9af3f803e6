package com.d3.bi.appcommon.dao;

import java.io.Serializable;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

/**
 * Stand-in for the D3 BI framework's Hibernate DAO (outside code no registry serves):
 * saves and loads pojos through the Hibernate SessionFactory, inside Spring's transactions.
 * Each write is flushed at once, so the JdbcTemplate reads that follow it in the same transaction see it.
 */
public class SimpleHbnDao extends HibernateDaoSupport {

	public void saveObj(D3biBasePojo pojo) {
		getHibernateTemplate().save(pojo);
		getHibernateTemplate().flush();
	}

	/** Saves the pojo and returns its generated id. */
	public Serializable saveObjRet(D3biBasePojo pojo) {
		Serializable id = getHibernateTemplate().save(pojo);
		getHibernateTemplate().flush();
		return id;
	}

	public void saveOrUpdateObj(D3biBasePojo pojo) {
		getHibernateTemplate().saveOrUpdate(pojo);
		getHibernateTemplate().flush();
	}

	public Object getBasePojo(Serializable id, Class<?> type) {
		return getHibernateTemplate().get(type, id);
	}
}
